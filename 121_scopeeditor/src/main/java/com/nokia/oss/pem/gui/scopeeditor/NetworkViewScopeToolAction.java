/*
 * Menu action that opens the scope editor as a standalone tool once authorization passes.
 * performAuthorizedAction shows a wait cursor and posts a SwingRequest. Its construct step looks
 * up the top component by TC_ID, and its finished step closes the tool if it is open, sets the
 * standalone mode and opens it again. Closing first makes componentOpened run again with the new
 * mode and no preselected group or role.
 */
package com.nokia.oss.pem.gui.scopeeditor;

import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizedAction;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.pem.gui.PEMDataModel;
import com.nokia.oss.pem.gui.utils.GuiUtils;

import javax.swing.Action;

import org.openide.ErrorManager;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.windows.WindowManager;

public class NetworkViewScopeToolAction extends AuthorizedAction implements HelpCtx.Provider {
    private static final long serialVersionUID = 1L;

    private static final class MySwingRequest extends SwingRequest {

        NetworkViewScopeTool                 tool    = null;

        protected Object construct() {

            try {
                // A lookup failure is reported through ErrorManager and leaves tool null.
                tool = (NetworkViewScopeTool) WindowManager.getDefault().findTopComponent(NetworkViewScopeTool.TC_ID);
            } catch (Exception e) {
                ErrorManager.getDefault().notify(e);
            }

            return tool;
        }

        protected void finished() {
            try {
                // If tool is null or the close check throws, a ConnectivityError dialog is shown
                // and the tool is not reopened.
                if (tool.isOpened()) {
                    tool.close();
                }
            } catch (Exception e) {
                com.nokia.oss.pem.gui.scopeeditor.commontools.GuiUtils.showErrorDialogUsingKey("ConnectivityError");
                return;
            }

            // "TOOL" equals NetworkViewScopeTool.MODE_SINGLE_STANDING_TOOL, so no explorer
            // selection is needed.
            tool.setMode("TOOL");
            tool.open();
        }
    }

    public NetworkViewScopeToolAction() {
        // Name that will appear in the menu
        putValue(Action.NAME, NbBundle.getMessage(NetworkViewScopeToolAction.class,"NetworkViewScopeToolAction.NetworkViewScopeEditorMenuItemName"));
        
        // Image that will appear in menu item
        putValue("iconBase", "com/nokia/oss/interfaces/uimodule/imagelibrary/objects/group_normal_16.gif");
    }
    
    public HelpCtx getHelpCtx() {
    	return new HelpCtx(NbBundle.getMessage(PEMDataModel.class, "NetworkViewScopeEditorToolHelp"));
    }

    public void performAuthorizedAction() {
        SwingRequest request = new MySwingRequest();
        GuiUtils.useWaitCursorForTool(NetworkViewScopeTool.TC_ID);
        request.post();

    }

}
