/*
 * Puts the selected nodes and their subtrees under maintenance. The action is enabled when the
 * mode's integer value is 0 or 4. performAction passes the nodes to the inherited setMMOnNodes
 * with both flags true, on a background RequestProcessor thread.
 */
package com.nokia.oss.monfmt.fmtmmt;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.mofcli.client.types.MaintenanceModes;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;

import org.openide.filesystems.FileObject;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.RequestProcessor;

public class ActivateRecMM extends MaintenanceModeAction implements HelpCtx.Provider {
    private static final long serialVersionUID = 10002l;

    /**
     * Ignores the given file object and returns a fresh action on every call.
     */
    public static ActivateRecMM instance (FileObject fo) {
        return (new ActivateRecMM ());
    }

    protected boolean canEnable (MaintenanceModes.Mode mode) {
        if (mode.intValue() == 0) {
            return true;
        }
        if (mode.intValue() == 4) {
            return true;
        }
        return false;
    }

    protected void performAction(final Node[] node) {
        // Returns early on an empty selection, so setMMOnNodes always gets at least one node.
        if (node.length == 0) {
            return;
        }
        Runnable setSubtreeMaintenanceMode = (new Runnable() {
            public void run() {
                // First true requests maintenance, second true extends it to each node's subtree.
                setMMOnNodes(node,true,true);
            }
        });
        // The default RequestProcessor runs the task later on another thread, so this method does
        // not wait for the server.
        RequestProcessor.getDefault().post(setSubtreeMaintenanceMode);
    }
    
    public String getName() {
        return NbBundle.getMessage (ActivateRecMM.class, "ActivateRecMM");
    }

    protected DomainEntityType getType() {
        return null;
    }

    protected DomainEntityKey makeKey(ClassDef classDef, String[] strings) {
        return null;
    }

    public HelpCtx getHelpCtx() {
        return new HelpCtx("mondtools,Set Subtree Under Maintenance Help");
    }
}
