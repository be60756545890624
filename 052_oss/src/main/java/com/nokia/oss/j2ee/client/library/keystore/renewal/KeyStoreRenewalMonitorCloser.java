package com.nokia.oss.j2ee.client.library.keystore.renewal;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import org.openide.LifecycleManager;

/**
 * Class that closes the Monitor when certificate expiration time has arrived
 */
class KeyStoreRenewalMonitorCloser {

    private static final String CLASS_NAME = KeyStoreRenewalMonitorCloser.class.getSimpleName();

    private static final Logger LOGGER = Logger.getLogger(KeyStoreRenewalMonitorCloser.class.getName());


    /**
     * Shows the expiry dialog if the certificate has expired, then closes the monitor
     * via {@link org.openide.LifecycleManager#exit()}.
     *
     * @param keyStoreRenewalData   KeyStore related details of the certificate
     */
    public void closeMonitor(final KeyStoreRenewalData keyStoreRenewalData) {
        LOGGER.entering(CLASS_NAME, "closeMonitor", keyStoreRenewalData);
        // Shows the expired dialog and kills the monitor only when the certificate has expired.
        // Otherwise it returns at once.
        KeyStoreRenewalDialogUtil.getDefault().killMonitorIfCertificateExpired(keyStoreRenewalData);

        // The exit is queued on the event dispatch thread and runs whether or not the certificate
        // had expired. It runs after closeMonitor returns.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                LOGGER.log(Level.FINE, "Initiating close dialog box of monitor...");
                getLifecycleManager().exit();
            }
        });

        LOGGER.exiting(CLASS_NAME, "closeMonitor");
    }


    /**
     * Gets the lifecycle manager
     *
     * @return  lifecycle manager
     */
    LifecycleManager getLifecycleManager() {
        return LifecycleManager.getDefault();
    }

}
