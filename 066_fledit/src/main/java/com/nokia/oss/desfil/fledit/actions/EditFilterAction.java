package com.nokia.oss.desfil.fledit.actions;

import com.nokia.oss.descor.coraut.authorizer.Authorizer;
import com.nokia.oss.desfil.flclie.util.Messages;
import com.nokia.oss.desfil.fledit.editor.FilterEditorTool;
import com.nokia.oss.desfil.fledit.editor.FilterOpenTool;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desser.serreg.SRNodeAction;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desser.serreg.actions.EditActionTag;
import com.nokia.oss.desser.serreg.actions.OpenActionTag;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;

import javax.swing.SwingUtilities;

import org.openide.ErrorManager;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;

/**
 * Opens a filter editor tool.
 *
 */
public class EditFilterAction extends SRNodeAction implements HelpCtx.Provider, OpenActionTag, EditActionTag, AuthorizableAction {

    private String permission = "FILTER_MODIFY"; // NOI18N
    /**
     * Cached by enable() and read later by openFilterTool. With no Authorizer registered, it keeps
     * its previous value, which starts as false.
     */
    private boolean authorized = false;

    /**
     * Enables the node if it represents exactly one filter alarm view.
     *
     * @param nodes the nodes to be checked
     * @return <code>true</code> if the node represents exactly one filter alarm
     * view, otherwise <code>false</code>
     */
    protected boolean enable(Node[] nodes) {
        // Authorization does not affect enablement. It only decides whether the editor or the
        // read-only open tool is used.
        boolean enabled = false;
        Authorizer authorizer = Lookup.getDefault().lookup(Authorizer.class);
        if (authorizer != null) {
            authorized = authorizer.authorize(this);
        }
        // Enabled only for a single ServiceRegistryNode whose entity type is "DESFIL_Filter".
        if (((nodes.length == 1) && (nodes[0] instanceof ServiceRegistryNode))) {
            ServiceRegistryNode node = (ServiceRegistryNode) nodes[0];
            DomainEntity view = node.getDomainEntity();
            enabled = view.getTypeId().equals("DESFIL_Filter"); // NOI18N
        }
        return enabled;
    }

    /**
     * Opens the filter editor tool, or the open tool when the user is not
     * authorized to modify, for the selected filter node.
     *
     * @param nodes the selected nodes
     */
    @Override
    protected void performAction(Node[] nodes) {
        if (((nodes.length == 1) && (nodes[0] instanceof ServiceRegistryNode))) {
            // The tool is opened later on the event dispatch thread. The nodes array is captured
            // as is.
            SwingUtilities.invokeLater(new Runnable() {

                @Override
                public void run() {
                    openFilterTool(nodes);
                }
            });
        }
    }

    /**
     * The type is checked again here, and any other type is ignored. Any exception is reported
     * through ErrorManager rather than passed to the caller.
     */
    protected void openFilterTool(Node[] nodes) {
        try {
            ServiceRegistryNode node = (ServiceRegistryNode) nodes[0];
            DomainEntity filterEntity = node.getDomainEntity();
            if (filterEntity.getTypeId().equals("DESFIL_Filter")) { // NOI18N
                if (authorized) {
                    openFilterEditorTool(filterEntity);
                } else {
                    openFilterOpenTool(filterEntity);
                }
            }
        } catch (Exception e) {
            ErrorManager.getDefault().notify(ErrorManager.EXCEPTION, e);
        }
    }

    void openFilterEditorTool(DomainEntity filterEntity) {
        FilterEditorTool.open(filterEntity);
    }

    void openFilterOpenTool(DomainEntity filterEntity) {
        FilterOpenTool.open(filterEntity);
    }

    /**
     * Gets the name to be used for the node action
     *
     * @return the name to be used for the node action
     */
    @Override
    public String getName() {
        return Messages.getString(EditFilterAction.class, "EditFilterAction.name");
    }

    /**
     * Provides help context for this action
     *
     * @return help context for this action
     */
    @Override
    public HelpCtx getHelpCtx() {
        return new HelpCtx("mondtools,Alarm Filter Editor Help"); // NOI18N
    }

    /**
     * Implementation of AuthorizableAction.
     *
     * @return the object to be authorized
     */
    @Override
    public String getObjectName() {
        return "EVENT_FILTER"; // NOI18N
    }

    /**
     * Implementation of AuthorizableAction.
     *
     * @return the operation to be authorized
     */
    @Override
    public String getOperationName() {
        return permission;
    }

    /**
     * Implementation of AuthorizableAction.
     *
     * @param objectName not used
     * @throws UnsupportedOperationException
     */
    @Override
    public void setObjectName(String objectName) {
        throw new UnsupportedOperationException();
    }

    /**
     * Implementation of AuthorizableAction.
     *
     * @param operationName not used
     * @throws UnsupportedOperationException
     */
    @Override
    public void setOperationName(String operationName) {
        throw new UnsupportedOperationException();
    }
}
