package com.nokia.oss.monfmt.fmthlp.util;

import java.awt.Component;

/**
 * 
 * 
 * {@link ComponentType} implementation for JToggleButton. These components are marked as inner components
 *  
 */
public class JToggleButtonComponent implements ComponentType {

	private Component component;

	
	public JToggleButtonComponent(Component component) {
		this.component = component;
	}

	@Override
	public boolean isFocusable() {
		return (component.isEnabled() && component.isVisible());
	
	}

	/**
	 * ToggleButton is an inner component: it contains all components within it:
	 * 1. The button itself 2. The (hidable) component within it
	 */
	@Override
	public boolean isInnerComponent() {
		// Because this always returns true, the backward parent search also steps over
		// JToggleButton entries.
		return true;
	}
}
