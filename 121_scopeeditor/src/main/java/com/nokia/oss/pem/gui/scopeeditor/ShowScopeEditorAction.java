/*
 * A node action for the scope editor that is enabled only when exactly one node is selected and is
 * not run asynchronously; its help ID comes from the PEMDataModel resource bundle.
 */
package com.nokia.oss.pem.gui.scopeeditor;

import com.nokia.oss.pem.gui.PEMDataModel;

import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.actions.NodeAction;

public class ShowScopeEditorAction extends NodeAction implements HelpCtx.Provider {

    private static final long serialVersionUID = 2324752047362249898L;

    @Override
    public HelpCtx getHelpCtx() {
        return new HelpCtx(NbBundle.getMessage(PEMDataModel.class, "ScopeEditorToolHelp")); // NOI18N
    }

    protected void performAction(Node[] activatedNodes) {
    }

    protected boolean enable(Node[] activatedNodes) {
        // A null array, an empty one or several nodes all leave the action disabled.
        if ((activatedNodes != null) && (activatedNodes.length == 1)) {
            return true;
        } else
            return false;
    }

    public String getName() {
        return null;
    }

    /**
     * Returning false tells the platform to run the action synchronously.
     */
    protected boolean asynchronous() {
        return false;
    }
}
