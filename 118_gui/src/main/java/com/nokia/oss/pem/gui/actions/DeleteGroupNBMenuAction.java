/*
 * A context menu action that deletes the selected group nodes after checking whether they still
 * have users and roles. createContextAwareInstance builds a per-selection instance whose
 * constructor disables the item when nothing is selected or when any selected group is primary. On
 * invocation, actionPerformed gathers the selected nodes and their names, and userAndRoleCheck
 * then runs checkUsers and checkRoles inside a SwingRequest worker, which set the three flag
 * fields. When the worker is done, getWarningMessage turns the flags into a bundle message. That
 * message is either shown on its own, if isPrimaryGroup was set, or passed to the confirmation
 * dialog.
 */
package com.nokia.oss.pem.gui.actions;

import com.nokia.oss.interfaces.pemmanagement.PEMGroup;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.pem.gui.PEMDataModel;
import com.nokia.oss.pem.gui.cache.PEMGUIUser;
import com.nokia.oss.pem.gui.common.PEMGUINestedRuntimeException;
import com.nokia.oss.pem.gui.nbdialogs.DeleteGroupDialogNBStyle;
import com.nokia.oss.pem.gui.nodes.GroupNode;
import com.nokia.oss.pem.gui.nodes.GroupsChangeNotifier;
import com.nokia.oss.pem.gui.utils.CommonUtils;
import com.nokia.oss.pem.gui.utils.GuiUtils;

import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import javax.swing.AbstractAction;
import javax.swing.Action;

import org.openide.nodes.Node;
import org.openide.util.ContextAwareAction;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

public class DeleteGroupNBMenuAction extends AbstractAction implements HelpCtx.Provider, ContextAwareAction {

    /**
     * {0} is the class name and {1} is the method name.
     */
    private static final String ENTERING_FUNCTION = "entering {0}::{1}";
    /**
     * {2} is the return value. MessageFormat renders a null argument as the text null.
     */
    private static final String EXITING_FUNCTION_WITH_RETVAL = "entering {0}::{1} - return value <{2}>";
    private static final long serialVersionUID = 1L;
    /**
     * The simple class name, used as {0} in every trace message here.
     */
    final private static String CLASS_NAME = DeleteGroupNBMenuAction.class.getSimpleName();
    /**
     * Holds the last group node seen by the loop in the constructor or in actionPerformed; each
     * pass overwrites it.
     */
    private GroupNode myGroup = null;
    /**
     * The selected GroupNodes, rebuilt on each actionPerformed and handed to the dialog.
     */
    private List myNodeList = null;
    /**
     * The names of the selected groups, in the same order as myNodeList. Both check methods query
     * the data model by these names, and the list size chooses between singular and plural
     * messages.
     */
    private List myGroupNameList = null;
    private Lookup context = null;
    /**
     * Written by checkUsers: true when none of the checked groups returned any users.
     */
    boolean myNoAttachedUsers = true;
    /**
     * Set to true by checkUsers when a user of a checked group reports getIsPrimary.
     */
    boolean isPrimaryGroup = false;
    /**
     * Written by checkRoles: true when none of the checked groups returned any roles.
     */
    boolean myNoAttachedRoles = true;

    /**
     * The registered instance, which has a label only; the per-selection instances are created by
     * createContextAwareInstance.
     */
    public DeleteGroupNBMenuAction() {
        super();
        putValue(NAME, NbBundle.getMessage(PEMDataModel.class, "DeleteGroupActionLabel"));
    }

    /**
     * Works out enablement once, when the instance is created, from the Node objects in the
     * context Lookup.
     */
    public DeleteGroupNBMenuAction(Lookup ctx) {
        this();
        context = ctx;
        CommonUtils.logTrace("DeleteGroupNBMenuAction - Constructor(lookup arg)");
        Lookup.Template nodeTempl = new Lookup.Template(Node.class);
        // Every Node in the context is cast to GroupNode, so the lookup must hold only group
        // nodes.
        Lookup.Result result = context.lookup(nodeTempl);
        Iterator iterator = result.allInstances().iterator();
        if (result.allInstances().size() > 0) {
        while (iterator.hasNext()) {
            myGroup = (GroupNode)iterator.next();
            boolean isPrimary = ((PEMGroup)myGroup.getDataObject()).isPrimaryGroup();
            // Example: with group A (not primary) and group B (primary) selected, the item is
            // enabled after A, then disabled at B and the constructor returns. A single primary
            // group anywhere in the selection therefore disables the item.
            if (isPrimary) {
                CommonUtils.logTrace(myGroup.getName() + " is a primary group");
                setEnabled(false);
                return;
            } else {
                setEnabled(true);
            }
        }
        } else {
            //if there are no groups selected, the menu option to delete is disabled
            setEnabled(false);
        }
    }

    public HelpCtx getHelpCtx() {
        return new HelpCtx(NbBundle.getMessage(PEMDataModel.class, "DeleteGroupDialogHelp"));
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        // The context is queried again at click time, and both lists are rebuilt from scratch.
        Lookup.Template nodeTempl = new Lookup.Template(Node.class);
        Lookup.Result result = context.lookup(nodeTempl);
        Iterator iterator = result.allInstances().iterator();
        myNodeList = new ArrayList();
        myGroupNameList = new ArrayList();
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            myGroup = (GroupNode)obj;
            myNodeList.add(myGroup);
            myGroupNameList.add(myGroup.getName());
        }
        // With an empty selection, no check and no dialog run; only a trace line is written.
        if (myNodeList.size() > 0) {
            userAndRoleCheck();
        } else {
            CommonUtils.logTrace("DeleteGroupNBMenuAction - actionPerformed - no group node found for deletion");
        }
    }

    /**
     * The dialog receives both lists, the bundle keys for its texts, and the warning derived from
     * the flags. A null warning means no warning applies.
     */
    private void openDialog() {
        DeleteGroupDialogNBStyle dialog = new DeleteGroupDialogNBStyle(
            myGroupNameList,
            myNodeList,
            "DeleteGroupDialogView_Title",
            "DeleteGroupButtonYes_Text",
            "DeleteGroupButtonNo_Text",
            "DeleteGroupPrompt",
            "DeleteGroupsPrompt_Text",
            getWarningMessage());
        dialog.buildUIAsNBDialog();
    }

    /**
     * The data-model queries run in a SwingRequest worker. Their results reach finished only
     * through the shared flag fields.
     */
    private void userAndRoleCheck() {
        final String FUNC_NAME = "userAndRoleCheck()";
        CommonUtils.logTrace(MessageFormat.format(ENTERING_FUNCTION,
            CLASS_NAME, FUNC_NAME));

        // start the invoking in its own thread
        SwingRequest worker = new SwingRequest() {
            Exception ex = null;

            protected Object construct() {
                try {
                    // Users are checked before roles. If checkUsers throws, checkRoles is skipped.
                    checkUsers();
                    checkRoles();
                } catch (Exception e) {
                    ex = e;
                }
                return null;
            }

            // On a stored exception, only a warning is logged and no dialog appears.
            protected void finished() {
                if (ex != null) {
                    CommonUtils.logException(ex, Level.WARNING);
                } else {
                    // When isPrimaryGroup is set, no deletion dialog is offered. The warning is
                    // shown as an information dialog, and group listeners are notified through
                    // GroupsChangeNotifier.
                    if (isPrimaryGroup) {
                        GuiUtils.showInfoDialogUsingMessage(getWarningMessage());
                        GroupsChangeNotifier.changed();
                    } else {
                        openDialog();
                    }
                }
            }
        };
        worker.post();
    }

    private String getWarningMessage() {
        final String FUNC_NAME = "getWarningMessage()";
        CommonUtils.logTrace(MessageFormat.format(ENTERING_FUNCTION,
            CLASS_NAME, FUNC_NAME));
        // When neither users nor roles were found, there is no warning and the dialog receives
        // null.
        if (myNoAttachedUsers && myNoAttachedRoles) {
            CommonUtils.logTrace(MessageFormat.format(EXITING_FUNCTION_WITH_RETVAL,
                CLASS_NAME, FUNC_NAME, null));
            return null;
        }
        String warningTxt = null;
        // Cases are tried in order: users and roles attached, then users only, then roles only.
        // Example: two groups with users and roles attached and isPrimaryGroup false give
        // DeleteGroupsWarningUsersRolesAttached. If isPrimaryGroup is true and users are attached,
        // the primary-group message is used whatever the count.
        if (!myNoAttachedUsers && !myNoAttachedRoles) {
            if (isPrimaryGroup) {
                warningTxt = NbBundle.getMessage(PEMDataModel.class, "DeleteGroupWarningPrimaryGroupForAttachedUser") ;
            } else {
                if (myGroupNameList.size() == 1) {
                    warningTxt = NbBundle.getMessage(PEMDataModel.class, "DeleteGroupWarningUsersRolesAttached");
                } else {
                    warningTxt = NbBundle.getMessage(PEMDataModel.class, "DeleteGroupsWarningUsersRolesAttached");
                }
            }
        } else if (!myNoAttachedUsers) {
            if (isPrimaryGroup) {
                warningTxt = NbBundle.getMessage(PEMDataModel.class, "DeleteGroupWarningPrimaryGroupForAttachedUser") ;
            } else {
                if (myGroupNameList.size() == 1) {
                    warningTxt = NbBundle.getMessage(PEMDataModel.class, "DeleteGroupWarningUsersAttached");
                } else {
                    warningTxt = NbBundle.getMessage(PEMDataModel.class, "DeleteGroupsWarningUsersAttached");
                }
            }
        } else if (!myNoAttachedRoles) {
            if (myGroupNameList.size() == 1) {
                warningTxt = NbBundle.getMessage(PEMDataModel.class, "DeleteGroupWarningRolesAttached");
            } else {
                warningTxt = NbBundle.getMessage(PEMDataModel.class, "DeleteGroupsWarningRolesAttached");
            }
        }
        CommonUtils.logTrace(MessageFormat.format(EXITING_FUNCTION_WITH_RETVAL,
            CLASS_NAME, FUNC_NAME, warningTxt));
        return warningTxt;
    }

    /**
     * Walks the names in order and stops at the first group that has users, so later groups are
     * not queried. The result is true only when every queried group returned an empty list.
     */
    private boolean checkUsers() {
        final String FUNC_NAME = "checkUsers()";
        CommonUtils.logTrace(MessageFormat.format(ENTERING_FUNCTION,
            CLASS_NAME, FUNC_NAME));
        boolean check = true;
        Iterator i = myGroupNameList.iterator();
        String group;
        List users;
        while (i.hasNext()) {
            group = (String)i.next();
            users = null;
            try {
                users = PEMDataModel.getInstance().getUsersForGroup(group);
                if(users.size() != 0) {
                    Iterator it = users.iterator();
                    while (it.hasNext()) {
                        Object object = it.next();
                        // The inner scan stops at the first user whose getIsPrimary is true. The
                        // outer break then follows in every case, so any non-empty list makes
                        // check false.
                        if (((PEMGUIUser)object).getIsPrimary()) {
                            isPrimaryGroup = true;
                            break;
                        }
                    }
                    check = false;
                    break;
                } else {
                    continue;
                }
            } catch (Exception e) {
                // Runtime exceptions, including the NullPointerException a null list would cause,
                // are rethrown as PEMGUINestedRuntimeException, which the worker stores. Any other
                // exception skips that group as if it had no users.
                if (e instanceof RuntimeException) {
                    throw new PEMGUINestedRuntimeException("Error while checking the groups");
                } else {
                    //ignore
                }
            }
        }
        CommonUtils.logTrace(MessageFormat.format(EXITING_FUNCTION_WITH_RETVAL,
            CLASS_NAME, FUNC_NAME, check));
        // Stored so that getWarningMessage and the worker's finished step can read it.
        myNoAttachedUsers = check;
        return check;
    }

    /**
     * The same walk as checkUsers, applied to roles. It stops at the first group with any role and
     * handles exceptions the same way.
     */
    private boolean checkRoles() {
        final String FUNC_NAME = "checkRoles()";
        CommonUtils.logTrace(MessageFormat.format(ENTERING_FUNCTION,
            CLASS_NAME, FUNC_NAME));
        boolean check = true;
        Iterator i = myGroupNameList.iterator();
        String group;
        List roles;
        while (i.hasNext()) {
            group = (String)i.next();
            roles = null;
            try {
                roles = PEMDataModel.getInstance().getRolesForGroup(group);
                if(roles.size() != 0) {
                    check = false;
                    break;
                } else {
                    continue;
                }
            } catch (Exception e) {
                if (e instanceof RuntimeException) {
                    throw new PEMGUINestedRuntimeException("Error while checking the roles");
                } else {
                    //ignore
                }
            }
        }
        CommonUtils.logTrace(MessageFormat.format(EXITING_FUNCTION_WITH_RETVAL,
            CLASS_NAME, FUNC_NAME, check));
        myNoAttachedRoles = check;
        return check;
    }

    /**
     * Each context yields a new instance, so its lists and flags belong to that selection only.
     */
    public Action createContextAwareInstance(Lookup ctx) {
        return new DeleteGroupNBMenuAction(ctx);
    }
}
