/*
 * Runs on each timer tick to decide which keystore renewal dialog, if any, to show. It skips the
 * tick while a renewal is in progress. Otherwise, when a dialog is already open it only checks for
 * expiry; when the shared renewal counter has reached the configured limit it shows the limit
 * dialog; and when renewal is not yet completed it shows the renewal prompt. Each of these three
 * branches first calls KeyStoreRenewalDialogUtil's expiry check, which shows the expired dialog
 * and kills the monitor once the certificate's expiry has passed.
 */
package com.nokia.oss.j2ee.client.library.keystore.renewal;

import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * TimerTask that checks the keystore renewal state and shows the matching
 * renewal dialog.
 */
class KeyStoreRenewalTimerTask extends TimerTask{

    private static final String CLASS_NAME = KeyStoreRenewalTimerTask.class.getSimpleName();

    private static final Logger LOGGER = Logger.getLogger(KeyStoreRenewalTimerTask.class.getName());

    /**
     * Shared with the dialogs and listeners; its flags decide which branch each run takes.
     */
    private KeyStoreRenewalData keyStoreRenewalData;


    /**
     * Constructor
     *
     * @param keyStoreRenewalData   KeyStore related details of the certificate
     */
    public KeyStoreRenewalTimerTask(KeyStoreRenewalData keyStoreRenewalData) {
        this.keyStoreRenewalData = keyStoreRenewalData;
    }


    @Override
    public void run() {
        LOGGER.entering(CLASS_NAME, "run", keyStoreRenewalData);

        // KeyStoreRenewer sets this flag before it posts the renewal task.
        if (keyStoreRenewalData.isRenewalProcessOngoing()) {
            LOGGER.log(Level.INFO, "Keystore renewal process is already ongoing. Skipping the current renewal");
            return;
        }

        // Read from the system property on each run, falling back to 3 when absent, non-numeric or
        // not positive.
        int keyStoreRenewalLimit = KeyStoreRenewalPreferences.getDefault().getKeyStoreRenewalLimit();

        // The dialog util sets this flag while a dialog is open, so a tick during that time cannot
        // stack a second dialog.
        if (keyStoreRenewalData.isDialogAlreadyShowing()) {
            LOGGER.log(Level.FINE, "Dialog is already being shown in Monitor");
            getKeyStoreRenewalDialogUtil().killMonitorIfCertificateExpired(keyStoreRenewalData);

        } else if (isRenewalLimitReached(keyStoreRenewalLimit)) {
            processRenewLimitReached(keyStoreRenewalLimit);

        } else if (shouldRenewKeyStore()) {
            processRenew();

        } else {
            LOGGER.log(Level.FINE, "This timer event requires no processing...");
        }

        LOGGER.exiting(CLASS_NAME, "run");
    }


    /**
     * Gets KeyStore Renewal Dialog Display Util.
     *
     * @return KeyStoreRenewalDialogUtil.getDefault()
     */
    KeyStoreRenewalDialogUtil getKeyStoreRenewalDialogUtil() {
        return KeyStoreRenewalDialogUtil.getDefault();
    }


    /**
     * With the default limit of 3, a counter of 3 or more counts as reached.
     */
    private boolean isRenewalLimitReached(int keyStoreRenewalLimit) {
        return KeyStoreRenewalData.getKeyStoreRenewalCounter() >= keyStoreRenewalLimit;
    }


    private void processRenewLimitReached(int keyStoreRenewalLimit) {
        LOGGER.log(Level.FINE, "KeyStore renewal limit reached: {0}", new Object[] {keyStoreRenewalLimit});
        // Expiry is checked before the limit dialog, so an already expired certificate gets the
        // expired dialog and monitor kill first.
        getKeyStoreRenewalDialogUtil().killMonitorIfCertificateExpired(keyStoreRenewalData);
        Object userInput = getKeyStoreRenewalDialogUtil().
                                                    showRenewalLimitReached(keyStoreRenewalData, keyStoreRenewalLimit);
        LOGGER.log(Level.FINE, "User input: {0}", userInput);
    }


    private boolean shouldRenewKeyStore() {
        // Keeps prompting on every tick until renewal is marked completed.
        return !keyStoreRenewalData.isRenewalCompleted();
    }


    private void processRenew() {
        getKeyStoreRenewalDialogUtil().killMonitorIfCertificateExpired(keyStoreRenewalData);
        Object userInput = getKeyStoreRenewalDialogUtil().showRenewKeyStore(keyStoreRenewalData);
        LOGGER.log(Level.FINE, "User input: {0}", userInput);
    }

}
