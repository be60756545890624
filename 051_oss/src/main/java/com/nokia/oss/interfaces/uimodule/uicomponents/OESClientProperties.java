package com.nokia.oss.interfaces.uimodule.uicomponents;

import javax.swing.JComponent;

public class OESClientProperties {
	
	public static final Object ENTRY_IS_REQUIRED = "entry_is_required";
	
	// Returns true if the component is marked as requiring an entry.
	// Returns false if the client property has not been set.
	public boolean isValueRequired( JComponent component ) {
		// Any non-Boolean value under this key throws ClassCastException.
		Boolean returnValue = (Boolean) component.getClientProperty( ENTRY_IS_REQUIRED );
		if (returnValue == null) {
			returnValue = Boolean.FALSE;
		}
		return returnValue;
	}

	// Marks the component as requiring an entry.
	public void setValueRequired( JComponent component ) {
		// The mark is only ever set to TRUE here.
		component.putClientProperty( ENTRY_IS_REQUIRED, Boolean.TRUE );
	}
}
