/*
 * Menu action that tells the group change notifier that groups have changed, so listeners on that
 * notifier can reload.
 */
package com.nokia.oss.pem.gui.actions;

import com.nokia.oss.pem.gui.PEMDataModel;
import com.nokia.oss.pem.gui.nodes.GroupsChangeNotifier;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.actions.CallableSystemAction;

public class RefreshGroupsAction extends CallableSystemAction {
    
    
    public void performAction() {
        GroupsChangeNotifier.changed();
    }
        
    public String	getName() {
        // Display name comes from the bundle; the help ID reuses the group explorer's help.
        return NbBundle.getMessage(PEMDataModel.class, "RefreshGroupsActionName");
    }
    
    
    public HelpCtx getHelpCtx() {
        return new HelpCtx(NbBundle.getMessage(PEMDataModel.class, "GroupExplorerToolHelp"));
    }
}
