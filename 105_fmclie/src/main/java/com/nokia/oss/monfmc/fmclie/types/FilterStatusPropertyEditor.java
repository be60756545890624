package com.nokia.oss.monfmc.fmclie.types;

import com.nokia.oss.interfaces.uimodule.uicomponents.propertyeditors.EnumerationPropertyEditor;

import java.util.BitSet;
import java.util.Locale;

import org.openide.util.NbBundle;

/**
 * Provide a propertyEditor to display the "filtered from GUI" filter status
 * in the properties window.
 */
public class FilterStatusPropertyEditor extends EnumerationPropertyEditor
{
	/**
	 * The natural language values for the Filter Status values.
	 */
	private static final String[] TAGS =
		{
		NbBundle.getBundle("com.nokia.oss.monfmc.fmclie.types.Bundle", Locale.ENGLISH).getString("FilterStatusPropertyEditor.FilteredFromGUI")
		};

	/**
	 * The values in terms of BitSet's represented by the natural language labels.
     * This is returned by the <code>getValues()</code> in the order of the
     * <code>TAGS</code> array.
     */
    private static final Object[] VALUES;
    static
    {
    	// 64-bit status set with bit 3 (filtered from GUI) set
    	BitSet filterSet = new BitSet(64);
    	// Only bit 3 is set. BitSet.equals ignores capacity, so the 64 is a size hint, not a
    	// limit.
    	filterSet.set(3);
        VALUES = new Object[] { filterSet };
    }

	/**
	 * Get the Tags or set of labels for displaying the Filter Status value.
	 * 
	 * @return the labels as an array with one label per state value but in the
	 *         same order as the associated state values returned by
	 *         {@link #getValues} .
	 */
	public String[] getTags()
	{
		return TAGS;
	}

	/**
	 * Get the values represented by the natural language labels.
	 * 
	 * @return the values which are treated as opaque objects by the property editor.
	 */
	protected Object[] getValues()
	{
		// The array and its BitSet are shared by every instance, so mutating the returned BitSet
		// changes the value for all of them.
		return VALUES;
	}
}
