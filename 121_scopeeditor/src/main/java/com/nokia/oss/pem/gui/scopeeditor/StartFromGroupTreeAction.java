/*
 * A menu action, labelled from the GeneratedNBTool resource bundle, that restarts the scope editor
 * window in group-tree mode. actionPerformed looks the tool up in the window system by its ID,
 * logs the tool and the event, closes the window if it is open, sets the mode to FROM_GROUP_TREE
 * and opens it again. Its help ID comes from the PEMDataModel bundle.
 */
package com.nokia.oss.pem.gui.scopeeditor;

import com.nokia.oss.pem.gui.PEMDataModel;
import com.nokia.oss.pem.gui.scopeeditor.commontools.CommonUtils;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.windows.WindowManager;

public class StartFromGroupTreeAction extends AbstractAction implements HelpCtx.Provider {

    private static final long serialVersionUID = 1L;


    public StartFromGroupTreeAction() {
        super();
        putValue(Action.NAME, NbBundle.getMessage(GeneratedNBTool.class,
                "scopeEditorContextMenuItemName"));
    }

    @Override
    public HelpCtx getHelpCtx() {
        return new HelpCtx(NbBundle.getMessage(PEMDataModel.class, "ScopeEditorToolHelp")); // NOI18N
    }

    public void actionPerformed(ActionEvent arg0) {
        // The cast requires the component registered under this ID to be a GeneratedNBTool.
        GeneratedNBTool tool = (GeneratedNBTool) WindowManager.getDefault().findTopComponent(
                "com-nokia-oss-pem-gui-scopeeditor-GeneratedNBTool");

        CommonUtils.logTrace("StartFromGroupTree - ActionPerformed() - tool:" + tool); // NOI18N
        CommonUtils.logTrace("Action event source: " + arg0.getSource());
        CommonUtils.logTrace("Action event command: " + arg0.getActionCommand());
        // Closing first means the mode is always set while the window is closed, and open then
        // runs on the new mode.
        if (tool.isOpened()) {
            tool.close();
        }

        tool.setMode("FROM_GROUP_TREE");
        tool.open();

    }

}
