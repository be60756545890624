/*
 * Gathers SAN security states by index into a 20-slot array made on first write and passes them to
 * a SAN renderer in apply. While no state is set, apply leaves the renderer untouched.
 */
package ilog.tgo.resource.css.internal.beans.components;

import ilog.tgo.model.IltSAN;
import ilog.tgo.resource.renderer.IltSANRenderer;
import ilog.tgo.resource.renderer.IltSettingsRenderer;

public class IltSANCSSBean {

	protected final int MAX_NEW_STATES = 20;
	
	protected IltSAN.SecState[] states;
	
	public IltSANCSSBean(){
		reset();
	}
	
	public void reset() {		
		states = null;
	}
	
	public void apply(IltSettingsRenderer renderer){
		IltSANRenderer r = (IltSANRenderer) renderer;
		if (states != null) r.setStates(states);
	}
	
	/**
	 * Copies element by element, so states[i] lands at slot i, and input longer than 20 cannot
	 * fit.
	 */
	public void setStates(IltSAN.SecState[] states){
		for (int i=0;i<states.length;i++){
			setStates(i, states[i]);
		}
	}
	
	public void setStates(int index, IltSAN.SecState state){
		if (states == null) states = new IltSAN.SecState[MAX_NEW_STATES];
		states[index] = state;
	}
	
	public IltSAN.SecState[] getStates(){
		return states;
	}
	
	public IltSAN.SecState getStates(int index){
		if (states == null) return null;
		else return states[index];
	}
}
