/*
 * Turns a password into a hex string by chaining XOR over its characters. It writes a header
 * first, then one code per character.
 */
package com.jalrorio.oss.mofcli.guilaunch.util;

public final class PasswordEncoder {

    private static final int KEY = 29;

    private static final int DIGIT_FOUR = 4;

    private PasswordEncoder() {
    }

    private static String toHex(int i, int digits) {
        String result = Integer.toHexString(i);

        while (result.length() < digits) {
            result = "0" + result;
        }

        return result;
    }

    public static String encode(String theText) {
        int i;
        int textLength;
        final int[] code;

        if (theText == null || theText.length() == 0) {
            return "";
        }

        final StringBuilder hexCypher = new StringBuilder("");
        textLength = theText.length();
        code = new int[textLength];

        // the first character uses a different seed than the key
        code[0] = theText.charAt(0) ^ 0x5f;

        for (i = 1; i < textLength; i++) {
            // Each code depends on the one before it, so the characters must be processed in
            // order.
            code[i] = code[i - 1] ^ theText.charAt(i) ^ KEY;
        }

        // The header is the text length plus one in four hex digits, then KEY in two. For "a":
        // 0x61 ^ 0x5f = 0x3e, which gives 0002, 1d and 3e, so the result is 00021d3e.
        hexCypher.append(toHex(textLength + 1, DIGIT_FOUR)
                + toHex(KEY, 2));

        for (i = 0; i < textLength; i++) {
            hexCypher.append(toHex(code[i], 2));
        }

        return hexCypher.toString();
    }
}
