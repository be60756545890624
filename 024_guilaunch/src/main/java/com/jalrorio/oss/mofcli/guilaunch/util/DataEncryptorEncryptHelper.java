/*
 * Encrypts a string through the remote DataEncryptor with connection retries. encrypt wraps the
 * text in an EncryptRetryTask and runs it through RetriableTask. Each run of the task fetches the
 * session again through the inherited getDataEncryptor and routes encryption, remote and EJB
 * failures to the inherited handlers. A ConnectionLossException that escapes the retry becomes
 * ICAFileCreationFailedException with a localized reason. ICAFileCreator reaches this class
 * through RemoteConnectionFactory.getConnector to encrypt the launch command line.
 */
package com.jalrorio.oss.mofcli.guilaunch.util;

import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetriableTask;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.fm.ejb.exceptions.DataEncryptionException;

import java.rmi.RemoteException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;

import org.openide.util.NbBundle;

/**
 * Helper class to encrypt "DataEncryptor.encrypt request"
 */
public class DataEncryptorEncryptHelper extends DataEncryptorConnectorAdapter {

    /**
     * Simple Class Name
     */
    private static final String CLASS_SIMPLE_NAME = DataEncryptorEncryptHelper.class.getSimpleName();

    /**
     * Logger for logging error messages
     */
    private static final Logger LOGGER = Logger.getLogger(DataEncryptorEncryptHelper.class.getName());

    /**
     * @param plainText to encrypt
     * @return encryptedText
     * @throws ICAFileCreationFailedException to throw if exception occurs
     */
    public String encrypt(String plainText) throws ICAFileCreationFailedException{
        LOGGER.entering(CLASS_SIMPLE_NAME,"Entering method encrypt with plaintext : {0}",plainText);
        String encryptedText = "";
        
        // An inner class is used so that the task's call can reach this instance's inherited
        // getDataEncryptor and exception handlers.
        RetryCallable<String> encryptRetryTask = new EncryptRetryTask(plainText);
        
        try{
            encryptedText = (String)new RetriableTask(encryptRetryTask).call();
        }catch(ConnectionLossException e){
            String reason = NbBundle.getMessage(ICAFileCreator.class, "AESEncryptor.encryptionFailed");
            // The cause of the connection loss, not the ConnectionLossException itself, becomes
            // the cause of the thrown exception.
            throw new ICAFileCreationFailedException(reason,e.getCause());
            
        }
        LOGGER.exiting(CLASS_SIMPLE_NAME,"Exiting method encrypt with encryptText : {0}",encryptedText);
        return encryptedText;
    }
    
    /**
     * Retry task that encrypts the given text
     */
    private class EncryptRetryTask implements RetryCallable<String>{
        
        private final String plainText;
        
        public EncryptRetryTask(String plainText) {
            this.plainText = plainText;
        }

        @Override
        public String call() throws ConnectionLossException {
            // This empty string is returned if a catch branch's handler returns instead of
            // throwing.
            String encryptedText = "";
            try{
                encryptedText = getDataEncryptor().encrypt(plainText);
            }catch(DataEncryptionException e){
                LOGGER.log(Level.SEVERE,"DataEncryptionException occured during encryption ",e);
                // Service-side encryption failures go to the inherited handleException, while
                // transport failures go to handleRemoteException.
                handleException(e);
            }catch(RemoteException e){
                LOGGER.log(Level.SEVERE,"RemoteException occured during encryption ",e);
                handleRemoteException(e);
            }catch(EJBException e){
                LOGGER.log(Level.SEVERE,"EJBException occured during encryption ",e);
                // EJBException is routed to the same handler as RemoteException.
                handleRemoteException(e);
            }
            return encryptedText;
        }
        
    }
}
