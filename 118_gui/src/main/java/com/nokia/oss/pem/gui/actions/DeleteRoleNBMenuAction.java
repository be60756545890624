/*
 * A context menu action that deletes the selected role nodes after checking whether any non-power
 * group still uses them. actionPerformed collects the RoleNodes and their role names. checkRoles
 * then queries each role's groups in a SwingRequest worker and clears noAttachedGroups at the
 * first group whose isPowerGroup is false. When the worker is done, openDialog passes both lists
 * and the warning chosen by checkRolesErrMsg to the confirmation dialog. If an exception was
 * stored, only a warning is logged.
 */
package com.nokia.oss.pem.gui.actions;

import com.nokia.oss.interfaces.pemmanagement.PEMGroup;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.pem.gui.PEMDataModel;
import com.nokia.oss.pem.gui.common.PEMGUINestedRuntimeException;
import com.nokia.oss.pem.gui.nbdialogs.DeleteRoleDialogNBStyle;
import com.nokia.oss.pem.gui.nodes.RoleNode;
import com.nokia.oss.pem.gui.utils.CommonUtils;

import java.awt.event.ActionEvent;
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

public class DeleteRoleNBMenuAction extends AbstractAction implements HelpCtx.Provider, ContextAwareAction {

    private static final long serialVersionUID = 1L;
    private RoleNode myRole = null;
    private List<String> myRoleNameList = null;

    private List<RoleNode> myRoleList = null;

    private Lookup context = null;
    /**
     * Starts true and is only ever cleared inside the worker. Both worker loops end as soon as it
     * becomes false.
     */
    private boolean noAttachedGroups = true;

    public DeleteRoleNBMenuAction() {
        super();
        putValue(NAME, NbBundle.getMessage(PEMDataModel.class, "DeleteRoleActionLabel"));
    }

    /**
     * Only stores the context; unlike the group action, no enablement is worked out here.
     */
    public DeleteRoleNBMenuAction(Lookup ctx) {

        this();
        context = ctx;
    }

    @Override
    public HelpCtx getHelpCtx() {
        return new HelpCtx(NbBundle.getMessage(PEMDataModel.class, "DeleteRoleDialogHelp"));
    }

    @Override
    public void actionPerformed(ActionEvent evt) {

        Lookup.Template nodeTempl = new Lookup.Template(Node.class);
        Lookup.Result result = context.lookup(nodeTempl);

        // The iterator is typed to RoleNode, so every Node in the context is treated as a role
        // node. Any other node type fails with a ClassCastException in the loop below.
        Iterator<RoleNode> iterator = result.allInstances().iterator();

        myRoleNameList = new ArrayList();
        myRoleList = new ArrayList(); 

        while (iterator.hasNext()) {
            myRole = iterator.next();
            myRoleList.add(myRole);
            myRoleNameList.add(myRole.getRoleName());
        }
        // An empty selection still runs the worker, which checks nothing and then opens the dialog
        // with empty lists.
        checkRoles();
    }

    private void openDialog() {
        DeleteRoleDialogNBStyle dialog = new DeleteRoleDialogNBStyle(myRoleNameList, myRoleList,
            "DeleteRoleDialogView_Title",
            "DeleteRoleButtonYes_Text",
            "DeleteRoleButtonNo_Text",
            "DeleteRolePrompt",
            "DeleteRolesPrompt_Text",
            checkRolesErrMsg());
        dialog.buildUIAsNBDialog();
    }

    /**
     * Returns null when no non-power group was found. Otherwise the key depends on the selected
     * role count; for example, two roles give DeleteRolesWarningGroupsAttached.
     */
    private String checkRolesErrMsg() {
        if (!noAttachedGroups) {
            if (myRoleNameList.size() == 1) {
                return NbBundle.getMessage(PEMDataModel.class, "DeleteRoleWarningGroupsAttached");
            } else {
                return NbBundle.getMessage(PEMDataModel.class, "DeleteRolesWarningGroupsAttached");
            }
        }
        return null;
    }

    private void checkRoles() {
        // start the invoking in its own thread
        SwingRequest worker = new SwingRequest() {
            Exception ex = null;

            protected Object construct() {
                try {
                    Iterator<String> i = myRoleNameList.iterator();
                    // Example: role R1 belongs only to power groups and R2 belongs to one ordinary
                    // group. R1's groups are all scanned, then R2's ordinary group clears the flag
                    // and both loops stop.
                    while (i.hasNext() && noAttachedGroups) {
                        String role = i.next();
                        List<PEMGroup> groups = null;
                        try {
                            groups = PEMDataModel.getInstance().getGroupsForRole(role);
                            Iterator<PEMGroup> groupIterator = groups.iterator();
                            while (groupIterator.hasNext() && noAttachedGroups) {
                                PEMGroup agroup = groupIterator.next();
                                if (!agroup.isPowerGroup()){
                                    noAttachedGroups = false;
                                }
                            }
                        } catch (Exception e) {
                            // A failure for any role, including a null group list, aborts the
                            // whole check. The outer catch stores it, so finished logs it and
                            // opens no dialog.
                            throw new PEMGUINestedRuntimeException("Error while checking the roles");
                        }
                    }
                } catch (Exception e) {
                    ex = e;
                }
                return null;
            }

            protected void finished() {
                if (ex != null) {
                    CommonUtils.logException(ex, Level.WARNING);
                } else {
                    openDialog();
                }
            }
        };
        worker.post();
    }

    @Override
    public Action createContextAwareInstance(Lookup ctx) {
        return new DeleteRoleNBMenuAction(ctx);
    }
}
