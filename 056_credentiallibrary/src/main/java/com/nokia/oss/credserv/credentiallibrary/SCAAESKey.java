/*
 * Derives an AES-128 key lazily. The first getEncoded call reads the key file, trims the
 * passphrase, hashes it with SHA-256 and keeps the first 16 bytes. Later calls return copies of
 * that cached result.
 */
package com.nokia.oss.credserv.credentiallibrary;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.SecretKey;

/**
 * The 128-bit AES key derived (SHA-256, first 16 bytes) from the passphrase held in a key file.
 * The file is read when the key is first used.
 */
public class SCAAESKey implements SecretKey {

    private static final long serialVersionUID = 1L;
    private static final int KEY_LENGTH = 16;

    private final String keyFileLocation;
    /**
     * Transient, so a deserialized key starts empty and re-reads the file on first use.
     */
    private transient byte[] encoded;

    public SCAAESKey(String keyFileLocation) {
        this.keyFileLocation = keyFileLocation;
    }

    @Override
    public String getAlgorithm() {
        return "AES";
    }

    @Override
    public String getFormat() {
        return "RAW";
    }

    @Override
    public synchronized byte[] getEncoded() {
        if (encoded == null) {
            try {
                // trim drops surrounding whitespace, such as a trailing newline in the file.
                String passphrase = new String(Files.readAllBytes(Paths.get(keyFileLocation)), StandardCharsets.UTF_8).trim();
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(passphrase.getBytes(StandardCharsets.UTF_8));
                // The 32-byte digest is cut to 16 bytes for a 128-bit key.
                encoded = Arrays.copyOf(digest, KEY_LENGTH);
            } catch (IOException e) {
                // A failed read leaves encoded null, so the next call tries again.
                throw new InformationalException("Cannot read key file " + keyFileLocation, e);
            } catch (NoSuchAlgorithmException e) {
                throw new InformationalException("Cannot derive key", e);
            }
        }
        // Returns a copy, so callers cannot change the cached bytes.
        return encoded.clone();
    }
}
