/*
 * Builds a scrollable details panel on a GridBagLayout whose rows come from one running row
 * counter. Every add overload, addLine and addSection or addSubSection variant places its
 * components at the current counter row and then advances the counter. A plain row or header
 * advances it by one, and a collapsible body placed on the row beneath its header advances it by
 * two. Collapsible bodies are paired with a ToggleButton inside a Header, which shows or hides the
 * body. Since rows come only from the counter, components appear in the order they are added
 * unless setAlarmDetailLine moves the counter.
 */
package com.nokia.oss.monfmt.fmthlp.swing;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;

import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Scrollable;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;

/**
 * Tracks the viewport width but not its height, so inside a scroll pane the content wraps to the
 * visible width and scrolls vertically.
 */
public class FoldablePanel extends JPanel implements Scrollable {

    /**
     * Used for both unit and block increments, so an arrow click and a page scroll both move 50
     * pixels.
     */
    private static final int SCROLL_INCREMENT = 50;
    /**
     * Pixel width of the struts inside headers, and the top inset of panels added by addLine and
     * addSubSection.
     */
    private static final int HEADER_BORDER = 2;

    /**
     * Next free GridBag row. Each add path uses it as gridy and then advances it. It starts at 0,
     * and the single-component add overloads also pass it as the child-list insertion index.
     */
    private int alarmDetailLine;
    /**
     * UIManager keys that Header uses to colour its labels and background when selected or
     * unselected.
     */
    public static final String DEFAULT_FOREGROUND = "Table.foreground";
    public static final String FOCUSED_FOREGROUND = "Table.selectionForeground";
    public static final String ALTERNATE_BACKGROUND = "TableHeader.background";

    public FoldablePanel() {
        // JPanel's constructor routes through the setLayout override below. The check passes then
        // because no layout is installed yet.
        super(new GridBagLayout());
        setBackground(UIManager.getColor("TextArea.background"));
        alarmDetailLine = 0;
    }

    /**
     * Once the GridBagLayout is in place, every later call throws. This keeps the
     * GridBagConstraints that the add methods build meaningful.
     */
    public void setLayout(LayoutManager layout) {
        if (getLayout() instanceof GridBagLayout) {
            throw new UnsupportedOperationException("The layout of a foldable panel cannot be changed.");
        }
        super.setLayout(layout);
    }


    @Override
    public Component add(Component comp) {
        // The row counter serves here as the child-list index, not as a grid row.
        return add(comp, alarmDetailLine);
    }

    @Override
    public Component add(Component comp, int index) {
        // Null constraints select the default full-width row layout in the four-argument overload.
        add(comp, (Object) null, index);
        return comp;
    }



    @Override
    public void add(Component comp, Object constraints) {
        add(comp, constraints, alarmDetailLine);
    }


    /**
     * A caller's GridBagConstraints keep every setting except gridy, which is overwritten with the
     * counter. Any other constraints object is replaced by a default that spans columns 0 to 2 and
     * fills both ways. Each call uses exactly one row.
     */
    @Override
    public void add(Component comp, Object constraints, int index) {
        GridBagConstraints gbc = null;
        if (constraints instanceof GridBagConstraints) {
            gbc = (GridBagConstraints) constraints;
            // The caller's object is changed in place, so reusing it later carries the new gridy.
            gbc.gridy = alarmDetailLine;
        } else {
            gbc = new GridBagConstraints();
            gbc.gridwidth = 3;
            gbc.gridx = 0;
            gbc.gridy = alarmDetailLine;
            gbc.fill = GridBagConstraints.BOTH;
            gbc.anchor = GridBagConstraints.WEST;
        }

        super.add(comp, gbc, index);
        // If the component starts to the right of column 0, a rigid area the size of a toggle
        // button fills column 0. This lines the row up with rows that have a toggle. For example,
        // gridx 1 on row 3 gives a placeholder at column 0, row 3.
        if (gbc.gridx > 0) {
            gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = alarmDetailLine;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            // Added without an index, so the placeholder is appended after all existing children.
            super.add(ToggleButton.createPlaceHolder(), gbc);
        }
        alarmDetailLine++;
    }

    @Override
    public Component add(String name, Component comp) {
        // The name string becomes the constraints object. It is never a GridBagConstraints, so the
        // default full-width layout always applies.
        add(comp, name, alarmDetailLine);
        return comp;
    }

    public void addLine(JComponent title, JComponent value, boolean isObjectSection) {
        // No sub-panel, so this row always advances the counter by exactly one.
        addLine(title, value, null, isObjectSection);
    }


    /**
     * Puts the title in column 1 and the value in column 2 of the current row. A non-null panel
     * fills columns 1 and 2 of the next row. For example, with the counter at 4 and a panel, title
     * and value land on row 4, the panel on row 5, and the counter ends at 6.
     */
    public void addLine(JComponent title, JComponent value, JComponent panel, boolean isObjectSection) {

        if (title != null && !isObjectSection) {
            if (title instanceof JLabel) {
                // Any JLabel title is cast to DFLabel and switched to title styling.
                DFLabel label = (DFLabel) title;
                label.setForTitle(true);
            }

            GridBagConstraints gbc = new GridBagConstraints();
            gbc.gridx = 1;
            gbc.gridy = alarmDetailLine;
            gbc.fill = GridBagConstraints.BOTH;
            gbc.anchor = GridBagConstraints.WEST;
            gbc.insets = new Insets(0, 0, 0, 5);
            super.add(title, gbc);
        }

        // Object sections differ only by a 40-pixel right inset after the title instead of 5.
        if (title != null && isObjectSection) {
            if (title instanceof JLabel) {
                DFLabel label = (DFLabel) title;
                label.setForTitle(true);
            }

            GridBagConstraints gbc = new GridBagConstraints();
            gbc.gridx = 1;
            gbc.gridy = alarmDetailLine;
            gbc.fill = GridBagConstraints.BOTH;
            gbc.anchor = GridBagConstraints.WEST;
            gbc.insets = new Insets(0, 0, 0, 40);
            super.add(title, gbc);
        }

        if (value != null) {
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.gridx = 2;
            gbc.gridy = alarmDetailLine;
            gbc.fill = GridBagConstraints.BOTH;
            gbc.anchor = GridBagConstraints.WEST;
            super.add(value, gbc);
        }


        if (panel != null) {
            // The panel's existing border is replaced with a one-pixel empty border.
            panel.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.weightx = 1.0;
            // Starting at column 1 indents the panel past the toggle column. The later gridwidth
            // of 2 overrides REMAINDER, and weightx 1.0 gives it the spare width.
            gbc.gridx = 1;
            gbc.gridwidth = 2;
            gbc.gridy = alarmDetailLine + 1;
            gbc.insets = new Insets(HEADER_BORDER, 0, 5, 0);
            super.add(panel, gbc);

        }

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = alarmDetailLine;
        gbc.fill = GridBagConstraints.HORIZONTAL;

        // Two rows are used when a panel sits under the line, otherwise one.
        if (panel != null) {
            alarmDetailLine = alarmDetailLine + 2;
        } else {
            alarmDetailLine++;
        }
    }


    /**
     * Add a section to the foldable container.
     * 
     * @param title
     *            the title of the visual section
     * @param value
     *            a component shown in the header next to the title
     * @param panel
     *            a <code>DFPanel</code> containing content related to the visual section. &nbsp; This panel (and all components desendent from it) will be set to follow the panel expand
     *            / contract model
     * @return a <code>Header</code> for the specified title and panel
     */
    public Header addSection(JComponent title, JComponent value, JComponent panel) {
        // The Header lays out the toggle, title and value left to right in its BoxLayout. The
        // header itself is one cell spanning the row.
        Header header = new Header();
        header.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);

        Component toggleButton = null;
        if (panel != null) {
            // The button starts expanded or folded according to the panel's current visibility,
            // and clicking it shows or hides the panel.
            toggleButton = new ToggleButton(panel);

            panel.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.weightx = 1.0;
            gbc.gridx = 0;
            gbc.gridwidth = 2;
            // The body goes on the row below the header, indented 22 pixels so it sits under the
            // title rather than under the arrow.
            gbc.gridy = alarmDetailLine + 1;
            gbc.insets = new Insets(5, 22, 5, 0);
            super.add(panel, gbc);
            header.add(toggleButton);
            header.add(Box.createHorizontalStrut(HEADER_BORDER));
        }

        if (title != null) {
            header.add(Box.createHorizontalStrut(HEADER_BORDER));
            header.add(title);
            if (title instanceof JLabel) {
                DFLabel label = (DFLabel) title;
                label.setForTitle(true);
            }

            GridBagConstraints gbc = new GridBagConstraints();
            gbc.gridx = 1;
            gbc.gridy = alarmDetailLine;
            gbc.fill = GridBagConstraints.BOTH;
            gbc.anchor = GridBagConstraints.WEST;
            gbc.insets = new Insets(0, 0, 0, 5);
        }

        if (value != null) {
            header.add(value);
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.gridx = 2;
            gbc.gridy = alarmDetailLine;
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.anchor = GridBagConstraints.WEST;
        }
        // The header starts at column 0 and spans all remaining columns of its row.
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = alarmDetailLine;

        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 0, 0, 0);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridwidth = GridBagConstraints.REMAINDER;

        // The header's gridy was already copied as an int above, so advancing the counter first
        // still places the header on the original row.
        if (panel != null) {
            alarmDetailLine = alarmDetailLine + 2;
        } else {
            alarmDetailLine++;
        }

        // Appended without an index, so the header follows the body panel in the child list.
        super.add(header, gbc);

        return header;
    }



    public Header addSection(JComponent title) {
        // A header with only a title, not collapsible.
        return addSection(title, null);
    }


    /**
     * Add a section to the foldable container.
     * 
     * @param title
     *            the title of the visual section
     * @param value
     *            a component shown in the header next to the title
     * @return a <code>Header</code> for the specified title and value
     */
    public Header addSection(JComponent title, JComponent value) {
        // No toggle is added here, so this header never folds anything. Its contents are a strut,
        // the title, a 20-pixel gap, the value and a closing strut.
        Header header = new Header();

        if (title != null) {
            header.add(Box.createHorizontalStrut(HEADER_BORDER));
            header.add(title);
            if (title instanceof JLabel) {
                DFLabel label = (DFLabel) title;
                label.setForTitle(true);
            }
        }
        header.add(Box.createHorizontalStrut(20));
        if (value != null) {
            header.add(value);
            if (value instanceof JLabel) {
                DFLabel label = (DFLabel) value;
                label.setForTitle(true);
            }
        }
        header.add(Box.createHorizontalStrut(HEADER_BORDER));


        GridBagConstraints gbc = new GridBagConstraints();
        // Adds a 5-pixel gap above every header except one on the first row.
        if (alarmDetailLine > 0) {
            gbc.insets = new Insets(5, 0, 0, 0);
        }
        gbc.gridx = 0;
        // Post-increment: the header takes the current row and the counter moves on by one.
        gbc.gridy = alarmDetailLine++;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weightx = 1.0;
        super.add(header, gbc);

        return header;
    }


    /**
     * Add a sub section to the foldable container.
     * 
     * @param title
     *            the title of the visual section
     * @param value
     *            a component containing content related to the visual section. &nbsp; This component (and all components desendent from it) will be set to follow the panel expand
     *            / contract model
     * @return a <code>Header</code> for the specified title and value
     */
    public Header addSubSection(JComponent title, JComponent value) {
        // The value is the collapsible body. It sits on the row below the header, indented 20
        // pixels, with the toggle at the header's left.
        Header header = new Header();
        header.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);

        GridBagConstraints gbc = new GridBagConstraints();

        Component toggleButton = null;
        if (value != null) {

            toggleButton = new ToggleButton(value);


            value.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
            gbc = new GridBagConstraints();
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.weightx = 1.0;
            gbc.gridx = 0;
            gbc.gridwidth = 2;
            gbc.gridy = alarmDetailLine + 1;
            gbc.insets = new Insets(HEADER_BORDER, 20, 5, 0);
            super.add(value, gbc);
        }

        // Without a title, the header keeps these constraints and fills only column 0 of its row.
        // With a title, the constraints are replaced so the header spans the whole row.
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = alarmDetailLine;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        if (toggleButton != null) {
            header.add(toggleButton);
        }
        header.add(Box.createHorizontalStrut(HEADER_BORDER));

        if (title != null) {

            header.add(Box.createHorizontalStrut(HEADER_BORDER));
            header.add(title);
            if (title instanceof JLabel) {
                DFLabel label = (DFLabel) title;
                label.setForTitle(true);
            }
            gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = alarmDetailLine;
            gbc.fill = GridBagConstraints.BOTH;
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.anchor = GridBagConstraints.WEST;
            gbc.insets = new Insets(0, 0, 0, 0);
        }


        // Two rows when a body was placed under the header, otherwise one.
        if (value != null) {
            alarmDetailLine = alarmDetailLine + 2;
        } else {
            alarmDetailLine++;
        }

        super.add(header, gbc);
        return header;

    }

    /**
     * Add a section with state icons to the foldable container.
     * 
     * @param title
     *            the title of the visual section
     * @param value
     *            a component shown in the header next to the title
     * @param operationalState
     *            the operational state icon
     * @param adminState
     *            the administrative state icon
     * @param maintenanceMode
     *            the maintenance mode icon
     * @return a <code>Header</code> for the specified title and value
     */
    public Header addSection(JComponent title, JComponent value, JComponent operationalState, JComponent adminState, JComponent maintenanceMode) {
        // Replaces the header's BoxLayout with a three-cell grid: title in column 0, value panel
        // in column 1, icon panel in column 2. The cells share the width through equal weights.
        Header header = new Header();
        header.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
        header.setLayout(new GridBagLayout());

        GridBagConstraints c = new GridBagConstraints();
        // These constraint objects are reused across adds. This works because GridBagLayout keeps
        // its own copy of each constraints object it is given.
        GridBagConstraints cValue = new GridBagConstraints();
        GridBagConstraints cIcons = new GridBagConstraints();
        DFPanel theValue = new DFPanel(new GridBagLayout());
        DFPanel theIcons = new DFPanel(new GridBagLayout());


        if (title != null) {
            c.fill = GridBagConstraints.HORIZONTAL;
            c.weightx = 0.5;
            c.gridx = 0;
            c.gridy = 0;

            header.add(title, c);
            if (title instanceof JLabel) {
                DFLabel label = (DFLabel) title;
                label.setForTitle(true);
            }
        }

        if (value != null) {
            cValue.fill = GridBagConstraints.HORIZONTAL;
            cValue.weightx = 0.5;
            cValue.gridx = 0;
            cValue.gridy = 0;
            theValue.add(Box.createHorizontalStrut(HEADER_BORDER), cValue);

            cValue.weightx = 0.5;
            cValue.gridx = 1;
            cValue.gridy = 0;
            theValue.add(value, cValue);

        }
        // This 20-pixel strut is added whether or not a value was given.
        cValue.fill = GridBagConstraints.HORIZONTAL;
        cValue.weightx = 0.5;
        cValue.gridx = 1;
        cValue.gridy = 0;
        theValue.add(Box.createHorizontalStrut(20), cValue);


        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 0.5;
        c.gridx = 1;
        c.gridy = 0;
        header.add(theValue, c);

        // Icons take columns 0, 2 and 4, each followed by a strut in the next column. A missing
        // icon leaves its columns empty, and empty columns take no width in a GridBagLayout.
        if (operationalState != null) {
            cIcons.fill = GridBagConstraints.HORIZONTAL;
            cIcons.weightx = 0.5;
            cIcons.gridx = 0;
            cIcons.gridy = 0;
            theIcons.add(operationalState, cIcons);

            cIcons.fill = GridBagConstraints.HORIZONTAL;
            cIcons.weightx = 0.5;
            cIcons.gridx = 1;
            cIcons.gridy = 0;
            theIcons.add(Box.createHorizontalStrut(HEADER_BORDER), cIcons);
        }
        if (adminState != null) {
            cIcons.fill = GridBagConstraints.HORIZONTAL;
            cIcons.weightx = 0.5;
            cIcons.gridx = 2;
            cIcons.gridy = 0;
            theIcons.add(adminState, cIcons);

            cIcons.fill = GridBagConstraints.HORIZONTAL;
            cIcons.weightx = 0.5;
            cIcons.gridx = 3;
            cIcons.gridy = 0;
            theIcons.add(Box.createHorizontalStrut(HEADER_BORDER), cIcons);

        }
        if (maintenanceMode != null) {
            cIcons.fill = GridBagConstraints.HORIZONTAL;
            cIcons.weightx = 0.5;
            cIcons.gridx = 4;
            cIcons.gridy = 0;
            theIcons.add(maintenanceMode, cIcons);

            cIcons.fill = GridBagConstraints.HORIZONTAL;
            cIcons.weightx = 0.5;
            cIcons.gridx = 5;
            cIcons.gridy = 0;
            theIcons.add(Box.createHorizontalStrut(HEADER_BORDER), cIcons);

        }

        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 0.5;
        c.gridx = 2;
        c.gridy = 0;
        header.add(theIcons, c);

        GridBagConstraints gbc = new GridBagConstraints();
        // Both branches give zero insets, so unlike the two-argument addSection, no top gap is
        // added.
        if (alarmDetailLine > 0) {
            gbc.insets = new Insets(0, 0, 0, 0);
        }
        gbc.gridx = 0;
        // Uses one row, since this header has no collapsible body.
        gbc.gridy = alarmDetailLine++;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weightx = 1.0;
        super.add(header, gbc);

        return header;
    }



    /**
     * Returning false keeps the preferred height, so taller content scrolls instead of being
     * squeezed.
     */
    public boolean getScrollableTracksViewportHeight() {
        return false;
    }

    public int getAlarmDetailLine() {
        return alarmDetailLine;
    }

    /**
     * The next add goes to the given row. Rows already in use are not tracked, so reusing one puts
     * components into occupied cells.
     */
    public void setAlarmDetailLine(int alarmDetailLine) {
        this.alarmDetailLine = alarmDetailLine;
    }

    /**
     * Returning true makes the width follow the viewport, so no horizontal scroll bar appears.
     */
    public boolean getScrollableTracksViewportWidth() {
        return true;
    }

    public Dimension getPreferredScrollableViewportSize() {
        return getPreferredSize();
    }

    public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation, int direction) {
        return SCROLL_INCREMENT;
    }

    public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction) {
        return SCROLL_INCREMENT;
    }

    /**
     * Only direct children are affected. ToggleButton calls this when its hideable component is a
     * FoldablePanel.
     */
    public void setChildComponentsVisibility(boolean visible) {
        for (Component comp : getComponents()) {
            comp.setVisible(visible);
        }
    }



    /**
     * A row strip built by the addSection variants. Its selection state recolours its background
     * and labels and fires PROP_SELECTED. The private constructor means headers are created only
     * through the enclosing panel.
     */
    public static class Header extends DFPanel {
        public final static String PROP_SELECTED = "selected";

        private boolean mySelected;
        private TooltipAdapter myTooltipAdapter;

        private Header() {
            super();
            setForegroundArea(true);
            setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
            // Since mySelected already starts false, this call changes nothing. The unselected
            // colours appear only after a later switch back from selected.
            setSelected(false);
        }

        /**
         * The header is registered with the shared ToolTipManager only while an adapter is set.
         * Setting the same adapter again does nothing, and null unregisters it.
         */
        public void setTooltipAdapter(TooltipAdapter adapter) {
            if (adapter != myTooltipAdapter) {
                if (myTooltipAdapter != null) { // previously set adapter, unregister
                    ToolTipManager.sharedInstance().unregisterComponent(this);
                }
                myTooltipAdapter = adapter;
                if (myTooltipAdapter != null) { // new adapter set, register
                    ToolTipManager.sharedInstance().registerComponent(this);
                }
            }
        }

        /**
         * A set adapter computes the text for each mouse position. Otherwise the normal component
         * tooltip is used.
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

        public boolean isSelected() {
            return mySelected;
        }

        /**
         * Acts only on an actual change. Since mySelected is already updated, !mySelected is the
         * old value passed to listeners.
         */
        public void setSelected(boolean selected) {
            if (selected != mySelected) {
                mySelected = selected;
                Component[] myChildren = getComponents();
                if (mySelected) {
                    setBackground(UIManager.getColor("TextField.selectionBackground"));
                    setChildrenForeground(myChildren, FOCUSED_FOREGROUND);
                } else {
                    setBackground(UIManager.getColor(ALTERNATE_BACKGROUND));
                    setChildrenForeground(myChildren, DEFAULT_FOREGROUND);
                }
                firePropertyChange(PROP_SELECTED, !mySelected, mySelected);
            }
        }

        /**
         * Recolours only JLabels that are direct children, plus JLabels directly inside a direct
         * Box child. Labels nested deeper keep their colour.
         */
        private void setChildrenForeground(Component[] myChildren, String foreground) {
            for (int i = 0; i < myChildren.length; i++) {
                if (myChildren[i] instanceof JLabel) {
                    myChildren[i].setForeground(UIManager.getColor(foreground));
                } else if (myChildren[i] instanceof Box) {
                    Component[] myBoxChildren = ((JComponent) myChildren[i]).getComponents();
                    for (int j = 0; j < myBoxChildren.length; j++) {
                        if (myBoxChildren[j] instanceof JLabel) {
                            myBoxChildren[j].setForeground(UIManager.getColor(foreground));
                        }
                    }
                }
            }
        }

        public void removeNotify() {
            super.removeNotify();
            // Unregisters on removal from the hierarchy even when no adapter was ever set.
            ToolTipManager.sharedInstance().unregisterComponent(this);
        }
    }

    /**
     * Lets callers compute header tooltip text from the mouse event instead of a fixed string.
     */
    public static interface TooltipAdapter {
        public String getTooltipText(Container container, MouseEvent event);
    }

}
