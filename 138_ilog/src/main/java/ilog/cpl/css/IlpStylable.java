package ilog.cpl.css;

import ilog.views.util.styling.IlvStylable;
import ilog.views.util.styling.IlvStylingException;

/**
 * An interface allowing full control over update sequence when styling.
 */
public interface IlpStylable
    extends IlvStylable
{
    /** An update mask indicating that no update should be done. */
    public static final int UPDATE_NONE_MASK = 0x0;
    /** An update mask indicating that only the component's style should be updated. */
    public static final int UPDATE_COMPONENT_MASK = 0x1;
    /** An update mask indicating that only the objects sharing the customization object should be updated. */
    public static final int UPDATE_OBJECTS_MASK = 0x2;
    /** An update mask indicating that all style and objects should be updated. */
    public static final int UPDATE_ALL_MASK = UPDATE_COMPONENT_MASK|UPDATE_OBJECTS_MASK;

    /**
     * Changes the style sheets corresponding to this component.
     * @param styleSheets The new style sheets.
     * @param updateMask Indicates which parts of the component's state should
     * be updated. It is a bitmask combining the {@link #UPDATE_NONE_MASK},
     * {@link #UPDATE_COMPONENT_MASK}, {@link #UPDATE_OBJECTS_MASK} and
     * {@link #UPDATE_ALL_MASK} constants.
     * @exception IlvStylingException if an error occurred while parsing the styles
     * specifications.
     */
    public void
    setStyleSheets(String[] styleSheets, 
		   int updateMask)
	throws IlvStylingException;

    /**
     * Changes the style sheet at position <code>index</code>
     * @param index The rank of the style sheet to change.
     * @param styleSheet The new style sheet.
     * @param updateMask Indicates which parts of the component's state should
     * be updated. It is a bitmask combining the {@link #UPDATE_NONE_MASK},
     * {@link #UPDATE_COMPONENT_MASK}, {@link #UPDATE_OBJECTS_MASK} and
     * {@link #UPDATE_ALL_MASK} constants.
     * @exception IlvStylingException if an error occurred while parsing the styles
     * specifications.
     */
    public void
    setStyleSheets(int index, 
		   String styleSheet, 
		   int updateMask)
	throws IlvStylingException;

}
