/*
 * Lets the user edit which system permissions a role holds, one NE type (context root) at a time,
 * and sends the net difference to the menu action when OK is pressed. The constructor splits the
 * role's initial permissions into one table model per NE type in myTableStorage, and keeps the
 * full initial list as the baseline for comparison. The listener classes react to the panel's
 * widgets. They ask editAction for authorization objects and operations, and add or remove rows in
 * the shown model while keeping the per-type models in step. editAction calls back into
 * updateObjectList and updateOperationsList to fill the lists. saveChanges compares every per-type
 * model with the baseline and calls changePermission once with the permissions to revoke and to
 * grant.
 */
package com.nokia.oss.pem.gui.nbdialogs;

import com.nokia.oss.interfaces.pemmanagement.PEMAuthorizationObject;
import com.nokia.oss.interfaces.pemmanagement.PEMAuthorizedOperation;
import com.nokia.oss.interfaces.pemmanagement.PEMSystemPermission;
import com.nokia.oss.pem.gui.PEMDataModel;
import com.nokia.oss.pem.gui.actions.EditPermissionsInRoleNBMenuAction;
import com.nokia.oss.pem.gui.nodes.PermissionObjectNode;
import com.nokia.oss.pem.gui.nodes.PermissionOperationNode;
import com.nokia.oss.pem.gui.nodes.RoleNode;
import com.nokia.oss.pem.gui.nodes.SystemPermissionNode;
import com.nokia.oss.pem.gui.utils.CommonUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;

import javax.swing.JButton;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

/**
 * Handles the UI for operations regarding permissions in role.
 */
public class PermissionsInRoleEditor extends AbstractEditor {

    /**
     * Role whose permissions are edited; passed to the panel and written to the trace log.
     */
    private String roleName;
    /**
     * NE types offered in the panel's combo box; an empty array when the constructor receives
     * null.
     */
    private Object[] myAllNETypes = null;
    /**
     * Table built from the role's permissions as they were when the dialog opened.
     */
    private PermissionTableModel allPermissions = null;
    /**
     * Baseline that saveChanges compares against; it is the same object as allPermissions, and
     * this class only reads it.
     */
    private PermissionTableModel myCurrentPermissions;
    /**
     * Model currently shown in the permission table. It is either the stored model of the selected
     * NE type or, with "show all" checked, a merged copy that is not in myTableStorage.
     */
    private PermissionTableModel myTableModel = null;
    /**
     * Editable permission rows per NE type (context root); this is the state saveChanges turns
     * into grants.
     */
    private HashMap<String, PermissionTableModel> myTableStorage = null;
    /**
     * Authorization objects keyed by NE type concatenated with object name, filled by
     * updateObjectList.
     */
    private HashMap myObjects;

    private ActionListener neComboListener = new NETypeComboBoxActionListener();
    private ListSelectionListener objectListSelectionListener =
            new ObjectListSelectionListener();
    private ListSelectionListener operationListSelectionListener =
            new OperationListSelectionListener();
    private ActionListener addButtonActionListener =
            new AddButtonActionListener();
    private ActionListener removeButtonActionListener =
            new RemoveButtonActionListener();
    private ActionListener showAllCheckBoxActionListener =
            new ShowAllCheckBoxListener();
    private ListSelectionListener permissionListSelectionListener =
            new PermissionListSelectionListener();

    private EditPermissionsInRoleNBMenuAction editAction;

    private static final int DIALOG_WIDTH = 1000;
    private static final int DIALOG_HEIGHT = 500;
    private static final String ROOT = "Context root";

    /**
     * Null allNETypes and null permissions are replaced with empty containers, so later loops need
     * no null checks. Every context root found among the initial permissions gets a model in
     * myTableStorage before the panel is built; saveChanges relies on that lookup finding a model
     * for each baseline row.
     */
    public PermissionsInRoleEditor(RoleNode roleNode,
            String NEType,
            List permissions ,
            Object[] allNETypes,
            EditPermissionsInRoleNBMenuAction editAction) {
        super(NbBundle.getMessage(PEMDataModel.class,
                        "EditPermissionsInRoleDialogHeader")
                                + " '" + roleNode.getPresentationName() + "'");
        roleName = roleNode.getRoleName();
        CommonUtils.logTrace("Enter PermissionsInRoleEditor(), role: " 
                + roleName + ", NEType: " + NEType);
        this.editAction = editAction;
        
        if (allNETypes != null) {
            myAllNETypes = allNETypes;
        } else {
            myAllNETypes = new Object[0];
        }

        if(permissions == null) {
            permissions = new ArrayList();
        }

        // Separate PermissionTable instances create the baseline model and the working copy, so
        // rows added to the copy do not change the baseline.
        allPermissions =
                (new PermissionTable()).createPermissionTableModel(permissions);

        myTableModel =
                (new PermissionTable()).createPermissionTableModel(null);

        myTableStorage = new HashMap<String, PermissionTableModel>();
        myObjects = new HashMap();

        // The working copy starts with the same row objects as the baseline.
        for (Object element : allPermissions.getDataVector()) {
            myTableModel.addRow(element);
        }

        // Groups rows by context root: a model is created the first time a root is met, and later
        // rows of that root are appended to it.
        Collection v = myTableModel.getDataVector();
        PermissionTableModel tm = null;
        Iterator<SystemPermissionNode> iter = v.iterator();
        while (iter.hasNext()) {
            SystemPermissionNode element = iter.next();
            String neType = element.getCtxRoot();
            if ((tm = myTableStorage.get(neType)) == null) {
                myTraceLogger.finer("Adding table model for: " + neType);
                tm = getInitializedTableModel();
                myTableStorage.put(neType, tm);
                // Objects for each NE type present at start are requested with update false, so
                // the object list widget is not refilled here.
                editAction.getAllAuthObjects(neType, false);
            }

            myTraceLogger.finest("Adding row: " + element);
            tm.addRow(element);
        }

        myCurrentPermissions = allPermissions;
        CommonUtils.logTrace("Initial permissions: " 
                + myCurrentPermissions.getDataVector());
        
        // The panel must exist before the NE combo box below is read.
        constructEditor();

        setDialogSize(DIALOG_WIDTH, DIALOG_HEIGHT);
        // Loads objects for the NE type preselected in the combo box into the list, then shows
        // that type's permissions.
        editAction.getAllAuthObjects((String) getMyPanel().getMyNEBox()
                .getSelectedItem(), true);
        updatePermissionInfo();

        myTraceLogger.exiting(this.getClass().getName(),
                "PEMAppAttachPermissiontoRoleDialogView()");
    }

    /**
     * Wires every listener field into the panel; myTableModel is passed as the table's first
     * model, so these fields must be set before this runs.
     */
    protected void createPanel() {
        CommonUtils.logTrace(getClass().getName() + "-createPanel() entered.");
        PermissionsInRoleEditorPanel  pane = new PermissionsInRoleEditorPanel(myAllNETypes,
            roleName,
            myTableModel,
            neComboListener,
            objectListSelectionListener,
            operationListSelectionListener,
            addButtonActionListener,
            removeButtonActionListener,
            showAllCheckBoxActionListener,
            permissionListSelectionListener);
        setPanel(pane);
    }

    protected HelpCtx getHelpContext() {
        return new HelpCtx(NbBundle.getMessage(PEMDataModel.class,
                "EditPermissionsInRoleDialogHelp"));
    }

    protected void onOKClick() {
       saveChanges();
    }
    
    /**
     * A row counts as granted when it sits in some per-type model but not in the baseline. A row
     * counts as revoked when it sits in the baseline but not in its own type's model. Membership
     * is decided by the contains check on the data vectors. Example: the baseline holds A/X/read
     * and the model for A holds A/X/write, so write is granted and read is revoked. Both lists go
     * to editAction in a single call.
     */
    private void saveChanges() {
        // Find out what should be added
        ArrayList<PEMSystemPermission> toBeGranted = new ArrayList<PEMSystemPermission>();
        ArrayList<PEMSystemPermission> toBeRevoked = new ArrayList<PEMSystemPermission>();
        for (PermissionTableModel tm : myTableStorage.values()) {
            Collection<Object> rows = tm.getDataVector();
            Iterator<Object> iter = rows.iterator();
            while (iter.hasNext()) {
                SystemPermissionNode element;
                Object ele = iter.next();
                // Rows may be stored either as SystemPermissionNode or as a bare
                // PEMSystemPermission; the latter is wrapped so both kinds can be compared and
                // unwrapped the same way.
                try {
                    element = (SystemPermissionNode) ele;
                } catch (ClassCastException e) {
                    element = new SystemPermissionNode((PEMSystemPermission) ele);
                }
                if (!myCurrentPermissions.getDataVector().contains(element)) {
                    toBeGranted.add(element.getDataObject());
                }
            }
        }

        // Find out what should be removed
        Collection v = myCurrentPermissions.getDataVector();
        Iterator<SystemPermissionNode> iter = v.iterator();
        while (iter.hasNext()) {
            SystemPermissionNode element = iter.next();
            // The constructor created a model for every context root in the baseline, so this
            // lookup finds one for each baseline row.
            PermissionTableModel tm = myTableStorage.get(element.getCtxRoot());
            if (!tm.getDataVector().contains(element)) {
                toBeRevoked.add(element.getDataObject());
            }
        }

        editAction.changePermission(toBeRevoked, toBeGranted);
    }

   /**
    * Each object is cached in myObjects, and the operation list is emptied because no object is
    * selected any more. The list widget is refilled only when update is true; with false, only the
    * cache is filled. A null list leaves an empty object list.
    */
   public void updateObjectList(List objects, boolean update) {
        /*
        * Updates the object's data (multiple) to the object list.
        */
        CommonUtils.logTrace("enter: " + getClass().getName()
                 +  " - updateObjectList(): " + objects);
        getMyPanel().getMyObjectList().removeAll();
        updateOperationsList(new ArrayList());
        Vector obs = new Vector();
        if (objects != null) {
            Iterator iter = objects.iterator();
            while (iter.hasNext()) {
                PEMAuthorizationObject object =
                        (PEMAuthorizationObject) iter.next();
                String name = object.getObjectName();
                myObjects.put(object.getNEType() + name, object);
                obs.add(new PermissionObjectNode(object));
            }
        }

        if (update) {
            getMyPanel().getMyObjectList().setListData(obs);
            CommonUtils.logTrace("Updated object list component data with " 
                    + obs);
        }

        myTraceLogger.exiting(this.getClass().getName(), "updateObjectList()");
    }


    /**
     * Updates the panel with the current permissions, depending on
     * if the NE box is changed and if the check box is checked.
     */
    private void updatePermissionInfo() {
        myTraceLogger.entering(this.getClass().getName(),
                "updatePermissionInfo()");

        String neType = (String) getMyPanel().getMyNEBox().getSelectedItem();

        updatePermissionInfo(neType);
        myTraceLogger.exiting(this.getClass().getName(), 
                "updatePermissionInfo()");
    }

    /**
     * Three cases. If the type has a stored model and "show all" is off, that model is shown. If
     * the type is unknown, an empty model is created, stored and shown. With "show all" on, a
     * fresh merged model is built. After this method the selected type always has an entry in
     * myTableStorage, which the grant methods rely on when they add to the stored model.
     */
    private void updatePermissionInfo(String neType) {
        myTraceLogger.entering(this.getClass().getName(),
                "updatePermissionInfo()", neType);
        boolean showAll = getMyPanel().getMyShowAllCheckBox().isSelected();
        String type = null;


        myTraceLogger.finer("Updating permissions for NEType: " + neType);

        if ((myTableStorage.containsKey(neType)) && !showAll) {
            myTableModel = myTableStorage.get(neType);
           getMyPanel().getMyPermissionList().setModel(
                           myTableStorage.get(neType));
            getMyPanel().setMyPermissionListColumnWidths();
        } else if (!myTableStorage.containsKey(neType)) {
            myTableModel = getInitializedTableModel();
            myTableStorage.put(neType, myTableModel);
           getMyPanel().getMyPermissionList().setModel(myTableModel);
            getMyPanel().setMyPermissionListColumnWidths();
            myTraceLogger.finer("New NEType table model created: " + neType);
        }

        // The merged model takes rows from each stored model in sorted key order. Example: stored
        // types "B" and "A" give all A rows, then all B rows. Edits to it must also be copied to
        // the per-type models.
        if (showAll) {
            myTableModel = getInitializedTableModel();

            ArrayList typeList = new ArrayList();

            Iterator iter = myTableStorage.keySet().iterator();

            while (iter.hasNext()) {
                typeList.add(iter.next());
            }

            Collections.sort(typeList);
            iter = typeList.iterator();

            while (iter.hasNext()) {
                type = (String) iter.next();
                myTraceLogger.finer("Adding NEType: " + type);

                PermissionTableModel tm =
                        myTableStorage.get(type);
                Collection v = tm.getDataVector();
                Iterator<Object> iterator = v.iterator();

                while (iterator.hasNext()) {
                    Object row = iterator.next();
                    myTableModel.addRow(row);
                    myTraceLogger.finest("Added row: " + row);
                }
            }

           getMyPanel().getMyPermissionList().
                   setModel(myTableModel);
            getMyPanel().setMyPermissionListColumnWidths();
        }

        myTraceLogger.exiting(this.getClass().getName(), 
                "updatePermissionInfo()");
    }


    /**
     * Empty model used for new NE types and for merged views.
     */
    private PermissionTableModel getInitializedTableModel() {
        return (new PermissionTable()).createPermissionTableModel(null);
    }

    public void afterShow() {
    }

    /**
     * Offers only operations the selected object does not already hold. Each operation is checked
     * against the rows of the shown model whose context root matches the selected NE type,
     * ignoring case. Stereotype rows are matched by object presentation; other rows by object
     * name, which is "" when no object is selected. Matching also needs the operation name to be
     * equal, ignoring case. Items are expected to be PermissionOperationNode.
     */
    public void updateOperationsList(List operationList) {
        /*
        * Updates the operation's data (multiple)
        * to the Operations list.
        */
        myTraceLogger.entering(this.getClass().getName(),
                "updateOperationsList()",
                operationList);
        getMyPanel().getMyOperationList().removeAll();
        PermissionObjectNode obj =
                (PermissionObjectNode) getMyPanel().getMyObjectList()
                        .getSelectedValue();
        String objName = null;
        if (obj != null && obj.getObjectName() != null) {
            objName = obj.getObjectName();
        } else {
            objName = "";
        }
        Vector ops = new Vector();
        if (getMyPanel().getMyOperationList() != null) {
            for (int i = 0; i < operationList.size(); i++) {
                String op = ((PermissionOperationNode) 
                        operationList.get(i)).getOperationName();
                boolean rowfound = false;
                // The row scan stops at the first match through the rowfound condition.
                for (int row = 0; row < myTableModel.getRowCount()
                                && !rowfound; row++) {
                    SystemPermissionNode node =
                            (SystemPermissionNode) myTableModel.getValueAt(
                                    row, 0);
                    if (node.getCtxRoot().equalsIgnoreCase(
                            getMyPanel().getMyNEBox().
                                    getSelectedItem().toString())) {
                        if (node.getDataObject().isStereoType()) {
                            if (obj != null && node.
                                    getPermissionObjectPresentation().
                                    equalsIgnoreCase(obj.
                                            getPermissionObjectPresentation()) 
                                            && node.getOperationName().
                                            equalsIgnoreCase(op)) {
                                // Already granted, so not offered again
                                rowfound = true;
                            }
                        } else {
                            if (node.getObjectName().
                                    equalsIgnoreCase(objName) 
                                    && node.getOperationName().
                                    equalsIgnoreCase(op)) {
                                // Already granted, so not offered again
                                rowfound = true;
                            }
                        }
                    }
                }
                if (!rowfound) {
                    ops.add(operationList.get(i));
                }
            }
        }
        getMyPanel().getMyOperationList().setListData(ops);
        myTraceLogger.exiting(this.getClass().getName(),
                "updateOperationsList()");
    }

    /**
     * Removes every selected row of the permission table.
     */
    private void updateRevokeSelectedList() {
        myTraceLogger.entering(this.getClass().getName(),
                "updateRevokeSelectedList()");
        int[] totalRows = getMyPanel().getMyPermissionList().getSelectedRows();
        updateRevokeSelectedList(totalRows);
        myTraceLogger.exiting(this.getClass().getName(),
                "updateRevokeSelectedList()");
    }

    /**
     * Adds one permission row: the selected NE type and object, plus the operation at index
     * operationNo among the selected operations. An object must be selected and operationNo must
     * be below the number of selected operations. Stereotype-valued objects carry their stereotype
     * value into the new permission.
     */
    public void updateGrantSelectedList(int operationNo) {
        // Enter
        myTraceLogger.entering(this.getClass().getName(),
                "updateGrantSelectedList()");
        String[] tablePerm = new String[3];
        tablePerm[0] = (String) getMyPanel().getMyNEBox().getSelectedItem();
        PermissionObjectNode objNode =
                ((PermissionObjectNode) getMyPanel().getMyObjectList()
                        .getSelectedValue());
        tablePerm[1] = objNode.getObjectName();
        PermissionOperationNode operNode =
                ((PermissionOperationNode) getMyPanel().getMyOperationList()
                        .getSelectedValues()[operationNo]);
        PEMAuthorizationObject authObject =
                objNode.getDataObject();
        SystemPermissionNode sysPermNode = null;
        if (authObject != null && authObject.isStereoTypeValue()) {
            sysPermNode =
                    new SystemPermissionNode(new PEMSystemPermission(
                            authObject,
                            authObject.getStereoTypeValue(),
                            operNode.getDataObject(),
                            tablePerm[0]));
        } else {
            sysPermNode =
                    new SystemPermissionNode(new PEMSystemPermission(
                            objNode.getDataObject(),
                            operNode.getDataObject(),
                            tablePerm[0]));
        }
        myTableModel.addRow(sysPermNode);
        getMyPanel().getMyPermissionList().setModel(myTableModel);
        getMyPanel().setMyPermissionListColumnWidths();
        String neType =
                (String) getMyPanel().getMyNEBox().getSelectedItem();
        // With "show all" on, the shown model is a merged copy, so the row must also go into the
        // selected type's stored model. Otherwise the shown model is the stored one and is simply
        // put back.
        if (getMyPanel().getMyShowAllCheckBox().isSelected()) {
                PermissionTableModel tmpTableModel =
                        myTableStorage.
                                get(neType);
                tmpTableModel.addRow(sysPermNode);
                myTableStorage.put(neType, tmpTableModel);
        } else {
                myTableStorage.put(neType, myTableModel);
        }
        // Exit
        myTraceLogger.exiting(this.getClass().getName(),
                "updateGrantSelectedList()");
    }


    /**
     * Sets a numeric value for the selected object. The first row of the shown model with the same
     * NE type and an object presentation equal to the object's toString() is removed. A new
     * permission holding the value is then added. Example: value 5 for object X on NE A replaces
     * the existing A/X row with one holding 5. The row index is read from myTableModel, which is
     * the model shown in the table, so it matches the index updateRevokeSelectedList removes.
     */
    public void updateValueOnGrantSelectedList(int value) {
        myTraceLogger.entering(this.getClass().getName(),
                "updateValueOnGrantSelectedList()");
        String neType =
                (String) getMyPanel().getMyNEBox().getSelectedItem();

        // Add to the Grant selected area
        PermissionObjectNode obj =
                (PermissionObjectNode) getMyPanel()
                        .getMyObjectList().getSelectedValue();
        String objName = obj.toString();
        String tablePerm[] = new String[3];
        tablePerm[0] = neType;
        tablePerm[1] = objName;
        tablePerm[2] = Integer.toString(value);
        myTraceLogger.finer("Adding row: " + tablePerm[0] + ":"
                + tablePerm[1] + ":"
                + tablePerm[2]);
        boolean valueSet = false;
        List dataV = myTableModel.getDataVector();
        // If it already exists, remove it

        for (int i = 0; i < myTableModel.getRowCount() && !valueSet; i++) {
            SystemPermissionNode tempSys =
                    (SystemPermissionNode) dataV.get(i);
            String tempString = tempSys.getCtxRoot();

            if (neType.equals(tempString) && objName.equals(
                    tempSys
                            .getPermissionObjectPresentation())) {
                valueSet = true;
                updateRevokeSelectedList(new int[] {i});
            }
        }
        PEMSystemPermission pemSysPer =
                new PEMSystemPermission(
                        obj.getDataObject(), obj.getStereoTypeValue(),
                        value, tablePerm[0]);
        SystemPermissionNode sysPerNode =
                new SystemPermissionNode(pemSysPer);
        myTableModel.addRow(sysPerNode);
        getMyPanel().getMyPermissionList().setModel(myTableModel);
        // Same storage sync as in updateGrantSelectedList: a merged view needs the row copied into
        // the per-type model.
        if (getMyPanel().getMyShowAllCheckBox().isSelected()) {
            PermissionTableModel tmpTableModel =
                    myTableStorage.
                            get(neType);
            tmpTableModel.addRow(sysPerNode);
            myTableStorage.put(neType, tmpTableModel);
        } else {
            myTableStorage.put(neType, myTableModel);
        }

        setValid(true);
        getMyPanel().getMyPermissionList().updateUI();

        // Exit
        myTraceLogger.exiting(this.getClass().getName(),
                "updateValueOnGrantSelectedList()");

    }

    /**
     * Rows are removed from the highest index down, so earlier removals do not shift the rows
     * still to be removed. Example: indices {1, 3} remove row 3 first, then row 1. This assumes
     * the indices are ascending.
     */
    private void updateRevokeSelectedList(int[] totalRows) {
        // Enter
        myTraceLogger.entering(this.getClass().getName(),
                "updateRevokeSelectedList()",
                totalRows);
        // In merged mode the table's model is a copy, so each row is also removed, by equality,
        // from the stored model of its own context root. Otherwise the table's model is that
        // stored model itself.
        if (getMyPanel().getMyShowAllCheckBox().isSelected()) {
            for (int i = totalRows.length - 1; i >= 0; i--) {
                SystemPermissionNode row =
                        (SystemPermissionNode) getMyPanel().getMyPermissionList()
                                .getValueAt(totalRows[i], 0);
                myTableStorage.get(row
                        .getCtxRoot())
                                .getDataVector().remove(row);
                ((PermissionTableModel)
                        getMyPanel().getMyPermissionList().getModel())
                        .removeRow(totalRows[i]);
            }
        } else {
            for (int i = totalRows.length - 1; i >= 0; i--) {
                ((PermissionTableModel)
                        getMyPanel().getMyPermissionList().getModel())
                        .removeRow(totalRows[i]);
            }
        }
        getMyPanel().getMyPermissionList().repaint();
        // Clearing the selection also disables Remove through PermissionListSelectionListener.
        getMyPanel().getMyPermissionList().clearSelection();
        // Exit
        myTraceLogger.exiting(this.getClass().getName(),
                "updateRevokeSelectedList()");
    }


    /**
     * On an NE type change, loads that type's objects into the list, shows its permissions, and
     * disables Add until an operation is selected again.
     */
    private class NETypeComboBoxActionListener implements ActionListener {
        public void actionPerformed(
            java.awt.event.ActionEvent actionEvent) {
            getMyPanel().getMyOperationList().removeAll();
            getMyPanel().getMyObjectList().removeAll();
            String netype = (String) getMyPanel().getMyNEBox().getSelectedItem();
            editAction.getAllAuthObjects(netype, true);
            updatePermissionInfo();
            getMyPanel().getMyAddButton().setEnabled(false);
        }
    }

    /**
     * Asks editAction for the selected object's operations with update true. It then enables Add
     * only while some operation is selected.
     */
    private class ObjectListSelectionListener
                implements ListSelectionListener {
        public void valueChanged(ListSelectionEvent arg0) {
            getMyPanel().getMyObjectList().removeAll();
            PermissionObjectNode node = (PermissionObjectNode) getMyPanel().
                    getMyObjectList().getSelectedValue();
            if (node != null && node.getObjectName() != null) {
                editAction.getOperations(
                    node.getDataObject(), true);
            }
            JButton addButton = getMyPanel().getMyAddButton();
            if (getMyPanel().getMyOperationList().isSelectionEmpty()) {
                    addButton.setEnabled(false);
                } else {
                    addButton.setEnabled(true);
                }
        }
    }

    /**
     * Add is enabled only while at least one operation is selected.
     */
    private class OperationListSelectionListener
                implements ListSelectionListener {
        public void valueChanged(ListSelectionEvent e) {
            JButton addButton = getMyPanel().getMyAddButton();
            if (getMyPanel().getMyOperationList().isSelectionEmpty()) {
                addButton.setEnabled(false);
            } else {
                addButton.setEnabled(true);
            }
        }
    }

    /**
     * Grants one row per selected operation, by its index in the selection. It then asks
     * editAction again for the selected object's operations with update false. An object must be
     * selected here, or the node dereference fails.
     */
    private class AddButtonActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            Object[] values = getMyPanel().getMyOperationList()
                    .getSelectedValues();
            // updateGrantSelectedList reads the selection again on each call, so the selection
            // must not change during this loop.
            for (int i = 0; i < values.length; i++) {
                updateGrantSelectedList(i);
            }

            setValid(true);
                PermissionObjectNode node = (PermissionObjectNode)
                        getMyPanel().getMyObjectList().getSelectedValue();
                editAction.getOperations(node
                        .getDataObject(), false);
        }
    }

    /**
     * Removes the selected permissions and asks editAction again for the selected object's
     * operations. Any exception is logged as severe rather than passed to Swing.
     */
    private class RemoveButtonActionListener implements ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent e) {
            myTraceLogger.finest("Remove pressed !");
            try {
                updateRevokeSelectedList();
                setValid(true);
                PermissionObjectNode node = (PermissionObjectNode)
                getMyPanel().getMyObjectList().getSelectedValue();
                if (node != null && node.getObjectName() != null) {
                    editAction.
                            getOperations(
                                    node.getDataObject(), false);
                }
            } catch (Exception ee) {
                CommonUtils.logException(ee, Level.SEVERE);
                myTraceLogger.finest("Operations empty");
            }
        }
    }

    /**
     * Switches between the selected type's own model and the merged view of all types.
     */
    private class ShowAllCheckBoxListener implements ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent e) {
            updatePermissionInfo();
        }
    }

    private class PermissionListSelectionListener
                implements ListSelectionListener {
        public void valueChanged(javax.swing.event.ListSelectionEvent e) {
            // Remove is only enabled while some permission row is selected
            ListSelectionModel lsm = (ListSelectionModel) e.getSource();
            JButton removeButton = getMyPanel().getMyRemoveButton();
            if (lsm.isSelectionEmpty()) {
                removeButton.setEnabled(false);
            } else {
                removeButton.setEnabled(true);
            }
        }
    }
    
    /**
     * The panel set in createPanel; every widget access in this class goes through it.
     */
    private PermissionsInRoleEditorPanel getMyPanel() {
        return (PermissionsInRoleEditorPanel) super.getPanel();
    }
}
