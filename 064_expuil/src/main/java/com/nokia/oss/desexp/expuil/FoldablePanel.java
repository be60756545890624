package com.nokia.oss.desexp.expuil;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.Scrollable;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;

import org.openide.util.NbBundle;

/**
 * <p>
 * This class provides a panel to arrange entries in a foldable fashion.
 * The folding can be activated or deactivated by adding foldable lines.
 * Additionally sections can be added, so that a new hierarchy can be
 * created.<p>
 * <p>
 * To use this class just add the components in a foldable fashion or
 * to change the current visiblilty status use the visiblilty setting
 * methods.
 * </p><p>
 * By default FoldablePanel has the Grid-Bag-Layout as a manager. Every
 * component put into the container is placed at the correct position.
 * The colums of each fold are aligned with each other. This function is
 * handled via the grid-bag-layout. Do not try to use another layout
 * manager!
 * </p>
 */
public class FoldablePanel extends DFPanel implements Scrollable {

  /**
   * The UIManager resource name for the alternate background color of the
   * header.
   */
  private static final String ALTERNATE_HEADER_BACKGROUND = "TableHeader.background";
  /**
   * The UIManager resource name for the default foreground color of the
   * header.
   */
  private static final String DEFAULT_HEADER_FOREGROUND = "Table.foreground";
  /**
   * The UIManager resource name for the focused foreground color of the
   * header.
   */
  private static final String FOCUSED_HEADER_FOREGROUND = "Table.selectionForeground";
  /**
   * The width of the horizontal struts at both ends of a header.
   */
  private static final int HEADER_BORDER = 2;
  /**
   * Scroll Inrement
   */
  private static final int SCROLL_INCREMENT = 50;
  /**
   * Serial version id stored here to indicate with a newer version of this class is not compatible with this version.
   */
  private static final long serialVersionUID = -3635719860000354912L;


  /**
   * Constructor of this class.
   */
  public FoldablePanel() {
    // The grid bag layout is installed here; setLayout below refuses any change once it is in
    // place.
    super(new GridBagLayout());
    myLines = 0;
  }

  /**
   * Adds the component in a new line.
   *
   * @param comp the component which should be added
   * @return the added component
   */
  public Component add(Component comp) {
    return add(comp, myLines);
  }

  /**
   * Adds the component in a new line.
   *
   * @param comp the component which should be added
   * @param index describes the position of the new component
   * @return the added component
   */
  public Component add(Component comp, int index) {

    this.add(comp, null, index);

    return comp;

  }

  /**
   * Adds the component in a new line.
   *
   * @param comp the component which should be added
   * @param constraints what constraints are associated with the new component
   */
  public void add(Component comp, Object constraints) {
    this.add(comp, constraints, myLines);
  }

  /**
   * Adds the component in a new line. Given GridBagConstraints are moved to
   * the new line, otherwise the component spans the whole line.
   *
   * @param comp the component which should be added
   * @param constraints what constraints are associated with the new component
   * @param index describes the position of the new component
   */
  public void add(Component comp, Object constraints, int index) {

    GridBagConstraints gbc;

    if (constraints instanceof GridBagConstraints) {
      gbc = (GridBagConstraints) constraints;
      // The caller's constraints object is modified: gridy is overwritten with the next free row,
      // and all other fields are kept.
      gbc.gridy = myLines;
    } else {
      gbc = new GridBagConstraints();
      // Without grid bag constraints, the component spans all three columns: toggle (0), title (1)
      // and value (2).
      gbc.gridwidth = 3;
      gbc.gridx = 0;
      gbc.gridy = myLines;
      gbc.weightx = 1.0;
      gbc.fill = GridBagConstraints.BOTH;
      gbc.anchor = GridBagConstraints.WEST;
    }

    super.add(comp, gbc, index);
    // A component that does not start in column 0 gets a placeholder there, so column 0 keeps the
    // same width as on foldable lines.
    if (gbc.gridx > 0) {
      /* need a placeholder */
      gbc = new GridBagConstraints();
      gbc.gridx = 0;
      gbc.gridy = myLines;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      gbc.anchor = GridBagConstraints.WEST;
      super.add(ToggleButton.createPlaceHolder(), gbc);
    }
    // A plain add always takes exactly one row.
    myLines++;


  }

  /**
   * The specified component will be added in a new line, using the name
   * as constraints.
   *
   * @param name the name of the new component
   * @param comp the component which should be added
   * @return the component which is added
   */
  public Component add(String name, Component comp) {
    this.add(comp, name, myLines);
    return comp;
  }

  /**
   * Adds a line consisting of a title and a value.
   *
   * @param title the Component acts as label
   * @param value the value of the field
   */
  public void addLine(JComponent title, JComponent value) {
    addLine(title, value, null);
  }

  /**
   * This method have the same funtion as a add but there is also the
   * possibility to make it foldable. The component put as the foldable
   * pane unrolls the foldable panel.
   *
   * @param title the Component acts as label
   * @param value the value of the field
   * @param panel the panel which defines the fold
   */
  public void addLine(JComponent title, JComponent value, JComponent panel) {
    // The initial state follows the remembered closed keys, so a line that is already recorded as
    // closed is added closed.
    addLine(title, value, panel, getLineVisibility(getKey(title)));
  }

  /**
   * This method have the same funtion as a add but there is also the
   * possibility to make it foldable. The component put as the foldable
   * pane unrolls the foldable panel.
   *
   * @param title the Component acts as label
   * @param value the value of the field
   * @param panel the panel which defines the fold
   * @param isShown Boolean set panel visible
   */
  public void addLine(JComponent title, JComponent value, JComponent panel, boolean isShown) {
    Component toggleButton = null;

    if (title != null) {
      if (title instanceof DFLabel) {
        final DFLabel label = (DFLabel) title;
        label.setForTitle(true);
      }
      final GridBagConstraints gbc = new GridBagConstraints();
      gbc.gridx = 1;
      gbc.gridy = myLines;
      gbc.fill = GridBagConstraints.BOTH;
      gbc.anchor = GridBagConstraints.WEST;
      gbc.insets = new Insets(0, 0, 0, 5);
      super.add(title, gbc);
    }
    if (value != null) {
      final GridBagConstraints gbc = new GridBagConstraints();
      gbc.gridx = 2;
      gbc.gridy = myLines;
      gbc.weightx = 1.0;
      // Column 2 takes the extra width because weightx is 1.0, but the value keeps its preferred
      // size and stays left-aligned.
      gbc.fill = GridBagConstraints.NONE;
      gbc.anchor = GridBagConstraints.WEST;
      super.add(value, gbc);
    }

    if (panel != null) {
      /* we have a folding panel */
      final String key = getKey(title);
      toggleButton = new ToggleButton(panel) {

        private static final long   serialVersionUID = -8513534473743106891L;
        final        String myObservedLine = key.trim();

        {
          // The inherited listener is swapped for one that still runs it through
          // super.actionPerformed and then keeps myClosedLine in step with what the user folded,
          // so getClosedLines reflects the current state.
          deregisterActionListener();
          myActionListener = new ToggleButton.MyActionListener() {
            public void actionPerformed(ActionEvent e) {

              super.actionPerformed(e);
              // This runs after the toggle, so visible means the user just opened the line.
              if (isComponentVisible()) {
                FoldablePanel.this.myClosedLine.remove(myObservedLine);
              } else {
                /* the line is closed now, just remember this */
                FoldablePanel.this.myClosedLine.add(myObservedLine);
              }
            }
          };
          addActionListener(myActionListener);
        }

      };
      // isShown false also records the key as closed, but isShown true does not reopen a key that
      // is already recorded as closed.
      panel.setVisible(getLineVisibility(key, isShown));
      panel.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
      final GridBagConstraints gbc = new GridBagConstraints();
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      gbc.weightx = 1.0;
      gbc.gridx = 1;
      // This overrides the REMAINDER set above: the panel spans only the title and value columns
      // and leaves column 0 empty.
      gbc.gridwidth = 2;
      /* open panel will show up in the following row */
      gbc.gridy = myLines + 1;
      gbc.insets = new Insets(2, 0, 5, 0);
      super.add(panel, gbc);
    } else {
      // Lines without a fold still get a placeholder in column 0, so the titles of all lines stay
      // aligned.
      toggleButton = ToggleButton.createPlaceHolder();
    }
    final GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = myLines;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    super.add(toggleButton, gbc);
    if (panel != null) {
      /* folding panel is used, use another line */
      myLines += 2;
    } else {
      myLines++;
    }

  }

  /**
   * Adds a section header with the given title.
   *
   * @param title the Component acts as label
   * @return the Header object
   */
  public Header addSection(JComponent title) {
    return addSection(title, null);
  }

  /**
   * Adds a section header with the given title and value.
   *
   * @param title the Component acts as label
   * @param value the value of the field
   * @return the Header object
   */
  public Header addSection(JComponent title, JComponent value) {
    final Header header = new Header();

    if (title != null) {
      header.add(Box.createHorizontalStrut(HEADER_BORDER));
      header.add(title);
      if (title instanceof DFLabel) {
        final DFLabel label = (DFLabel) title;
        label.setForTitle(true);
      }
    }
    // The 24-pixel vertical strut fixes the header's minimum height, and the 20-pixel horizontal
    // strut separates the title from the value.
    header.add(Box.createVerticalStrut(24));
    header.add(Box.createHorizontalStrut(20));
    if (value != null) {
      header.add(value);
      if (value instanceof DFLabel) {
        final DFLabel label = (DFLabel) value;
        label.setForTitle(true);
      }
    }
    header.add(Box.createHorizontalStrut(HEADER_BORDER));

    final GridBagConstraints gbc = new GridBagConstraints();
    // Only sections after the first get a 5-pixel gap above them.
    if (myLines > 0) {
      gbc.insets = new Insets(5, 0, 0, 0);
    }
    gbc.gridx = 0;
    // Post-increment: the header takes the current row, and the next line goes below it.
    gbc.gridy = myLines++;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.weightx = 1.0;
    super.add(header, gbc);

    return header;
  }

  /**
   * <p>
   * Returns the closed lines as a comma seperated list of their keys
   * (label text, component name or line number).
   * </p>
   *
   * @return the closed lines of the FoldablePanel
   * @see #resetVisibilityOfLines(String)
   */
  public String getClosedLines() {
    // Every key is followed by a comma, e.g. "Name,Size,", in the set's iteration order.
    return VisibiltyParser.parse(myClosedLine);
  }

  /**
   * Returns The preferred viewport size.
   *
   * @return the preferred viewport size.
   */
  public Dimension getPreferredScrollableViewportSize() {
    return getPreferredSize();
  }

  /**
   * Returns the scroll increment to scroll blocks.
   *
   * @param visibleRect A rectangle of the visible part of the viewport.
   * @param orientation Can be HORIZONTAL or VERTICAL.
   * @param direction Sets the direction.
   * @return Returns the scroll increment to scroll blocks.
   */
  public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation, int direction) {
    return SCROLL_INCREMENT;
  }

  /**
   * Returns the info weather the height is tracked.
   *
   * @return false as the heigth is not tracket in this class
   * @see javax.swing.Scrollable#getScrollableTracksViewportHeight()
   */
  public boolean getScrollableTracksViewportHeight() {
    return false;
  }

  /**
   * Returns the information wether the witdh of the container should be
   * tracket
   *
   * @return true if the parent is wider than the minimum width of this
   * container, otherwise false
   * @see javax.swing.Scrollable#getScrollableTracksViewportWidth()
   */
  public boolean getScrollableTracksViewportWidth() {
    boolean noScrollbar = true;
    final Component parent = getParent();
    if (parent != null) {
      // The panel stretches to the viewport width only while the viewport is wider than the
      // panel's minimum width; below that, the viewport can scroll horizontally.
      noScrollbar = parent.getWidth() > getMinimumSize().getWidth();
    }
    return noScrollbar;
  }

  /**
   * Returns the scroll increment to scroll units.
   *
   * @param visibleRect A rectangle of the visible part of the viewport.
   * @param orientation Can be HORIZONTAL or VERTICAL.
   * @param direction Sets the direction.
   * @return the scroll increment to scroll units.
   * @see javax.swing.Scrollable#getScrollableUnitIncrement(java.awt.Rectangle, int, int)
   */
  public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction) {
    return SCROLL_INCREMENT;
  }

  /**
   * The pane will be empty.
   */
  public void removeAll() {
    // Clearing the panel also forgets all closed lines.
    removeAll(new HashSet());
  }

  /**
   * Try to set other layout manager.
   * This operation is not supported!
   *
   * @param layout a LayoutManager containing all the information that can be
   * used for the layout.
   */
  public void setLayout(LayoutManager layout) {

    // Once the grid bag layout is installed, any further setLayout call throws, even with another
    // GridBagLayout; before that, for example while the superclass is constructed, the call passes
    // through.
    if (getLayout() instanceof GridBagLayout) {
      throw new UnsupportedOperationException(NbBundle.getMessage(FoldablePanel.class, "FoldablePanel.Layout", new Object[]{getLayout()}));
    } else {
      super.setLayout(layout);
    }

  }

  /**
   * Determines the key of a line: the text of the label, otherwise the
   * name of the component, otherwise the current line number.
   *
   * @param title The component from witch the key is to get.
   * @return the key of the line
   */
  private String getKey(JComponent title) {
    // Keys are trimmed so that they match the trimmed keys stored in myClosedLine.
    return title instanceof JLabel && ((JLabel) title).getText() != null
        ? ((JLabel) title).getText().trim() : title != null && title.getName() != null
            ? title.getName().trim() : Integer.valueOf(myLines).toString();
  }

  /**
   * Method to get the visibility of the line.
   *
   * @param lines the key for wich the visibility is determined
   * @return true if the line is not known to be closed
   */
  private boolean getLineVisibility(String lines) {
    return !myClosedLine.contains(lines);
  }

  /**
   * Method to get the visibility of the line.
   *
   * @param lines the key for which the visibility is determined
   * @param isShown false if the line should be remembered as closed
   * @return true if the line is visible, otherwise false
   */
  private boolean getLineVisibility(String lines, boolean isShown) {
    if (!isShown) {
      // The key is stored trimmed and also looked up trimmed, so surrounding blanks never make a
      // second entry.
      myClosedLine.add(lines.trim());
    }
    return getLineVisibility(lines.trim());
  }

  /**
   * The pane will be empty and the closed lines are replaced by the given ones.
   */
  protected void removeAll(Set newVisibility) {
    super.removeAll();
    myLines = 0;
    myClosedLine.clear();
    // A null set means no line starts closed.
    myClosedLine.addAll(newVisibility != null ? newVisibility : new HashSet());
  }

  /**
   * Method to reset the visuality information about the lines.
   *
   * @param closedLines the comma separated keys of the closed lines
   * @return true if the closed lines were changed, otherwise false
   */
  protected boolean resetVisibilityOfLines(String closedLines) {
    final Set set = VisibiltyParser.parse(closedLines);
    // An unchanged set returns false and leaves myClosedLine untouched.
    if (myClosedLine.equals(set)) {
      return false;
    }
    myClosedLine.clear();
    myClosedLine.addAll(set);
    return true;
  }

  /**
   * Holds the number of lines in the foldable container. This value
   * increases with every addLine.
   */
  private int myLines;

  /**
   * Set holding the closed lines.
   */
  protected Set myClosedLine = new HashSet();

  /**
   * Instances of this class are used as headers in the unrolling lists
   * to structure the content.
   *
   * @see ToggleButton
   */
  public static class Header extends DFPanel {

    public static final String PROP_SELECTED = "selected";

    /**
     * Serial version uid
     */
    private static final long                   serialVersionUID = 3647315624241445140L;
    /**
     * Returns the information, if the Header is currently selected.
     */
    private              boolean                mySelected;
    /**
     * Returns the tooltip adapter, if the correct tooltip is known.
     */
    private              TooltipAdapter         myTooltipAdapter;

    /**
     * Creates a new object of type Header
     */
    private Header() {
      super();
      setForegroundArea(true);
      setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
      setSelected(false);
    }

    /**
     * Creates the specific tooltip, if a {@link com.nokia.oss.desexp.
     * expuil.FoldablePanel.TooltipAdapter} is specified.
     *
     * @see javax.swing.JComponent#getToolTipText(java.awt.event.MouseEvent)
     */
    public String getToolTipText(MouseEvent event) {
      String tip = null;
      if (myTooltipAdapter != null) {
        tip = myTooltipAdapter.getTooltipText(this, event);
      } else {
        tip = super.getToolTipText(event);
      }
      return tip;
    }

    /**
     * Returns, if this header is currently selected.
     *
     * @return the selected state
     */
    public boolean isSelected() {
      return mySelected;
    }

    /**
     * Remove this component from the ToolTipManager when the component is
     * no longer needed, ie the dialog is closed.
     *
     * @see javax.swing.JComponent#removeNotify()
     */
    public void removeNotify() {
      super.removeNotify();
      // The registration in the shared ToolTipManager is dropped when the header leaves the
      // component hierarchy.
      ToolTipManager.sharedInstance().unregisterComponent(this);

    }

    /**
     * Selects or deselects this component depending on <code>selected</code>.
     * A change to the selection state changes the appearance of the component.
     * If <code>selected</code> is not equal to the current selection state a
     * PROP_SELECTED property change event is fired.
     *
     * @param selected Indicates if this object should be selected or not.
     */
    public void setSelected(boolean selected) {
      if (selected != mySelected) {
        mySelected = selected;
        final Component[] myChildren = getComponents();
        if (mySelected) {
          setBackground(UIManager.getColor("TextField.selectionBackground"));
          // Only JLabels get the colour, either as direct children or one level down inside a Box.
          setChildrenForeground(myChildren, FOCUSED_HEADER_FOREGROUND);
        } else {
          setBackground(UIManager.getColor(ALTERNATE_HEADER_BACKGROUND));
          setChildrenForeground(myChildren, DEFAULT_HEADER_FOREGROUND);
        }
        // The event fires after the field changes; the old value is the negation of the new one.
        firePropertyChange(PROP_SELECTED, !mySelected, mySelected);
      }
    }

    /**
     * Sets a tooltip adapter providing the tip to be displayed. If the <code>
     * tooltipAdapter</code> is != null the component gets registered at
     * the ToolTipManager, otherwise the previous registration is removed.
     *
     * @param adapter TooltipAdapter creating the title.
     * @see ToolTipManager
     */
    public void setTooltipAdapter(TooltipAdapter adapter) {
      // Setting the same adapter again does nothing; the header is registered with the
      // ToolTipManager only while an adapter is set.
      if (adapter != myTooltipAdapter) {
        if (myTooltipAdapter != null) {
          ToolTipManager.sharedInstance().unregisterComponent(this);
        }
        myTooltipAdapter = adapter;
        if (myTooltipAdapter != null) {
          ToolTipManager.sharedInstance().registerComponent(this);
        }
      }
    }

    /**
     * This method intercept the foreground supervison. In fact the
     * foreground from this component operates as the defualt foreground. But
     * the childrens work with independend foreground color.
     *
     * @param myChildren all the sub-component
     * @param foreground the identifier for color look up
     */
    private void setChildrenForeground(Component[] myChildren, String foreground) {
      for (int i = 0; i < myChildren.length; i++) {
        if (myChildren[i] instanceof JLabel) {
          myChildren[i].setForeground(UIManager.getColor(foreground));
        } else if (myChildren[i] instanceof Box) {
          final JComponent box = (JComponent) myChildren[i];
          final Component[] myBoxChildren = box.getComponents();
          for (int j = 0; j < myBoxChildren.length; j++) {
            if (myBoxChildren[j] instanceof JLabel) {
              myBoxChildren[j].setForeground(UIManager.getColor(foreground));
            }
          }
        }
      }
    }
  }

  /**
   * Handels the string parsin of the line visibility identifier.
   */
  public static class VisibiltyParser {

    /**
     * The separator, needed to identify each line.
     */
    public static final String SEPARATOR = ",";

    /**
     * Converts the Set of closed lines into a String. The Order of the entry does not
     * matter.
     *
     * @param closedLines containing the keys of the closed lines.
     * @return The String with each key followed by the separator
     */
    public static String parse(Set closedLines) {

      final Set set = closedLines != null ? closedLines : new HashSet();
      final StringBuffer openLines = new StringBuffer();

      /* Create the new String */
      final Iterator iter = set.iterator();
      while (iter.hasNext()) {
        final Object lineIndex = iter.next();
        openLines.append(lineIndex);
        // Every key is followed by the separator, the last one included: {"a", "b"} gives "a,b,"
        // in some order. A key containing a comma would be split apart when parsed back.
        openLines.append(SEPARATOR);
      }

      return openLines.toString();
    }

    /**
     * Parsing the String which should containing the line visibilty status.
     * The line identifier is seperated by "," .<br>
     * This method will create a {@link java.util.HashSet}, containing all
     * keys of the lines, who are not to be shown.
     *
     * @param closedLines with the visibility status of the lines
     * @return a HashSet with all the keys of the closed lines
     */
    public static Set parse(String closedLines) {

      String allTitles =
        closedLines != null ? closedLines : ""; /* the not yet parsed rest */
      int beginIndex =
        0; /* start of the current key */
      int endIndex =
        0; /* position of the separator after the current key */
      final Set visibiltyStatus = new HashSet();

      // Only text that ends with a separator becomes a key: "a,b," gives {a, b}, "a,b" gives only
      // {a}, and ",," gives {""}. beginIndex stays 0 because the rest string is cut after each
      // key.
      while ((endIndex = allTitles.indexOf(SEPARATOR)) >= 0) {
        final String title =
          allTitles.substring(beginIndex, endIndex); /* Store the title */
        final int length = allTitles.length();
        allTitles = allTitles.substring(endIndex + 1, length); /* Cleanup */
        visibiltyStatus.add(title);
      }

      return visibiltyStatus;

    }

    /**
     * Private constructor to avoid wrong use of this class.
     */
    private VisibiltyParser() {
    }

  }

  /**
   * A TooltipAdapter provides the possibilty to create tooltips on
   * the fly. A special implementation instance could attached to a
   * Header instance to build a specific tooltip text.
   *
   * @see Header
   */
  public interface TooltipAdapter {
    /**
     * Returns the tooltip text for the header.
     *
     * @param header The header, for which the tooltip should be determined.
     * @param event the Tooltip is generated for this mouseevent
     * @return The tooltip for the header.
     */
    String getTooltipText(Container header, MouseEvent event);
  }

}
