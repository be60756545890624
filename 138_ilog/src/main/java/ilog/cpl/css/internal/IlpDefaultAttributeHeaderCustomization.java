package ilog.cpl.css.internal;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.style.key.IlpAttributeKeys;
import ilog.cpl.util.IlpSortingMode;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;

/**
 * Header customization for one attribute column. Every setting is written into the inherited style
 * under an IlpAttributeKeys key, and each getter reads back the same key. Label, icon, alignment,
 * color and tool tip settings use the Caption* keys.
 */
public class IlpDefaultAttributeHeaderCustomization
    extends IlpAbstractCustomization 
    implements IlpMutableAttributeHeaderCustomization
{
    /**
     * Stays null until setIlpAttribute is called. None of the style accessors below read it.
     */
    private IlpAttribute ilpAttribute;
    
    /**
     * Leaves the attached attribute null and adds no style values of its own.
     */
    public IlpDefaultAttributeHeaderCustomization()
    {
    }

    /**
     * Sets the attribute this customization object is attached to
     */
    public void setIlpAttribute(IlpAttribute ilpAttribute) {
        this.ilpAttribute = ilpAttribute;
    }

    /**
     * Returns the attribute this customization object is attached to
     * or null.
     */
    public IlpAttribute getIlpAttribute() {
        return ilpAttribute;
    }

    // ///////////////////////////////////////////////////////////
    // Display and layout customization
    // ///////////////////////////////////////////////////////////

    /**
     * Sets whether this attribute column header is visible.
     * @see #isVisible
     */
    public void setVisible(boolean visible)
    {
        // Booleans are stored as the shared Boolean constants, and isVisible reads them back with
        // getBoolean.
        style.setValue(IlpAttributeKeys.Visible,
                       visible ? Boolean.TRUE : Boolean.FALSE);        
    }
    
    public boolean isVisible()
    {
        return style.getBoolean(IlpAttributeKeys.Visible);
    }
    
    /**
     * Defines the preferred width for this attribute column in a table.
     */
    public void setPreferredWidth(int preferredWidth)
    {
        // Stored as an Integer so that getInteger can read it back. No range check is made, so
        // zero or negative widths are stored as given.
        style.setValue(IlpAttributeKeys.PreferredWidth,new Integer(preferredWidth));
    }
    /**
     * Returns the preferred width for this attribute column in a table.
     */
    public int getPreferredWidth()
    {
        return style.getInteger(IlpAttributeKeys.PreferredWidth);
    }

    // ///////////////////////////////////////////////////////////
    // Sorting customization
    // ///////////////////////////////////////////////////////////

    /**
     * Sets the sorting mode applied to this attribute when the user clicks
     * on its attached column header.
     * <p>
     * Legal values are none, <code>IlpSortingMode.DoNotSort</code>,
     * <code>IlpSortingMode.Ascending</code> or
     * <code>IlpSortingMode.Descending</code>.
     * @see #getSortingMode
     * @see #setSortingPriority
     * @see #setSortingUsingDisplayValues
     */
    public void setSortingMode(IlpSortingMode sortingMode)
    {
        // Stored unchecked. Null is accepted and kept, and no check limits the value to the three
        // documented modes.
        style.setValue(IlpAttributeKeys.SortingMode,
                       sortingMode); 
    }
    
    /**
     * Returns the sorting mode applied to this attribute when the user clicks
     * on its attached column header.
     * <p>
     * Legal values are none, <code>IlpSortingMode.DoNotSort</code>,
     * <code>IlpSortingMode.Ascending</code> or
     * <code>IlpSortingMode.Descending</code>.
     * @see #setSortingMode
     * @see #getSortingPriority
     * @see #isSortingUsingDisplayValues
     */
    public IlpSortingMode getSortingMode()
    {
        // This cast requires that anything stored under SortingMode be an IlpSortingMode or null.
        // Any other type put under that key makes this getter throw ClassCastException.
        return (IlpSortingMode)style.getValue(IlpAttributeKeys.SortingMode);
    }
    
    /**
     * Sets the priority applied to this attribute when building queries.
     * <p>
     * The priority can be any integer number. The higher the number, the
     * more priority.
     * Priority values are useful only if you
     * provide more than one of these attribute customization objects with a
     * different (and non 0) sorting priority value.
     * @see #setSortingMode
     * @see #getSortingPriority
     * @see #setSortingUsingDisplayValues
     */ 
    public void setSortingPriority(int sortingPriority)
    {
        // Any int is kept as given, including 0 and negative values. Only the relative order
        // against other customizations' priorities matters.
        style.setValue(IlpAttributeKeys.SortingPriority, 
                       new Integer(sortingPriority));
    }
    
    /**
     * Returns sorting priority applied to this attribute when building queries.
     * @see #setSortingPriority
     * @see #getSortingMode
     * @see #isSortingUsingDisplayValues
     */
    
    public int getSortingPriority()
    {
        // Reads the Integer stored by setSortingPriority.
        return style.getInteger(IlpAttributeKeys.SortingPriority);
    }
    /**
     * Sets whether the list used for sorting when the user clicks on the
     * attached attribute header uses the display values of this attribute,
     * or the raw values.
     * For example, for an attribute of type LongStringAttribute, 
     * the corresponding attribute header
     * customization is assumed to display an icon, and uses the string
     * representation of the raw value to query the specified icon
     * provider (based on class name or category name).
     * If the Value attribute of the Style Package contains an icon object
     * identified by the same string representation, it is displayed
     * in the cell corresponding to this attribute in a table, and the longString
     * value is not displayed.
     * @see #isSortingUsingDisplayValues
     * @see #setSortingMode
     * @see #setSortingPriority
     */
    public void setSortingUsingDisplayValues(boolean sortingUsingDisplayValues)
    {
        // Stores only the flag. The choice between display values and raw values is made by
        // whatever reads this key.
        style.setValue(IlpAttributeKeys.SortingUsingDisplayValues,
                       sortingUsingDisplayValues ? Boolean.TRUE : Boolean.FALSE);
    }
    /**
     * Returns whether the list used for sorting when the user clicks on the
     * attached attribute header uses the display values of this attribute,
     * or the raw values.
     * For example, for an attribute of type LongStringAttribute, 
     * the corresponding attribute header
     * customization is assumed to display an icon, and uses the string
     * representation of the raw value to query the specified icon
     * provider (based on class name or category name).
     * If the Value attribute of the Style Package contains an icon object
     * identified by the same string representation, it is displayed
     * in the cell corresponding to this attribute in a table, and the longString
     * value is not displayed.
     * @see #setSortingUsingDisplayValues
     * @see #getSortingMode
     * @see #getSortingPriority
     */
    public boolean isSortingUsingDisplayValues()
    {
        return style.getBoolean(IlpAttributeKeys.SortingUsingDisplayValues);
    }

    // ///////////////////////////////////////////////////////////
    // Label customization
    // ///////////////////////////////////////////////////////////

 
    /**
     * Sets whether to show a text label in the header.
     * @see #isLabelVisible
     */
    public void setLabelVisible(boolean labelVisible)
    {
        // Writes CaptionLabelVisible, the same key isLabelVisible reads. It does not use a Label*
        // key.
        style.setValue(IlpAttributeKeys.CaptionLabelVisible,
                       labelVisible ? Boolean.TRUE : Boolean.FALSE);
    }
    /**
     * Returns whether a text label is added in the header.
     * @see #setLabelVisible
     */
    public boolean isLabelVisible()
    {
        // Reads the flag written by setLabelVisible.
        return style.getBoolean(IlpAttributeKeys.CaptionLabelVisible);
    }
    
    /**
     * Sets the label of this attribute column header.
     */
    public void setLabel(String label)
    {
        // The string is stored as given, including null or an empty string.
        style.setValue(IlpAttributeKeys.CaptionLabelString,label);
    }
    /**
     * Returns the label of this attribute column header.
     */
    public String getLabel()
    {
        // Reads the string stored by setLabel from CaptionLabelString.
        return style.getString(IlpAttributeKeys.CaptionLabelString);
    }
    
    /**
     * Sets the font of this header cell.
     * @see #getLabelFont
     */
    public void setLabelFont(Font labelFont)
    {
        // The font object is stored as given. Null is not rejected.
        style.setValue(IlpAttributeKeys.CaptionLabelFont, labelFont);
    }
    
    /**
     * Returns the font of the header cell.
     * @see #setLabelFont
     */
    public Font getLabelFont()
    {
        return style.getFont(IlpAttributeKeys.CaptionLabelFont);
    }

    /**
     * Sets the position of label with respect to the graphic
     * object representing an attribute.
     * Legal values are defined in <code>ilog.cpl.graphic.IlpDirection</code>.
     * @see #getLabelPosition
     */
    public void setLabelPosition(int labelPosition)
    {
        // The int is stored without checking it against the IlpDirection values.
        style.setValue(IlpAttributeKeys.CaptionLabelPosition,new Integer(labelPosition));
    }
    
    /**
     * Returns the position of label with respect to the graphic
     * object representing an attribute.
     * Legal values are defined in <code>ilog.cpl.graphic.IlpDirection</code>.
     * @see #setLabelPosition
     */
    public int getLabelPosition()
    {
        // Reads the Integer stored by setLabelPosition.
        return style.getInteger(IlpAttributeKeys.CaptionLabelPosition);
    }

    
    /**
     * Controls the spacing between an icon and a string label,
     * expressed as a fractional value that is multiplied by the label bounds
     * to compute an absolute spacing in pixels.
     * <p>
     * If the computed value of a ilog_caption_label_insets key is nonzero,
     * this key is ignored.
     * @see #setLabelPosition(int)
     * @see #getLabelSpacing()
     */
    public void setLabelSpacing(float labelSpacing)
    {
        // Stored as a Float with no range check, and read back with getFloat. It is kept under its
        // own key, separate from the insets value.
        style.setValue(IlpAttributeKeys.CaptionLabelSpacing,new Float(labelSpacing));
    }
    
    /**
     * Returns the spacing between an icon and a string label.
     * @see #setLabelSpacing(float)
     */
    public float getLabelSpacing()
    {
        // Reads the Float stored by setLabelSpacing.
        return style.getFloat(IlpAttributeKeys.CaptionLabelSpacing);
    }
    
    /**
     * Sets the size of a fixed spacing between an icon and a string label,
     * in pixels.
     * This key overrides any spacing specified by the ilog_caption_label_spacing
     * key.
     * @see #setLabelPosition(int)
     * @see #getLabelInsets()
     */
    public void setLabelInsets(int labelInsets)
    {
        // Setting insets does not clear the spacing value, and setting spacing does not clear the
        // insets. Both stay in the style, and the choice between them is made by whatever reads
        // these keys.
        style.setValue(IlpAttributeKeys.CaptionLabelInsets,new Integer(labelInsets));
    }

    /**
     * Returns the fixed spacing, in pixels, between an icon and a string label.
     * @see #setLabelInsets(int)
     */
    public int getLabelInsets()
    {
        // Reads the Integer stored by setLabelInsets.
        return style.getInteger(IlpAttributeKeys.CaptionLabelInsets);
    }

    /**
     * Sets whether the image displayed in this flat attribute header
     * is visible or not.
     * @see #isIconVisible
     */
    public void setIconVisible(boolean iconVisible)
    {
        // The flag is stored separately from the image. Hiding the icon keeps the image set by
        // setIcon.
        style.setValue(IlpAttributeKeys.CaptionIconVisible,
                       iconVisible ? Boolean.TRUE : Boolean.FALSE);   
        
    }

    /**
     * Returns whether the image displayed in this flat attribute header
     * is visible or not.
     * @see #setIconVisible
     */
    public boolean isIconVisible()
    {
        return style.getBoolean(IlpAttributeKeys.CaptionIconVisible);   
    }

    /**
     * Sets the image displayed in this flat attribute header.
     * @see #getIcon
     */
    public void setIcon(Image icon)
    {
        // The image is stored as given. Null is not rejected.
        style.setValue(IlpAttributeKeys.CaptionIcon, icon);   
    }

    /**
     * Returns the image displayed in this flat attribute header.
     * @see #setIcon
     */
    public Image getIcon()
    {
        return  style.getImage(IlpAttributeKeys.CaptionIcon);   
    }

    /**
     * Sets the alignment that specifies how the label is aligned
     * horizontally in the label cell.
     * Legal values are defined in <code>javax.swing.SwingConstants</code>:
     * LEFT, CENTER, RIGHT, etc.
     * @see #getHorizontalAlignment
     * @see #setVerticalAlignment
     */
    public void setHorizontalAlignment(int horizontalAlignment)
    {
        // The raw int is stored as an Integer, but getHorizontalAlignment reads it through
        // getSwingConstant rather than getInteger. The stored form must be one that accessor
        // accepts.
        style.setValue(IlpAttributeKeys.CaptionHorizontalAlignment,
                       new Integer(horizontalAlignment));   
    }

    /**
     * Returns the alignment that specifies how the label is aligned
     * horizontally in the label cell.
     * @see #setHorizontalAlignment
     */
    public int getHorizontalAlignment()
    {
        // Reads through getSwingConstant, not getInteger, so this getter is not a plain mirror of
        // the setter.
        return style.getSwingConstant(IlpAttributeKeys.CaptionHorizontalAlignment);   
    }

    /**
     * Sets the alignment that specifies how the label is aligned
     * vertically in the label cell.
     * Legal values are defined in <code>javax.swing.SwingConstants</code>:
     * TOP, BOTTOM, CENTER, etc.
     * @see #getVerticalAlignment
     * @see #setHorizontalAlignment
     */
    public void setVerticalAlignment(int verticalAlignment)
    {
        // The raw int is stored as an Integer, but getVerticalAlignment reads it through
        // getSwingConstant rather than getInteger. The stored form must be one that accessor
        // accepts.
        style.setValue(IlpAttributeKeys.CaptionVerticalAlignment,
                       new Integer(verticalAlignment));   
    }

    /**
     * Returns the alignment that specifies how the label is aligned
     * vertically in the label cell.
     * @see #setVerticalAlignment
     */
    public int getVerticalAlignment()
    {
        // Reads through getSwingConstant, not getInteger, so this getter is not a plain mirror of
        // the setter.
        return style.getSwingConstant(IlpAttributeKeys.CaptionVerticalAlignment);   
    }

    /**
     * Sets the foreground color of the label displayed in this flat
     * attribute header.
     * @see #getForeground
     */
    public void setForeground(Color foreground)
    {
        // Writes the caption label's foreground key, not a color for the whole header.
        style.setValue(IlpAttributeKeys.CaptionLabelForegroundColor,foreground);   
    }
    
    /**
     * Returns the foreground color of the label displayed in this flat
     * attribute header.
     * @see #setForeground
     */
    public Color getForeground()
    {
        return style.getColor(IlpAttributeKeys.CaptionLabelForegroundColor);
    }

    /**
     * Sets the background color of the label displayed in this flat
     * attribute header.
     * @see #getBackground
     */
    public void setBackground(Color background) 
    {
        // Writes the caption label's background key, not a color for the whole header.
        style.setValue(IlpAttributeKeys.CaptionLabelBackgroundColor,
                       background);   
    }

    /**
     * Returns the background color of the label displayed in this flat
     * attribute header.
     * @see #setBackground
     */
    public Color getBackground()
    {
        return style.getColor(IlpAttributeKeys.CaptionLabelBackgroundColor);
    }

    /**
     * Sets a string text that is displayed as the tool tip for the
     * flat attribute header. When the result of <code>getToolTipText</code>
     * is the empty string, no tool tip is displayed.
     * @see #getToolTipText
     */
    public void setToolTipText(String toolTipText)
    {
        // The text is stored as given. Null and the empty string are both kept, and the empty
        // string means no tool tip.
        style.setValue(IlpAttributeKeys.CaptionToolTipString,
                       toolTipText);
    }

    /**
     * Returns a string text that is displayed as the tool tip for the
     * flat attribute header. When the result is the empty string, no
     * tool tip is displayed.
     */
    public String getToolTipText()
    {
        // Reads the string stored by setToolTipText from CaptionToolTipString.
        return style.getString(IlpAttributeKeys.CaptionToolTipString);
    }
}
