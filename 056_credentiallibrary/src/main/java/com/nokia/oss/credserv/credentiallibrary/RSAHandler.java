/*
 * Wraps the JDK's RSA provider. createKeyPair generates fresh pairs, and convertByteArrayToKeyPair
 * rebuilds a pair from the keys' encoded bytes. encrypt and decrypt move UTF-8 text through RSA
 * with PKCS#1 v1.5 padding. Every GeneralSecurityException comes out as an InformationalException
 * with a short message, so callers get unchecked failures.
 */
package com.nokia.oss.credserv.credentiallibrary;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.logging.Logger;

import javax.crypto.Cipher;

/**
 * RSA key pairs (2048 bits; public key X.509, private key PKCS#8 encoded) and encryption of
 * strings with them.
 */
class RSAHandler {

    /**
     * Logs under the package's name rather than the class's.
     */
    private static final Logger LOGGER = Logger.getLogger(RSAHandler.class.getPackage().getName());
    private static final String ALGORITHM = "RSA";
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * The user name appears only in the log message and does not affect the keys.
     */
    KeyPair createKeyPair(String user) {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance(ALGORITHM);
            generator.initialize(2048);
            LOGGER.fine("Generating RSA key pair for " + user);
            return generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new InformationalException("While generating key pair: ", e);
        }
    }

    /**
     * Takes the forms that getEncoded gives for RSA keys: X.509 SubjectPublicKeyInfo for the
     * public key and PKCS#8 for the private one. A bad encoding or a non-RSA key fails with
     * InformationalException.
     */
    KeyPair convertByteArrayToKeyPair(byte[] encodedPublicKey, byte[] encodedPrivateKey) {
        try {
            KeyFactory factory = KeyFactory.getInstance(ALGORITHM);
            return new KeyPair(factory.generatePublic(new X509EncodedKeySpec(encodedPublicKey)),
                    factory.generatePrivate(new PKCS8EncodedKeySpec(encodedPrivateKey)));
        } catch (GeneralSecurityException e) {
            throw new InformationalException("While reading key pair: ", e);
        }
    }

    /**
     * With a 2048-bit key and this padding, at most 245 bytes of UTF-8 fit (256 less 11), and
     * longer text fails. The result is 256 bytes for such a key.
     */
    byte[] encrypt(PublicKey publicKey, String text) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new InformationalException("While encrypting: ", e);
        }
    }

    /**
     * A wrong key or damaged data normally shows up as a padding error, wrapped like the others.
     */
    String decrypt(PrivateKey privateKey, byte[] encrypted) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            return new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new InformationalException("While decrypting: ", e);
        }
    }
}
