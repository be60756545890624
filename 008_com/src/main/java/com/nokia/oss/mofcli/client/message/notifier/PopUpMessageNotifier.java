/*
 * Lazily created single owner of one status icon and one UserNotifier. notify always queues the
 * message in the notifier. When the notifier is not open, it also puts the icon on the status
 * panel and makes it blink. The icon's click action, set up in the constructor, removes the icon
 * and shows the queued messages. MoAssociationChangeNotifierAction reaches the same two objects
 * through the getters.
 */
package com.nokia.oss.mofcli.client.message.notifier;

import com.nokia.oss.interfaces.uimodule.uicomponents.UserNotifier;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.openide.util.NbBundle;

public final class PopUpMessageNotifier {

    private static final String HELP_ID = "mondtools,Viewing Alarm Tool Notifications Help";

    private static PopUpMessageNotifier messageNotifier = null;

    /**
     * Field initializers run before the constructor body, so this icon exists when
     * setRefreshAlarmToolAction attaches to it.
     */
    private RefreshAlarmToolsStatusIcon refreshAlarmToolsStatusIcon = createRefreshAlarmToolsStatusIcon();

    private RefreshAlarmToolsStatusIcon createRefreshAlarmToolsStatusIcon() {
        return new RefreshAlarmToolsStatusIcon();
    }

    private UserNotifier userNotifier = createUserNotifier();

    private UserNotifier createUserNotifier() {
        return new UserNotifier(NbBundle.getMessage(PopUpMessageNotifier.class, "PopUpMessageNotifier.UserNotifierTitle"),
                1, HELP_ID);
    }

    private PopUpMessageNotifier() {
        setRefreshAlarmToolAction();
    }

    public static PopUpMessageNotifier getInstance() {
        if (messageNotifier == null) {
            messageNotifier = new PopUpMessageNotifier();
        }
        return messageNotifier;
    }

    public void notify(String message) {
        // Once the notifier is open the icon is not added again, but the message is still queued
        // below.
        if (!userNotifier.isOpen()) {
            refreshAlarmToolsStatusIcon.addToStatusPanel();
            refreshAlarmToolsStatusIcon.blink();
        }
        addNotifierMessage(message);
    }

    private void addNotifierMessage(String message) {
        userNotifier.addMessage(message);
    }

    private void setRefreshAlarmToolAction() {
        refreshAlarmToolsStatusIcon.setAction(new AbstractAction() {
            private static final long serialVersionUID = 7784107266997966582L;

            @Override
            public void actionPerformed(ActionEvent e) {
                PopUpMessageNotifier.this.refreshAction();
            }
        });
    }

    /**
     * Same steps as MoAssociationChangeNotifierAction, but without its displayability check.
     */
    void refreshAction() {
        refreshAlarmToolsStatusIcon.removeFromStatusPanel();
        userNotifier.notifyMessages();
    }

    public RefreshAlarmToolsStatusIcon getRefreshAlarmToolStatusButton() {
        return refreshAlarmToolsStatusIcon;
    }

    public UserNotifier getUserNotifier() {
        return userNotifier;
    }
}
