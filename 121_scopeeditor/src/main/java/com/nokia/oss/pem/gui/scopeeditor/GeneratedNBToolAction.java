/*
 * Menu action that opens the scope editor as a standalone tool. After authorization it sets the
 * wait cursor for the tool and posts a SwingRequest. The request finds the existing
 * GeneratedNBTool window by its id, closes it if it is open, switches it to standalone mode and
 * opens it.
 */
package com.nokia.oss.pem.gui.scopeeditor;

import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizedAction;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.pem.gui.PEMDataModel;
import com.nokia.oss.pem.gui.utils.GuiUtils;

import org.openide.ErrorManager;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.windows.WindowManager;

public class GeneratedNBToolAction extends AuthorizedAction implements
        HelpCtx.Provider {

    private static final long serialVersionUID = 1L;

    private static final class MySwingRequest extends SwingRequest {

        GeneratedNBTool tool = null;

        /**
         * Background step of the request. A lookup failure is reported through ErrorManager and
         * leaves tool null.
         */
        protected Object construct() {
            try {
                tool = (GeneratedNBTool) WindowManager.getDefault()
                        .findTopComponent(GeneratedNBTool.TC_ID);
            } catch (Exception e) {
                ErrorManager.getDefault().notify(e);
            }
            return tool;
        }

        protected void finished() {
            try {
                // An already open editor is closed before it is reopened, so its canClose prompt
                // runs. Any exception here, including a null tool, shows a connectivity error and
                // skips the reopen.
                if (tool.isOpened()) {
                    tool.close();
                }
            } catch (Exception e) {
                com.nokia.oss.pem.gui.scopeeditor.commontools.GuiUtils
                        .showErrorDialogUsingKey("ConnectivityError");
                return;
            }
            // The mode is set before open because componentOpened reads it.
            tool.setMode(GeneratedNBTool.MODE_SINGLE_STANDING_TOOL);
            tool.open();
        }

    }

    public GeneratedNBToolAction() {
        putValue(NAME, NbBundle.getMessage(GeneratedNBTool.class,
                "scopeEditorMenuItemName"));
        putValue(
                "iconBase",
                "com/nokia/oss/interfaces/uimodule/imagelibrary/objects/group_normal_16.gif");
    }

    public org.openide.util.HelpCtx getHelpCtx() {
        return new HelpCtx(NbBundle.getMessage(
                com.nokia.oss.pem.gui.PEMDataModel.class, "ScopeEditorToolHelp"));
    }

    public void performAuthorizedAction() {
        SwingRequest request = new MySwingRequest();
        GuiUtils
                .useWaitCursorForTool(com.nokia.oss.pem.gui.scopeeditor.GeneratedNBTool.TC_ID);
        request.post();
    }

}
