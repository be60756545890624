/*
 * Menu action that tells the role change notifier that roles have changed, so listeners on that
 * notifier can reload.
 */
package com.nokia.oss.pem.gui.actions;

import com.nokia.oss.pem.gui.PEMDataModel;
import com.nokia.oss.pem.gui.nodes.RolesChangeNotifier;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.actions.CallableSystemAction;

public class RefreshRolesAction extends CallableSystemAction {
    
    
    public void performAction() {
        RolesChangeNotifier.changed();
    }
        
    public String	getName() {
        // Display name comes from the bundle; the help ID reuses the role explorer's help.
        return NbBundle.getMessage(PEMDataModel.class, "RefreshRolesActionName");
    }
    
    
    public HelpCtx getHelpCtx() {
        return new HelpCtx(NbBundle.getMessage(PEMDataModel.class, "RoleExplorerToolHelp"));
    }
}
