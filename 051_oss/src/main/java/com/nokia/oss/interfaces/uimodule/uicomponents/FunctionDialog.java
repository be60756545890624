package com.nokia.oss.interfaces.uimodule.uicomponents;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * FunctionDialog is a dialog with an icon image on the left side; an title and a button panel.
 * 
 */
public class FunctionDialog extends ButtonDialog {

  /** The label showing the icon */
  private IconLabel myIconLabel;

  /** The panel containing the commands */
  private DFPanel myUserControlArea;

  /**
   * Creates the dialog with a parent frame.
   * 
   * @param frame
   *          The parent frame of this dialog.
   */
  public FunctionDialog(JFrame frame) {

    super(frame);

    buildUI();
  }

  /**
   * A nested dialog, with a parent dialog.
   * 
   * @param dialog
   *          The parent dialog of this dialog.
   */
  public FunctionDialog(JDialog dialog) {

    super(dialog);

    buildUI();
  }

  /** Retrieve the label showing the Status icon. */
  public DFLabel getIconLabel() {
    return myIconLabel;
  }

  /**
   * The panel containing the display commands and the area where they are.
   * 
   * @return A DFPanel containing the user commands.
   */
  public DFPanel getUserControlArea() {
    return myUserControlArea;
  }

  /**
   * Create the User Interface.
   */
  private void buildUI() {

    // The icon panel is added before the control area, so it comes first in the upper panel.
    DFPanel iconPanel = new DFPanel(new IconLayoutManager());
    iconPanel.setForegroundArea(true);
    getUpperPanel().add(iconPanel);

    // The label gets the button panel so that icon changes re-lay it out.
    myIconLabel = new IconLabel(this.getButtonPanel());
    iconPanel.add(myIconLabel);

    myUserControlArea = new DFPanel(new VerticalLayout(VerticalLayout.LEADING));
    myUserControlArea.setForegroundArea(true);
    getUpperPanel().add(myUserControlArea);

    makeCancelButton();
  }

  /**
   * Label showing the dialog icon. Changing the icon revalidates the button panel.
   * 
   */
  private class IconLabel extends DFLabel {

    /**
     * The button panel of the dialog. It is revalidated whenever the icon changes so that its
     * layout gets updated.
     */
    private DFPanel myButtonPanel;

    /**
     * construct with a reference to the button panel of the dialog.
     */
    public IconLabel(DFPanel buttonPanel) {
      myButtonPanel = buttonPanel;
    }

    /**
     * Overridden to revalidate the button panel after the icon has changed.
     */
    public void setIcon(Icon icon) {

      super.setIcon(icon);

      // myButtonPanel is still null if setIcon runs during superclass construction, and the
      // revalidate is skipped then.
      if (myButtonPanel != null) {
        myButtonPanel.revalidate();
      }
    }
  }

  /**
   * This Layout Manager places the components of the icon panel with fixed margins.
   */
  private class IconLayoutManager implements LayoutManager {

    /** A private margin for the right side */
    private static final int TRAILING_MARGIN = 0;

    /** Define a small left margin for the icon */
    private static final int LEADING_MARGIN = 8;

    /** The margin to apply above and below the icon */
    private static final int VERTICAL_MARGIN = 12;

    /**
     * Constructs an IconLayoutManager.
     */
    public IconLayoutManager() {}

    /**
     * Not used.
     * 
     * @param name
     *          the component name
     * @param comp
     *          the component to be added
     */
    public void addLayoutComponent(String name, Component comp) {}

    /**
     * Not used.
     * 
     * @param comp
     *          the component to be removed
     */
    public void removeLayoutComponent(Component comp) {}

    /**
     * Calculate the preferred size of the container. This is based on the preferred width and
     * height of the components that are being laid out.
     * 
     * @param target
     *          the container to be laid out
     * @return A size that will fit the entire display of the content.
     */
    public Dimension preferredLayoutSize(Container target) {

      // Only visible components count. Width is insets + 8 + 0 + widest, and height is insets + 2
      // * 12 + tallest; for example, a 32x32 icon with no insets gives 40x56. With nothing visible
      // the result is 8x24 plus insets.
      int numComponents = target.getComponentCount();
      int maxWidth = 0;
      int maxHeight = 0;

      for (int i = 0; i < numComponents; i++) {
        Component comp = target.getComponent(i);

        if (comp.isVisible()) {
          Dimension compPrefSize = comp.getPreferredSize();
          maxWidth = Math.max(maxWidth, compPrefSize.width);
          maxHeight = Math.max(maxHeight, compPrefSize.height);
        }
      }

      Insets insets = target.getInsets();
      int totalWidth =
          insets.left + insets.right + LEADING_MARGIN + TRAILING_MARGIN
              + maxWidth;
      int totalHeight = insets.top + insets.bottom + VERTICAL_MARGIN * 2 + maxHeight;

      return new Dimension(totalWidth, totalHeight);
    }

    /**
     * Calculate the minimum size of the container.
     * 
     * @param target
     *          the container to be laid out
     * @return A size that will fit the entire display of the content. For this application this is
     *         the preferred size as we have a layout manager that lays out based on the icon size.
     */
    public Dimension minimumLayoutSize(Container target) {
      // Minimum equals preferred, so layouts that honour minimum sizes keep the full margins.
      return preferredLayoutSize(target);
    }

    /**
     * Lay out the container in the specified panel. The components are placed at their preferred
     * size below a fixed top margin, with a fixed leading margin.
     * 
     * @param target
     *          The target Container being laid out.
     */
    public void layoutContainer(Container target) {

      // Compute some needed parameters.
      Insets insets = target.getInsets();
      Dimension size = target.getSize();
      int numComponents = target.getComponentCount();

      int maxWidth = 0;

      // The first pass finds the widest visible component, so right-to-left placement can align on
      // it.
      for (int i = 0; i < numComponents; i++) {
        Component comp = target.getComponent(i);

        if (comp.isVisible()) {
          Dimension compPrefSize = comp.getPreferredSize();
          maxWidth = Math.max(maxWidth, compPrefSize.width);
        }
      }

      // The current component anchor coordinates.
      int currentComponentLeading = 0;

      if (target.getComponentOrientation().isLeftToRight()) {
        currentComponentLeading = insets.left + LEADING_MARGIN;
      } else { // Right to left
        // Right to left, the widest component's right edge sits 8 pixels inside the right inset;
        // for example, width 100 with no insets and a widest component of 32 gives x = 60.
        currentComponentLeading =
            size.width - insets.right - LEADING_MARGIN - maxWidth;
      }

      // All visible components share the same anchor, so several would be drawn on top of each
      // other. Each is top-aligned 12 pixels below the top inset, not centred.
      for (int i = 0; i < numComponents; i++) {
        Component comp = target.getComponent(i);

        if (comp.isVisible()) {
          Dimension compPrefSize = comp.getPreferredSize();
          // Set the component's size to its preferred size.
          int componentTop = insets.top + VERTICAL_MARGIN;
          comp.setLocation(currentComponentLeading, componentTop);
          // Components keep their preferred size and are not stretched to the container. A
          // container smaller than preferred clips them.
          comp.setSize(new Dimension(compPrefSize.width, compPrefSize.height));
        }
      }
    }
  }
}
