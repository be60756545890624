package com.nokia.oss.rulgui.rulcli.actions;

import com.nokia.oss.descor.coraut.authorizer.Authorizer;
import com.nokia.oss.desfil.fledit.gui.TreeNodeTool;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desser.serreg.SRNodeAction;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequestQueue;

import javax.swing.SwingUtilities;

import org.netbeans.api.progress.ProgressHandle;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;

/**
 * Base action for rule nodes. Asks to close open tools of the selected
 * nodes before running the tool specific action.
 *
 */

public abstract class ToolAction extends SRNodeAction implements AuthorizableAction, HelpCtx.Provider {

    private static final long serialVersionUID = 1L;
    /**
     * Shared with subclasses. It holds the handle most recently created, which getProgressHandle
     * returns.
     */
    protected ProgressHandle myProgressHandle;
    protected SwingRequestQueue myRequestQueue;

    public ToolAction() {
        super();
    }

    public ToolAction(Node[] nodes) {
        super(nodes);
    }

    /**
     * The action is enabled only when the subclass condition holds and the user is authorized. If
     * no Authorizer is found, it is always disabled.
     */
    protected boolean enable(Node[] nodes) {
        boolean enabled = false;

        //check if the user is authorized for this action
        Authorizer authorizer = Lookup.getDefault().lookup(Authorizer.class);
        boolean authorized = false;
        if (authorizer != null) {
            authorized = authorizer.authorize(this);
        }

        // Subclasses receive false as the starting state. The check runs even when authorization
        // failed.
        enabled = isEnabled(nodes, enabled);

        return (enabled && authorized);
    }

    /**
     * Tool specific implementation. If condition does not hold, the action
     * becomes disabled
     *
     * @param nodes selected nodes
     * @param isEnabled state of the action before checking this condition
     * @return state of the action after checking
     */
    protected abstract boolean isEnabled(Node[] nodes, boolean isEnabled);

    protected void performAction(final Node[] nodes) {
        // Get node
        boolean isToolOpened = false;
        // Parallel to nodes: slot count holds the open tool for nodes[count], or null. Nodes that
        // are not ServiceRegistryNode always leave their slot null.
        TreeNodeTool[] openedTools = new TreeNodeTool[nodes.length];
        for (int count = 0; count < nodes.length; count++) {
            Node node = nodes[count];
            if (node instanceof ServiceRegistryNode) {
                ServiceRegistryNode srNode = (ServiceRegistryNode) node;
                DomainEntity nodeEntity = srNode.getDomainEntity();
                TreeNodeTool tool = TreeNodeTool.find(nodeEntity);
                if (tool != null) {
                    isToolOpened = true;
                    openedTools[count] = tool;
                }
            }
        }

        // The confirmation is shown only when at least one selected node has an open tool.
        if (isToolOpened) {
            confirmAndClose(openedTools, nodes);
        } else {
            doAction(nodes);
        }
    }

    protected void confirmAndClose(TreeNodeTool[] openedTools, final Node[] nodes) {
        String msg = getConfirmMessage();
        NotifyDescriptor getAnswer = new NotifyDescriptor.Confirmation(msg,
                NotifyDescriptor.OK_CANCEL_OPTION);
        Object option = DialogDisplayer.getDefault().notify(getAnswer);
        if (NotifyDescriptor.OK_OPTION.equals(option)) {
            // Tools that refuse canClose stay open. The action still runs for all nodes.
            for (final TreeNodeTool tool : openedTools) {
                //Sometime null is returned from find, so this validation has been added.
                if (tool != null && tool.canClose()) {
                    //Invoking close method via event dispatching thread.
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            tool.close();
                        }
                    });
                }
            }
            doAction(nodes);
        }
    }

    protected abstract String getConfirmMessage();

    protected abstract void doAction(Node[] nodes);

    public ProgressHandle getProgressHandle() {
        return myProgressHandle;
    }

    /**
     * These are fixed values. The setters below throw, so they cannot be changed.
     */
    public String getObjectName() {
        return "RUL_Rule";
    }

    public String getOperationName() {
        return "RUL_Modify";
    }

    public void setObjectName(String arg0) {
        throw new UnsupportedOperationException();
    }

    public void setOperationName(String arg0) {
        throw new UnsupportedOperationException();
    }

    public HelpCtx getHelpCtx() {
        return new HelpCtx("mondtools,Opening Rule Explorer Help");
    }
}
