/*
 * Action behind the load-state icons: it opens the current notifier dialog showing the current
 * status message. It reaches the status object through the OverloadEventHandler singleton, and it
 * is enabled only while a Stable or Overload panel is present in the status icon panel.
 */
package com.nokia.oss.desuic.uiclib;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.interfaces.uimodule.uicomponents.StatusIconPanel;
import com.nokia.oss.interfaces.uimodule.uicomponents.UserNotifier;

import java.awt.event.ActionEvent;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.actions.CallableSystemAction;

public class SystemStateIconDoubleClickAction extends CallableSystemAction {

    private static final long serialVersionUID = 7784107266997966582L;

    @Override
    public void actionPerformed(ActionEvent e) {
        OverloadStatus overloadStatus = getOverStatus();
        UserNotifier userNotifier = overloadStatus.getUserNotifier();
        // Does nothing when no notification has been made yet or the dialog is already open.
        // Otherwise the old messages are replaced by the current one. A null event, as
        // OverloadStatus sends, passes true to notifyMessages.
        if (userNotifier != null && !userNotifier.isOpen()) {
            userNotifier.removeExistingMessages();
            userNotifier.addMessage(overloadStatus.getCurrentMessage());
            userNotifier.notifyMessages(e == null);
        }
    }

    @Override
    public boolean isEnabled() {
        return isStatusPanelVisible();
    }

    @Override
    public void performAction() {
        //performAction method intentionally left blank
    }

    private boolean isStatusPanelVisible() {
        return (getStatusPanel("Stable") != null)
                || (getStatusPanel("Overload") != null);
    }

    private DFPanel getStatusPanel(String panelName) {
        return (StatusIconPanel.getInstance().getStatusPanel(panelName));
    }

    public HelpCtx getHelpCtx() {
        return null;
    }

    public String getName() {
        // The display name comes from the OverloadStatus bundle key SystemState.
        return NbBundle.getMessage(OverloadStatus.class, "SystemState");
    }

    protected OverloadStatus getOverStatus() {
        return OverloadEventHandler.getInstance().getOverloadStatus();
    }

}
