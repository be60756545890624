/*
 * Menu action that opens the group explorer window by looking up its top-component ID, and shows
 * an error dialog if that fails.
 */
package com.nokia.oss.pem.gui.actions;

import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizedAction;
import com.nokia.oss.pem.gui.PEMDataModel;
import com.nokia.oss.pem.gui.groupexp.GroupExplorerTool;

import javax.swing.Action;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.windows.WindowManager;

public class GroupExplorerAction extends AuthorizedAction implements HelpCtx.Provider {
    
    public GroupExplorerAction() {
        putValue(Action.NAME, NbBundle.getMessage(PEMDataModel.class, "GroupExplorerLabel"));
        // Icon resource path used for this action's menu or toolbar entry.
        putValue("iconBase", "com/nokia/oss/interfaces/uimodule/imagelibrary/objects/oes_group_explorer.png");
    }
    
    public HelpCtx getHelpCtx() {
        return new HelpCtx(NbBundle.getMessage(PEMDataModel.class, "GroupExplorerToolHelp"));
    }
    
    public void performAuthorizedAction() {
    	try{
    		// The ID string must match the explorer tool's registered top-component ID; if none is
    		// found the lookup returns null, and the open() call then throws into the catch below.
    		GroupExplorerTool geTool = (GroupExplorerTool)WindowManager.getDefault().findTopComponent("com-nokia-oss-pem-gui-groupexp-GroupExplorerTool");
            geTool.open();
    	}catch(Exception e ){    		
    		String msg = ("Please Open The Group Explorer Tool again");   
    		NotifyDescriptor.Message message = new NotifyDescriptor.Message(msg,NotifyDescriptor.ERROR_MESSAGE);
    		DialogDisplayer.getDefault().notify(message);
    		return;    		
    	}
    }
}
