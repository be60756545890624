package com.jalrorio.oss.nasda.access.model.metadata.util;

import com.jalrorio.oss.nasda.common.CharBuffer;

import java.util.Arrays;

/**
 * Helper class for UTF-8 string handling.
 * 
 */
public final class StringEncoder
{
	/** 
	 * Empty encoded string.
	 */
	public static final byte[] EMPTY_STRING_ENC =  new byte[ 0 ];

	/**
	 * Get UTF-8 byte array corresponding to a string.
	 * 
	 * @param s
	 *            string to encode
	 * @return UTF-8 byte array
	 */
	public static byte[] getBytes( final String s )
	{
		if (s == null)
		{
			return null;
		}


		if (s.length() == 0)
		{
			return EMPTY_STRING_ENC;
		}

		char[] chars = s.toCharArray();

		return getBytes(chars, 0, chars.length);

	}

	/**
	 * Get UTF-8 byte array corresponding to a part of a char array.
	 * 
	 * @param chars
	 *            char array containing the string to encode
	 * @param start
	 *            the start offset of the string in chars array
	 * @param end
	 *            the end offset (exclusive) of the string in chars array
	 * @return UTF-8 byte array
	 */
	public static byte[] getBytes(final char[] chars, final int start, final int end)
	{

		// The first pass sizes the output exactly, so the array is allocated once. U+0000 takes
		// two bytes (0xC0 0x80), not one. Each surrogate char is encoded on its own in three
		// bytes, so a supplementary character takes six.
		int utflen = 0;
		for (int i = start; i < end; i++)
		{
			int c = chars[i];
			if ((c >= 0x0001) && (c <= 0x007F))
			{
				utflen++;
			}
			else if (c > 0x07FF)
			{
				utflen += 3;
			}
			else
			{
				utflen += 2;
			}
		}

		byte[] data = new byte[utflen];
		int count = 0;
		for (int i = start; i < end; i++)
		{
			int c = chars[i];
			if ((c >= 0x0001) && (c <= 0x007F))
			{
				data[count++] = (byte) c;
			}
			else if (c > 0x07FF)
			{
				data[count++] = (byte) (0xE0 | ((c >> 12) & 0x0F));
				data[count++] = (byte) (0x80 | ((c >> 6) & 0x3F));
				data[count++] = (byte) (0x80 | ((c >> 0) & 0x3F));
			}
			else
			{
				// For example, 'é' (0xE9) gives 0xC0|3 = 0xC3 and 0x80|0x29 = 0xA9.
				data[count++] = (byte) (0xC0 | ((c >> 6) & 0x1F));
				data[count++] = (byte) (0x80 | ((c >> 0) & 0x3F));
			}
		}

		return data;
	}

	/**
	 * Get Java string corresponding to a UTF-8 byte array.
	 * 
	 * @param bytes
	 *            input byte array
	 * @return Java string
	 */
	public static String getString(final byte[] bytes)
	{
		if (bytes == null)
		{
			return null;
		}
		
		int utflen = bytes.length;

		if (utflen == 0)
		{
			return "";
		}

		// Each char consumes at least one byte, so a buffer of bytes.length chars is always large
		// enough.
		char[] buf = new char[utflen];
		int len = toChars(buf, bytes);

		return new String(buf, 0, len);
	}

	/**
	 * Appends UTF-8 byte array into a {@link CharBuffer}.
	 * 
	 * @param buf
	 *            destination buffer.
	 * @param bytes
	 *            input byte array
	 */
	public static void appendTo(final CharBuffer buf, final byte[] bytes)
	{
		// null is passed on to appendObject, while an empty array appends nothing at all.
		if (bytes == null)
		{
			buf.appendObject(null);
			return;
		}

		int utflen = bytes.length;

		if (utflen > 0)
		{
			char[] chars = new char[utflen];
			int len = toChars(chars, bytes);
			buf.append(chars, 0, len);
		}
	}

	/**
	 * Determine if two byte arrays are equal.
	 * 
	 * @param bytes1
	 *            one byte array to compare
	 * @param bytes2
	 *            another byte array to compare
	 * @return true if equal, else false
	 */
	public static boolean equals( final byte[] bytes1, final byte[] bytes2)
	{
		return Arrays.equals(bytes1, bytes2);
	}

	/**
	 * Determine hash code for a byte array.
	 * 
	 * @param bytes
	 *            byte array.
	 * @return hash code
	 */
	public static int hashCode( final byte[] bytes )
	{
		int hashCode = 0;

		if ( bytes != null )
		{
			// bytes are shifted by 24, 16, 8 and then added unshifted, repeating from the end
			int shift = 24;
			// For example, {1, 2} gives (2 << 24) + (1 << 16). Bytes are signed, so values above
			// 0x7F add a negative amount. A null array and an empty array both hash to 0.
			for ( int i = bytes.length; --i >= 0; )
			{
				int val = bytes[ i ];
				if ( shift > 0 )
				{
					val <<= shift;
					shift -= 8;
				}
				else
				{
					shift = 24;
				}
				hashCode += val;
			}
		}

		return hashCode;
	}

	private static int toChars(final char sb[], final byte[] bytes)
	{
		int utflen = bytes.length;
		int c, char2, char3;
		int count = 0;
		int k = 0;

		while (count < utflen)
		{
			c = bytes[count] & 0xff;
			switch (c >> 4)
			{
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
					/* 0xxxxxxx */
					count++;
					sb[k++] = (char) c;
					break;
				case 12:
				case 13:
					/* 110x xxxx 10xx xxxx */
					count += 2;
					// A lead byte in the last one or two positions makes these reads throw
					// ArrayIndexOutOfBoundsException. Continuation bytes are sign-extended, but
					// the 0x3F mask removes that.
					char2 = bytes[count - 1];
					sb[k++] = (char) (((c & 0x1F) << 6) | (char2 & 0x3F));
					break;
				case 14:
					/* 1110 xxxx 10xx xxxx 10xx xxxx */
					count += 3;
					char2 = bytes[count - 2];
					char3 = bytes[count - 1];
					sb[k++] = (char) (((c & 0x0F) << 12) | ((char2 & 0x3F) << 6) | ((char3 & 0x3F) << 0));
					break;
				// Stray continuation bytes and lead bytes 0xF0 to 0xFF produce no char.
				default:
					/* 10xx xxxx, 1111 xxxx: skipped */
					count++;
					break;
			}
		}

		return k;
	}




}
