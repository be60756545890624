/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using one key fixed in
 * the class and an initialization vector derived from a caller-supplied passwordKey. Both public
 * methods go through implementAES, which builds a fresh Cipher, key and initialization vector on
 * every call, so no cipher state is kept between calls. Text becomes bytes and bytes become text
 * through ISO-8859-1 in both directions. Decrypting therefore needs the exact string encrypt
 * returned and the same passwordKey that was used to encrypt it.
 */
package com.nokia.oss.credserv.credentiallibrary;

import com.jalrorio.oss.interfaces.extendedlogger.ExtLogger;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Does encryption/decryption using AES algorithm with modifications which
 * define this implementation. Not actual AES algorithm (especially initialization vector
 * initialisation creates challenges).
 */
public class Aes {

    /**
     * implementAES compares the operation tag to ENCRYPTION ignoring case, so this value only
     * documents the decrypt path; any tag that is not "encryption" decrypts.
     */
    private static final String DECRYPTION = "decryption";
    private static final String ENCRYPTION = "encryption";
    /**
     * AES works on 16-byte blocks and CBC needs a 16-byte initialization vector, so the generated
     * vector is padded to a multiple of this length.
     */
    private static final int BLOCK_SIZE = 16;
    /**
     * Converted with ENCODING, its sixteen characters give the 16-byte key passed to
     * SecretKeySpec, which selects AES-128.
     */
    private static final String ENCRYPTION_KEY = "0123456789ABCDEF";
    /**
     * ISO-8859-1 maps every byte value 0 to 255 to exactly one character and back, so ciphertext
     * bytes survive the String round trip between encrypt and decrypt unchanged.
     */
    private static final String ENCODING = "ISO-8859-1";
    private static final String TRANSFORMATION_TYPE = "AES/CBC/PKCS5Padding";
    private static final String ALGORITHM = "AES";
    private static final ExtLogger<?> LOGGER = ExtLogger.getLogger(Aes.class.getPackage(), Aes.class.getName());

    public String encrypt(String passwordKey, String textToBeEncrypted) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException,
            UnsupportedEncodingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        LOGGER.enteringMethod(passwordKey, textToBeEncrypted);
        // The raw cipher output, which may contain any byte value, is stored one byte per
        // character; decrypt rebuilds the same bytes only if it receives this string untouched.
        String encodedPassword = new String(implementAES(passwordKey, textToBeEncrypted, ENCRYPTION), ENCODING);
        LOGGER.exitingMethod();
        return encodedPassword;
    }

    public String decrypt(String passwordKey, String textToBeDecrypted) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException,
            UnsupportedEncodingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        LOGGER.enteringMethod();
        // The input is turned back into bytes with the same encoding; with a different passwordKey
        // only the first block comes out different, while a changed ciphertext or key usually
        // makes doFinal throw BadPaddingException.
        String decryptedPassword = new String(implementAES(passwordKey, textToBeDecrypted, DECRYPTION), ENCODING);
        LOGGER.exitingMethod();
        return decryptedPassword;
    }

    /**
     * This method implements own AES algorithm.
     *
     * @param passwordKey used in generating reverse key
     * @param textToBeEncrypted to be encrypted or decrypted
     * @param operation type of AES algorithm used
     * @return encrypted/decrypted password in byte[] format
     * @throws NoSuchAlgorithmException
     * @throws NoSuchPaddingException
     * @throws UnsupportedEncodingException
     * @throws InvalidKeyException
     * @throws InvalidAlgorithmParameterException
     * @throws IllegalBlockSizeException
     * @throws BadPaddingException
     */
    private byte[] implementAES(String passwordKey, String textToBeEncrypted, String operation) throws NoSuchAlgorithmException, NoSuchPaddingException,
            UnsupportedEncodingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        LOGGER.enteringMethod(passwordKey, textToBeEncrypted);
        // A new Cipher per call means concurrent callers never share a Cipher instance.
        Cipher cipher = getCipherInstance(TRANSFORMATION_TYPE);
        SecretKeySpec key = getKey(ENCRYPTION_KEY, ALGORITHM, ENCODING);
        IvParameterSpec initializationVector = getInitializationVector(passwordKey, ENCODING);
        // Mode is chosen here, after key and vector are built, because init must come before
        // doFinal on the same Cipher.
        if (operation.equalsIgnoreCase(ENCRYPTION)) {
            cipher.init(Cipher.ENCRYPT_MODE, key, initializationVector);
        } else { //For decryption.
            cipher.init(Cipher.DECRYPT_MODE, key, initializationVector);
        }
        // When encrypting, doFinal adds padding so the output length is the next multiple of 16
        // above the input: 5 input bytes give 16, and 16 input bytes give 32. When decrypting, it
        // checks and strips that padding.
        byte[] modifiedPlainText = cipher.doFinal(getMessageToBeEncryptedInBytes(textToBeEncrypted));
        LOGGER.exitingMethod();
        return modifiedPlainText;
    }

    byte[] getMessageToBeEncryptedInBytes(String messageToBeEncrypted) throws UnsupportedEncodingException {
        return messageToBeEncrypted.getBytes(ENCODING);
    }

    IvParameterSpec getInitializationVector(String passwordKey, String encodingToBeUsed) throws UnsupportedEncodingException {
        // The vector length in bytes equals the generated string length because ISO-8859-1 uses
        // one byte per character; a passwordKey longer than 16 characters yields 32 bytes, which
        // Cipher.init rejects for AES/CBC with InvalidAlgorithmParameterException.
        return new IvParameterSpec(generateInitializationVector(passwordKey).getBytes(encodingToBeUsed));
    }

    Cipher getCipherInstance(String transformationType) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return Cipher.getInstance(transformationType);
    }

    SecretKeySpec getKey(String key, String algorithm, String encodingToBeUsed) throws UnsupportedEncodingException {
        return new SecretKeySpec(key.getBytes(encodingToBeUsed), algorithm);
    }


    /**
     * Reverse of passwordKey string (first letter upper case, rest lower case,
     * padded to the block size) is given as initialization vector to init() parameter.
     *
     * @param passwordKey is used to create reverse key
     * @return the generated initialization vector
     */
    String generateInitializationVector(String passwordKey) {
        LOGGER.enteringMethod(passwordKey);
        StringBuilder initializationVector = new StringBuilder();
        // For passwordKey "Secret" the reversed string is "terceS".
        String reverseOfInitializationVector = initializationVector.append(passwordKey).reverse().toString();
        // Continuing the example, "terceS" becomes "Terces"; an empty passwordKey makes
        // substring(0, 1) throw StringIndexOutOfBoundsException.
        reverseOfInitializationVector = reverseOfInitializationVector.substring(0, 1).toUpperCase() + reverseOfInitializationVector.substring(1).toLowerCase();
        LOGGER.exitingMethod();
        reverseOfInitializationVector = addPaddingIfNeeded(reverseOfInitializationVector);
        LOGGER.exitingMethod();
        return reverseOfInitializationVector;
    }

    private String addPaddingIfNeeded(String reverseOfInitializationVector) {
        LOGGER.enteringMethod(reverseOfInitializationVector);
        StringBuilder paddedInitializationVector = new StringBuilder();
        paddedInitializationVector.append(reverseOfInitializationVector);
        // "Terces" has length 6, so 10 NUL characters are appended to reach 16; length 16 appends
        // nothing, and length 17 appends 15 to reach 32.
        int howMany = paddedInitializationVector.length() % BLOCK_SIZE;
        if (howMany != 0) {
            for (int i = 0; i < (BLOCK_SIZE - howMany); i++) {
                paddedInitializationVector.append('\0');
            }
        }
        String initializationVector = paddedInitializationVector.toString();
        LOGGER.exitingMethod();
        return initializationVector;
    }
}
