/*
 * Takes the selected nodes out of maintenance. canEnable both decides availability and records
 * whether the resume should cover the subtree, in the isSubtree field. performAction reads that
 * field, so it uses whatever the most recent canEnable call left. The work runs through the
 * inherited setMMOnNodes on a RequestProcessor thread.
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

public class DeactivateMM extends MaintenanceModeAction implements HelpCtx.Provider {
    private static final long serialVersionUID = 10001l;
    /**
     * Written by every canEnable call and read by performAction; it is true only after a mode with
     * integer value 1.
     */
    private boolean isSubtree;
    
    public static DeactivateMM instance (FileObject fo) {
        return (new DeactivateMM ());
    }

    protected boolean canEnable (MaintenanceModes.Mode mode) {
        // Reset first so a mode of 4, 6 or an unmatched one never keeps a true value left by an
        // earlier call.
        isSubtree = false;
        if (mode.intValue() == 4) {
            return true;
        }
        if (mode.intValue() == 6) {
            return true;
        }
        if (mode.intValue() == 1) {
            isSubtree = true;
            return true;
        }
        return false;
    }

    protected void performAction(final Node[] node) {
        if (node.length == 0) {
            return;
        }
        // Copied into a final local so the posted task keeps the value seen now, even if canEnable
        // runs again before the task executes.
        final boolean isSubtreeValue = isSubtree;
        Runnable removeMaintenanceMode = (new Runnable() {
            public void run() {
                // false means resume monitoring; the subtree flag comes from the last enabling
                // mode.
                setMMOnNodes(node,false,isSubtreeValue);
            }
        });
        RequestProcessor.getDefault().post(removeMaintenanceMode);
    }

    public String getName() {
        return NbBundle.getMessage (DeactivateMM.class, "DeactivateMM");
    }

    protected DomainEntityType getType() {
        return null;
    }

    protected DomainEntityKey makeKey(ClassDef classDef, String[] strings) {
        return null;
    }
    
    public HelpCtx getHelpCtx() {
        return new HelpCtx("mondtools,Resume Monitoring Help");
    }
}
