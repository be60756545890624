/*
 * Builds a two-list chooser: items start in the "available" list on the left, and buttons move
 * them into the "selected" list on the right and back again. The add and remove methods rebuild
 * both lists from their current models, sort them with the configured comparator, and then notify
 * an optional DoubleSelectionListListener. setValue and selectValue split a stored reference
 * collection of every item into the two lists. A selection listener on both lists keeps only one
 * side highlighted at a time, so each button acts on a single list.
 */
package com.nokia.oss.pem.gui.comp;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.interfaces.uimodule.uicomponents.MatrixLayout;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.openide.util.Utilities;

/**
 * Item contents live in two places: the JList models, which add and remove rewrite, and
 * myAvailableValues, which only setValue fills and which selectValue reads back.
 */
public class DoubleSelectionList extends DFPanel implements ActionListener,
                                                            ListSelectionListener {
    // public static constants
    // They define the button set mode
    public static final int TWO_BUTTONS = 0;

    public static final int THREE_BUTTONS = 1;

    public static final int FOUR_BUTTONS = 2;

    /**
     * setButtonMode treats this the same as FOUR_BUTTONS, so it shows the same four buttons.
     */
    public static final int SIX_BUTTONS = 3;

    // class variables
    // component name
    private String myName = null;

    // DoubleSelectionListListener listener
    private DoubleSelectionListListener myListener = null;

    // reference store for availables items
    private Collection myAvailableValues = new Vector();

    // comparator to be used
    private Comparator myComparator = String.CASE_INSENSITIVE_ORDER;

    // UI components
    // available label
    private DFLabel myAvailableLabel = null;

    // button label
    private DFLabel myButtonLabel = null;

    // selected label
    private DFLabel mySelectedLabel = null;

    // available list
    private JList myAvailableList = null;

    // selected list
    private JList mySelectedList = null;

    // available list scroll pane
    private JScrollPane myAvailableScroll = null;

    // selected list scroll pane
    private JScrollPane mySelectedScroll = null;

    // add button
    private DFButton myAddButton = null;

    // remove button
    private DFButton myRemoveButton = null;

    // add all button
    private DFButton myAddAllButton = null;

    // remove all button
    private DFButton myRemoveAllButton = null;

    // button bar default images
    private static final String ADDBUTTONICON = "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/moveright_enabled20.gif";

    private static final String REMOVEBUTTONICON = "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/moveleft_enabled20.gif";

    private static final String ADDALLBUTTONICON = "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/move-all-right_enabled20.gif";

    private static final String REMOVEALLBUTTONICON = "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/move-all-left_enabled20.gif";

    // constants for preferred sizes
    private static final int LIST_PREF_WIDTH = 330;

    /**
     * Both scroll panes get this 330 by 500 preferred size, so the two columns start out the same
     * size.
     */
    private static final int LIST_PREF_HEIGHT = 500;

    /**
     * Builds every child component with a fixed default name, because actionPerformed and
     * valueChanged tell the sources apart by name.
     */
    public DoubleSelectionList() {
        // labels
        mySelectedLabel = new DFLabel("Selected:");
        myButtonLabel = new DFLabel("");
        myAvailableLabel = new DFLabel("Available:");

        // selected list with scroll pane
        mySelectedList = new JList();
        mySelectedList.setName("SelectedList");
        // The panel listens to both lists so that selecting in one clears the other; see
        // valueChanged.
        mySelectedList.addListSelectionListener(this);
        mySelectedScroll = new JScrollPane(mySelectedList);
        mySelectedScroll
            .setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        mySelectedScroll
            .setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        mySelectedScroll.setPreferredSize(new Dimension(LIST_PREF_WIDTH,
            LIST_PREF_HEIGHT));

        // buttons
        myAddButton = new DFButton();
        myAddButton.setName("AddButton");
        myAddButton.setMargin(new Insets(0, 5, 0, 5));
        myAddButton.addActionListener(this);

        myRemoveButton = new DFButton();
        myRemoveButton.setName("RemoveButton");
        myRemoveButton.setMargin(new Insets(0, 5, 0, 5));
        // When setButtonTextsShown(true) adds text, this button shows its text to the left of its
        // left-pointing icon.
        myRemoveButton.setHorizontalTextPosition(SwingConstants.LEFT);
        myRemoveButton.addActionListener(this);

        myAddAllButton = new DFButton();
        myAddAllButton.setName("AddAllButton");
        myAddAllButton.setMargin(new Insets(0, 5, 0, 5));
        myAddAllButton.setHorizontalTextPosition(SwingConstants.RIGHT);
        myAddAllButton.addActionListener(this);

        myRemoveAllButton = new DFButton();
        myRemoveAllButton.setName("RemoveAllButton");
        myRemoveAllButton.setMargin(new Insets(0, 5, 0, 5));
        myRemoveAllButton.setHorizontalTextPosition(SwingConstants.LEFT);
        myRemoveAllButton.addActionListener(this);

        // Default arrow icons are loaded as classpath resources through the platform's
        // Utilities.loadImage; the setXxxIcon methods can replace them later.
        myAddButton.setIcon(new ImageIcon(Utilities.loadImage(
            ADDBUTTONICON, true)));
        myRemoveButton.setIcon(new ImageIcon(Utilities.loadImage(
            REMOVEBUTTONICON, true)));
        myAddAllButton.setIcon(new ImageIcon(Utilities.loadImage(
            ADDALLBUTTONICON, true)));
        myRemoveAllButton.setIcon(new ImageIcon(Utilities.loadImage(
            REMOVEALLBUTTONICON, true)));

        // available list with scroll pane
        myAvailableList = new JList();
        myAvailableList.setName("AvailableList");
        myAvailableList.addListSelectionListener(this);
        myAvailableScroll = new JScrollPane(myAvailableList);
        myAvailableScroll
            .setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        myAvailableScroll
            .setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        myAvailableScroll.setPreferredSize(new Dimension(LIST_PREF_WIDTH,
            LIST_PREF_HEIGHT));

        // setup layout: three columns (available, buttons, selected)
        MatrixLayout mainLayout = new MatrixLayout(3, 0,
            0, 0, 0);
        mainLayout.setMatrixVerticalAlignment(1);
        mainLayout.setComponentVerticalAlignment(3);
        setLayout(mainLayout);
        setOpaque(false);

        // add component
        add(myAvailableLabel);
        add(myButtonLabel);
        add(mySelectedLabel);
        // The order of these add calls decides which layout cell each component takes, so
        // reordering them moves labels away from their lists.
        add(myAvailableScroll);
        add(buildButtonPanel());
        add(mySelectedScroll);
    }

    // button panel
    private DFPanel buildButtonPanel() {
        // buttons panel
        DFPanel buttonPanel = new DFPanel();

        // buttons layout: single column
        MatrixLayout buttonLayout = new MatrixLayout(1);
        buttonLayout.setHgap(0);
        buttonLayout.setVgap(4);
        buttonLayout.setHMargin(10);
        buttonLayout.setVMargin(0);

        // buttons panel setup
        buttonPanel.setLayout(buttonLayout);
        buttonPanel.setOpaque(false);

        // add component
        buttonPanel.add(myAddButton);
        buttonPanel.add(myRemoveButton);
        buttonPanel.add(myAddAllButton);
        buttonPanel.add(myRemoveAllButton);

        return buttonPanel;
    }

    // public methods
    public void setButtonMode(int mode) {
        // Add and Remove are always shown. THREE_BUTTONS also shows Add All, and FOUR_BUTTONS or
        // SIX_BUTTONS also show Remove All. Any other value, TWO_BUTTONS included, leaves only the
        // two single-item buttons.
        myAddButton.setVisible(true);
        myAddAllButton.setVisible(mode == THREE_BUTTONS
            || mode == FOUR_BUTTONS || mode == SIX_BUTTONS);
        myRemoveButton.setVisible(true);
        myRemoveAllButton.setVisible(mode == FOUR_BUTTONS
            || mode == SIX_BUTTONS);
    }

    public void setTexts(String selectedText, String availableText) {
        mySelectedLabel.setText(selectedText);
        myAvailableLabel.setText(availableText);
    }

    public void setToolTipTexts(String selectedText, String availableText) {
        mySelectedList.setToolTipText(selectedText);
        myAvailableList.setToolTipText(availableText);
    }

    public void setLabelsShown( boolean show ) {
        mySelectedLabel.setVisible(show);
        myButtonLabel.setVisible(show);
        myAvailableLabel.setVisible(show);
    }

    public void setButtonTextsShown( boolean show ) {
        // Passing null instead of text leaves an icon-only button.
        myAddButton.setText(show ? "Add" : null);
        myAddAllButton.setText(show ? "Add All" : null);
        myRemoveButton.setText(show ? "Remove" : null);
        myRemoveAllButton.setText(show ? "Remove All" : null);
    }

    public void setAddIcon(Icon addIcon) {
        myAddButton.setIcon(addIcon);
    }

    public void setAddAllIcon(Icon addIcon) {
        myAddAllButton.setIcon(addIcon);
    }

    public void setRemoveIcon(Icon removeIcon) {
        myRemoveButton.setIcon(removeIcon);
    }

    public void setRemoveAllIcon(Icon removeIcon) {
        myRemoveAllButton.setIcon(removeIcon);
    }

    /**
     * setAvailableListData and setSelectedListData sort with this comparator, and so does every
     * add or remove move. The default CASE_INSENSITIVE_ORDER casts its elements to String, so
     * lists that hold other types need a matching comparator before any move.
     */
    public void setComparator(Comparator comp) {
        myComparator = comp;
    }

    /**
     * The model is installed unsorted. The first add or remove move replaces it with sorted Vector
     * data.
     */
    public void setModel(ListModel model) {
        myAvailableList.setModel(model);
    }

    /**
     * The array is shown in its given order, with no sorting.
     */
    public void setListData(Object[] listData) {
        myAvailableList.setListData(listData);
    }

    public void setListData(Vector listData) {
        setAvailableListData(listData);
    }

    /**
     * Collections.sort reorders the caller's Vector in place before the list shows it. The
     * setSelectedListData method below does the same.
     */
    public void setAvailableListData(Vector listData) {
        Collections.sort(listData, myComparator);
        myAvailableList.setListData(listData);
    }

    public void setSelectedListData(Vector listData) {
        Collections.sort(listData, myComparator);
        mySelectedList.setListData(listData);
    }

    public void setCellRenderer(ListCellRenderer renderer) {
        myAvailableList.setCellRenderer(renderer);
        mySelectedList.setCellRenderer(renderer);
    }

    public void setFixedCellHeight(int height) {
        myAvailableList.setFixedCellHeight(height);
        mySelectedList.setFixedCellHeight(height);
    }

    public void setFixedCellWidth(int width) {
        myAvailableList.setFixedCellWidth(width);
        mySelectedList.setFixedCellWidth(width);
    }

    public void setSelectionMode(int mode) {
        myAvailableList.setSelectionMode(mode);
        mySelectedList.setSelectionMode(mode);
    }

    public void setValueIsAdjusting(boolean is) {
        myAvailableList.setValueIsAdjusting(is);
        mySelectedList.setValueIsAdjusting(is);
    }

    public void setVisibleRowCount(int count) {
        myAvailableList.setVisibleRowCount(count);
        mySelectedList.setVisibleRowCount(count);
    }

    public void setHorizontalScrollBarPolicy(int policy) {
        myAvailableScroll.setHorizontalScrollBarPolicy(policy);
        mySelectedScroll.setHorizontalScrollBarPolicy(policy);
    }

    public void setVerticalScrollBarPolicy(int policy) {
        myAvailableScroll.setVerticalScrollBarPolicy(policy);
        mySelectedScroll.setVerticalScrollBarPolicy(policy);
    }

    // overridden methods
    // override setEnabled()
    @Override
    public void setEnabled(boolean enabled) {
        myAvailableLabel.setEnabled(enabled);
        mySelectedLabel.setEnabled(enabled);
        myAvailableList.setEnabled(enabled);
        mySelectedList.setEnabled(enabled);
        myAddButton.setEnabled(enabled);
        myAddAllButton.setEnabled(enabled);
        myRemoveButton.setEnabled(enabled);
        myRemoveAllButton.setEnabled(enabled);
    }

    // override setName() to synch the component names
    @Override
    public void setName(String name) {
        // Each child name keeps its default suffix behind the new prefix, so the indexOf checks in
        // actionPerformed still match. The two lists are not renamed, which valueChanged depends
        // on, because it compares their names exactly.
        myName = name;
        myAddButton.setName(name + "AddButton");
        myAddAllButton.setName(name + "AddAllButton");
        myRemoveButton.setName(name + "RemoveButton");
        myRemoveAllButton.setName(name + "RemoveAllButton");
        myAvailableLabel.setName(name + "AvailableList");
        mySelectedLabel.setName(name + "SelectedList");
    }

    // override getName() to return the correct name
    @Override
    public String getName() {
        // Returns null until setName has been called, because the constructor never sets myName.
        return myName;
    }

    /**
     * Shows the given list's items split into two groups: its highlighted values go to the
     * selected side and the rest go to the available side, both in model order and unsorted. A
     * null list just empties both sides.
     */
    public synchronized void setValue(JList list) {
        if (list != null) {
            ListModel model = list.getModel();

            // Each call adds the model's items to the reference store, so selectValue later splits
            // whatever that store holds.
            for (int i = 0; i < model.getSize(); i++) {
                // for reference store
                ((Vector) myAvailableValues).add(i, model.getElementAt(i));
            }
            myAvailableList.setListData(new Vector());
            mySelectedList.setListData(new Vector());

            // These two resets are temporary: the models set at the end of the method replace both
            // of them.
            mySelectedList.setListData(list.getSelectedValues());

            Object[] selectionsTemp = list.getSelectedValues();

            Collection selections = new ArrayList();

            for (int i = 0; i < selectionsTemp.length; i++) {
                selections.add(selectionsTemp[i]);
            }

            DefaultListModel available = new DefaultListModel();
            DefaultListModel selected = new DefaultListModel();

            Iterator it;

            // The loop iterates a copy of the store rather than the store itself.
            Collection ava = new ArrayList(myAvailableValues);

            for (it = ava.iterator(); it.hasNext();) {
                Object obj = it.next();

                // Collection.contains compares with equals, so an item counts as selected if it
                // equals any highlighted value of the source list.
                if (selections.contains(obj)) {
                    selected.addElement(obj);
                } else {
                    available.addElement(obj);
                }
            }

            myAvailableList.setModel(available);
            mySelectedList.setModel(selected);
        } else {
            // nothing to display
            myAvailableList.setListData(new Vector());
            mySelectedList.setListData(new Vector());
        }
    }

    /**
     * Returns the live model of the selected list, not a copy, so a later add or remove move
     * replaces what a caller holds.
     */
    public synchronized ListModel getValue() {
        return (mySelectedList.getModel());
    }

    /**
     * Splits the reference store the same way setValue does, but by membership in the given
     * collection, which must not be null. For example, with a store of [a, b, c] and selections
     * {b}, the result is selected [b] and available [a, c], in store order.
     */
    public void selectValue(Collection selections) {
        DefaultListModel available = new DefaultListModel();
        DefaultListModel selected = new DefaultListModel();

        Iterator it = myAvailableValues.iterator();

        while (it.hasNext()) {
            Object value = it.next();

            if (selections.contains(value)) {
                selected.addElement(value);
            } else {
                available.addElement(value);
            }
        }
        myAvailableList.setModel(available);
        mySelectedList.setModel(selected);
    }

    /**
     * Copies every item on the selected side, not just the highlighted ones, into a new list in
     * display order.
     */
    public List getSelectedValues() {
        ArrayList list = new ArrayList();
        ListModel listModel = mySelectedList.getModel();
        for (int i = 0; i < listModel.getSize(); i++) {
            list.add(listModel.getElementAt(i));
        }
        return list;
    }

    /**
     * Highlights the given value in the selected list and scrolls to it.
     */
    public void setSelectedValueSelection(Object selection) {
        mySelectedList.setSelectedValue(selection, true);
    }

    public void setComponentListener(DoubleSelectionListListener listener) {
        myListener = listener;
    }

    // Event handler implementation
    @Override
    public void actionPerformed(ActionEvent e) {
        JComponent button = (JComponent) (e.getSource());

        // The button is found by substring so that names with a setName prefix still match. For
        // example, "xAddAllButton" contains "AddAllButton" but not "AddButton".
        if (button.getName().indexOf("AddButton") != -1) {
            addSelected();
        } else if (button.getName().indexOf("AddAllButton") != -1) {
            // The "all" buttons highlight the whole list first and then reuse the single-item
            // move.
            myAvailableList.setSelectionInterval(0, myAvailableList.getModel()
                .getSize());
            addSelected();
        } else if (button.getName().indexOf("RemoveButton") != -1) {
            removeSelected();
        } else if (button.getName().indexOf("RemoveAllButton") != -1) {
            mySelectedList.setSelectionInterval(0, mySelectedList.getModel()
                .getSize());
            removeSelected();
        }

        // action for listener
        if (myListener != null) {
            // The listener is told about every button action, even one that moved nothing.
            myListener.actionEventOccurred(e);
        }
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        // Whichever list gets a non-empty selection clears the other. This keeps Add and Remove
        // from both seeing highlighted items.
        String source = ((JList) e.getSource()).getName();

        if ("AvailableList".equals(source) && !myAvailableList.isSelectionEmpty()) {
            mySelectedList.clearSelection();
        }

        if ("SelectedList".equals(source) && !mySelectedList.isSelectionEmpty()) {
            myAvailableList.clearSelection();
        }
    }

    /**
     * The current selected items are kept first, then the highlighted available items are
     * appended. For example, with available [a, b, c] and indices {0, 2}, newSelected becomes the
     * old selected items plus a and c, and newAvailable becomes [b]. Both are then re-sorted.
     */
    private void addSelected() {
        Vector newSelected = new Vector();
        Vector newAvailable = new Vector();

        ListModel availableModel = myAvailableList.getModel();
        ListModel selectedModel = mySelectedList.getModel();
        int[] selected = myAvailableList.getSelectedIndices();

        for (int i = 0; i < selectedModel.getSize(); i++) {
            newSelected.add(selectedModel.getElementAt(i));
        }

        for (int i = 0; i < availableModel.getSize(); i++) {
            boolean added = false;

            // Checks each highlighted index against position i, so indices past the model size are
            // simply never matched.
            for (int j = 0; j < selected.length; j++) {
                if (i == selected[j]) {
                    newSelected.add(availableModel.getElementAt(i));
                    added = true;
                }
            }

            if (!added) {
                newAvailable.add(availableModel.getElementAt(i));
            }
        }

        // Installing fresh Vector data drops any ListModel set earlier through setModel or
        // setValue.
        setAvailableListData(newAvailable);
        setSelectedListData(newSelected);
    }

    /**
     * The mirror image of addSelected: highlighted selected items are appended to the available
     * items, everything else stays selected, and both sides are re-sorted.
     */
    private void removeSelected() {
        Vector newSelected = new Vector();
        Vector newAvailable = new Vector();
        ListModel availableModel = myAvailableList.getModel();
        ListModel selectedModel = mySelectedList.getModel();
        int[] selected = mySelectedList.getSelectedIndices();

        for (int i = 0; i < availableModel.getSize(); i++) {
            newAvailable.add(availableModel.getElementAt(i));
        }

        for (int i = 0; i < selectedModel.getSize(); i++) {
            boolean added = false;

            for (int j = 0; j < selected.length; j++) {
                if (i == selected[j]) {
                    newAvailable.add(selectedModel.getElementAt(i));
                    added = true;
                }
            }

            if (!added) {
                newSelected.add(selectedModel.getElementAt(i));
            }
        }

        setAvailableListData(newAvailable);
        setSelectedListData(newSelected);
    }
}
