package com.nokia.oss.j2ee.client.library.keystore.renewal;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.RequestProcessor;
import org.openide.util.Task;
import org.openide.util.TaskListener;

/**
 * Renewer class that takes care of the act of renewing KeyStore and
 * posting an asynchronous task for renewal.
 */
class KeyStoreRenewer implements TaskListener {

    private static final String CLASS_NAME = KeyStoreRenewer.class.getSimpleName();

    private static final Logger LOGGER = Logger.getLogger(KeyStoreRenewer.class.getName());

    private KeyStoreRenewalData keyStoreRenewalData;


    /**
     * Constructor
     *
     * @param keyStoreRenewalData   KeyStore related details of the certificate
     */
    public KeyStoreRenewer(KeyStoreRenewalData keyStoreRenewalData) {
        this.keyStoreRenewalData = keyStoreRenewalData;
    }


    /**
     * Callback that gets invoked when keystore renewal task has finished
     *
     * @param task  Keystore renewal task
     */
    @Override
    public void taskFinished(Task task) {
        LOGGER.log(Level.INFO, "Keystore renewal task completed: {0}", task);
        // Removed once it fires, so the finished task no longer references this renewer.
        task.removeTaskListener(this);
    }


    /**
     * Initiates the renewing of KeyStore process
     */
    public void renewKeyStore() {
        LOGGER.entering(CLASS_NAME, "renewKeyStore");

        // Runs before the ongoing flag is set, so an expired certificate is reported before
        // renewal starts.
        KeyStoreRenewalDialogUtil.getDefault().killMonitorIfCertificateExpired(keyStoreRenewalData);
        // Set before posting so the timer task skips its runs during renewal. This class never
        // clears it.
        keyStoreRenewalData.setRenewalProcessOngoing(true);
        // This will post a task for renewing keystore
        postRenewKeyStoreTask();

        LOGGER.exiting(CLASS_NAME, "renewKeyStore");
    }

    /**
     * Package-private factory for the runnable posted by postRenewKeyStoreTask.
     */
    Runnable createKeyStoreRenewRunnable(KeyStoreRenewalData keyStoreRenewalData) {
        return new KeyStoreRenewRunnable(keyStoreRenewalData);
    }


    /**
     * Posts a task which gets executed asynchronously
     * in another thread
     */
    private void postRenewKeyStoreTask() {
        // Runs on the default RequestProcessor, so renewKeyStore returns without waiting for the
        // renewal.
        RequestProcessor.Task task = RequestProcessor.getDefault()
                                    .post(createKeyStoreRenewRunnable(keyStoreRenewalData));
        task.addTaskListener(this);
    }
}
