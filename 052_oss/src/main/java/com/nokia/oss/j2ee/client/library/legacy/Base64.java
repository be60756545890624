/*
 * Converts bytes to and from standard Base64 text through two lookup tables that encode and decode
 * each build on first use by calling initTables. encode turns every 3 input bytes into 4
 * characters, pads a short last group with '=', breaks the line every 76 characters and always
 * ends with a newline. decode discards anything outside the alphabet and rebuilds bytes from each
 * group of four characters.
 */
package com.nokia.oss.j2ee.client.library.legacy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

public class Base64 {

	private static char[] charToValueTable = null;
	private static char[] valueToCharTable = null;

	/**
	 * The class lock plus the null check make the tables fill once; values run 0-25 for A-Z, 26-51
	 * for a-z, 52-61 for digits, 62 for '+' and 63 for '/'.
	 */
	public static synchronized void initTables() {
		if (charToValueTable != null)
			return;

		charToValueTable = new char[128];
		valueToCharTable = new char[64];

		char next = 0;

		for (char ch = 'A'; ch <= 'Z'; charToValueTable[ch] = next, valueToCharTable[next++] = ch++) {
			// empty loop body
		}

		for (char ch = 'a'; ch <= 'z'; charToValueTable[ch] = next, valueToCharTable[next++] = ch++) {
			// empty loop body
		}

		for (char ch = '0'; ch <= '9'; charToValueTable[ch] = next, valueToCharTable[next++] = ch++) {
			// empty loop body
		}

		charToValueTable['+'] = next;
		valueToCharTable[next++] = '+';

		charToValueTable['/'] = next;
		valueToCharTable[next++] = '/';
	}

	public static byte[] decode(String data) {
		initTables();

		// Removing everything else, including the newlines encode inserts, lets encoded output
		// decode directly.
		data = data.replaceAll("[^a-zA-Z0-9+/=]", "");

		StringReader in = new StringReader(data);
		ByteArrayOutputStream out = new ByteArrayOutputStream((int) (data.length() * 1.5));
		int[] inValue = new int[4];

		try {
			// Short-circuiting means a trailing group of one to three characters is never decoded.
			while ((inValue[0] = in.read()) != -1 &&
				(inValue[1] = in.read()) != -1 &&
				(inValue[2] = in.read()) != -1 &&
				(inValue[3] = in.read()) != -1)
			{

				long value = 0;
				int padding = 0;

				// Packs four 6-bit values into 24 bits, with '=' adding zero bits; "TQ==" gives
				// 19<<18 | 16<<12 = 0x4D0000 with padding 2, so only byte 0x4D is written.
				for (int i = 0; i < 4; ++i) {
					if (inValue[i] == '=')
						++padding;
					else
						value |= charToValueTable[inValue[i]];

					value <<= 6;
				}

				value >>= 6;

				for (int i = 0; i < 3 - padding; ++i) {
					int _byte = (int) ((value & 0x00ff0000) >> 16);
			
					out.write(_byte);
					value <<= 8;
				}
			}
		}
		catch (IOException e) {
			throw new RuntimeException(e);
		}

		return out.toByteArray();
	}

	public static String encode(byte[] data) {
		initTables();

		StringWriter out = new StringWriter();
		long buffer = 0;
		int column = 0;
		int ptr = 0;

		while (ptr < data.length) {
			int padding = 0;

			// Masking with 0xff turns the signed byte into 0-255 before shifting.
			buffer = (data[ptr++] & 0xff) << 16;

			if (ptr < data.length)
				buffer |= (data[ptr++] & 0xff) << 8;
			else
				++padding;

			if (ptr < data.length)
				buffer |= (data[ptr++] & 0xff);
			else
				++padding;

			// Emits the 24 bits high group first, with the last padding groups written as '='; the
			// single byte 0x4D gives 19, 16 and so "TQ==".
			for (int i = 3; i >= 0; --i) {
				if (padding > i)
					out.write('=');
				else {
					char c = valueToCharTable[(int) ((buffer >> (i * 6)) & 0x3f)];
					out.write(c);
				}
			}

			column += 4;

			if (column >= 76) {
				out.write('\n');
				column = 0;
			}
		}

		// Empty input yields just this newline.
		out.write('\n');
		return out.toString();
	}

}
