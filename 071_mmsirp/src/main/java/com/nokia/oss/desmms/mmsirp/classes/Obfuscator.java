package com.nokia.oss.desmms.mmsirp.classes;

/**
 * Masks a secret value, such as the session ID of a terminal's HTTP connection, before it is
 * written to a log: only its last characters stay readable, enough to tell connections apart.
 */
public final class Obfuscator {

    private static final int SHOWN = 4;

    private Obfuscator() {
    }

    public static String obfuscate(String value) {
        if (value == null) {
            return null;
        }
        int hidden = Math.max(value.length() - SHOWN, value.length() / 2);
        StringBuilder masked = new StringBuilder(value.length());
        for (int i = 0; i < hidden; i++) {
            masked.append('*');
        }
        return masked.append(value.substring(hidden)).toString();
    }
}
