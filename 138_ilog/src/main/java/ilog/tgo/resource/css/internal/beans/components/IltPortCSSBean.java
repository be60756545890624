/*
 * Collects port types by index into an array that grows on demand. In apply, it hands the whole
 * array to a port renderer, unless nothing was set.
 */
package ilog.tgo.resource.css.internal.beans.components;

import ilog.tgo.model.IltPort;
import ilog.tgo.resource.renderer.IltPortRenderer;
import ilog.tgo.resource.renderer.IltSettingsRenderer;

public class IltPortCSSBean {

	private final int maxNewStates = 20;
	
	protected IltPort.Type[] types;
	
	public IltPortCSSBean(){
		reset();
	}
	
	public void reset() {		
		types = null;
	}
	
	public void apply(IltSettingsRenderer renderer){
		IltPortRenderer r = (IltPortRenderer) renderer;
		if (types != null) r.setTypes(types);
	}
	
	public void setTypes(IltPort.Type[] types){
		for (int i=0;i<types.length;i++){
			setTypes(i, types[i]);
		}
	}
	
	public void setTypes(int index, IltPort.Type state){
		if (types == null){
			// On first allocation, index 5 gets 20 slots and index 25 gets 25+20 = 45 slots, so
			// the index always fits.
			types = new IltPort.Type[index>=maxNewStates ? index+maxNewStates : maxNewStates];
		}
		else if (index >= types.length){
			// grow the array so that the index fits
			IltPort.Type[] ts = new IltPort.Type[index+maxNewStates];
			// Old entries keep their positions, and 20 spare slots are added: for length 20 and
			// index 30, the new array has 50 slots.
			System.arraycopy(types, 0, ts, 0, types.length);
			types = ts;
		}
		types[index] = state;
	}
	
	public IltPort.Type[] getTypes(){
		return types;
	}
	
	public IltPort.Type getTypes(int index){
		if (types == null) return null;
		if (index>=0 && index<types.length) return types[index];
		else return types[index];
	}
}
