package com.nokia.oss.interfaces.uimodule.uicomponents;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * <b>This is an alternative to java.awt.FlowLayout</b>
 * 
 * <p>
 * HorizontalLayout differs from FlowLayout in that it lays out all its
 * components in one row, it cannot wrap them to several rows.
 * </p>
 * 
 * 
 * <h2>General Operation</h2>
 * 
 * <p>
 * HorizontalLayout arranges components from left to right in the order they are
 * added (from right to left when the container orientation is right-to-left).
 * A margin is applied around all the components, and a small space
 * (gap) is put in between each of them. Invisible components are skipped.
 * </p>
 * 
 * <h3>Horizontal Layout</h3>
 * 
 * <p>
 * Horizontally, the components are laid out in a line at their preferred widths
 * and with a gap between each component. The overall minimum and preferred
 * widths are the widths of the components and the gaps plus the left and right
 * margins and insets. The overall minimum width is set equal to the preferred width.
 * </p>
 * 
 * <h3>Vertical Layout</h3>
 * 
 * <p>
 * Vertically, the components are laid out between a top and
 * bottom margin. The overall height is the maximum of the preferred
 * heights of all the components plus the top and bottom margins and insets. The overall
 * minimum height is set equal to the preferred height.
 * </p>
 * 
 * <p>
 * HorizontalLayout has four options for vertical alignment of the component in
 * the row. This is applied to all the components in the row. The options are:
 * </p>
 * 
 * <p>
 * TOP component aligned at the top of the row<br>
 * BOTTOM component aligned at the bottom of the row<br>
 * CENTER component centered in the row<br>
 * STRETCH This sets the component to the maximum possible height.<br>
 * </p>
 */


public class HorizontalLayout implements LayoutManager
    {

    //
    // Public properties
    //

    /**
     * Extra spacing.
     */

    public static final int NO_SPACING = 0;
    public static final int SMALL_SPACING = 5;
    public static final int NORMAL_SPACING = 12;

    /**
     * Vertical alignment. These constants specify alignments for the component in the row.
     */

    public static final int TOP = 0;
    /**
     * Only these four values pass setVerticalAlignment.
     */
    public static final int BOTTOM = 1;
    public static final int CENTER = 2;
    public static final int STRETCH = 3;

    //
    // Constants
    //

    private static final int DEFAULT_HGAP = 12;
    private static final int DEFAULT_HMARGIN = 12;
    private static final int DEFAULT_VMARGIN = 12;

    //
    // Member variables
    //

    private int myVerticalAlignment;
    private int myHgap;
    private int myHMargin;
    private int myVMargin;

    //
    // Constructors
    //

    /**
     * Construct a horizontal layout with the default parameters.
     */

    public HorizontalLayout()
	{

	this(CENTER, DEFAULT_HGAP, DEFAULT_HMARGIN, DEFAULT_VMARGIN);
	}

    /**
     * Construct a horizontal layout with the given vertical aligment parameter and the default
     * parameters otherwise.
     * 
     * @param verticalAlignment  TOP, BOTTOM, CENTER or STRETCH
     * 
     */

    public HorizontalLayout(int verticalAlignment)
	{

	this(verticalAlignment, DEFAULT_HGAP, DEFAULT_HMARGIN, DEFAULT_VMARGIN);
	}

    /**
     * Construct a horizontal layout with the given parameters.
     * 
     * @param verticalAlignment  TOP, BOTTOM, CENTER or STRETCH
     * @param hGap				horizontal spacing in pixels between components
     * @param hMargin			horizontal margin in pixels between the target container and the layout
     * @param vMargin			vertical margin in pixels between the target container and the layout
     */

    public HorizontalLayout(int verticalAlignment, int hGap, int hMargin, int vMargin)
	{
	// Goes through the setter so an invalid alignment throws IllegalArgumentException. Gap and
	// margins are stored unchecked.
	setVerticalAlignment(verticalAlignment);
	myHgap = hGap;
	myHMargin = hMargin;
	myVMargin = vMargin;
	}

    //
    // Public methods
    //

    /**
     * Get the verticalAlignment value.
     * 
     * @return  verticalAlignment value
     */

    public int getVerticalAlignment()
	{

	return myVerticalAlignment;
	}

    /**
     * Set the verticalAlignment value.
     * 
     * @param verticalAlignment the value to use - TOP, BOTTOM, CENTER or STRETCH
     * @exception IllegalArgumentException  if the value was invalid
     */

    public void setVerticalAlignment(int verticalAlignment)
	{

	if (verticalAlignment != TOP &&
	    verticalAlignment != BOTTOM &&
	    verticalAlignment != CENTER &&
	    verticalAlignment != STRETCH)
	    {
	    throw new IllegalArgumentException("Illegal vertical alignment value: " + verticalAlignment);
	    }
	myVerticalAlignment = verticalAlignment;
	}

    /**
     * Get the horizontal gap value.
     * 
     * @return 	horizontal space in pixels between components
     */

    public int getHgap()
	{

	return myHgap;
	}

    /**
     * Set the horizontal gap.
     * 
     * @param hGap 	horizontal space in pixels to put between components
     */

    public void setHgap(int hGap)
	{

	// Takes effect on the next layout of the target. Negative values are not rejected.
	myHgap = hGap;
	}

    /**
     * Get the horizontal margin value.
     * 
     * @return  horizontal margin in pixels between the target container and the layout
     */

    public int getHMargin()
	{

	return myHMargin;
	}

    /**
     * Set the horizontal margin.
     * 
     * @param hMargin 	horizontal margin in pixels to leave between the target container 
     * and the layout
     */

    public void setHMargin(int hMargin)
	{

	myHMargin = hMargin;
	}

    /**
     * Get the vertical margin.
     * 
     * @return  vertical margin in pixels to leave between the target container and 
     * the layout
     */

    public int getVMargin()
	{

	return myVMargin;
	}

    /**
     * Set the vertical margin.
     * 
     * @param vMargin 	vertical margin in pixels to leave between the target container 
     * and the layout
     */

    public void setVMargin(int vMargin)
	{

	myVMargin = vMargin;
	}

    //
    //	Implementation of LayoutManager interface
    //

    /**
     * This method is empty as this layout does not use constraints.
     * 
     * @param name  not applicable
     * @param comp  not applicable
     */

    public void addLayoutComponent(String name, Component comp)
	{
	}

    /**
     * This method is empty as this layout does not use constraints.
     * 
     * @param comp not applicable
     */

    public void removeLayoutComponent(Component comp)
	{
	}

    /**
     * Return the preferred size of the container.
     * 
     *  The preferred width is the total of the preferred widths of the visible
     *  components plus a gap between each two of them. The height is the maximum of the
     *  preferred heights of the visible components. Then the insets and both margins are added.
     * 
     * The value is calculated each time, so provided this is called whenever layout is invoked the
     * value is sure to be correct.
     * 
     *@param target	the Container being laid out
     */

    public Dimension preferredLayoutSize(Container target)
	{

	Dimension prefSize = new Dimension(0, 0); // start with min size
	int numComponents = target.getComponentCount(); // total number of components
        
                                                        // Gaps go only between visible components, so n
                                                        // visible components get n-1 gaps. For example,
                                                        // widths 40 and 60 with default gap and margins and
                                                        // no insets give 40+12+60+2*12 = 136.
                                                        boolean firstVisible = true;

	for (int i = 0; i < numComponents; i++)
	    {

	    Component comp = target.getComponent(i);

	    // Total the component widths.

	    if (comp.isVisible())
		{

		Dimension compPrefSize = comp.getPreferredSize();
		// The row height is the tallest visible component, even when alignment is STRETCH.
		prefSize.height = Math.max(prefSize.height, compPrefSize.height);
                                                    if (firstVisible)
                                                        {
                                                        firstVisible = false;
                                                        }
                                                    else
                                                        {
                                                        prefSize.width += myHgap;
                                                        }
                                                    prefSize.width += compPrefSize.width;
		}
            }

	// Add the insets and margins.

	Insets insets = target.getInsets();

	prefSize.width	+= insets.left + insets.right + myHMargin * 2;
	prefSize.height	+= insets.top + insets.bottom + myVMargin * 2;

	return prefSize;
	}

    /**
     * Return the minimum size of the container. As there is no functionality designed to cope
     * with the container being made smaller this just returns the same as preferredLayoutSize().
     *  
     * @param target  the Container being laid out
     */

    public Dimension minimumLayoutSize(Container target)

	{

	// Minimum equals preferred, so a parent layout honouring minimum sizes will not shrink this
	// container below its full row.
	return preferredLayoutSize(target);
	}

    /**
     * Lay out the container. The layout is made up of two parts - the place on the y-axis the
     * component is put, and the size to use on the y-axis.
     * <p>
     * If the vertical alignment is STRETCH the component is given the full available height
     * at the top of the row. Otherwise it uses its preferred height and is placed at the top,
     * bottom or center of the row.
     * <p>
     * Horizontally each visible component gets its preferred width and the components are
     * placed one after another with the gap between them, starting from the left, or from the
     * right when the container orientation is right-to-left.
     *
     * @param target  the Container being laid out
     */

    public void layoutContainer(Container target)

	{

	int		numComponents = target.getComponentCount();

	// Calculate the space available.

	Insets	insets	=	target.getInsets();
	Dimension size	=	target.getSize();
	// This is the height left for components after insets and both vertical margins. It is
	// negative if the container is shorter than those alone.
	int		totalHeight	=	size.height 	- (insets.top 		+ insets.bottom + 2*myVMargin);
	boolean	layoutFromLeft = target.getComponentOrientation().isLeftToRight();

	// If adding from the left, find the left hand end of the row, the left side of the left hand slot.
	// If adding from the right, find the right side of the right hand slot.

	int	x = layoutFromLeft ? insets.left + myHMargin :
	                             size.width - insets.right - myHMargin;

	for (int i = 0; i < numComponents; i++)
	    {

	    Component comp = target.getComponent(i);

	    if (comp.isVisible())
		{

		// The preferred size gives the width and, unless stretched, the height.

		Dimension compPrefSize = comp.getPreferredSize();
		int newHeight = compPrefSize.height;

		// Start at the top margin, then adjust for the alignment.

		int y = insets.top + myVMargin;

		switch (myVerticalAlignment)
		    {
		    case TOP:
			break;

		    case BOTTOM:
			// With totalHeight 100 and a preferred height of 30, BOTTOM offsets y by 70 and CENTER
			// by 35. Integer division rounds an odd remainder down.
			y += totalHeight - compPrefSize.height;
			break;

		    case CENTER:
			y += (totalHeight - compPrefSize.height) / 2;
			break;

		    case STRETCH:
			// STRETCH ignores the preferred height and keeps y at the top margin.
			newHeight = totalHeight;
			break;

		    default:
			{
			// This cannot be reached while all changes to the alignment go through
			// setVerticalAlignment.
			throw new RuntimeException("Invalid myVerticalAlignment value");
                                                            }
		    }

		// If adding from the right, reduce the x position by the component to cover.

		if (!layoutFromLeft)
		    {
		    // Right-to-left slots are found by stepping back from their right edge by the
		    // component width.
		    x -= compPrefSize.width;
		    }

		comp.setLocation(x, y);
		comp.setSize(new Dimension(compPrefSize.width, newHeight));

		if (layoutFromLeft)
		    {
		    // There is no wrapping. If the container is too narrow, later components are placed
		    // past its edge.
		    x += compPrefSize.width + myHgap;
		    }
		else
		    {
		    x -= myHgap;
		    }
		}
            }
        }

    /**
     * Returns a string formatted with the current settings.
     * 
     */

    public String toString()
	{
	String str = "";

	//  Append the vertical alignment code

	switch (myVerticalAlignment)
	    {
	    case TOP:
		str = "top";
		break;

	    case BOTTOM:
		str = "bottom";
		break;

	    case CENTER:
		str = "center";
		break;

	    case STRETCH:
		str = "stretch";
		break;

	    default:
		// str is still empty here, so the result reads "INVALID(n)". Valid values are enforced by
		// the setter.
		str = str + "INVALID(" + myVerticalAlignment + ")";
	    }
	// With defaults this yields "<class name> [ hgap=12, hMargin=12, vMargin=12, align=center ]".
	str = getClass().getName() + " [ hgap=" + myHgap + ", hMargin=" +
	      myHMargin + ", vMargin=" + myVMargin + ", align=" + str + " ]";
	return str;
	}

    }
