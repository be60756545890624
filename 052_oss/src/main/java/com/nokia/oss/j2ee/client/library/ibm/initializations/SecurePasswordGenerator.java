/*
 * Produces 20-character passwords by drawing each character from a fixed set of letters and
 * punctuation with a SecureRandom fetched from the factory on every call; the two protected
 * methods let subclasses control the randomness.
 */
package com.nokia.oss.j2ee.client.library.ibm.initializations;

import com.nokia.oss.j2ee.client.library.SecureRandomNumberGeneratorFactory;

import java.security.SecureRandom;

public class SecurePasswordGenerator implements PasswordGenerator {

    private transient SecureRandom rng;
    /**
     * 52 letters plus 9 symbols give 61 characters, so indexes 0 to 60 are drawn.
     */
    private static final String ALLOWED_PASSWORD_CHARACTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ!#&()[]/+";

    @Override
    public String generatePassword() {
        char[] passwordChars = ALLOWED_PASSWORD_CHARACTERS.toCharArray();
        // Replaces the generator on each call, so state from an earlier call is not reused.
        createSecureRandomNumberGenerator();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < 20; i++) {
            buffer.append(passwordChars[getRandomPositiveIntegerBelow(ALLOWED_PASSWORD_CHARACTERS.length())]);
        }
        return buffer.toString();
    }

    protected void createSecureRandomNumberGenerator() {
        this.rng = SecureRandomNumberGeneratorFactory.getSecureRandomNumberGenerator();
    }

    protected int getRandomPositiveIntegerBelow(final int max) {
        // Returns 0 to max minus 1; max must be positive or nextInt throws
        // IllegalArgumentException.
        return rng.nextInt(max);
    }
}
