/*
 * Context menu action that reopens the GeneratedNBTool top component in READ_ONLY mode. It uses
 * GeneratedNBTool's own id and bundle, not those of NetworkViewScopeTool. The tool is closed first
 * when it is already open, so that the new mode applies on the next open. The lookup result is
 * cast and used without a null check.
 */
package com.nokia.oss.pem.gui.scopeeditor;

import com.nokia.oss.pem.gui.PEMDataModel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.windows.WindowManager;

public class ReadOnlyAction extends AbstractAction implements HelpCtx.Provider {

    public ReadOnlyAction() {
        // Name that will appear in the menu
        putValue(Action.NAME, NbBundle.getMessage(GeneratedNBTool.class,"scopeEditorReadOnlyContextMenuItemName"));
    }
    
    public HelpCtx getHelpCtx() {
    	return new HelpCtx(NbBundle.getMessage(PEMDataModel.class, "ScopeEditorToolHelp"));
    }
        
    public void actionPerformed(ActionEvent evt) {
        GeneratedNBTool tool = (GeneratedNBTool)WindowManager.getDefault().findTopComponent("com-nokia-oss-pem-gui-scopeeditor-GeneratedNBTool");
        if (tool.isOpened()) {
            tool.close();
        }
        tool.setMode("READ_ONLY");
        tool.open();
    }
}
