package com.nokia.oss.pem.gui.comp;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.interfaces.uimodule.uicomponents.MatrixLayout;
import com.nokia.oss.pem.gui.cache.PEMGUIUser;
import com.nokia.oss.pem.gui.cache.PEMGUIUserComparator;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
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

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.Utilities;

public class UserDoubleSelectionList
        extends DFPanel
        implements ActionListener, ListSelectionListener {

    private static final long serialVersionUID = 1L;

    public static final int TWO_BUTTONS = 0;
    public static final int THREE_BUTTONS = 1;
    public static final int FOUR_BUTTONS = 2;
    public static final int SIX_BUTTONS = 3;

    private String myName = null;

    private UserDoubleSelectionListListener myListener = null;
    /**
     * Must stay a Vector, because setValue casts it to insert by index.
     */
    private Collection<PEMGUIUser> myAvailableValues = new Vector<PEMGUIUser>();

    private DFLabel myAvailableLabel = null;
    private DFLabel myButtonLabel = null;
    private DFLabel mySelectedLabel = null;
    private JList myAvailableList = null;
    private JList mySelectedList = null;
    private JScrollPane myAvailableScroll = null;
    private JScrollPane mySelectedScroll = null;
    private DFButton myAddButton = null;
    private DFButton myRemoveButton = null;
    private DFButton myAddAllButton = null;
    private DFButton myRemoveAllButton = null;

    private static final String ADDBUTTONICON =
            "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/moveright_enabled20.gif";
    private static final String REMOVEBUTTONICON =
            "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/moveleft_enabled20.gif";
    private static final String ADDALLBUTTONICON =
            "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/move-all-right_enabled20.gif";
    private static final String REMOVEALLBUTTONICON =
            "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/move-all-left_enabled20.gif";

    private static final int LIST_PREF_WIDTH = 190;
    private static final int LIST_PREF_HEIGHT = 230;

    /**
     * True only while Remove All selects every row of the selected list.
     */
    private boolean myIsUpdating = false;

    /**
     * Constructs a UserDoubleSelectionList.
     */
    public UserDoubleSelectionList() {
        // use my cell renderer
        UserCellRenderer renderer = new UserCellRenderer();

        // build labels
        mySelectedLabel = new DFLabel("Selected:");
        // The empty label holds the header slot above the button panel, so the other two labels
        // stay over their lists.
        myButtonLabel = new DFLabel("");
        myAvailableLabel = new DFLabel("Available:");

        // build selected list
        mySelectedList = new JList();
        // valueChanged tells the lists apart by this exact name.
        mySelectedList.setName("SelectedList");
        mySelectedList.addListSelectionListener(this);
        mySelectedScroll = new JScrollPane(mySelectedList);
        mySelectedScroll.
                setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        mySelectedScroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        mySelectedScroll.setPreferredSize(new Dimension(LIST_PREF_WIDTH, LIST_PREF_HEIGHT));

        // build buttons - no text just icons
        myAddButton = new DFButton();
        myAddButton.setName("AddButton");
        myAddButton.setMargin(new Insets(0, 5, 0, 5));
        myAddButton.addActionListener(this);

        myRemoveButton = new DFButton();
        myRemoveButton.setName("RemoveButton");
        myRemoveButton.setMargin(new Insets(0, 5, 0, 5));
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

        myAddButton.setIcon(new ImageIcon(Utilities
                .loadImage(ADDBUTTONICON, true)));
        myRemoveButton.setIcon(new ImageIcon(Utilities
                .loadImage(REMOVEBUTTONICON, true)));
        myAddAllButton.setIcon(new ImageIcon(Utilities
                .loadImage(ADDALLBUTTONICON, true)));
        myRemoveAllButton.setIcon(new ImageIcon(Utilities
                .loadImage(REMOVEALLBUTTONICON, true)));

        // build available list
        myAvailableList = new JList();
        myAvailableList.setName("AvailableList");
        myAvailableList.addListSelectionListener(this);
        myAvailableScroll = new JScrollPane(myAvailableList);
        myAvailableScroll.
                setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        myAvailableScroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        myAvailableScroll.setPreferredSize(new Dimension(LIST_PREF_WIDTH, LIST_PREF_HEIGHT));

        // set cell renderer for both lists
        setCellRenderer(renderer);

        // set layout
        MatrixLayout mainLayout = new MatrixLayout(3, 0, 0, 0, 0);
        mainLayout.setMatrixVerticalAlignment(1);
        mainLayout.setComponentVerticalAlignment(3);
        setLayout(mainLayout);

        setOpaque(false);

        // add components
        add(myAvailableLabel);
        add(myButtonLabel);
        add(mySelectedLabel);
        add(myAvailableScroll);
        add(buildButtonPanel());
        add(mySelectedScroll);
    }

    private DFPanel buildButtonPanel() {
        DFPanel buttonPanel = new DFPanel();
        MatrixLayout buttonLayout = new MatrixLayout(1);
        buttonLayout.setHgap(0);
        buttonLayout.setVgap(4);
        buttonLayout.setHMargin(10);
        buttonLayout.setVMargin(0);
        buttonPanel.setLayout(buttonLayout);
        buttonPanel.setOpaque(false);

        // add buttons to panel
        buttonPanel.add(myAddButton);
        buttonPanel.add(myRemoveButton);
        buttonPanel.add(myAddAllButton);
        buttonPanel.add(myRemoveAllButton);

        return buttonPanel;
    }

    /**
     * Set the visibility of the various buttons for the component.
     * @param buttonmode  The possible values are TWO_BUTTONS, THREE_BUTTONS,
     * FOUR_BUTTONS, SIX_BUTTONS.
     */
    public void setButtonMode(int buttonmode) {
        // Add and Remove are always shown. Example: THREE_BUTTONS also shows Add All; FOUR_BUTTONS
        // and SIX_BUTTONS both show Add All and Remove All; TWO_BUTTONS or any other value shows
        // only Add and Remove.
        myAddButton.setVisible(true);
        myAddAllButton.setVisible((buttonmode == THREE_BUTTONS) || (buttonmode == FOUR_BUTTONS)
                || (buttonmode == SIX_BUTTONS));
        myRemoveButton.setVisible(true);
        myRemoveAllButton.setVisible((buttonmode == FOUR_BUTTONS) || (buttonmode == SIX_BUTTONS));
    }

    /**
     * Set the texts of the component labels.
     * @param selectedtxt String  The text for the Selected label
     * @param availabletxt String  The text for the Available label
     */
    public void setTexts(String selectedtxt, String availabletxt) {
        mySelectedLabel.setText(selectedtxt);
        myAvailableLabel.setText(availabletxt);
    }

    /**
     * Set the tool tip texts of the component lists.
     * @param selectedtxt String  The text for the Selected list
     * @param availabletxt String  The text for the Available list
     */
    public void setToolTipTexts(String selectedtxt, String availabletxt) {
        mySelectedList.setToolTipText(selectedtxt);
        myAvailableList.setToolTipText(availabletxt);
    }

    /**
     * Set the visibility of the labels on the component.
     * Set to false will hide the labels on the component.
     * @param show boolean  true / false.
     */
    public void setLabelsShown(boolean show) {
        mySelectedLabel.setVisible(show);
        myButtonLabel.setVisible(show);
        myAvailableLabel.setVisible(show);
    }

    /**
     * Set the visibility of button labels.
     * Set to false will hide all the button labels.
     * @param show boolean  true / false.
     */
    public void setButtonTextsShown(boolean show) {
        // A null text leaves only the icon on the button.
        myAddButton.setText(show ? "Add" : null);
        myAddAllButton.setText(show ? "Add All" : null);
        myRemoveButton.setText(show ? "Remove" : null);
        myRemoveAllButton.setText(show ? "Remove All" : null);
    }

    /**
     * Sets a new add icon for the add button on the component.
     * @param addicon  java.swing.Icon
     */
    public void setAddIcon(Icon addicon) {
        myAddButton.setIcon(addicon);
    }

    /**
     * Sets a new add all icon for the add all button on the component.
     * @param addallicon  java.swing.Icon
     */
    public void setAddAllIcon(Icon addallicon) {
        myAddAllButton.setIcon(addallicon);
    }

    /**
     * Sets a new remove icon for the remove button on the component.
     * @param removeicon  java.swing.Icon
     */
    public void setRemoveIcon(Icon removeicon) {
        myRemoveButton.setIcon(removeicon);
    }

    /**
     * Sets a new remove all icon for the remove all button on the component.
     * @param removeallicon  java.swing.Icon
     */
    public void setRemoveAllIcon(Icon removeallicon) {
        myRemoveAllButton.setIcon(removeallicon);
    }

    //* List Methods *//

    // the following methods mimic those of JList
    /**
     * Sets the model of the available list on the component.
     * @param model  javax.swing.ListModel
     */
    public void setModel(ListModel model) {
        // Unlike the Vector overload, this shows the data as given, with no flag reset and no
        // sorting.
        myAvailableList.setModel(model);
    }

    /**
     * Sets the list of objects as the data for the available list on the component.
     * @param dat  Object[]
     */
    public void setListData(Object[] dat) {
        // Unlike the Vector overload, this shows the data as given, with no flag reset and no
        // sorting.
        myAvailableList.setListData(dat);
    }

    /**
     * Sets the list of PEMGUIUser as the data for the available list on the component.
     * @param dat  java.util.Vector <PEMGUIUser>
     */
    public void setListData(Vector<PEMGUIUser> dat) {
        setAvailableListData(dat);
    }

    /**
     * Sets the list of PEMGUIUser as the data for the available list on the component.
     * Clears the primary and secondary flags of the users and sorts the list.
     * @param dat  java.util.Vector <PEMGUIUser>
     */
    public void setAvailableListData(Vector<PEMGUIUser> dat) {
        // The given Vector is changed in place: each user's primary and secondary flags are
        // cleared, it is sorted, and the list then shows that same Vector. Users in the available
        // list therefore never carry role flags.
        Vector<PEMGUIUser> myListData = dat;
        myListData = resetListData(myListData);
        // sort this list before adding and displaying
        Collections.sort(myListData, new PEMGUIUserComparator());
        myAvailableList.setListData(myListData);
    }

    /**
     * Reset the primary and secondary flags of the users in the given list.
     * @param dat Vector (PEMGUIUser).
     */
    private Vector<PEMGUIUser> resetListData(Vector<PEMGUIUser> dat) {
        // Changes each user and returns the same Vector it was given.
        Iterator<PEMGUIUser> iter = dat.iterator();
        while (iter.hasNext()) {
            PEMGUIUser duser = iter.next();
            duser.setIsPrimary(false);
            duser.setIsSecondary(false);
        }
        return dat;
    }

    /**
     * Sets the list of PEMGUIUser as the data for the selected list on the component.
     * @param dat  java.util.Vector <PEMGUIUser>
     */
    public void setSelectedListData(Vector<PEMGUIUser> dat) {
        // sort this list before adding and displaying
        Collections.sort(dat, new PEMGUIUserComparator());
        // Sorted in place like the available data, but the users' flags are left as they are.
        mySelectedList.setListData(dat);
    }

    /**
     * Sets the cell renderer type for the available/selected list on the component.
     * @param cr  javax.swing.ListCellRenderer
     */
    public void setCellRenderer(ListCellRenderer cr) {
        myAvailableList.setCellRenderer(cr);
        mySelectedList.setCellRenderer(cr);
    }

    /**
     * Sets the height of cells for the available/selected list on the component.
     * @param h  int
     */
    public void setFixedCellHeight(int h) {
        myAvailableList.setFixedCellHeight(h);
        mySelectedList.setFixedCellHeight(h);
    }

    /**
     * Sets the width of cells for the available/selected list on the component.
     * @param w  int
     */
    public void setFixedCellWidth(int w) {
        myAvailableList.setFixedCellWidth(w);
        mySelectedList.setFixedCellWidth(w);
    }

    /**
     * Sets the mode of the selection for the available/selected list on the component.
     * @param mode  int.
     */
    public void setSelectionMode(int mode) {
        myAvailableList.setSelectionMode(mode);
        mySelectedList.setSelectionMode(mode);
    }

    /**
     * Sets the boolean for value adjusting flag for the available and selected lists.
     * @param v  boolean
     */
    public void setValueIsAdjusting(boolean v) {
        myAvailableList.setValueIsAdjusting(v);
        mySelectedList.setValueIsAdjusting(v);
    }

    /**
     * Sets the visible row count for the available and selected lists.
     * @param v  int
     */
    public void setVisibleRowCount(int v) {
        myAvailableList.setVisibleRowCount(v);
        mySelectedList.setVisibleRowCount(v);
    }

    // End List Methods //

    /**
     * Set the horizontal scroll bar policy for the available/selected lists.
     * Set to ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS,
     * ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED, or
     * ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER.
     * @param horizontalScrollBarPolicy int.
     */
    public void setHorizontalScrollBarPolicy(int horizontalScrollBarPolicy) {
        myAvailableScroll.setHorizontalScrollBarPolicy(horizontalScrollBarPolicy);
        mySelectedScroll.setHorizontalScrollBarPolicy(horizontalScrollBarPolicy);
    }

    /**
     * Set the vertical scroll bar policy for the available/selected lists.
     * Set to ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, or ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER.
     * @param verticalScrollBarPolicy int.
     */
    public void setVerticalScrollBarPolicy(int verticalScrollBarPolicy) {
        myAvailableScroll.setVerticalScrollBarPolicy(verticalScrollBarPolicy);
        mySelectedScroll.setVerticalScrollBarPolicy(verticalScrollBarPolicy);
    }

    /**
     * Sets the enabled/disabled flag for all the components on the component.
     * Set to true / false.
     * @param enabled boolean.
     */
    public void setEnabled(boolean enabled) {
        // myButtonLabel is not touched. Passing true also undoes any disabling of Remove or Remove
        // All done by selectValue or valueChanged.
        myAvailableLabel.setEnabled(enabled);
        mySelectedLabel.setEnabled(enabled);
        myAvailableList.setEnabled(enabled);
        mySelectedList.setEnabled(enabled);
        myAddButton.setEnabled(enabled);
        myAddAllButton.setEnabled(enabled);
        myRemoveButton.setEnabled(enabled);
        myRemoveAllButton.setEnabled(enabled);
    }

    /**
     * Sets the Name of the comonent and its children.
     * @param name String.
     */
    public void setName(String name) {
        // myName backs getName.
        myName = name;

        // These suffixes are what actionPerformed searches for, so they must stay in step with it.
        myAddButton.setName(name + "AddButton");
        myAddAllButton.setName(name + "AddAllButton");
        myRemoveButton.setName(name + "RemoveButton");
        myRemoveAllButton.setName(name + "RemoveAllButton");

        myAvailableLabel.setName(name + "AvailableList");
        mySelectedLabel.setName(name + "SelectedList");
    }

    /**
     * Get the name of the componet.
     * @return myName String.
     */
    public String getName() {
        // Returns null unless setName has been called on this panel, since the field starts as
        // null after construction.
        return myName;
    }

    /**
     * Sets the JList module which represents all available and selected values.
     * Takes the selected values in the given JList and puts them in the
     * selected list. Takes the rest of the model in the given JList and puts
     * them in the available list.
     * @param module javax.swing.JList.
     */
    public synchronized void setValue(JList module) {
        // A null module clears both lists and leaves myAvailableValues as it was.
        if (module != null) {
            // Every model element must be a PEMGUIUser, and myAvailableValues must stay a Vector,
            // for the casts below. Elements are inserted at positions 0 to n-1, so values from an
            // earlier call are kept and pushed behind the new ones.
            ListModel listModel = module.getModel();

            // create list of all criteria first
            for (int i = 0; i < listModel.getSize(); i++) {
                ((Vector) myAvailableValues).add(i, (PEMGUIUser) listModel.getElementAt(i));
            }

            myAvailableList.setListData(new Vector()); // clear available list
            mySelectedList.setListData(new Vector()); // clear selected list
            mySelectedList.setListData(module.getSelectedValues());

            // The split below matches by equals. Order follows myAvailableValues, while the
            // selected list receives the module's own selected instances.
            Vector<PEMGUIUser> selections = new Vector<PEMGUIUser>();
            for (Object obj : module.getSelectedValues()) {
                selections.add((PEMGUIUser) obj);
            }

            if (!selections.isEmpty()) {
                DefaultListModel available = new DefaultListModel();
                DefaultListModel selected = new DefaultListModel();

                Collection<PEMGUIUser> ava = new ArrayList<PEMGUIUser>(myAvailableValues);
                for (PEMGUIUser user : ava) {
                    int selectionIdx = selections.indexOf(user);
                    if (selectionIdx >= 0) {
                        selected.addElement(selections.get(selectionIdx));
                    } else {
                        available.addElement(user);
                    }
                }

                // set the new available list
                myAvailableList.setModel(available);
                // set the new selected list
                mySelectedList.setModel(selected);
            } else {
                // With nothing selected, the available list shares the module's model, so later
                // changes to that model show here. The selected list stays empty from the
                // setListData above.
                myAvailableList.setModel(listModel);
            }
        } else {
            // there is no module to set!
            myAvailableList.setListData(new Vector()); // clear available list
            mySelectedList.setListData(new Vector()); // clear selected list
        }
    }

    /**
     * Returns the selected model.
     * @return javax.swing.ListModel.
     */
    public synchronized ListModel getValue() {
        // Returns the live model, not a copy. Every add or remove replaces this model instead of
        // editing it.
        return mySelectedList.getModel();
    }

    /**
     * Set the given PEMGUIUser list as the selected list and keep the
     * remaining criteria in the available list.
     * @param selections List <PEMGUIUser>.
     */
    public void selectValue(List<PEMGUIUser> selections) {
        // Splits myAvailableValues, as filled by setValue, by equality with selections. Selections
        // not found there are ignored, and with no available values both lists end up empty. The
        // selected list holds duplicates, so later flag changes do not reach the caller's objects.
        DefaultListModel available = new DefaultListModel();
        DefaultListModel selected = new DefaultListModel();

        for (PEMGUIUser user : myAvailableValues) {
            int selectionIdx = selections.indexOf(user);
            if (selectionIdx == -1) {
                available.addElement(user);
            } else {
                PEMGUIUser selectedUser = selections.get(selectionIdx);
                selected.addElement(selectedUser.duplicate());

                // disable the remove all button if a primary user
                // has been selected.
                if (selectedUser.getIsPrimary()) {
                    // Only setEnabled(true) turns Remove All back on, so it stays disabled even
                    // after the primary user leaves the selected list.
                    myRemoveAllButton.setEnabled(false);
                }
            }
        }

        // set the new available list
        myAvailableList.setModel(available);
        // set the new selected list
        mySelectedList.setModel(selected);
    }

    /**
     * Gets the values (criteria) list as a PEMGUIUser list.
     * @return java.util.List <PEMGUIUser> .
     */
    public List<PEMGUIUser> getSelectedValues() {
        // Builds a new list on each call, but the users in it are the same objects that are in the
        // model.
        ArrayList<PEMGUIUser> list = new ArrayList<PEMGUIUser>();
        ListModel listModel = mySelectedList.getModel();
        for (int i = 0; i < listModel.getSize(); i++) {
            list.add((PEMGUIUser) listModel.getElementAt(i));
        }
        return list;
    }

    /**
     * Selects the given value in the selected list and scrolls to it.
     * Val must be in the selected list for this to work.
     * @param val java.lang.Object.
     */
    public void setSelectedValueSelection(Object val) {
        mySelectedList.setSelectedValue(val, true);
    }

    /**
     * Sets the listener for the component.
     * @param listener  com.nokia.oss.pem.gui.comp.UserDoubleSelectionListListener.
     */
    public void setComponentListener(UserDoubleSelectionListListener listener) {
        myListener = listener;
    }

    /**
     * Implements the ActionListener interface method, action is determined by source.
     * @param e  java.awt.event.ActionEvent.
     */
    public void actionPerformed(ActionEvent e) {
        JComponent button = (JComponent) e.getSource();
        // Buttons are routed by a substring of their name because setName puts a prefix in front.
        // "AddButton" is not part of "AddAllButton", and "RemoveButton" is not part of
        // "RemoveAllButton". A prefix that contains one of these suffixes would send other buttons
        // down the wrong branch.
        if (button.getName().indexOf("AddButton") != -1) {
            addSelected();
        } else if (button.getName().indexOf("AddAllButton") != -1) {
            // Selects every row of the available list so addSelected moves all of them.
            myAvailableList.setSelectionInterval(0, (myAvailableList
                    .getModel()).getSize());
            addSelected();
        } else if (button.getName().indexOf("RemoveButton") != -1) {
            removeSelected();
        } else if (button.getName().indexOf("RemoveAllButton") != -1) {
            // The flag keeps valueChanged from showing primary-user dialogs and disabling Remove
            // while all rows are selected from code.
            myIsUpdating = true;
            mySelectedList.setSelectionInterval(0, (mySelectedList
                    .getModel()).getSize());
            myIsUpdating = false;
            // Remove All then follows the removeSelected rules, so a user that is both primary and
            // secondary stays selected and only loses the secondary role.
            removeSelected();
        }

        // The listener is told after both lists have been rebuilt, for any of the four buttons.
        if (myListener != null) { // fire event
            myListener.actionEventOccurred(e);
        }
    }

    /**
     * Implements the ListSelectionListener interface method, action is determined by source.
     * @param e  javax.swing.event.ListSelectionEvent.
     */
    public void valueChanged(ListSelectionEvent e) {
        // The two lists are told apart by the names set in the constructor, compared exactly.
        // setName renames the buttons and labels but never the lists, so these checks still work
        // after a rename.
        String source = ((JList) e.getSource()).getName();
        // Selecting in one list clears the other list's selection, so Add and Remove each act on
        // one list only. When the other list had a selection, clearSelection fires this method
        // again for that list, which enables Remove before the outer call sets its final value.
        if (("AvailableList".equals(source)) && (!myAvailableList.isSelectionEmpty())) {
            // clear selection
            mySelectedList.clearSelection();
        }

        // Remove stays enabled unless a primary user who is not also secondary is among the
        // selected rows, and each such user raises its own error dialog.
        boolean enableRemove = true;
        if (("SelectedList".equals(source)) && (!mySelectedList.isSelectionEmpty())) {
            // clear selection
            myAvailableList.clearSelection();

            // skip the primary user check while RemoveAllButton
            // updates the selection.
            if (!myIsUpdating) {
                // While Remove All selects every row, myIsUpdating skips this check, so no dialog
                // appears and the removal goes ahead.
                Object[] ava = mySelectedList.getSelectedValues();
                for (int i = 0; i < ava.length; i++) {
                    PEMGUIUser obj = (PEMGUIUser) ava[i];
                    if (obj.getIsPrimary() && !obj.getIsSecondary()) {
                        enableRemove = false;
                        myRemoveButton.setEnabled(enableRemove);
                        String msg = MessageFormat.format("The selected user {0} is a Primary"
                                + "user for the group and cannot be removed",
                                new Object[]{obj.getUId()});
                        NotifyDescriptor.Message message
                                = new NotifyDescriptor.Message(msg, NotifyDescriptor.ERROR_MESSAGE);
                        DialogDisplayer.getDefault().notify(message);
                        if (!obj.getIsSecondary()) {
                            enableRemove = false;
                        }
                    }
                }
            }
        }
        // This runs for every selection event, so any change that selects no primary user enables
        // Remove again.
        myRemoveButton.setEnabled(enableRemove);
    }

    // add selected user(s) in available list to selected list
    private void addSelected() {
        // Change the two lists
        Vector newSelected = new Vector();
        Vector newAvailable = new Vector();

        // Both models are rebuilt and then replaced. Example: available [A, B, C] with rows 0 and
        // 2 chosen and selected [P] gives a sorted selected list [A, C, P] and available [B], with
        // A and C flagged as secondary.
        ListModel availableModel = myAvailableList.getModel();
        ListModel selectedModel = mySelectedList.getModel();
        int[] selected = myAvailableList.getSelectedIndices();

        // first add existing selected to new model
        for (int i = 0; i < selectedModel.getSize(); i++) {
            newSelected.add(selectedModel.getElementAt(i));
        }

        // reject selected and add others to available model
        for (int i = 0; i < availableModel.getSize(); i++) {
            boolean added = false;
            for (int j = 0; j < selected.length; j++) {
                PEMGUIUser element = (PEMGUIUser) availableModel.getElementAt(i);
                if (i == selected[j]) { // this criteria has been selected
                    // indexOf uses PEMGUIUser.equals, so a user counts as already selected even
                    // when the selected entry is a different instance.
                    int news = newSelected.indexOf(element);
                    // this user has already been selected, search list to see if
                    // it's the Primary user.
                    if (news >= 0) {
                        PEMGUIUser selectedElement = (PEMGUIUser) newSelected.get(news);
                        if (selectedElement.getIsPrimary()) {
                            // if it is the Primary user selected, then replace it
                            // with a copy that is also marked as the Secondary user.
                            PEMGUIUser origUser = selectedElement;
                            // The primary entry is swapped for a duplicate marked secondary, and
                            // the matching available entry is dropped because added is set.
                            PEMGUIUser newUser = origUser.duplicate();
                            newUser.setIsSecondary(true);
                            newSelected.set(news, newUser);
                            added = true;
                        }
                    } else {
                        // the user has not been selected yet, therefore
                        // it is safe to add the user to the Selected list.
                        PEMGUIUser newUser = (PEMGUIUser) availableModel.getElementAt(i);
                        // This flags the instance taken from the available model itself, not a
                        // copy.
                        newUser.setIsSecondary(true);
                        newSelected.add(newUser);
                        added = true;
                    }
                }
            }
            // A chosen user who is already selected but is not primary also ends up here and stays
            // in the available list.
            if (!added) {
                newAvailable.add(availableModel.getElementAt(i));
            }
        }

        // set the new available list
        setAvailableListData(newAvailable);
        // set the new selected list
        setSelectedListData(newSelected);
    }

    // search selected list for selected users and add to available list
    private void removeSelected() {
        // Change the two lists
        Vector newSelected = new Vector();
        Vector newAvailable = new Vector();

        ListModel availableModel = myAvailableList.getModel();
        ListModel selectedModel = mySelectedList.getModel();
        // These are rows of the selected list, matched against every row of the selected model.
        int[] selected = mySelectedList.getSelectedIndices();

        // first add existing available to new model
        for (int i = 0; i < availableModel.getSize(); i++) {
            newAvailable.add(availableModel.getElementAt(i));
        }

        // move selected to available model and keep others in selected model
        for (int i = 0; i < selectedModel.getSize(); i++) {
            PEMGUIUser element = (PEMGUIUser) selectedModel.getElementAt(i);
            boolean added = false;
            for (int j = 0; j < selected.length; j++) {
                if (i == selected[j]) { // this criteria has been selected
                    // if this user is the Primary user and also the Secondary user,
                    // only remove the Secondary role
                    if (element.getIsPrimary() && element.getIsSecondary()) {
                        // add a copy of the primary user to the available list
                        PEMGUIUser newUser = (PEMGUIUser) selectedModel.getElementAt(i);
                        // newUser is the same object as element. Its duplicate goes to the
                        // available list, where setAvailableListData clears the copy's flags. The
                        // original stays selected because added stays false, and it loses only the
                        // secondary role.
                        newAvailable.add(newUser.duplicate());
                        // the primary user stays in the selected list,
                        // no longer as the Secondary user.
                        newUser.setIsSecondary(false);
                    } else {
                        // other secondary users not assigned as primary users
                        // can be added to the available list.
                        newAvailable.add((PEMGUIUser) selectedModel.getElementAt(i));
                        // Every other chosen user is moved, including a primary user without the
                        // secondary flag. The flags of a moved user are then cleared by
                        // setAvailableListData.
                        added = true;
                    }
                }
            }
            // Rows that were not chosen, and primary users that were also secondary, stay in the
            // selected list.
            if (!added) {
                newSelected.add((PEMGUIUser) selectedModel.getElementAt(i));
            }
        }

        // set the new available list
        setAvailableListData(newAvailable);
        // set the new selected list
        setSelectedListData(newSelected);
    }
}
