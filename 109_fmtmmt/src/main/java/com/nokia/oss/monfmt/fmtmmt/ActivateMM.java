/*
 * Puts the selected nodes under maintenance without their subtrees. The action is enabled only for
 * a mode whose integer value is 0. performAction hands the nodes to the inherited setMMOnNodes on
 * a background RequestProcessor thread.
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

public class ActivateMM extends MaintenanceModeAction implements HelpCtx.Provider {
    private static final long serialVersionUID = 10003l;

    /**
     * Ignores the given file object; each call builds a new, independent action.
     */
    public static ActivateMM instance (FileObject fo) {
        return (new ActivateMM ());
    }

    protected boolean canEnable (MaintenanceModes.Mode mode) {
        if (mode.intValue()==0) {
            return true;
        }
        return false;
    }

    protected void performAction(final Node[] node) {
        // An empty selection does nothing, which also keeps setMMOnNodes from ever seeing an empty
        // array.
        if (node.length == 0) {
            return;
        }
        Runnable setMaintenanceMode = (new Runnable() {
            public void run() {
                setMMOnNodes(node,true,false);
            }
        });
        // Posting returns at once, so the remote call and any resulting dialog run off the
        // caller's thread.
        RequestProcessor.getDefault().post(setMaintenanceMode);
    }
    
    public String getName() {
        return NbBundle.getMessage (ActivateMM.class, "ActivateMM");
    }

    protected DomainEntityType getType() {
        return null;
    }

    protected DomainEntityKey makeKey(ClassDef classDef, String[] strings) {
        return null;
    }

    public HelpCtx getHelpCtx() {
        return new HelpCtx("mondtools,Set Under Maintenance Help");
    }
}
