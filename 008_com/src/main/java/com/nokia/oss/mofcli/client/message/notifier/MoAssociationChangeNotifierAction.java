/*
 * NetBeans system action that removes the refresh status icon and opens the pending messages in
 * the shared UserNotifier, but only while that icon is shown. It takes both objects from the
 * PopUpMessageNotifier singleton.
 */
package com.nokia.oss.mofcli.client.message.notifier;

import com.nokia.oss.interfaces.uimodule.uicomponents.UserNotifier;

import java.awt.event.ActionEvent;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.actions.CallableSystemAction;

public class MoAssociationChangeNotifierAction extends CallableSystemAction {

    @Override
    public void actionPerformed(ActionEvent e) {
        RefreshAlarmToolsStatusIcon statusIcon = getStatusIcon();
        // Without a displayed icon the action has no effect; the steps inside match the icon's own
        // click action, refreshAction.
        if (statusIcon != null && statusIcon.isDisplayable()) {
            statusIcon.removeFromStatusPanel();
            getNotifier().notifyMessages();
        }
    }

    UserNotifier getNotifier() {
        return PopUpMessageNotifier.getInstance().getUserNotifier();
    }

    RefreshAlarmToolsStatusIcon getStatusIcon() {
        return PopUpMessageNotifier.getInstance().getRefreshAlarmToolStatusButton();
    }

    /**
     * The work is done in actionPerformed, which this class overrides, so this hook stays empty.
     */
    @Override
    public void performAction() {
        // No Need to give implementations.
    }

    @Override
    public HelpCtx getHelpCtx() {
        return null;
    }

    @Override
    public String getName() {
        return NbBundle.getMessage(MoAssociationChangeNotifierAction.class, "MoAssociationChangeNotifierAction.name");
    }

}
