/*
 * Shows a two-list picker in a Swing panel: for the operation chosen in a combo box, the left list
 * holds the available entries and the right list holds the selected ones, and four buttons move
 * the highlighted entries or all entries between them. Both lists are backed by DefaultListModel
 * instances that the panel shares with a FromToListBridge. The bridge fills the models from the
 * FromToListData for one operation index and writes them back to it. Each move edits the models,
 * re-sorts the list that gained entries and syncs both models into the slot of the operation on
 * show. Switching operation first saves the models into the old slot, then loads the new one.
 */
package com.nokia.oss.desuic.uiclib.auth.fromtolist;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Title: FromToList
 *
 * <p>Description: <br>
 * A composite UI Component composed of two JList components of String[]s
 */
public class FromToList extends DFPanel implements ActionListener {
    /**
     * Model behind the left list; the same instance is handed to the bridge, so edits made here
     * are what syncLists copies into the data.
     */
    protected DefaultListModel myAvailableListModel;

    /**
     * Model behind the right list, shared with the bridge in the same way as the left one.
     */
    protected DefaultListModel mySelectedListModel;

    private JList myAvailableList;

    private JList mySelectedList;

    private DFButton myRemoveAllButton;

    private DFButton myRemoveButton;

    private DFButton myAddButton;

    private DFButton myAddAllButton;

    private FromToListData data;

    private JComboBox operationsList;

    /**
     * Index of the operation whose entries the models hold right now, and the slot every sync
     * writes to. It starts at 0 to match the first item, which the combo box selects when given a
     * non-empty array.
     */
    private int previousOperation = 0;

    private FromToListBridge bridge;

    Logger logger = Logger.getLogger(getClass().getName());

    private static final String ADDBUTTONICON =
            "/com/nokia/oss/interfaces/uimodule/uicomponents/resources/moveright_enabled20.gif";

    private static final String REMOVEBUTTONICON =
            "/com/nokia/oss/interfaces/uimodule/uicomponents/resources/moveleft_enabled20.gif";

    private static final String ADDALLBUTTONICON =
            "/com/nokia/oss/interfaces/uimodule/uicomponents/resources/move-all-right_enabled20.gif";

    private static final String REMOVEALLBUTTONICON =
            "/com/nokia/oss/interfaces/uimodule/uicomponents/resources/move-all-left_enabled20.gif";

    /**
     * A null data argument is replaced by an empty data object, and null operations by a one-entry
     * array, so the combo box always gets a non-null array. The models must exist before the
     * bridge is built, since the bridge keeps these two references. The bridge must exist before
     * buildUI, which ends by asking it to fill the lists.
     */
    public FromToList(FromToListData data) {
        // do null checks here
        if (data != null) {
            this.data = data;
        }
        else {
            logger.warning("FromToListData object was null, instantiating empty object instead!");
            data = new FromToListData(null, null);
            this.data = data;
        }

        if (data.getOperations() == null) {
            final String[] nullOps = new String[] { "<null>" };
            data.setOperations(nullOps);
        }

        myAvailableListModel = new DefaultListModel();
        mySelectedListModel = new DefaultListModel();

        // hook up Bridges
        bridge = new FromToListBridge(data, getMyAvailableListModel(), getMySelectedListModel());

        // Build UI
        buildUI();
    }

    /**
     * Moves every highlighted left entry to the right model; removeElement drops the first equal
     * element. Only the right list is re-sorted, because removal keeps the left list's order. The
     * sync then stores both models in the current operation's slot. With nothing highlighted the
     * loop does nothing, but the sync still runs.
     */
    protected void addSelectionValues() {
        Object[] selectedValues = myAvailableList.getSelectedValues();
        for (int i = 0; i < selectedValues.length; i++) {
            getMyAvailableListModel().removeElement(selectedValues[i]);
            getMySelectedListModel().addElement(selectedValues[i]);
        }
        bridge.sortList(getMySelectedListModel());
        bridge.syncLists(previousOperation);
    }

    /**
     * Mirror of addSelectionValues: highlighted right-hand entries are appended to the left model,
     * which is then re-sorted because appending breaks its order.
     */
    protected void removeSelectionValues() {
        Object[] selectedValues = mySelectedList.getSelectedValues();
        for (int i = 0; i < selectedValues.length; i++) {
            getMyAvailableListModel().addElement(selectedValues[i]);
            getMySelectedListModel().removeElement(selectedValues[i]);
        }
        bridge.sortList(getMyAvailableListModel());
        bridge.syncLists(previousOperation);
    }

    /**
     * Copies every left entry across in order, then clears the left model in one step after the
     * loop, so the indices the loop walks never shift under it.
     */
    protected void addAllValues() {
        for (int i = 0; i < getMyAvailableListModel().getSize(); i++) {
            getMySelectedListModel().addElement(getMyAvailableListModel().getElementAt(i));
        }
        getMyAvailableListModel().clear();
        bridge.sortList(getMySelectedListModel());
        bridge.syncLists(previousOperation);
    }

    /**
     * Same as addAllValues in the other direction: the right entries are appended to the left
     * model, the right model is cleared, and the left one is re-sorted.
     */
    protected void removeAllValues() {
        String[] newAvailableList = new String[getMySelectedListModel().size()];
        for (int i = 0; i < getMySelectedListModel().getSize(); i++) {
            getMyAvailableListModel().addElement(getMySelectedListModel().getElementAt(i));
            newAvailableList[i] = (String) getMySelectedListModel().getElementAt(i);
        }
        getMySelectedListModel().clear();
        bridge.sortList(getMyAvailableListModel());
        bridge.syncLists(previousOperation);
    }

    /**
     * Lays the panel out on a GridBagLayout. The operations label and combo box span columns 0 to
     * 4 in rows 0 and 1, and the left list covers columns 0 to 4 in rows 4 to 8. The four buttons
     * sit one per row in column 5, from row 4 to row 7, and the right label and list start at
     * column 6. The method ends by loading the lists for the combo box's initial choice.
     */
    private void buildUI() {
        setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        
        // set layout here
        setLayout(new GridBagLayout());

        setPreferredSize(new Dimension(420, 400));

        // Setup individual components here

        GridBagConstraints gbc = new GridBagConstraints();

        // Operations Label
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 5;
        gbc.insets = new Insets(0, 0, 5, 0);
        gbc.anchor = GridBagConstraints.NORTHWEST;

        DFLabel operationsLabel = new DFLabel(
                org.openide.util.NbBundle.getMessage(getClass(), "FromToList.operationsText"));
        operationsLabel.setName("operationsLabel");
        add(operationsLabel, gbc);

        // Operations ComboBox
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.gridwidth = 5;
        gbc.insets = new Insets(0, 0, 12, 0);
        gbc.anchor = GridBagConstraints.NORTHWEST;

        // The combo box shows the operations array in order, so its selected index is the
        // operation index used for the data's per-operation lists. The panel listens to it so it
        // can swap the lists when the choice changes.
        operationsList = new JComboBox(data.getOperations());
        operationsList.addActionListener(this);
        operationsList.setName("operationsList");
        add(operationsList, gbc);

        // Available Label
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.gridwidth = 5;
        gbc.insets = new Insets(0, 0, 0, 0);
        gbc.anchor = GridBagConstraints.NORTHWEST;

        DFLabel availableListLabel = new DFLabel(
                org.openide.util.NbBundle.getMessage(getClass(), "FromToList.availableText"));
        availableListLabel.setName("availableListLabel");
        add(availableListLabel, gbc);

        // Available JList
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 4;
        gbc.gridheight = 5;
        gbc.gridwidth = 5;
        gbc.weighty = 1;
        gbc.weightx = 0.5;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets(5, 0, 0, 0);

        myAvailableList = new JList(getMyAvailableListModel());
        ListSelectionModel model = myAvailableList.getSelectionModel();
        // Enables the add button only while the left list has a highlighted entry; the button
        // starts disabled near the end of buildUI.
        model.addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                myAddButton.setEnabled(!lsm.isSelectionEmpty());
            }
        });
        myAvailableList.setSelectionModel(model);

        JScrollPane scrollPane = new JScrollPane(myAvailableList);
        // A small preferred size keeps the list's content from setting the layout size; the BOTH
        // fill and the weights stretch the pane into the spare room.
        scrollPane.setPreferredSize(new Dimension(100, 100));

        myAvailableList.setName("availableList");
        add(scrollPane, gbc);

        // Add Button
        gbc = new GridBagConstraints();
        gbc.gridx = 5;
        gbc.gridy = 4;
        gbc.gridwidth = 1;
        gbc.weighty = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(12, 12, 0, 0);
        // weighty 1 with a SOUTH anchor on this top button, matched by weighty 1 and a NORTH
        // anchor on the Remove All button, pulls the four buttons together in the middle of the
        // rows beside the lists.
        gbc.anchor = GridBagConstraints.SOUTH;

        myAddButton = new DFButton();
        myAddButton.setMargin(new Insets(0, 0, 0, 0));
        myAddButton
                .setToolTipText(org.openide.util.NbBundle.getMessage(getClass(),
                        "FromToList.addButtonText"));
        myAddButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                addSelectionValues();
            }
        });
        myAddButton.setName("addButton");
        myAddButton.setIcon(new ImageIcon(org.openide.util.Utilities.loadImage(ADDBUTTONICON, true)));
        add(myAddButton, gbc);

        // Remove Button
        gbc = new GridBagConstraints();
        gbc.gridx = 5;
        gbc.gridy = 5;
        gbc.gridwidth = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(5, 12, 0, 0);

        myRemoveButton = new DFButton();
        myRemoveButton.setMargin(new Insets(0, 0, 0, 0));
        myRemoveButton
                .setToolTipText(org.openide.util.NbBundle.getMessage(getClass(),
                        "FromToList.removeButtonText"));
        myRemoveButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                removeSelectionValues();
            }
        });
        myRemoveButton.setName("removeButton");
        myRemoveButton.setIcon(new ImageIcon(org.openide.util.Utilities.loadImage(REMOVEBUTTONICON,
                true)));
        add(myRemoveButton, gbc);

        // Add All Button
        gbc = new GridBagConstraints();
        gbc.gridx = 5;
        gbc.gridy = 6;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(5, 12, 0, 0);

        myAddAllButton = new DFButton();
        myAddAllButton
                .setToolTipText(org.openide.util.NbBundle.getMessage(getClass(),
                        "FromToList.addAllButtonText"));
        myAddAllButton.setMargin(new Insets(0, 0, 0, 0));
        // Add All has no selection listener, so it stays enabled even when the left list is empty;
        // a click then only re-sorts and re-syncs.
        myAddAllButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                addAllValues();
            }
        });
        myAddAllButton.setName("addAllButton");
        myAddAllButton.setIcon(new ImageIcon(org.openide.util.Utilities.loadImage(ADDALLBUTTONICON,
                true)));
        add(myAddAllButton, gbc);

        // Remove All Button
        gbc = new GridBagConstraints();
        gbc.gridx = 5;
        gbc.gridy = 7;
        gbc.gridwidth = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(5, 12, 0, 0);
        gbc.weighty = 1;
        gbc.anchor = GridBagConstraints.NORTH;

        myRemoveAllButton = new DFButton();
        myRemoveAllButton.setMargin(new Insets(0, 0, 0, 0));
        myRemoveAllButton
                .setToolTipText(org.openide.util.NbBundle.getMessage(getClass(),
                        "FromToList.removeAllButtonText"));
        myRemoveAllButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                removeAllValues();
            }
        });
        myRemoveAllButton.setName("removeAllButton");
        myRemoveAllButton.setIcon(new ImageIcon(org.openide.util.Utilities.loadImage(
                REMOVEALLBUTTONICON, true)));
        add(myRemoveAllButton, gbc);

        // Selected Label
        gbc = new GridBagConstraints();
        gbc.gridx = 6;
        gbc.gridy = 2;
        gbc.weightx = 5;
        gbc.insets = new Insets(0, 12, 0, 0);
        gbc.anchor = GridBagConstraints.NORTHWEST;

        DFLabel selectedListLabel = new DFLabel(
                org.openide.util.NbBundle.getMessage(getClass(), "FromToList.selectedText"));
        selectedListLabel.setName("selectedListLabel");
        add(selectedListLabel, gbc);

        // Selected JList
        gbc = new GridBagConstraints();
        gbc.gridx = 6;
        gbc.gridy = 4;
        gbc.gridheight = 5;
        gbc.gridwidth = 5;
        gbc.weighty = 1;
        gbc.weightx = 0.5;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets(5, 12, 0, 0);

        mySelectedList = new JList(getMySelectedListModel());
        model = mySelectedList.getSelectionModel();
        // Enables the remove button only while the right list has a highlighted entry.
        model.addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                myRemoveButton.setEnabled(!lsm.isSelectionEmpty());
            }
        });
        mySelectedList.setSelectionModel(model);
        mySelectedList.setName("selectedList");
        scrollPane = new JScrollPane(mySelectedList);
        scrollPane.setPreferredSize(new Dimension(100, 100));
        add(scrollPane, gbc);

        // Turn off toggle buttons
        myAddButton.setEnabled(false);
        myRemoveButton.setEnabled(false);

        // Fills both models for the operation the combo box shows first; an index of -1 from an
        // empty combo box makes the bridge do nothing.
        bridge.populateLists(operationsList.getSelectedIndex());
    }

    /**
     * Runs when the combo box choice changes. The order matters: the models still hold the old
     * operation's entries, so they are saved to previousOperation first, then replaced by the new
     * operation's entries, and only then is previousOperation moved on. Example: switching from
     * index 0 to 2 writes the models into slot 0, loads slot 2 and sets previousOperation to 2.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        bridge.syncLists(previousOperation);
        bridge.populateLists(operationsList.getSelectedIndex());
        previousOperation = operationsList.getSelectedIndex();
    }

    public DefaultListModel getMyAvailableListModel() {
        return myAvailableListModel;
    }

    public DefaultListModel getMySelectedListModel() {
        return mySelectedListModel;
    }

}
