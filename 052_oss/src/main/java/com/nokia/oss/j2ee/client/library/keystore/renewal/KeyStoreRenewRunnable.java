/*
 * Performs one key store renewal: obtains the server CA certificate and a newly issued user
 * certificate from remote CertGenCertifier beans found through the IIOP naming context, puts them
 * Base64-encoded into a Properties object, cancels the expiry timers, and reinitializes the
 * contexts from those properties through the configured initialization strategy. On success it
 * marks the shared data completed, resets the IIOP and JMS contexts, bumps the static renewal
 * counter and shows a success dialog; a caught exception is logged and leads to a failure dialog
 * instead. The ongoing flag is cleared in every case.
 */
package com.nokia.oss.j2ee.client.library.keystore.renewal;

import com.nokia.oss.interfaces.certificateaccess.CertGenCertifier;
import com.nokia.oss.interfaces.certificateaccess.CertGenCertifierHome;
import com.nokia.oss.j2ee.client.library.ibm.initializations.PasswordGenerator;
import com.nokia.oss.j2ee.client.library.ibm.initializations.SecurePasswordGenerator;
import com.nokia.oss.j2ee.client.library.legacy.Base64;

import java.rmi.RemoteException;
import java.security.cert.CertificateEncodingException;
import java.util.Collection;
import java.util.Properties;
import java.util.Timer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.RemoveException;
import javax.naming.Context;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import org.netbeans.modules.conmgr.IIOPConnectionService;
import org.netbeans.modules.conmgr.JMSConnectionService;
import org.openide.util.Lookup;

class KeyStoreRenewRunnable implements Runnable {
	
	private static final String CLASS_NAME = KeyStoreRenewRunnable.class.getSimpleName();
	private static final Logger LOGGER = Logger.getLogger(KeyStoreRenewRunnable.class.getName());
	
	private KeyStoreRenewalData keyStoreRenewalData;

	public KeyStoreRenewRunnable(KeyStoreRenewalData keyStoreRenewalData) {
		this.keyStoreRenewalData = keyStoreRenewalData;
	}
	
    @Override
	public void run() {
    	LOGGER.entering(CLASS_NAME, "run");
    	
    	// An exception while gathering certificates leaves the timers running; one from
    	// reInitializeContexts or later comes after they are cancelled.
    	try{
			process();
    		
    		// A RuntimeException thrown by showKeyStoreRenewSuccess itself is caught below and
    		// also leads to the failure dialog.
    		getKeyStoreRenewalDialogUtil().showKeyStoreRenewSuccess(keyStoreRenewalData);
    	}
        catch (NamingException | CertificateEncodingException
				| CreateException | RemoteException
				| RuntimeException e) {
			LOGGER.log(Level.SEVERE, "Exception occurred during renewal process", e);
			getKeyStoreRenewalDialogUtil().showKeyStoreRenewFailure(keyStoreRenewalData);
		}
    	finally{
    		// Cleared here as well as in postProcessing so a failed run does not leave the renewal
    		// marked as in progress.
    		keyStoreRenewalData.setRenewalProcessOngoing(false);
    	}
		LOGGER.exiting(CLASS_NAME, "run");
    }

    Lookup getLookup(){
    	return Lookup.getDefault();
    }
    
    KeyStoreRenewalPreferences getKeystoreRenewalPreferences() {
    	return KeyStoreRenewalPreferences.getDefault();
    }

    KeyStoreRenewalDialogUtil getKeyStoreRenewalDialogUtil() {
    	return KeyStoreRenewalDialogUtil.getDefault();
    }
    
	private void process() throws CertificateEncodingException, RemoteException, NamingException, CreateException {
    	Properties properties = getCertificationProperties();

		LOGGER.log(Level.FINER, "Renewal properties: {0}", properties);
		
		// Certificates are gathered before the timers are cancelled, and cancellation happens
		// before the contexts are reinitialized.
		cancelTimers();		
		getKeystoreRenewalPreferences().getInitializationStrategy().reInitializeContexts(properties);
		postProcessing();
	}

    private Properties getCertificationProperties()
			throws NamingException, RemoteException, CreateException,
			CertificateEncodingException {     
    	Context context = lookupContext();		   
    	
    	Properties certProperties = new Properties();
    	setServerCA(context, certProperties);
    	setUserCA(context, certProperties);
    		
        return certProperties;
    }
    
    private Context lookupContext() throws NamingException {
    	IIOPConnectionService iiop = getLookup().lookup(IIOPConnectionService.class);
    	return iiop.getInitialContext();
    }
   
    private void setServerCA(Context context, Properties properties) throws CertificateEncodingException, RemoteException, NamingException, CreateException {
    	CertGenCertifier certGenCertifier = lookupServerCACertGenCertifier(context);
		try {
			// The certifier bean is removed in finally whether encoding succeeded or not; a
			// removal failure is only logged, so it neither masks the original exception nor
			// discards the stored value.
			String serverca = Base64.encode(certGenCertifier.getCACertificate().getEncoded());
			properties.put("sso.trustdata", serverca);
		} finally {
			try {
				certGenCertifier.remove();
			} catch (RemoveException e) {
				LOGGER.log(Level.WARNING, "serverca removal exception", e);
			}
		}
	}

	private void setUserCA(Context context, Properties properties) throws RemoteException, NamingException, CreateException {
    	CertGenCertifier certGenCertifier = lookupUserCACertGenCertifier(context);
    	try{
			PasswordGenerator passwordGenerator = createPasswordGenerator();
			// This property has no default, so the user name passed on may be null.
			String user = System.getProperty("netbeans.appuser");
			// Validity defaults to 604800 and is parsed as a long; a non-numeric value throws
			// NumberFormatException, which run catches as a RuntimeException.
			String usercaValidity = System.getProperty("com.nokia.oss.defra.userca.validity", "604800");
			String passwd = passwordGenerator.generatePassword();
			String usercatype = System.getProperty("com.nokia.oss.defra.userca.type", "JKS");
			
			byte[] usercaBytes = certGenCertifier.createUserCertificate(user,
					Long.parseLong(usercaValidity),
					passwd.toCharArray(), usercatype);
			String userca = Base64.encode(usercaBytes);
			LOGGER.log(Level.FINE, "Renewal user certificate created");
			
			properties.put("sso.longtermcertdata1", userca);
			// Carries the generated password that was passed to createUserCertificate,
			// Base64-encoded from its default-charset bytes, alongside the certificate bytes in
			// longtermcertdata1.
			properties.put("sso.longtermcertdata2",	Base64.encode(passwd.getBytes()));
    	}
		finally{
			try {
				certGenCertifier.remove();
			} catch (RemoveException e) {
				LOGGER.log(Level.WARNING, "userca removal exception",e);
			}
		}   	
	}
    
    PasswordGenerator createPasswordGenerator(){
    	return new SecurePasswordGenerator();	
    }
    
    private CertGenCertifier lookupServerCACertGenCertifier(Context context) throws NamingException, CreateException, RemoteException {
		CertGenCertifierHome home = lookupCertGenCertifierHome(context);
		// Both certifiers come from the same home; only the name system property differs, and it
		// is passed as null when unset.
		return home.create(System.getProperty("com.nokia.oss.defra.serverca.name"));
	}

    private CertGenCertifier lookupUserCACertGenCertifier(Context context) throws NamingException, CreateException, RemoteException {
    	CertGenCertifierHome home = lookupCertGenCertifierHome(context);
    	return home.create(System.getProperty("com.nokia.oss.defra.userca.name"));
	}
	
    private CertGenCertifierHome lookupCertGenCertifierHome(Context context) throws NamingException {
    	// Looked up by a fixed JNDI name and narrowed with PortableRemoteObject because the object
    	// arrives as an RMI-IIOP stub rather than a plain instance.
    	Object lookup = context.lookup("cell/persistent/SM.CertGenCertifier");
    	return narrow(lookup);
	}
   
    CertGenCertifierHome narrow(Object lookup)
    {
    	return (CertGenCertifierHome)PortableRemoteObject.narrow(lookup, CertGenCertifierHome.class);
    }

	private void cancelTimers() {
		// getTimers returns a copy, so cancelling does not modify the shared set, and the
		// cancelled timers stay in it.
		Collection<Timer> timers = keyStoreRenewalData.getTimers();
		for (Timer timer : timers) {
			timer.cancel();
		}
	}

	private void postProcessing() throws NamingException {
		// Cleared before the context resets so the flag is already off even if a reset throws; run
		// clears it again in finally.
		keyStoreRenewalData.setRenewalProcessOngoing(false);
		keyStoreRenewalData.setRenewalCompleted(true);
		
		IIOPConnectionService iiopConnectionService = getLookup().lookup(IIOPConnectionService.class);
		iiopConnectionService.resetContext();
		
		JMSConnectionService jmsConnectionService = getLookup().lookup(JMSConnectionService.class);
		jmsConnectionService.resetContext();
		
		KeyStoreRenewalData.incrementKeyStoreRenewalCounter(); // increment only for successful renew
	}

	@Override
	public String toString() {
		StringBuilder builder=new StringBuilder();
		builder.append("KeyStoreRenewRunnable [");
		builder.append(keyStoreRenewalData);
		builder.append("]");
		return builder.toString();
	}
	
}
