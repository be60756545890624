/*
 * Action attached to the restart status icon; it shows an information dialog with one OK button.
 */
package com.nokia.oss.descor.corbas.warmup;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.NbBundle;

/**
 * Show Restart Desktop Notification dialog when the restart icon in status line
 * is clicked.
 * 
 * 
 */
public class ShowRestartNotificationDialog extends AbstractAction
{

    /**
     * Fixed serialization ID for this Serializable action.
     */
    private static final long serialVersionUID = 7243895745671577835L;

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // The keys are looked up through ShowAdminStateNotificationDialog.class, which gives the
        // same package bundle because both classes share a package.
        String message = NbBundle.getMessage(ShowAdminStateNotificationDialog.class, "ShowAdminStateNotificationDialog.Message");
        String title = NbBundle.getMessage(ShowAdminStateNotificationDialog.class, "ShowAdminStateNotificationDialog.TitleMessage");
        DialogDisplayer.getDefault().notify(
                new NotifyDescriptor(message, title, NotifyDescriptor.DEFAULT_OPTION, NotifyDescriptor.INFORMATION_MESSAGE,
                        new Object[] { NotifyDescriptor.OK_OPTION }, NotifyDescriptor.OK_OPTION));
    }

}
