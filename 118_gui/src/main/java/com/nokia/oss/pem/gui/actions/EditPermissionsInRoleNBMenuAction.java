/*
 * Menu action that edits the permissions of one role: it loads the role's permissions and every NE
 * type, opens PermissionsInRoleEditor, and then serves as the editor's callback for loading
 * authorization objects, listing operations, setting values and granting or revoking permissions.
 * The role node is read from the Lookup when the action runs, not when the instance is built, and
 * the label is fixed in the no-argument constructor. Loading is a chain of SwingRequest workers:
 * getPermissionsForRole stores permissionsforrole and calls getAllNETypes, whose finished step
 * creates the editor and keeps it in the editor field. The later callback methods all use that
 * field, so they rely on the editor having been opened first.
 */
package com.nokia.oss.pem.gui.actions;

import com.nokia.oss.interfaces.pemmanagement.PEMAuthorizationObject;
import com.nokia.oss.interfaces.pemmanagement.PEMAuthorizedOperation;
import com.nokia.oss.interfaces.pemmanagement.PEMPermissionType;
import com.nokia.oss.interfaces.pemmanagement.PEMSystemPermission;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.pem.gui.PEMDataModel;
import com.nokia.oss.pem.gui.nbdialogs.PermissionObjectValueDialog;
import com.nokia.oss.pem.gui.nbdialogs.PermissionsInRoleEditor;
import com.nokia.oss.pem.gui.nodes.PermissionOperationNode;
import com.nokia.oss.pem.gui.nodes.PermissionOperationNodeComparator;
import com.nokia.oss.pem.gui.nodes.RoleNode;
import com.nokia.oss.pem.gui.utils.CommonUtils;
import com.nokia.oss.pem.gui.utils.GuiUtils;

import java.awt.event.ActionEvent;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;

import org.openide.ErrorManager;
import org.openide.nodes.Node;
import org.openide.util.ContextAwareAction;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

public class EditPermissionsInRoleNBMenuAction extends AbstractAction implements HelpCtx.Provider, ContextAwareAction {
    private static final long serialVersionUID = 1L;
    private String myRoleName;
    private RoleNode myRoleNode;
    private static final Logger LOGGER = Logger.getLogger("com.nokia.oss.pem.gui.traceloggers");
    private static final String CLASS_NAME = EditPermissionsInRoleNBMenuAction.class.getSimpleName();
    /**
     * Set by the first worker and handed to the editor once the NE types are loaded.
     */
    private List<PEMSystemPermission> permissionsforrole = null;
    private List<PEMAuthorizationObject> myObjectList = null;
    /**
     * Holds the NE types as an array, since that is the form the editor constructor takes.
     */
    private Object[] NETypeList = null;
    /**
     * Captured in the constructor so the anonymous worker in getAllNETypes can pass this action to
     * the editor; inside the worker, this would refer to the worker.
     */
    private EditPermissionsInRoleNBMenuAction thisAction;
    /**
     * Set only when the editor opens; getAllAuthObjects, getOperations and updatePermissionValue
     * write to it.
     */
    private PermissionsInRoleEditor editor;

    private Lookup context;

    public EditPermissionsInRoleNBMenuAction() {
        super();
        putValue(Action.NAME, NbBundle.getMessage(PEMDataModel.class, "EditPermissionsInRoleActionLabel"));
        thisAction = this;
    }

    public EditPermissionsInRoleNBMenuAction(Lookup l) {
        this();
        context = l;

        Lookup.Template nodeTempl = new Lookup.Template(Node.class);
        // The constructor only decides enablement: enabled when exactly one node is in the
        // context, disabled otherwise.
        if (context.lookup(nodeTempl).allInstances().size() == 1) {
            setEnabled(true);
        } else {
            setEnabled(false);
        }
    }

    @Override
    public HelpCtx getHelpCtx() {
        return new HelpCtx(NbBundle.getMessage(PEMDataModel.class, "EditPermissionsInRoleDialogHelp"));
    }

    @Override
    public void actionPerformed(ActionEvent arg0) {
        // The role is resolved at each invocation from the stored context; the first Node is taken
        // as a RoleNode, so it must be one.
        Lookup.Template nodeTempl = new Lookup.Template(Node.class);
        Lookup.Result result = context.lookup(nodeTempl);
        Iterator<RoleNode> iterator = result.allInstances().iterator();
        this.myRoleNode = iterator.next();
        this.myRoleName = myRoleNode.getRoleName();
        getPermissionsForRole();
    }

    /**
     * Get the list of PEMSystemPermission objects.
     */
    private void getPermissionsForRole() {
        final String FUNC_NAME = "getPermissionsForRole";
        LOGGER.entering(CLASS_NAME, FUNC_NAME);
        
        SwingRequest worker = new SwingRequest() {

            Exception ex = null;

            @Override
            protected Object construct() {
                try {
                    // An exception is kept in ex, so finished() stops the chain instead of opening
                    // the editor.
                    permissionsforrole = PEMDataModel.getInstance().getPermissionsForRole(myRoleName);
                } catch (Exception e) {
                    ex = e;
                }
                return permissionsforrole;
            }

            @Override
            protected void finished() {
                if (ex != null) {
                    LOGGER.log(Level.INFO, "Error occurred in construct()", ex);
                } else {
                    try {
                        // A failing get() is only logged at INFO and the chain still continues,
                        // using the list construct() stored.
                        permissionsforrole = (List<PEMSystemPermission>) get();
                    } catch (Exception e) {
                        LOGGER.log(Level.INFO, "Error occurred in get()", e);
                    }
                    // Called only after permissionsforrole is set, so the editor opened in the
                    // next step receives the role's permissions.
                    getAllNETypes();
                }
                LOGGER.finer("Finished the worker in " + FUNC_NAME + "()");
            }
        };

        LOGGER.finer("Starting the worker in " + FUNC_NAME + "()");
        worker.post();
        
        LOGGER.exiting(CLASS_NAME, FUNC_NAME);
    }

    /**
     * Get all NETypes from System. Call the generic dialog with the permission list.
     */
    private void getAllNETypes() {
        
        final String FUNC_NAME = "getAllNETypes";
        LOGGER.entering(CLASS_NAME, FUNC_NAME);
        
        SwingRequest worker = new SwingRequest() {

            Exception ex = null;

            @Override
            protected Object construct() {
                try {
                    // The collection from the data model is turned into an array here, so
                    // NETypeList holds what the editor expects.
                    NETypeList = PEMDataModel.getInstance().getAllNETypes().toArray();

                } catch (Exception e) {
                    ex = e;
                }
                return NETypeList;
            }

            @Override
            protected void finished() {
                if (ex != null) {
                    LOGGER.log(Level.INFO, "Error occurred in construct()", ex);
                } else {
                    try {
                        NETypeList = (Object[]) get();
                    } catch (Exception e) {
                        LOGGER.log(Level.INFO, "Error occurred in get()", e);
                    }

                    // Assumes permissionsforrole is non-null, because toString() is called on it
                    // directly.
                    CommonUtils.logTrace("Permissions for role: " + permissionsforrole.toString());

                    // The editor gets the role node, the localized label for the all entry, the
                    // permissions, the NE types and this action as its callback.
                    editor = new PermissionsInRoleEditor(myRoleNode, NbBundle.getMessage(PEMDataModel.class,
                            "PermissionsInRoleEditorAllStr"), permissionsforrole, NETypeList, thisAction);
                    editor.show();
                }
                LOGGER.finer("Finished the worker in " + FUNC_NAME + "()");
            }
        };
        LOGGER.finer("Starting the worker in " + FUNC_NAME + "()");
        worker.post();
        
        LOGGER.exiting(CLASS_NAME, FUNC_NAME);
    }

    /**
     * Get the list of PEMAuthorizationObject objects for correspondent NETypes and update the AuthObjects list.
     */
    public void getAllAuthObjects(String netype, boolean update) {

        final String theNetype = netype;
        final boolean myUpdate = update;

        SwingRequest worker = new SwingRequest() {

            Exception ex = null;

            @Override
            protected Object construct() {
                try {
                    // Loads the authorization objects for one NE type into the shared field.
                    myObjectList = PEMDataModel.getInstance().getAllAuthorizationObjects(theNetype);
                } catch (Exception e) {
                    ex = e;
                }
                return myObjectList;
            }

            @Override
            protected void finished() {
                LOGGER.finer("Finished the worker in getAllAuthObjects(String)");

                if (ex != null) {
                    StringWriter sw = new StringWriter();
                    PrintWriter pw = new PrintWriter(sw);
                    ex.printStackTrace(pw);
                    // On failure the exception is reported to the user through ErrorManager with
                    // USER severity, and the editor's object list is left unchanged.
                    ErrorManager.getDefault().notify(ErrorManager.USER, ex);
                } else {
                    try {
                        // If get() throws, the stack trace is printed and the list stored by
                        // construct() is passed on.
                        myObjectList = (List<PEMAuthorizationObject>) get();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // update the Auth object list
                    editor.updateObjectList(myObjectList, myUpdate);

                }
            }
        };
        worker.post();
    }

    /**
     * Get the list of operations for selected authorization object and update the operation list. If the
     * authorization object is basic authorization object (of type AuthValue) then open the input window for input value
     */
    public void getOperations(PEMAuthorizationObject authObj, boolean askValue) {
        
        final String FUNC_NAME = "getOperations";
        LOGGER.entering(CLASS_NAME, FUNC_NAME);
        
        List<PermissionOperationNode> list = new ArrayList<PermissionOperationNode>();
        // if the auth object is basic auth object then open input window
        if (authObj.getType().equals(PEMPermissionType.AUTH_VALUE)) {
            // The value dialog opens only when askValue is true; it receives this action, the
            // object's presentation text and its minimum and maximum values.
            if (askValue) {
                editor.updateOperationsList(new ArrayList<PermissionOperationNode>());
                int minValue = authObj.getAuthMinValue();
                int maxValue = authObj.getAuthMaxValue();

                PermissionObjectValueDialog dview = new PermissionObjectValueDialog(this, null, authObj.getPresentation()
                        .getPresentation(), minValue, maxValue);

                dview.show();
            }

            LOGGER.exiting(CLASS_NAME, FUNC_NAME);
            return;
        }

        // Auth object is not basic of type authValue
        for (PEMAuthorizedOperation oper : authObj.getOperations()) {
            list.add(new PermissionOperationNode(oper));
        }

        // sort the list using the comparator
        Collections.sort(list, new PermissionOperationNodeComparator());
        editor.updateOperationsList(list);
        
        LOGGER.exiting(CLASS_NAME, FUNC_NAME);
    }

    /**
     * Update the permission value of the selected operation of grant button when user enters a value
     */
    public void updatePermissionValue(int value) {
        final String FUNC_NAME = "updatePermissionValue";
        LOGGER.entering(CLASS_NAME, FUNC_NAME, value);
        // Passes the entered value to the editor, which applies it to its list of selected grants.
        editor.updateValueOnGrantSelectedList(value);
        LOGGER.exiting(CLASS_NAME, FUNC_NAME, value);
    }

    /**
     * Revoke the collection of the permissions from the role.
     */
    public void revokePermission(final Collection<PEMSystemPermission> revokedPerms) {
        final String FUNC_NAME = "revokePermission";
        LOGGER.entering(CLASS_NAME, FUNC_NAME);
        
        SwingRequest worker = new SwingRequest() {

            Exception ex = null;

            @Override
            protected Object construct() {
                try {
                    // An empty collection skips the data model call, and the worker finishes
                    // without error.
                    if (revokedPerms.size() != 0) {
                        // revoke the selected permissions
                        PEMDataModel.getInstance().revokePermission(myRoleName, revokedPerms);
                    }
                } catch (Exception e) {
                    ex = e;
                }
                return null;
            }

            @Override
            protected void finished() {
                if (ex != null) {
                    // On failure the exception is logged and an error dialog naming the role is
                    // shown; success gives no feedback here.
                    CommonUtils.logException(ex, Level.WARNING);

                    GuiUtils.showErrorDialogUsingMessage(NbBundle.getMessage(PEMDataModel.class, "RevokingPermissionsFailed",
                            myRoleName));
                }
                LOGGER.finer("Finished the worker in " + FUNC_NAME + "()");
            }
        };
        LOGGER.finer("Starting the worker in " + FUNC_NAME + "()");
        worker.post();
        
        LOGGER.exiting(CLASS_NAME, FUNC_NAME);
    }

    /**
     * Change the permissions for this role. This method handles the operations to revoking the wrong permissions and
     * granting the correct permission
     */
    public void changePermission(final Collection<PEMSystemPermission> revokedPerms, final Collection<PEMSystemPermission> grantedPerms) {
        // revoke the PEMSystemPermissions from the list revokedPerms
        if (revokedPerms.size() != 0) {
            // Revoke and grant are posted as separate workers; nothing here waits for the revoke
            // to finish before the grant is posted.
            revokePermission(revokedPerms);
        }

        // grant PEMSystemPermissions from the list grantedPerms to the role
        if (grantedPerms.size() != 0) {
            grantPermission(grantedPerms);
        }
    }

    /**
     * Grant the given permissions to the role.
     */
    public void grantPermission(final Collection<PEMSystemPermission> grantedPerms) {
        final String FUNC_NAME = "grantPermission";
        LOGGER.entering(CLASS_NAME, FUNC_NAME);

        SwingRequest worker = new SwingRequest() {

            Exception ex = null;

            @Override
            protected Object construct() {
                try {
                    // Same empty check as in revokePermission, so an empty collection reaches the
                    // data model only through a direct call and is then skipped.
                    if (grantedPerms.size() != 0) {
                        // Grant the permissions in the collection
                        PEMDataModel.getInstance().grantPermission(myRoleName, grantedPerms);
                    }
                } catch (Exception e) {
                    ex = e;
                }
                return null;
            }

            @Override
            protected void finished() {
                if (ex != null) {
                    CommonUtils.logException(ex, Level.WARNING);

                    // On failure the exception is logged as WARNING and an error dialog naming the
                    // role is shown.
                    GuiUtils.showErrorDialogUsingMessage(NbBundle.getMessage(PEMDataModel.class, "GrantingPermissionsFailed",
                            myRoleName));
                }
                LOGGER.finer("Finished the worker in changePermission()");
            }
        };
        LOGGER.finer("Starting the worker in changePermission()");
        worker.post();

        LOGGER.exiting(CLASS_NAME, FUNC_NAME);
    }

    @Override
    public Action createContextAwareInstance(Lookup arg0) {
        // Each context gets a fresh instance whose enablement reflects how many nodes that Lookup
        // holds.
        return new EditPermissionsInRoleNBMenuAction(arg0);
    }
}
