/*
 * Edits arrays of probable cause codes, using a ProbableCausePropertyEditor for each element.
 */
package com.nokia.oss.monfmc.fmclie.types;

import com.nokia.oss.interfaces.uimodule.uicomponents.propertyeditors.EnumerationArrayPropertyEditor;

/**
 * Provide a PropertyEditor for arrays of Probable Cause.
 */
public class ProbableCauseArrayPropertyEditor extends EnumerationArrayPropertyEditor {
	public ProbableCauseArrayPropertyEditor() {
		super(new ProbableCausePropertyEditor());
	}

	/**
	 * Creates Short arrays because the element editor's values are the Short probable cause codes.
	 */
	protected Object[] newArray(int i) {
		return new Short[i];
	}
}
