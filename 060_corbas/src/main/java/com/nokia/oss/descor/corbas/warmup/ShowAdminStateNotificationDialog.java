/*
 * Action that shows a warning dialog with a single OK button, its message and title read from this
 * class's resource bundle.
 */
package com.nokia.oss.descor.corbas.warmup;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.NbBundle;

/**
 * Show Admin State Notification dialog when the admin state icon in status line is clicked.
 * 
 * 
 */
public class ShowAdminStateNotificationDialog extends AbstractAction
{

    /**
     * The event is not read, so any trigger shows the same dialog.
     */
    @Override
    public void actionPerformed(ActionEvent e)
    {

        // Message and title use two keys that differ only in letter case, AdminstateMessage and
        // AdminStateMessage.
        String message = NbBundle.getMessage(ShowAdminStateNotificationDialog.class, "ShowAdminStateNotificationDialog.AdminstateMessage");
        String title = NbBundle.getMessage(ShowAdminStateNotificationDialog.class, "ShowAdminStateNotificationDialog.AdminStateMessage");
        DialogDisplayer.getDefault().notify(
                new NotifyDescriptor(message, title, NotifyDescriptor.DEFAULT_OPTION, NotifyDescriptor.WARNING_MESSAGE,
                        new Object[] { NotifyDescriptor.OK_OPTION }, NotifyDescriptor.OK_OPTION));
    }

}
