package com.nokia.oss.monfmc.fmclie.types;

import com.nokia.oss.interfaces.uimodule.uicomponents.propertyeditors.EnumerationPropertyEditor;

import java.util.Locale;

import org.openide.util.NbBundle;

/**
 * A {@link java.beans.PropertyEditor} for handling the alarm cleared state
 * values.
 */
public class AlarmClearedStatePropertyEditor extends
		EnumerationPropertyEditor
{

	/**
	 * The natural language labels for the AlarmClearedState values.
	 */
	private static final String[] TAGS =
		{
		NbBundle.getBundle("com.nokia.oss.monfmc.fmclie.types.Bundle", Locale.ENGLISH).getString(
			"AlarmClearedStatePropertyEditor.Cancelled"),
		NbBundle.getBundle("com.nokia.oss.monfmc.fmclie.types.Bundle", Locale.ENGLISH).getString(
			"AlarmClearedStatePropertyEditor.Active")
		};

	/**
	 * The values represented by the natural language labels (0 = cancelled,
	 * 1 = active). This is returned by the <CODE>getValues</CODE> method in
	 * the order of the TAGS array.
	 */
	private static final Object[] VALUES =
		{
		Integer
			.valueOf(0),
		Integer.valueOf(1)
		};

	/**
	 * Creates a new <code>AlarmClearedStatePropertyEditor</code> instance.
	 */
	public AlarmClearedStatePropertyEditor() throws IllegalStateException
	{
		super();
	}

	/**
	 * Gets the natural language labels for the AlarmClearedState values.
	 * 
	 * @return the labels as a String[] with one label per state value but in
	 *         the same order as the associated state values returned by
	 *         {@link #getValues} .
	 */
	public String[] getTags()
	{
		// TAGS[0] labels 0 and TAGS[1] labels 1. Both arrays must keep the same length and order.
		return TAGS;
	}

	/**
	 * Gets the values represented by the natural language labels.
	 * 
	 * @return the values which are just Integer objects wrapped around the
	 *         state values.
	 */
	protected Object[] getValues()
	{
		// This shared static array holds Integer objects, so a caller matching a state must box
		// the int (0 or 1) to find it here.
		return VALUES;
	}
}
