package com.nokia.oss.mofcli.client.utility;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

/**
 * This class will do AES encryption and decryption
 *
 */
public class AESEncryptor {
    private static final Logger LOGGER = Logger.getLogger(AESEncryptor.class.getName());

    /**
     * This is the key algo used to derive the key for encryption.
     */
    private static final String SECRET_KEY_ALGO = "AES";
    /**
     * Encoding that is used for encryption.
     */
    private static final String UTF_8 = "UTF-8";
    /**
     * Algorithm name used for encryption.
     */
    private static final String ENCRYPTION_ALGO = "AES/CBC/PKCS5PADDING";
    /**
     * message encryption key.
     */
    private static final String KEY = "KEY_PLACEHOLDER!";
    /**
     * Initial vector used for encryption.
     */
    private static final String INIT_VECTOR = "9876543211234567";

    /**
     * this method will encrypt the given plain text.
     *
     * @param planeText the plane text
     * @return encrypted text
     * @throws AESEncryptionException the exception  wraps all underlying exceptions.
     */
    public String encrypt(final String planeText) throws AESEncryptionException {
        String encryptedCmd = null;
        try {
            final Cipher cipher = getCipher(Cipher.ENCRYPT_MODE);
            final byte[] encodeByte = planeText.getBytes(UTF_8);
            final byte[] encrypted = getFinalCipher(cipher, encodeByte);
            final byte[] encode = Base64.encodeBase64(encrypted);
            encryptedCmd = new String(encode, UTF_8);
        } catch (final InvalidKeyException e) {
            handleICAException(e);
        } catch (final UnsupportedEncodingException e) {
            handleICAException(e);
        } catch (final NoSuchAlgorithmException e) {
            handleICAException(e);
        } catch (final NoSuchPaddingException e) {
            handleICAException(e);
        } catch (final InvalidAlgorithmParameterException e) {
            handleICAException(e);
        } catch (final IllegalBlockSizeException e) {
            handleICAException(e);
        } catch (final BadPaddingException e) {
            handleICAException(e);
        }
        return encryptedCmd;

    }

    /**
     * this method will encrypt the byte stream.
     *
     * @param cipher     the cipher object
     * @param encodeByte the encode byte
     * @return encrypted byte stream
     * @throws IllegalBlockSizeException the illegal block size exception
     * @throws BadPaddingException       the bad padding exception
     */
    byte[] getFinalCipher(final Cipher cipher, final byte[] encodeByte) throws IllegalBlockSizeException,
            BadPaddingException {
        return cipher.doFinal(encodeByte);
    }

    /**
     * This method will create Cipher object.
     *
     * @param mode encryption or decryption mode
     * @return Cipher object
     * @throws UnsupportedEncodingException       the unsupported encoding exception
     * @throws NoSuchAlgorithmException           the no such algorithm exception
     * @throws NoSuchPaddingException             the no such padding exception
     * @throws InvalidKeyException                the invalid key exception
     * @throws InvalidAlgorithmParameterException the invalid algorithm parameter exception
     */
    Cipher getCipher(final int mode) throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException {
        final IvParameterSpec iv = new IvParameterSpec(INIT_VECTOR.getBytes(UTF_8));
        final byte[] keyBytes = KEY.getBytes(UTF_8);
        final SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, SECRET_KEY_ALGO);
        final Cipher cipher = Cipher.getInstance(ENCRYPTION_ALGO);
        cipher.init(mode, skeySpec, iv);
        return cipher;
    }

    /**
     * Private method which will handle logging of exceptions.
     *
     * @param e Exception to be handled.
     * @throws AESEncryptionException wrapping the exception.
     */
    private void handleICAException(final Exception e) throws AESEncryptionException {
        LOGGER.log(Level.SEVERE, e.getMessage(), e);
        throw new AESEncryptionException(e);
    }

    /**
     * this method will decrypt the given string.
     *
     * @param encryptedText encrypted text
     * @return decrypted text
     * @throws AESEncryptionException exception wraps all underlying exceptions
     */
    public String decrypt(final String encryptedText) throws AESEncryptionException {
        String decryptedCmd = null;
        try {
            final Cipher cipher = getCipher(Cipher.DECRYPT_MODE);
            final Base64 bas = new Base64();
            final byte[] decode = bas.decode(encryptedText.getBytes(UTF_8));
            final byte[] original = getFinalCipher(cipher, decode);
            decryptedCmd = new String(original, UTF_8);
        } catch (final InvalidKeyException e) {
            handleICAException(e);
        } catch (final UnsupportedEncodingException e) {
            handleICAException(e);
        } catch (final NoSuchAlgorithmException e) {
            handleICAException(e);
        } catch (final NoSuchPaddingException e) {
            handleICAException(e);
        } catch (final InvalidAlgorithmParameterException e) {
            handleICAException(e);
        } catch (final IllegalBlockSizeException e) {
            handleICAException(e);
        } catch (final BadPaddingException e) {
            handleICAException(e);
        }
        return decryptedCmd;
    }

}
