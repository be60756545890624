/*
 * Collects performance security states one index at a time into a fixed 20-slot array, created
 * lazily, and pushes them to a performance renderer in apply. Calling reset returns the bean to
 * the unset state.
 */
package ilog.tgo.resource.css.internal.beans.components;

import ilog.tgo.model.IltPerformance;
import ilog.tgo.resource.renderer.IltPerformanceRenderer;
import ilog.tgo.resource.renderer.IltSettingsRenderer;

public class IltPerformanceCSSBean {

	protected final int MAX_NEW_STATES = 20;
	
	protected IltPerformance.SecState[] states;
	
	public IltPerformanceCSSBean(){
		reset();
	}
	
	public void reset() {		
		states = null;
	}
	
	public void apply(IltSettingsRenderer renderer){
		IltPerformanceRenderer r = (IltPerformanceRenderer) renderer;
		if (states != null) r.setStates(states);
	}
	
	public void setStates(IltPerformance.SecState[] states){
		for (int i=0;i<states.length;i++){
			setStates(i, states[i]);
		}
	}
	
	public void setStates(int index, IltPerformance.SecState state){
		// The array is created on the first write, so index must be 0 to 19, and slots never
		// written stay null.
		if (states == null) states = new IltPerformance.SecState[MAX_NEW_STATES];
		states[index] = state;
	}
	
	public IltPerformance.SecState[] getStates(){
		return states;
	}
	
	public IltPerformance.SecState getStates(int index){
		if (states == null) return null;
		else return states[index];
	}
}
