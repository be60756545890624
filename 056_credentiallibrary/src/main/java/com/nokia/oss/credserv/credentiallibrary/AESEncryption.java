package com.nokia.oss.credserv.credentiallibrary;

import com.nokia.oss.interfaces.crypto.impl.CryptoLibraryImpl;
import com.jalrorio.oss.interfaces.extendedlogger.ExtLogger;

import java.security.NoSuchAlgorithmException;
import java.text.MessageFormat;

import javax.crypto.NoSuchPaddingException;

/**
 * This class is used for encryption and decryption based on AES algorithm.
 */
public class AESEncryption {

    private static final ExtLogger<?> LOGGER =
            ExtLogger.getLogger(AESEncryption.class.getPackage());

    /**
     * This method decrypts password via CryptoLibrary.
     *
     * @param encryptedPassword encrypted password as a string
     * @param decryptionKeyFileLocation provides location of file which included decryption key
     * @return decrypted password
     */
    String decryptPasswordViaCryptolib(String encryptedPassword, String decryptionKeyFileLocation) {
        String decryptedPassword = null;
        try {
            CryptoLibraryImpl cryptoLibrary = getCryptoLibrary(decryptionKeyFileLocation);
            decryptedPassword = cryptoLibrary.decrypt(encryptedPassword);
        } catch (Exception e) {
            LOGGER.severe("Problem with decryption", e);
            indicateProblem("Unable to decrypt password via Crypto Lib. Verify that the password is in correct format!");
        }
        return decryptedPassword;
    }

    /**
     * This method constructs CryptoLibrary.
     *
     * @param decryptionKeyFileLocation
     * @return CryptoLibraryImpl cryptoLibrary
     * @throws NoSuchAlgorithmException
     * @throws NoSuchPaddingException
     */
    protected CryptoLibraryImpl getCryptoLibrary(String decryptionKeyFileLocation) throws NoSuchAlgorithmException,
            NoSuchPaddingException {
        return new CryptoLibraryImpl(new SCAAESKey(decryptionKeyFileLocation));
    }

    /**
     * This method encrypts password via CryptoLibrary.
     *
     * @param decryptedPassword decrypted password
     * @param decryptionKeyFileLocation provides location of file which included encryption key
     * @return String encrypted password as a string type
     */
    String encryptPasswordViaCryptolib(String decryptedPassword, String decryptionKeyFileLocation) {
        String encryptedPassword = null;

        try {
            CryptoLibraryImpl cryptoLibrary = getCryptoLibrary(decryptionKeyFileLocation);

            encryptedPassword = cryptoLibrary.encrypt(decryptedPassword);

        } catch (Exception e) {
            LOGGER.severe("problem with encryption", e);
            indicateProblem("Unable to encrypt password via Crypto Lib");
        }
        return encryptedPassword;
    }

    /**
     * This method throws a runtime exception.
     *
     * @param problem problem description
     * @param arguments arguments used in Message format
     */
    private void indicateProblem(String problem, Object... arguments) {
        throw new RuntimeException(MessageFormat.format(problem, arguments));
    }

}
