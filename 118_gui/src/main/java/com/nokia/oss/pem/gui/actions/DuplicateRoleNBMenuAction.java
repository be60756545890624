/*
 * A context menu action that copies a role. It is enabled only when the context holds exactly one
 * node. On invocation it takes that node as a RoleNode, reads its PEMRole data object, and opens
 * CopyRoleWizard on it. createContextAwareInstance supplies the per-selection instance whose
 * Lookup both steps use.
 */
package com.nokia.oss.pem.gui.actions;

import com.nokia.oss.interfaces.pemmanagement.PEMRole;
import com.nokia.oss.pem.gui.PEMDataModel;
import com.nokia.oss.pem.gui.nodes.RoleNode;
import com.nokia.oss.pem.gui.utils.CommonUtils;
import com.nokia.oss.pem.gui.wizards.CopyRoleWizard;

import java.awt.event.ActionEvent;
import java.util.Iterator;

import javax.swing.AbstractAction;
import javax.swing.Action;

import org.openide.nodes.Node;
import org.openide.util.ContextAwareAction;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

public class DuplicateRoleNBMenuAction extends AbstractAction implements HelpCtx.Provider, ContextAwareAction {

    private static final long serialVersionUID = 1L;
    private RoleNode myRoleNode = null;
    private PEMRole myRole = null;
    private Lookup context = null;

    public DuplicateRoleNBMenuAction() {
        super();
        putValue(NAME, NbBundle.getMessage(PEMDataModel.class, "DuplicateRoleActionLabel"));
    }

    /**
     * Example: zero or two selected nodes give a size of 0 or 2, so the item is disabled; exactly
     * one node enables it.
     */
    public DuplicateRoleNBMenuAction(Lookup ctx) {
        this();
        context = ctx;
        Lookup.Template nodeTempl = new Lookup.Template(Node.class);
        if (context.lookup(nodeTempl).allInstances().size() == 1) {
            setEnabled(true);
        } else {
            setEnabled(false);
        }
    }

    @Override
    public HelpCtx getHelpCtx() {
        return new HelpCtx(NbBundle.getMessage(PEMDataModel.class, "CopyRoleDialogHelp"));
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        CommonUtils.logTrace(getClass().getName() + " - actionPerformed");

        Lookup.Template nodeTempl = new Lookup.Template(Node.class);
        Lookup.Result result = context.lookup(nodeTempl);

        Iterator iterator = result.allInstances().iterator();

        // Only the first node is read. The enablement rule means it is the single selected node,
        // and it must be a RoleNode whose data object is a PEMRole.
        myRoleNode = (RoleNode)iterator.next();
        myRole = (PEMRole)myRoleNode.getDataObject();
        // The wizard is built with the role to copy; nothing else happens here.
        new CopyRoleWizard(myRole);
    }

    /**
     * Gives a new instance for each selection context, so the size check is made against that
     * selection.
     */
    public Action createContextAwareInstance(Lookup ctx) {
        return new DuplicateRoleNBMenuAction(ctx);
    }

}
