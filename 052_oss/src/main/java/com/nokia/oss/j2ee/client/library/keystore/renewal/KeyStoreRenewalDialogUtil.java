/*
 * Shows the keystore-renewal dialogs through the NetBeans DialogDisplayer and returns the option
 * the user picked. Each public show method marks the KeyStoreRenewalData as having a dialog open
 * and builds a localized message and title. Where a countdown applies, it puts a countdown label
 * in the options row and starts a timer for it. It attaches the button listener made by
 * KeyStoreRenewalListenerFactory and then blocks in notify until the dialog closes. Afterwards the
 * flag is cleared and the timer started for that dialog is stopped; the shared instance keeps the
 * latest timers in two fields that a show method sets earlier in the same call.
 */
package com.nokia.oss.j2ee.client.library.keystore.renewal;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.j2ee.client.library.util.MonitorKiller;

import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

/**
 * Utility class that shows the dialogs associated with KeyStore Renewal.
 * <p>
 * The dialogs are shown via the NetBeans DialogDisplayer. 'show' methods
 * in this class return the response of the user.
 */
class KeyStoreRenewalDialogUtil {

    /**
     * Class name passed to the logger's entering and exiting calls.
     */
    private static final String CLASS_NAME = KeyStoreRenewalDialogUtil.class.getSimpleName();

    private static final Logger LOGGER = Logger.getLogger(KeyStoreRenewalDialogUtil.class.getName());

    /**
     * Bundle key for the close button label, shared by the expired, renewal and limit dialogs.
     */
    private static final String CLOSE_KEY = "keystore_expiry_dialog_close_monitor";

    /**
     * Eagerly built single instance returned by getDefault; since every caller shares it, the two
     * timer fields below are shared too.
     */
    private static KeyStoreRenewalDialogUtil keyStoreRenewalDialogUtil =
                new KeyStoreRenewalDialogUtil();

    /**
     * Countdown timer of the latest renewal, limit or failure dialog; set by
     * createTimerLabelOptions and stopped by the show method that created it once its dialog
     * returns.
     */
    private KeystoreRenewalTimer keystoreRenewalTimer;

    /**
     * Thirty-second countdown timer of the latest expired dialog; set by
     * createTimerLabelOptionsExpired and stopped in showCertificateAlreadyExpired.
     */
    private KeystoreExpirationTimer keystoreExpirationTimer;


    /**
     * Gets the default instance of this Util
     */
    public static KeyStoreRenewalDialogUtil getDefault() {
        return keyStoreRenewalDialogUtil;
    }


    /**
     * Kills the monitor when the certificate has already expired
     */
    public void killMonitorIfCertificateExpired(KeyStoreRenewalData keyStoreRenewalData) {
        LOGGER.entering(CLASS_NAME, "killMonitorIfCertificateExpired");

        Date currentDate = getCurrentDate();
        Date notValidAfter = keyStoreRenewalData.getNotValidAfter();
        LOGGER.log(Level.FINE, "Current date: {0}, Not valid after: {1}", new Object[]{currentDate, notValidAfter});

        // A result of zero or more means now is at or past the expiry instant; with notValidAfter
        // at 10:00:00 and now at 10:00:00 compareTo gives 0, so the expired dialog is shown and
        // the monitor is killed, while at 09:59:59 nothing happens.
        if (currentDate.compareTo(notValidAfter) >= 0) {
            // The dialog blocks until the user closes it, so the monitor is killed only after the
            // user has seen the message.
            showCertificateAlreadyExpired(keyStoreRenewalData);
            createMonitorKiller().killMonitor();
        }

        LOGGER.exiting(CLASS_NAME, "killMonitorIfCertificateExpired");
    }


    /**
     * Shows the message when the certificate has already expired and monitor is no
     * longer usable
     */
    public Object showCertificateAlreadyExpired(KeyStoreRenewalData keyStoreRenewalData) {
        // Set before the dialog opens so the timer task, which checks this flag, only rechecks
        // expiry instead of opening a second dialog while this one is up.
        keyStoreRenewalData.setDialogAlreadyShowing(true);
        String message = getMessage("keystore_already_expired_dialog_message",
                                new Object[]{keyStoreRenewalData.getNotValidAfter()});
        String title = getMessage("keystore_already_expired_dialog_title");
        // The countdown label sits in the options row, and the close button goes into the
        // additional options.
        Object[] options = createTimerLabelOptionsExpired();
        Object[] additionalOptions = new Object[] {
            getMessage(CLOSE_KEY)
        };

        // No button listener is passed, so the close button just ends the dialog and its value is
        // returned.
        Object notifyResult = notify(title, message, options, additionalOptions, null, DialogDescriptor.WARNING_MESSAGE);
        keyStoreRenewalData.setDialogAlreadyShowing(false);
        // Stops the 30-second countdown so it no longer fires after the dialog is gone.
        keystoreExpirationTimer.stop();
        return notifyResult;
    }


    /**
     * Shows the message for renewal of keystore.
     */
    public Object showRenewKeyStore(KeyStoreRenewalData keyStoreRenewalData) {
        keyStoreRenewalData.setDialogAlreadyShowing(true);
        String message = getMessage("keystore_expiry_dialog_message",
                                new Object[]{keyStoreRenewalData.getNotValidAfter()});
        String title = getMessage("keystore_expiry_dialog_title");
        // Starts a countdown to the expiry instant and returns its label as the only option.
        Object[] options = createTimerLabelOptions(keyStoreRenewalData.getNotValidAfter());
        Object[] additionalOptions = new Object[] {
            getMessage("keystore_expiry_dialog_renew_certificate"),
            getMessage(CLOSE_KEY)
        };
        // The factory returns null when the listener class cannot be created reflectively, in
        // which case the dialog has no button listener.
        ActionListener actionListener =
                    KeyStoreRenewalListenerFactory.getDefault().createKeyStoreActionListener(keyStoreRenewalData);

        Object notifyResult = notify(title, message, options, additionalOptions, actionListener,
                                DialogDescriptor.WARNING_MESSAGE);
        // Cleared only after notify returns, because notify blocks for as long as the dialog is
        // open.
        keyStoreRenewalData.setDialogAlreadyShowing(false);
        keystoreRenewalTimer.stop();
        return notifyResult;
    }


    /**
     * Shows the dialog when the renewal limit has been reached for keystore.
     */
    public Object showRenewalLimitReached(KeyStoreRenewalData keyStoreRenewalData, int keyStoreRenewalLimit) {
        keyStoreRenewalData.setDialogAlreadyShowing(true);
        String message = getMessage("keystore_renewal_limit_dialog_message",
                                    new Object[]{keyStoreRenewalLimit, keyStoreRenewalData.getNotValidAfter()});
        String title = getMessage("keystore_renewal_limit_dialog_title");
        // Same countdown as the renewal dialog, but only a close button is offered, with no renew
        // button.
        Object[] options = createTimerLabelOptions(keyStoreRenewalData.getNotValidAfter());
        Object[] additionalOptions = new Object[] {
            getMessage(CLOSE_KEY)
        };
        ActionListener actionListener =
                    KeyStoreRenewalListenerFactory.getDefault().createKeyStoreActionListener(keyStoreRenewalData);
        Object notifyResult = notify(title, message, options, additionalOptions, actionListener,
                                DialogDescriptor.INFORMATION_MESSAGE);
        keyStoreRenewalData.setDialogAlreadyShowing(false);
        keystoreRenewalTimer.stop();
        return notifyResult;
    }


    /**
     * Shows the dialog when the renewal of keystore was successful.
     */
    public Object showKeyStoreRenewSuccess(KeyStoreRenewalData keyStoreRenewalData) {
        keyStoreRenewalData.setDialogAlreadyShowing(true);
        // The counter is static on KeyStoreRenewalData, so the message shows the count shared by
        // all instances.
        String message = getMessage("keystore_renewal_success_dialog_message",
                                    new Object[] {KeyStoreRenewalData.getKeyStoreRenewalCounter() });
        String title = getMessage("keystore_renewal_status_dialog_title");
        // Only an OK button and no countdown, so no timer is started here and none is stopped
        // below.
        Object[] options = new Object[]{
            DialogDescriptor.OK_OPTION
        };
        ActionListener actionListener = null;

        Object notifyResult = notify(title, message, options, actionListener, DialogDescriptor.INFORMATION_MESSAGE);
        keyStoreRenewalData.setDialogAlreadyShowing(false);
        return notifyResult;
    }


    /**
     * Shows the dialog when the renewal of keystore had failed.
     */
    public Object showKeyStoreRenewFailure(KeyStoreRenewalData keyStoreRenewalData) {
        keyStoreRenewalData.setDialogAlreadyShowing(true);
        String message = getMessage("keystore_renewal_failure_dialog_message");
        String title = getMessage("keystore_renewal_status_dialog_title");
        // Retry and OK buttons come with a countdown to expiry; retry goes to the same
        // reflectively created listener as the renewal dialog.
        Object[] options = createTimerLabelOptions(keyStoreRenewalData.getNotValidAfter());
        Object[] additionalOptions = new Object[] {
            getMessage("keystore_renewal_failure_dialog_retry"),
            DialogDescriptor.OK_OPTION
        };
        ActionListener actionListener =
                    KeyStoreRenewalListenerFactory.getDefault().createKeyStoreActionListener(keyStoreRenewalData);

        Object notifyResult = notify(title, message, options, additionalOptions, actionListener,
                                DialogDescriptor.ERROR_MESSAGE);
        keyStoreRenewalData.setDialogAlreadyShowing(false);
        keystoreRenewalTimer.stop();
        return notifyResult;
    }


    /**
     * Gets current date
     */
    Date getCurrentDate() {
        // Package-private and non-static, so a subclass in the same package can override it, as
        // with the displayer and monitor killer below.
        return new Date();
    }


    /**
     * Gets the Dialog Displayer
     */
    DialogDisplayer getDialogDisplayer() {
        return DialogDisplayer.getDefault();
    }


    /**
     * Creates the Monitor Killer
     */
    MonitorKiller createMonitorKiller() {
        return new MonitorKiller();
    }
    
    
    private Object[] createTimerLabelOptions(Date notValidAfter) {
        // Each call builds a new label and timer and overwrites the field, so only the latest
        // renewal timer can be stopped through it.
        DFLabel timerLabel = createTimerLabel();
        keystoreRenewalTimer = new KeystoreRenewalTimer(notValidAfter, timerLabel);
        keystoreRenewalTimer.start();
        return new Object[] {
            timerLabel
        };
    }


    private Object[] createTimerLabelOptionsExpired() {
        DFLabel timerLabel = createTimerLabel();
        Calendar instance = Calendar.getInstance();
        // Target is 30 seconds from now, independent of the certificate's expiry; with now at
        // 12:00:00 the timer counts toward 12:00:30.
        instance.add(Calendar.SECOND, 30);
        keystoreExpirationTimer = new KeystoreExpirationTimer(instance.getTime(), timerLabel);
        keystoreExpirationTimer.start();
        return new Object[] {
                timerLabel
        };
    }
    
    
    DFLabel createTimerLabel() {
        // Initial text formats 00:00:00 into the bundle message; the timer receives this same
        // label object.
        return new DFLabel(getMessage("monitor_close_label", new Object[] {"00:00:00"}));
    }


    private Object notify(String title, String message, Object[] options, ActionListener actionListener,
                                int messageType) {
        // Used only by the success dialog, which has no additional options.
        DialogDescriptor dialogDescriptor = createDialogDescriptor(title, message, options, actionListener,
                                messageType);
        return notify(dialogDescriptor);
    }


    private Object notify(String title, String message, Object[] options, Object[] additionalOptions,
                                ActionListener actionListener, int messageType) {
        DialogDescriptor dialogDescriptor = createDialogDescriptor(title, message, options, actionListener,
                                messageType);
        // Additional options are set after the descriptor is built, alongside the options set in
        // createDialogDescriptor.
        dialogDescriptor.setAdditionalOptions(additionalOptions);
        return notify(dialogDescriptor);
    }


    private Object notify(DialogDescriptor dialogDescriptor) {
        // Every dialog gets the help context whose ID is read from the bundle;
        // DialogDisplayer.notify blocks until the dialog closes and returns the chosen option.
        dialogDescriptor.setHelpCtx(new HelpCtx(getMessage("keystore_renewal_helpctx")));
        return getDialogDisplayer().notify(dialogDescriptor);
    }


    private DialogDescriptor createDialogDescriptor(String title, String message, Object[] options,
                                ActionListener actionListener, int messageType) {
        DialogDescriptor dialogDescriptor = new DialogDescriptor(message, title);
        // setOptions replaces the descriptor's default buttons with the given array.
        dialogDescriptor.setOptions(options);
        // A null listener, as passed by the success dialog, leaves the buttons without a listener.
        dialogDescriptor.setButtonListener(actionListener);
        dialogDescriptor.setMessageType(messageType);
        return dialogDescriptor;
    }


    private String getMessage(String resName) {
        // NbBundle looks the key up in the bundle of this class's package and throws
        // MissingResourceException if it is absent.
        return NbBundle.getMessage(KeyStoreRenewalDialogUtil.class, resName);
    }


    private String getMessage(String resName, Object[] arr) {
        // Arguments fill the message's numbered placeholders, such as {0} for the expiry date.
        return NbBundle.getMessage(KeyStoreRenewalDialogUtil.class, resName, arr);
    }

}
