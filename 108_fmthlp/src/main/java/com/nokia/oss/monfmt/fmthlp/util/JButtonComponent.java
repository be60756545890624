/*
 * Lets focus traversal judge a button: it is focusable when enabled and visible, and is an inner
 * component only when it is a DFToolButton.
 */
package com.nokia.oss.monfmt.fmthlp.util;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFToolButton;

import java.awt.Component;

/**
 * 
 * {@link ComponentType} implementation for JButton. DFToolButton instances are
 * treated as inner components
 *  
 */
public class JButtonComponent implements ComponentType{

	private Component component;
	
	public JButtonComponent(Component component) {
		this.component = component;
	}

	@Override
	public boolean isFocusable() {
		return (component.isEnabled() && component.isVisible());
	}

	@Override
	public boolean isInnerComponent() {
		boolean isInnerComp = false;
		// Any other button stays non-inner, so traversal checks its own focusability directly.
		if(component instanceof DFToolButton){
			isInnerComp = true;
		}
		return isInnerComp;
	}

}
