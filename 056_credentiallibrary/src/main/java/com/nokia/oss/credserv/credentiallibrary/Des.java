/*
 * Encrypts by turning the clear text into ISO-8859-1 bytes, running them through a freshly made
 * DES cipher, and writing each result byte as two lowercase hex digits. Decryption reverses each
 * step and then strips trailing NULs.
 */
package com.nokia.oss.credserv.credentiallibrary;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES (ECB, no padding) under this library's fixed key, with the cipher text as hexadecimal
 * text. The clear text must come padded to a multiple of 8 characters; the padding NULs are
 * removed again on decryption.
 */
class Des {

    /**
     * The key bytes come from a constant string in ISO-8859-1, one byte per character.
     */
    private static final byte[] KEY = "CrLib#56".getBytes(StandardCharsets.ISO_8859_1);

    String ascEncrypt(String clearText) {
        try {
            // Without padding, input whose length is not a multiple of 8 makes doFinal throw, and
            // this surfaces as InformationalException. Characters outside ISO-8859-1 become '?'.
            byte[] encrypted = cipher(Cipher.ENCRYPT_MODE).doFinal(clearText.getBytes(StandardCharsets.ISO_8859_1));
            StringBuilder hex = new StringBuilder(encrypted.length * 2);
            for (byte b : encrypted) {
                // The high nibble comes first. Masking with 0xF drops sign extension, so byte -1
                // (0xFF) gives "ff" and byte 10 gives "0a".
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new InformationalException("DES encryption failed", e);
        }
    }

    String ascDecrypt(String hexText) throws GeneralSecurityException {
        // Each byte needs exactly two hex digits.
        if (hexText.length() % 2 != 0) {
            throw new GeneralSecurityException("Odd length of encrypted text");
        }
        byte[] encrypted = new byte[hexText.length() / 2];
        for (int i = 0; i < encrypted.length; i++) {
            int high = Character.digit(hexText.charAt(2 * i), 16);
            int low = Character.digit(hexText.charAt(2 * i + 1), 16);
            // Character.digit returns -1 for any character that is not a hex digit.
            if (high < 0 || low < 0) {
                throw new GeneralSecurityException("Encrypted text is not hexadecimal");
            }
            encrypted[i] = (byte) ((high << 4) | low);
        }
        // The decoded bytes must also be a multiple of 8, that is 16 hex digits per block, or
        // doFinal throws.
        String clear = new String(cipher(Cipher.DECRYPT_MODE).doFinal(encrypted), StandardCharsets.ISO_8859_1);
        int end = clear.length();
        // Only trailing NULs are removed, so a clear text that itself ended in NUL loses that
        // character too. All-NUL input yields "".
        while (end > 0 && clear.charAt(end - 1) == 0) {
            end--;
        }
        return clear.substring(0, end);
    }

    /**
     * A new Cipher per call means calls share no cipher state.
     */
    private static Cipher cipher(int mode) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
        cipher.init(mode, new SecretKeySpec(KEY, "DES"));
        return cipher;
    }
}
