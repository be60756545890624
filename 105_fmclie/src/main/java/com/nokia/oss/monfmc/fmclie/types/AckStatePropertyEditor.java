package com.nokia.oss.monfmc.fmclie.types;

import com.nokia.oss.interfaces.uimodule.uicomponents.propertyeditors.EnumerationPropertyEditor;

import java.util.Locale;

import org.openide.util.NbBundle;

/**
 * Provide a propertyEditor to allow for natural language display of
 * alarm acknowledge state values, with the labels looked up through
 * NbBundle.
 */
public class AckStatePropertyEditor extends EnumerationPropertyEditor
{
	/**
	 * The natural language labels for the alarm acknowledge state
	 * values.
	 */
	private static final String[] TAGS =
		{
		NbBundle.getBundle("com.nokia.oss.monfmc.fmclie.types.Bundle", Locale.ENGLISH).getString("AckStatePropertyEditor.Acknowledged"),
		NbBundle.getBundle("com.nokia.oss.monfmc.fmclie.types.Bundle", Locale.ENGLISH).getString("AckStatePropertyEditor.Unacknowledged")
		};

	/**
	 * The values represented by the natural language labels (1 = acknowledged,
	 * 2 = unacknowledged). This is returned by the <CODE>getValues</CODE>
	 * method in the order of the TAGS array.
	 */
	private static final Object[] VALUES = {
		Integer.valueOf(1),
		Integer.valueOf(2)
		};

	/**
	 * {@inheritDoc}
	 */
	public String[] getTags()
	{
		// Index i of TAGS labels VALUES[i], so adding or reordering a state means changing both
		// arrays together. The labels are read once, at class load, from the English bundle.
		return TAGS;
	}

	/**
	 * {@inheritDoc}
	 */
	protected Object[] getValues()
	{
		// The same static array is returned on every call, so writing into it changes the values
		// for every editor of this class.
		return VALUES;
	}
}
