package com.nokia.oss.credserv.credentiallibrary;

import java.io.File;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.text.MessageFormat;
import java.util.List;

/**
 * This class encapsulates the encryption tasks and hides the difference between development and production mode. It can be used to
 * encrypt and decrypt passwords for LDAP.
 * 
 */
public class PasswordEncryption {
    private static String STANDARD_KEY_FILE = "/var/opt/oss/global/sca/SCA.passphrase";
    private AESEncryption aesEncryption = null;
    protected String keyFile = null;

    public PasswordEncryption() {
        keyFile = STANDARD_KEY_FILE;
    }

    public PasswordEncryption(final String keyFile) {
        this.keyFile = keyFile;
    }

    public static String encryptPasswordViaDes(final String passwd) {
        final Des des = new Des();

        return des.ascEncrypt(addPaddingIfNeeded(passwd)).toUpperCase();
    }

    /**
     * Pads the clear password for DES encryption so that its length is a multiple of 8.
     * 
     * @param clearPasswd Clear password
     * @return String with added <code>\0</code> characters to the end of the string
     */
    private static String addPaddingIfNeeded(final String clearPasswd) {
        StringBuffer buf = new StringBuffer(100);
        buf.append(clearPasswd);
        int howmany = clearPasswd.length() % 8;
        if (howmany != 0) {
            for (int i = 0; i < 8 - howmany; i++) {
                buf.append((char) 0x00);
            }
        }
        return buf.toString();
    }

    /**
     * Encrypts a string with the RSA public key stored in the DB for the given unique ID.
     * 
     * @param uniqueID Unique key for key pair retrieval
     * @param stringToBeEncrypted String that will be encrypted
     * @return Encrypted string in form of byte array
     */
    public static byte[] encryptUsingRSA(final String uniqueID, final String stringToBeEncrypted) {
        final PublicKey publicKey = CredentialDBHandler.getInstance().retrieveKeyPair(uniqueID).getPublic();

        final RSAHandler rsaInstance = new RSAHandler();

        return rsaInstance.encrypt(publicKey, stringToBeEncrypted);
    }

    /**
     * Deletes a private-public RSA key pair from the DB.
     * 
     * @param uniqueID Unique key for private key retrieval
     * @return True if key is successfully deleted, otherwise false.
     */
    public static boolean deleteRSAKeyPair(final String uniqueID) {
        return CredentialDBHandler.getInstance().deleteKeyPair(uniqueID);
    }

    /**
     * Deletes a list of private-public RSA key pairs from the DB.
     * 
     * @param uniqueID List of unique keys to be deleted
     * @return True if key is successfully deleted, otherwise false.
     */
    public static boolean deleteMultipleRSAKeys(final List<String> uniqueID) {
        return CredentialDBHandler.getInstance().deleteMultipleKeyPairs(uniqueID);
    }

    /**
     * Decrypts a password using DES.
     * 
     * @param passwd Encrypted password.
     * @return Decrypted password
     */
    public static String decryptPasswordViaDes(final String passwd) {
        String decrypted = null;
        final Des des = new Des();

        try {
            decrypted = des.ascDecrypt(passwd);
        } catch (Exception e) {
            indicateProblem("Unable to decrypt password. Verify that the password is in correct format!");
        }
        return decrypted;
    }

    /**
     * Decrypts a string using RSA.
     * 
     * @param uniqueID Unique key for private key retrieval
     * @param stringToBeDecrypted byte[] that will be decrypted
     * @return Decrypted string
     */
    public static String decryptUsingRSA(final String uniqueID, final byte[] stringToBeDecrypted) {
        final PrivateKey privateKey = CredentialDBHandler.getInstance().retrieveKeyPair(uniqueID).getPrivate();

        final RSAHandler rsaInstance = new RSAHandler();

        return rsaInstance.decrypt(privateKey, stringToBeDecrypted);
    }

    /**
     * Encrypts a password using AES or DES. AES is used when SC key file is found, otherwise DES. If SC key file is manually moved to
     * some other location than the configured one, successful encryption should not be assumed, since the method does not know other
     * possible locations.
     * 
     * @param passwd Clear password
     * @return encrypted password with AES or DES
     */
    public String encryptPassword(final String passwd) {
        String encrypted = null;

        try {
            if (isAESEncryption()) {
                encrypted = getAESEncryption().encryptPasswordViaCryptolib(passwd, this.keyFile);
            } else {
                encrypted = encryptPasswordViaDes(passwd);
            }
        } catch (Exception e) {
            indicateProblem("Unable to encrypt password!");
        }
        return encrypted;
    }

    /**
     * Decrypts a password using AES or DES. Passwords starting with "{" are decrypted with AES, all others with DES.
     * 
     * @param passwd Encrypted password
     * @return Decrypted password
     */
    public String decryptPassword(final String passwd) {
        String decrypted = null;

        if (passwd.startsWith("{")) {
            decrypted = getAESEncryption().decryptPasswordViaCryptolib(passwd, this.keyFile);
        } else {
            decrypted = decryptPasswordViaDes(passwd);
        }

        return decrypted;
    }

    private static void indicateProblem(final String pattern, final Object... arguments) {
        throw new RuntimeException(MessageFormat.format(pattern, arguments));
    }

    protected AESEncryption getAESEncryption() {
        if (this.aesEncryption == null) {
            this.aesEncryption = new AESEncryption();
        }
        return aesEncryption;
    }

    private boolean isAESEncryption() {
        File file = new File(this.keyFile);
        return file.exists();
    }
}
