/*
 * Holds SONET protection values by index for a SONET renderer. The array is created on the first
 * setProtections call and dropped by reset, which makes apply a no-op until values are set again.
 */
package ilog.tgo.resource.css.internal.beans.components;

import ilog.tgo.model.IltSONET;
import ilog.tgo.resource.renderer.IltSONETRenderer;
import ilog.tgo.resource.renderer.IltSettingsRenderer;

public class IltSONETCSSBean {

	protected final int MAX_NEW_STATES = 20;
	
	protected IltSONET.Protection[] protections;
	
	public IltSONETCSSBean(){
		reset();
	}
	
	public void reset() {		
		protections = null;
	}
	
	public void apply(IltSettingsRenderer renderer){
		// The renderer passed in must be a SONET renderer, since the cast throws for any other
		// settings renderer.
		IltSONETRenderer r = (IltSONETRenderer) renderer;
		if (protections != null) r.setProtections(protections);
	}
	
	public void setProtections(IltSONET.Protection[] protections){
		for (int i=0;i<protections.length;i++){
			setProtections(i, protections[i]);
		}
	}
	
	public void setProtections(int index, IltSONET.Protection state){
		if (protections == null) protections = new IltSONET.Protection[MAX_NEW_STATES];
		protections[index] = state;
	}
	
	public IltSONET.Protection[] getProtections(){
		return protections;
	}
	
	public IltSONET.Protection getProtections(int index){
		if (protections == null) return null;
		else return protections[index];
	}
}
