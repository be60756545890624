/*
 * Each encrypt draws a new 16-byte IV, runs AES-CBC with PKCS5 padding under the given key, and
 * returns "{AES}" plus the Base64 of the IV followed by the cipher text. decrypt checks the prefix
 * and the length, splits the IV back off and decrypts the rest.
 */
package com.nokia.oss.interfaces.crypto.impl;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * Encrypts and decrypts strings with AES under a given key. An encrypted string reads
 * "{AES}" followed by the Base64 of a random initialization vector and the cipher text.
 */
public class CryptoLibraryImpl {

    private static final String PREFIX = "{AES}";
    private static final int IV_LENGTH = 16;

    private final SecretKey key;
    /**
     * A Cipher carries state between init and doFinal, so the methods that reuse this one are
     * synchronized.
     */
    private final Cipher cipher;

    public CryptoLibraryImpl(SecretKey key) throws NoSuchAlgorithmException, NoSuchPaddingException {
        this.key = key;
        this.cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    }

    public synchronized String encrypt(String clearText) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        // A fresh IV on each call makes equal clear texts encrypt differently.
        new SecureRandom().nextBytes(iv);
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(clearText.getBytes(StandardCharsets.UTF_8));
        // The layout is IV then cipher text. For example, 5 UTF-8 bytes pad to one 16-byte block,
        // giving 32 bytes and 44 Base64 characters after the prefix.
        byte[] all = Arrays.copyOf(iv, IV_LENGTH + encrypted.length);
        System.arraycopy(encrypted, 0, all, IV_LENGTH, encrypted.length);
        return PREFIX + Base64.getEncoder().encodeToString(all);
    }

    public synchronized String decrypt(String encryptedText) throws GeneralSecurityException {
        if (!encryptedText.startsWith(PREFIX)) {
            throw new GeneralSecurityException("Not an AES encrypted string");
        }
        // Invalid Base64 throws IllegalArgumentException, not GeneralSecurityException.
        byte[] all = Base64.getDecoder().decode(encryptedText.substring(PREFIX.length()));
        // Anything no longer than the IV has no cipher text left to decrypt.
        if (all.length <= IV_LENGTH) {
            throw new GeneralSecurityException("Encrypted string too short");
        }
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(all, 0, IV_LENGTH));
        // A wrong key usually fails the padding check with BadPaddingException.
        return new String(cipher.doFinal(all, IV_LENGTH, all.length - IV_LENGTH), StandardCharsets.UTF_8);
    }
}
