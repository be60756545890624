package ilog.util.beans.editor;

import ilog.views.util.beans.editor.IlvTaggedIntValueEditor;

/**
 * A property editor for the fill style property.
 *
 * @see ilog.util.IlFillStyle
 */
public class IlFillStyleEditor extends IlvTaggedIntValueEditor {

    /**
     * Returns a string array containing the names "NO_FILL",
     * "SOLID_COLOR", "LINEAR_GRADIENT", "RADIAL_GRADIENT", "TEXTURE",
     * and "PATTERN".
     */
    protected String[] createTags() {
	// Tags, string values and int values are parallel by index and must follow IlFillStyle's
	// constants in order.
	return new String[] { "NO_FILL", "SOLID_COLOR", "LINEAR_GRADIENT", "RADIAL_GRADIENT", "TEXTURE", "PATTERN" };
    }

    /**
     * Returns a string array containing the names "IlFillStyle.NO_FILL",
     * "IlFillStyle.SOLID_COLOR", "IlFillStyle.LINEAR_GRADIENT", "IlFillStyle.RADIAL_GRADIENT", "IlFillStyle.TEXTURE",
     * and "IlFillStyle.PATTERN".
     */
    protected String[] createStringValues() {
	// Each entry is the Java source for the value at the same index.
	return new String[] { "IlFillStyle.NO_FILL", "IlFillStyle.SOLID_COLOR", "IlFillStyle.LINEAR_GRADIENT", "IlFillStyle.RADIAL_GRADIENT", "IlFillStyle.TEXTURE", "IlFillStyle.PATTERN" };
    }

    /**
     * Returns an integer array containing the values 0, 1, 2, 3,
     * 4, and 5.
     */
    protected int[] createIntValues() {
	// These equal IlFillStyle.NO_FILL through PATTERN. They must change together with those
	// constants.
	return new int[] { 0, 1, 2, 3, 4, 5 };
    }
    
}
