package com.nokia.oss.monfmc.fmclie.types;

import com.nokia.oss.interfaces.uimodule.uicomponents.propertyeditors.EnumerationPropertyEditor;

import java.util.Locale;

import org.openide.util.NbBundle;

/**
 * A Severity editor provides alarm severity selecting capabilities.
 */
public class SeverityPropertyEditor extends EnumerationPropertyEditor
{
	/** The tags. */
	private static final String[] TAGS =
	{
		NbBundle.getBundle("com.nokia.oss.monfmc.fmclie.types.Bundle", Locale.ENGLISH).getString("SeverityPropertyEditor.INDETERMINATE_SEVERITY"),
		NbBundle.getBundle("com.nokia.oss.monfmc.fmclie.types.Bundle", Locale.ENGLISH).getString("SeverityPropertyEditor.CRITICAL_SEVERITY"),
		NbBundle.getBundle("com.nokia.oss.monfmc.fmclie.types.Bundle", Locale.ENGLISH).getString("SeverityPropertyEditor.MAJOR_SEVERITY"),
		NbBundle.getBundle("com.nokia.oss.monfmc.fmclie.types.Bundle", Locale.ENGLISH).getString("SeverityPropertyEditor.MINOR_SEVERITY"),
		NbBundle.getBundle("com.nokia.oss.monfmc.fmclie.types.Bundle", Locale.ENGLISH).getString("SeverityPropertyEditor.WARNING_SEVERITY")
	};

	/** The values, in the same order as the tags. */
	private static final Object[] VALUES =
	{
		(short) 1,
		(short) 5,
		(short) 4,
		(short) 3,
		(short) 2
	};

	/**
	 * Constructs a Severity editor.
	 *
	 * @throws IllegalStateException the illegal state exception
	 */
	public SeverityPropertyEditor() throws IllegalStateException
	{
	}

	/**
	 * Return an array of severity tags.
	 *
	 * @return the tags
	 */
	public String[] getTags()
	{
		return TAGS;
	}

	/**
	 * Return an array of Severity.
	 *
	 * @return the values
	 */
	protected Object[] getValues()
	{
		return VALUES;
	}
}
