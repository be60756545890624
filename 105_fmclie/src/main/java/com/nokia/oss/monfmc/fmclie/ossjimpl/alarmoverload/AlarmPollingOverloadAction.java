/*
 * Platform action that shows a modal information dialog about alarm polling overload, using title
 * and message texts from this class's resource bundle. It is enabled only while the status icon
 * panel holds a panel under the AlarmOverloadStatus.OVERLOAD key, so it follows the icon that
 * AlarmPollingStatus adds and removes. The package-private methods that supply the descriptor,
 * displayer and status icon panel can be overridden within the package to provide other objects.
 */
package com.nokia.oss.monfmc.fmclie.ossjimpl.alarmoverload;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.interfaces.uimodule.uicomponents.StatusIconPanel;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.actions.CallableSystemAction;

public class AlarmPollingOverloadAction extends CallableSystemAction {
    
    private static final long serialVersionUID = 7784107266997966582L;
    
    @Override
    public void performAction() {
        notifyMessage();
    }

    @Override
    public HelpCtx getHelpCtx() {
        return new HelpCtx("mondtools,Viewing alarm overload notifications Help");
    }

    @Override
    public String getName() {
        return NbBundle.getMessage(AlarmPollingOverloadAction.class, "alarmPollingState");
    }

    @Override
    public boolean isEnabled() {
        // Computed on every call rather than cached, so enablement changes as soon as the overload
        // panel is added or removed.
        return isOverloadStatusPanelVisible();
    }

    private boolean isOverloadStatusPanelVisible() {
        return (getStatusPanel(AlarmOverloadStatus.OVERLOAD.getValue()) != null);
    }
    
    private DFPanel getStatusPanel(String panelName) {
        return getStatusIconPanel().getStatusPanel(panelName);
    }
       
    private void notifyMessage() {
        String title = NbBundle.getMessage(AlarmPollingOverloadAction.class, "alarmPollingOverloadTitle");
        String message = NbBundle.getMessage(AlarmPollingOverloadAction.class, "alarmPollingOverloadMessage");
        // The help context from getHelpCtx is attached to the dialog as well, so the dialog and
        // the action share one help topic.
        DialogDescriptor dialogDescriptor = getDialogDescriptor(message, title, DialogDescriptor.INFORMATION_MESSAGE, getHelpCtx());
        DialogDisplayer dialogDisplayer = getDialogDisplayer();
        // With the modal flag set on the descriptor, notify returns only after the user closes the
        // dialog.
        dialogDisplayer.notify(dialogDescriptor);
    }

    private DialogDescriptor getDialogDescriptor(String message, String title, int messageType, HelpCtx helpCtx) {
        DialogDescriptor dialogDescriptor = getDialogDescriptorInstance(message, title);
        dialogDescriptor.setMessageType(messageType);
        // Only an OK button is offered, so the dialog informs and asks for no choice.
        dialogDescriptor.setOptions(new Object[] { DialogDescriptor.OK_OPTION });
        dialogDescriptor.setModal(true);
        dialogDescriptor.setOptionsAlign(0);
        dialogDescriptor.setHelpCtx(helpCtx);
        return dialogDescriptor;
    }
    
    DialogDescriptor getDialogDescriptorInstance(String message, String title){
        return new DialogDescriptor(message, title);
    }
    
    DialogDisplayer getDialogDisplayer(){
        return DialogDisplayer.getDefault();
    }
    
    StatusIconPanel getStatusIconPanel() {
        return StatusIconPanel.getInstance();
    }    
}
