package com.nokia.oss.mofcli.client.utility;

/**
 * Encrypting or decrypting with AESEncryptor failed; the cause tells why.
 */
public class AESEncryptionException extends Exception {

    private static final long serialVersionUID = 1L;

    public AESEncryptionException(Throwable cause) {
        super(cause);
    }
}
