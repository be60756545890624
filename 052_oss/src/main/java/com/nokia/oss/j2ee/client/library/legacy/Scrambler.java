/*
 * Turns bytes into printable bytes and back, reversibly. crypt appends a zero byte and emits the
 * input bits as 5-bit groups, each masked and set into the range 0x40-0x5F; decrypt gathers 5 bits
 * per input byte back into 8-bit bytes and drops the final zero. shift tracks how many bits the
 * pending group or byte still needs.
 */
package com.nokia.oss.j2ee.client.library.legacy;

import java.io.ByteArrayOutputStream;

public class Scrambler {

    /**
     * Appends a zero byte and packs the bits into 5-bit groups, each XORed
     * with 0x1B and shifted into the printable range by setting 0x40.
     */
    public static byte[] crypt(byte[] password) {

        // Each iteration completes the pending group first, so the extra zero byte flushes the
        // last real byte's remaining bits.
        byte[] ascii = new byte[password.length + 1];
        System.arraycopy(password, 0, ascii, 0, password.length);
        ascii[ascii.length - 1] = 0x0;

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(ascii.length * 4);
        int bits = 0;
        int shift = 5;
        for (int i = 0; i < ascii.length; i++) {

            // Fills the pending group with the top bits of this byte; shift is how many it still
            // needed.
            bits |= (0xff & ascii[i]) >> (8 - shift);
            outputStream.write(0x40 | (bits ^ 0x1B));

            shift = 8 - shift;

            if (shift > 4) {
                bits = (0xff & ascii[i]) >> (shift - 5);
                bits &= 0x1F;
                outputStream.write(0x40 | (bits ^ 0x1B));
                shift -= 5;

            }

            bits = (ascii[i] & ((1 << shift) - 1));
            shift = 5 - shift;
            bits <<= shift;
        }

        return (outputStream.toByteArray());

    }

    /**
     * Reverses crypt, dropping a trailing zero byte.
     */
    public static byte[] decrypt(byte[] data) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(data.length * 4);

        int shift = 8;

        int bits = 0;

        for (int i = 0; i < data.length; i++) {

            if (shift < 5) {
                // & binds before ^, so the 0x40 bit is dropped before the mask is undone.
                bits |= (0x1f & data[i] ^ 0x1B) >> (5 - shift);
            } else {
                bits |= (0x1f & data[i] ^ 0x1B) << (shift - 5);
            }

            shift -= 5;

            // A full byte is written; the current group's leftover low bits start the next byte at
            // its top.
            if (shift <= 0) {
                outputStream.write(bits);
                shift = -shift;

                bits = (0x1f & data[i] ^ 0x1B) & ((1 << shift) - 1);
                shift = 8 - shift;
                bits <<= shift;

            }

        }

        byte[] out = outputStream.toByteArray();

        if (out[out.length - 1] == 0) {
            byte[] out2 = new byte[out.length - 1];
            System.arraycopy(out, 0, out2, 0, out2.length);
            return (out2);
        }

        return out;

    }

}
