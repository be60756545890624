package com.nokia.oss.interfaces.uimodule.uicomponents;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

//-----------------------------------------------------------------------------
/**
 * VerticalLayout is a Layout Manager which aligns the component vertical,
 * other then the FlowLayout which aligns the components horizontal.
 */

public class VerticalLayout implements LayoutManager
{

  //---------------------------------------------------------------------------
  /** spacing:
   *     No spacing.
   */
  public static final int NO_SPACING = 0;
  
  //---------------------------------------------------------------------------
  /** spacing:
   *     Small spacing.
   */
  public static final int SMALL_SPACING = 5;
  
  //---------------------------------------------------------------------------
  /** spacing:
   *     Normal spacing.
   */
  public static final int NORMAL_SPACING = 12;
  
  //---------------------------------------------------------------------------
  /** alignment mode:
   *     Align components left.
   */
  public static final int LEFT     = 0;

  //---------------------------------------------------------------------------
  /** alignment mode:
   *     Align components right.
   */
  public static final int RIGHT    = 1;

  //---------------------------------------------------------------------------
  /** alignment mode:
   *     Align components in center.
   */
  public static final int CENTER   = 2;

  //---------------------------------------------------------------------------
  /** alignment mode:
   *     Stretch components.
   */
  public static final int STRETCH  = 3;

  //---------------------------------------------------------------------------
  /** alignment mode:
   *     Align components on the left or right depending on the
   *     <code>ComponentOrientation</code>.
   */
  public static final int LEADING  = 4;

  //---------------------------------------------------------------------------
  /** alignment mode:
   *     Align components on the right or left depending on the
   *     <code>ComponentOrientation</code>.
   */
  public static final int TRAILING = 5;

  private static final int DEFAULT_VGAP = VerticalLayout.NORMAL_SPACING;
  private static final int DEFAULT_HMARGIN = VerticalLayout.NORMAL_SPACING;
  private static final int DEFAULT_VMARGIN = VerticalLayout.NORMAL_SPACING;

  private int myAlign;     // Alignment property
  private int myVgap;      // Vertical gap property
  private int myHMargin; // Horizontal margin
  private int myVMargin; // Vertical margin

  // -----------------------------------------------------------------------
  /**
   * Creates a VerticalLayout with the default alignment which is
   * VerticalLayout.CENTER.
   *
   * @see #getHorizontalAlignment
   * @see #setHorizontalAlignment
   */
  public VerticalLayout()
  {
    // Uses NORMAL_SPACING (12) for the gap and both margins, so each side has 12 pixels plus the
    // container insets.
    this(VerticalLayout.CENTER, 
         VerticalLayout.NORMAL_SPACING,
         VerticalLayout.NORMAL_SPACING,
         VerticalLayout.NORMAL_SPACING);
  }
  
  // -----------------------------------------------------------------------
  /**
   * Creates a VerticalLayout with the default vgap
   *
   * @param   align   Alignment property for component. Must be one of
   *          <code>LEFT</code>, <code>CENTER</code>, <code>RIGHT</code>,
   *          <code>STRETCH</code>, <code>LEADING</code>, or <code>TRAILING</code>.
   *
   * @see #getHorizontalAlignment
   * @see #setHorizontalAlignment
   */
  public VerticalLayout(int align)
  {
    this(align, 
         VerticalLayout.NORMAL_SPACING,
         VerticalLayout.NORMAL_SPACING,
         VerticalLayout.NORMAL_SPACING);
  }

  // -----------------------------------------------------------------------
  /**
   * Creates a new VerticalLayout with specified alignment, vertical
   * gap, horizontal margin and vertical margin.
   *
   * @param   align   Alignment property for components. Must be one of
   *          <code>LEFT</code>, <code>CENTER</code>, <code>RIGHT</code>,
   *          <code>STRETCH</code>, <code>LEADING</code>, or <code>TRAILING</code>.
   * @param   vgap    The gap between components
   * @param   hmargin The left/right margin for all components
   * @param   vmargin The top/bottom margin for all components
   *
   * @see #getHorizontalAlignment
   * @see #setHorizontalAlignment
   * @see #setVgap
   */
  public VerticalLayout(
                        int     align,
                        int     vgap,
                        int hmargin,
                        int vmargin)
  {
    // Both the constructor and setHorizontalAlignment accept only these six values. That is why
    // layoutContainer can treat any other value as impossible. Spacing values are not checked at
    // all.
    if(align != VerticalLayout.LEFT
       && align != VerticalLayout.RIGHT
       && align != VerticalLayout.CENTER
       && align != VerticalLayout.STRETCH
       && align != VerticalLayout.LEADING
       && align != VerticalLayout.TRAILING)
    {
      throw new IllegalArgumentException("Illegal alignment value: " + align);
    }

    myAlign = align;
    myVgap  = vgap;
    myHMargin = hmargin;
    myVMargin = vmargin;
  }

  // -----------------------------------------------------------------------
  /**
   * Returns the alignment for components.
   * @return One of the following values: <code>VerticalLayout.LEFT</code>,
   * <code>VerticalLayout.RIGHT</code>, <code>VerticalLayout.CENTER</code>,
   * <code>VerticalLayout.STRETCH</code>, <code>VerticalLayout.LEADING</code>, or
   * <code>VerticalLayout.TRAILING</code>.
   * @see #setHorizontalAlignment
   */
  public int getHorizontalAlignment()
  {
    return myAlign;
  }

  // -----------------------------------------------------------------------
  /**
   * Sets the alignment for this layout.  Possible values are
   * <ul>
   * <li><code>VerticalLayout.LEFT</code>
   * <li><code>VerticalLayout.RIGHT</code>
   * <li><code>VerticalLayout.CENTER</code>
   * <li><code>VerticalLayout.STRETCH</code>
   * <li><code>VerticalLayout.LEADING</code>
   * <li><code>VerticalLayout.TRAILING</code>
   * </ul>
   *
   * @param align alignment
   * @see #getHorizontalAlignment
   */
  public void setHorizontalAlignment(int align)
  {
    if(align != VerticalLayout.LEFT
       && align != VerticalLayout.RIGHT
       && align != VerticalLayout.CENTER
       && align != VerticalLayout.STRETCH
       && align != VerticalLayout.LEADING
       && align != VerticalLayout.TRAILING)
    {
      throw new IllegalArgumentException("Illegal alignment value: " + align);
    }

    myAlign = align;
  }

  // -----------------------------------------------------------------------
  /**
   * Returns the vertical gap between components.
   */
  public int getVgap()
  {
    return myVgap;
  }

  // -----------------------------------------------------------------------
  /**
   * Sets the vertical gap between components to the specified value.
   *
   * @param   vgap  Vertical gap property
   * @see #setHorizontalAlignment
   */
  public void setVgap(int vgap)
  {
    myVgap = vgap;
  }

  // -----------------------------------------------------------------------
  /**
   * Gets the horizontal margin property for components.
   */
  public int getHMargin()
  {
    return myHMargin;
  }

  // -----------------------------------------------------------------------
  /**
   * Sets the horizontal margin property for components to the specified value.
   *
   * @param   hmargin   Horizontal margin property
   * @see #setVMargin
   */
  public void setHMargin(int hmargin)
  {
    myHMargin = hmargin;
  }

  //-----------------------------------------------------------------------
  /**
   * Gets the vertical margin property for components.
   */
  public int getVMargin()
  {
    return myVMargin;
  }

  //-----------------------------------------------------------------------
  /**
   * Sets the vertical margin property for components to the specified value.
   *
   * @param   vmargin   Vertical margin property
   * @see #setHMargin
   */
  public void setVMargin(int vmargin)
  {
    myVMargin = vmargin;
  }

  // -----------------------------------------------------------------------
  /**
   * Required by LayoutManager. No-op.
   */
  public void addLayoutComponent(String name, Component comp) {}

  // -----------------------------------------------------------------------
  /**
   * Required by LayoutManager. No-op.
   */
  public void removeLayoutComponent(Component comp) {}

  // -----------------------------------------------------------------------
  /**
   * Required by LayoutManager.
   */
  public Dimension preferredLayoutSize(Container target)
  {
    // Visible components are stacked, so the width is the widest one and the height is their sum.
    // Hidden components add neither size nor a gap.
    Dimension prefSize = new Dimension(0, 0);
    int           numComponents = target.getComponentCount();
    boolean firstVisible = true;

    for(int i = 0; i < numComponents; i++)
    {
      Component comp = target.getComponent(i);
      if(comp.isVisible())
      {
        Dimension compPrefSize = comp.getPreferredSize();
        prefSize.width = Math.max(prefSize.width, compPrefSize.width);
        // A gap goes only between two visible components, never before the first. Example: heights
        // 20, 30 and 10 with vgap 12 give 20+12+30+12+10 = 84.
        if(firstVisible)
        {
          firstVisible = false;
        }
        else
        {
          prefSize.height += myVgap;
        }
        prefSize.height += compPrefSize.height;
      }
    }

    Insets insets = target.getInsets();
    // Margins apply on both sides. With the defaults and zero insets, the 84 above becomes 84 +
    // 2*12 = 108 high.
    prefSize.width += insets.left + insets.right + 2 * myHMargin;
    prefSize.height += insets.top + insets.bottom + 2 * myVMargin;

    return prefSize;
  }

  // -----------------------------------------------------------------------
  /**
   * Required by LayoutManager. Returns the preferred layout size.
   */
  public Dimension minimumLayoutSize(Container target)
  {
    // The minimum equals the preferred size, so a container using this layout reports no smaller
    // size it could shrink to.
    return preferredLayoutSize(target);
  }

  // -----------------------------------------------------------------------
  /**
   * Required by LayoutManager.
   */
  public void layoutContainer(Container target)
  {
    int numComponents = target.getComponentCount();
    Insets insets = target.getInsets();
    Dimension size = target.getSize();
    // This is the width left for components inside the insets and both horizontal margins. It can
    // be zero or negative when the container is narrower than those.
    int totalWidth = size.width - (insets.left + insets.right + 2 * myHMargin);
    int y = insets.top + myVMargin;
    int align = myAlign;
    // LEADING and TRAILING are turned into LEFT or RIGHT on every layout pass, using the
    // container's current orientation. An orientation change therefore takes effect at the next
    // layout without changing myAlign.
    switch(myAlign)
    {
      case LEADING:
        if(target.getComponentOrientation().isLeftToRight()) align = LEFT;
        else                             align = RIGHT;
        break;

      case TRAILING:
        if(target.getComponentOrientation().isLeftToRight()) align = RIGHT;
        else                             align = LEFT;
        break;

      default:
        break;
    }

    for(int i = 0; i < numComponents; i++)
    {
      Component comp = target.getComponent(i);
      if(comp.isVisible())
      {
        Dimension compPrefSize = comp.getPreferredSize();
        int       newWidth = compPrefSize.width;
        int       x = insets.left + myHMargin;
        // After the switch above, align can only be LEFT, RIGHT, CENTER or STRETCH.
        switch(align)
        {
          case LEFT:
            break;
          case RIGHT:
            // If the component is wider than totalWidth, this offset is negative and the component
            // starts left of the margin.
            x      += totalWidth - compPrefSize.width;
            break;
          case CENTER:
            // Integer division puts an odd spare pixel on the right. Example: totalWidth 101 and
            // width 50 give an offset of 25, leaving 26 on the right.
            x      += (totalWidth - compPrefSize.width) / 2;
            break;
          case STRETCH:
            // STRETCH changes only the width. The height stays at the preferred height.
            newWidth = totalWidth;
            break;
          default:
            // alignment is validated on assignment, so this is unexpected
            throw new RuntimeException("Invalid myAlign value");
        } // switch
        comp.setLocation(x, y);
        comp.setSize(new Dimension(newWidth, compPrefSize.height));
        // The gap is also added after the last component, but y is not read after the loop.
        y = y + compPrefSize.height + myVgap;
      }
    }
  }

  // -----------------------------------------------------------------------
  /**
   * Returns a string representation of this VerticalLayout object
   * and its values.
   * @return      a string representation of this VerticalLayout object.
   */
  public String toString()
  {
    String alignText = "";
       switch(myAlign)
         {
           case LEFT:
             alignText=", align=left";
             break;

           case RIGHT:
             alignText = ", align=right";
             break;

           case CENTER:
             alignText = ", align=center";
             break;

           case STRETCH:
             alignText = ", align=stretch";
             break;

           case LEADING:
             alignText = ", align=leading";
             break;

           case TRAILING:
             alignText = ", align=trailing";
             break;

           default:
             alignText = alignText + ", align=INVALID("+ myAlign + ")";
             break;
         }

    return getClass().getName() + " [ vgap=" + myVgap +
      ", hMargin=" + myHMargin + ", vMargin=" + myVMargin +
      alignText + " ]";
  }

}
