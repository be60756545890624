package com.nokia.oss.monfmt.fmthlp.util;

import java.awt.Component;

/**
 * Default {@link ComponentType} implementation, to be used for generic components like JTextField, etc.
 * 
 * 
 */
public class DefaultComponentType implements ComponentType{

	private Component component;
	public DefaultComponentType(Component component) {
		this.component = component;
	}

	/**
	 * Default implementation returns TRUE if the component is enabled and visible
	 */
	@Override
	public boolean isFocusable() {
        // Only the component's own enabled and visible flags are checked; isVisible does not
        // consider its ancestors.
        return (component.isEnabled() && component.isVisible());
	}


	/**
	 * Default implementation returns FALSE
	 */
	@Override
	public boolean isInnerComponent() {
		return false;
	}

}
