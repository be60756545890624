/*
 * Menu action that opens the role explorer window by its top-component ID and passes any failure
 * to the platform ErrorManager.
 */
package com.nokia.oss.pem.gui.actions;

import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizedAction;
import com.nokia.oss.pem.gui.PEMDataModel;
import com.nokia.oss.pem.gui.roleexp.RoleExplorerTool;

import javax.swing.Action;

import org.openide.ErrorManager;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.windows.WindowManager;

public class RoleExplorerAction extends AuthorizedAction implements HelpCtx.Provider {
    
    public RoleExplorerAction() {
        putValue(Action.NAME, NbBundle.getMessage(PEMDataModel.class, "RoleExplorerLabel"));
        // Icon resource path for this action's menu or toolbar entry.
        putValue("iconBase", "com/nokia/oss/interfaces/uimodule/imagelibrary/objects/oes_role_explorer.png");
    }
    
    public HelpCtx getHelpCtx() {
        return new HelpCtx(NbBundle.getMessage(PEMDataModel.class, "RoleExplorerToolHelp"));
    }
    
    public void performAuthorizedAction() {
        try{
            // The ID string must match the role explorer's registered top-component ID; a missing
            // window gives null, and open() then throws into the catch.
            RoleExplorerTool ret = (RoleExplorerTool)WindowManager.getDefault().
                findTopComponent("com-nokia-oss-pem-gui-roleexp-RoleExplorerTool");

            ret.open();

        }catch(Exception ex){
            // The exception goes to the platform's error handling instead of a custom dialog.
            ErrorManager.getDefault().notify(ex);
            
        }
    }
}
