package ilog.cpl.css;

import ilog.cpl.util.IlpSortingMode;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;

/**
 * Provides convenient ways of styling <code>IlpAttributeHeader</code>s.
 */
public interface IlpAttributeHeaderCustomization {

   /**
    *  Returns whether the header is visible.
    */
    public boolean isVisible();

    /**
     * Returns the preferred width of <code>IlpAttributeHeader</code>s.
     * @return the preferred width of <code>IlpAttributeHeader</code> 
     * instances.
     */
    public int getPreferredWidth();

    /**
     * Returns the sorting mode of the <code>IlpAttributeHeader</code>.
     *
     * @return The sorting mode of the <code>IlpAttributeHeader</code>.
     */
    public IlpSortingMode getSortingMode();

    /**
     * Returns the sorting priority of this <code>IlpAttributeHeader</code>.
     *
     * @return The sorting priority of the <code>IlpAttributeHeader</code>.
     */
    public int getSortingPriority();

    /**
     * Returns whether display values are used when sorting.
     *
     * @return Whether display values are used when sorting.
     */
    public boolean isSortingUsingDisplayValues();

    /**
      * Returns whether the label for this header cell is visible.
      */
    public boolean isLabelVisible();

    /**
      * Returns the label string of this header cell.
      * @return The label string of the header cell.
      */
    public String getLabel();

    /**
      * Returns the label font of this header cell.
      */
    public Font getLabelFont();

    /**
      * Returns the label position used to display the label relative to the icon. 
      */
    public int getLabelPosition();

    /**
      * Returns the space between the icons and the labels when they are both
      * visible.
      */
    public float getLabelSpacing();

    /**
      * Returns The insets of the label.
      */
    public int getLabelInsets();

    /**
      * Returns whether the icon of this header cell is visible.
      */
    public boolean isIconVisible();

    /**
      * Returns the icon image of this header cell.
      * @return The icon image of the header cell.
      */
    public Image getIcon();

    /**
      * Returns the horizontal alignment of this header cell.
      */
    public int getHorizontalAlignment();

    /**
      * Returns the vertical alignment of a <code>IlpAttributeHeader</code>.
      */
    public int getVerticalAlignment();

    /**
      * Returns the color used to draw the text of header cells.
      * @return The foreground color of the header.
      */
    public Color getForeground();

    /**
      * Returns the color used to fill the backgrounds of header cells.
      * @return The background color of the header.
      */
    public Color getBackground();

    /**
     * Returns the tooltip text associated with the component.
     * @return The tooltip text associated with this component.
     */
    public String getToolTipText();

}
