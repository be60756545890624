/*
 * Dispatches action events by comparing the action command with strings loaded from message
 * bundles. The renew and retry strings start a KeyStoreRenewer on the shared renewal data, the
 * close string hands that data to a KeyStoreRenewalMonitorCloser, and any other command is only
 * logged.
 */
package com.nokia.oss.j2ee.client.library.keystore.renewal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.NbBundle;

/**
 * Listener for key store renewal
 */
class KeyStoreRenewListener implements ActionListener {
		
	private static final String CLASS_NAME = KeyStoreRenewListener.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(KeyStoreRenewListener.class.getName());

	private KeyStoreRenewalData keyStoreRenewalData;

	public KeyStoreRenewListener(KeyStoreRenewalData keyStoreRenewalData) {
		this.keyStoreRenewalData = keyStoreRenewalData;
	}
  
	@Override
    public void actionPerformed(ActionEvent e) {
    	LOGGER.entering(CLASS_NAME,"actionPerformed",e);
    	
    	// Strings are looked up on every event, so the command must exactly match the bundle text
    	// for the current locale.
    	String closeMonitorAction = NbBundle.getMessage(KeyStoreRenewListener.class,
				"keystore_expiry_dialog_close_monitor");
    	String actionCommand = e.getActionCommand();
		if(isRenew(actionCommand)) {
    		renewCertificate();
    	}
    	else if (closeMonitorAction.equals(actionCommand)) {
    		closeMonitor();
    	}
    	else {
	    	LOGGER.log(Level.FINE, "Action Event: {0}", e);
    	}
    	LOGGER.exiting(CLASS_NAME,"actionPerformed");
    }

    /**
     * A new renewer and a new closer are created per event, so neither keeps state between events.
     */
    KeyStoreRenewer createKeyStoreRenewer(KeyStoreRenewalData keyStoreRenewalData){
    	return new KeyStoreRenewer(keyStoreRenewalData);
    }
    
	KeyStoreRenewalMonitorCloser createKeyStoreRenewalMonitorCloser(){
		return new KeyStoreRenewalMonitorCloser();
	}
    
	private boolean isRenew(String actionCommand) {
    	String renewCertificateAction = NbBundle.getMessage(KeyStoreRenewListener.class,
				"keystore_expiry_dialog_renew_certificate");
    	// The retry string comes from the KeyStoreRenewalDialogUtil bundle, not from this class's
    	// bundle.
    	String retryRenew = NbBundle.getMessage(KeyStoreRenewalDialogUtil.class,
				"keystore_renewal_failure_dialog_retry");
        return renewCertificateAction.equals(actionCommand)
				|| retryRenew.equals(actionCommand);
    }

    private void renewCertificate() {
        createKeyStoreRenewer(keyStoreRenewalData).renewKeyStore();
    }
    
    private void closeMonitor() {
        createKeyStoreRenewalMonitorCloser().closeMonitor(keyStoreRenewalData);
    }

}
