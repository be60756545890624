/*
 * Encodes bytes as Base64 text and decodes Base64 text back to bytes. Both directions use two
 * lookup tables that are built once and shared by every call. Decode turns each four-character
 * group into up to three bytes, and encode turns each three-byte group into four characters,
 * wrapping lines at 76 columns.
 */
package com.nokia.oss.tpfvwc.vwclie.agent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

/** Utility class for Base64 encoding and decoding.
 */
public class Base64
{
	/**
	 * Maps each 6-bit value from 0 to 63 to its character. charToValueTable is the inverse,
	 * indexed by ASCII code. Both stay null until initTables runs.
	 */
	private static char []valueToCharTable = null;
    private static char []charToValueTable = null;
    
	public static void main(final String []args)
	{
		String encStr = "AAECAwQFBgcICQoLDA0ODxAREhMUFRYXGBkaGxwdHh8gISIjJCUmJygpKissLS4vMDEyMzQ1Njc4\nOTo7PD0+P0BBQkNERUZHSElKS0xNTk9QUVJTVFVWV1hZWltcXV5fYGFiY2RlZmdoaWprbG1ub3Bx\ncnN0dXZ3eHl6e3x9fn+AgYKDhIWGh4iJiouMjY6PkJGSk5SVlpeYmZqbnJ2en6ChoqOkpaanqKmq\nq6ytrq+wsbKztLW2t7i5uru8vb6/wMHCw8TFxsfIycrLzM3Oz9DR0tPU1dbX2Nna29zd3t/g4eLj\n5OXm5+jp6uvs7e7v8PHy8/T19vf4+fr7/P3+/w==\n";
		byte []result = decode(encStr);
		
		for(int i=0; i<result.length; ++i)
		{
			getLogger().log(Level.INFO, "", Integer.valueOf(((result[i]) & 0xFF)));
		}
			
		String encodeResult = encode(result);
		getLogger().log(Level.INFO, "Encoded result: ", encodeResult);
		
		// The comparison includes line breaks, so it matches only when the input wraps at 76
		// columns and ends with one newline, as encode does.
		if(encodeResult.equals(encStr))
		{
			getLogger().info("Match.");
		}
		else
		{
			getLogger().info("No Match.");
		}
	}
	
	/**
	 * Returns at once after the first fill. It is synchronized, so concurrent first callers do not
	 * fill the tables twice.
	 */
	public synchronized static void initTables()
	{		
		if(charToValueTable != null)
		{
			return;
		}
		
		charToValueTable = new char[128];
		valueToCharTable = new char[64];
		
		char value = 0;
		// Values carry on from loop to loop: 'A'-'Z' get 0-25, 'a'-'z' get 26-51 and '0'-'9' get
		// 52-61, then '+' is 62 and '/' is 63.
		for(char lookup = 'A'; lookup<='Z'; value++, lookup++)
		{
			charToValueTable[lookup] = value;
			valueToCharTable[value] = lookup;
		}
		
		for(char lookup = 'a'; lookup<='z'; value++, lookup++)
		{
			charToValueTable[lookup] = value;
			valueToCharTable[value] = lookup;
		}
		
		for(char lookup = '0'; lookup<='9'; value++, lookup++)
		{
			charToValueTable[lookup] = value;
			valueToCharTable[value] = lookup;
		}
			
		charToValueTable['+'] = value;
		valueToCharTable[value++] = '+';
		
		charToValueTable['/'] = value;		
		valueToCharTable[value++] = '/';
	}
	
	/** Decode the string into a byte array representing the original byte sequence.
	 * @param data The base64 encoded data.
	 * @return The decoded data.
	 */
	public static byte[] decode(String data)
	{
		initTables();
		// Drops line breaks and every other character outside the alphabet and '='. This also
		// keeps each table index below 128.
		data = data.replaceAll("[^a-zA-Z0-9+/=]", "");
		getLogger().log(Level.INFO, " data {0} ", data);
		StringReader in = new StringReader(data);
		final int maxLen = (int)(1.5*data.length());
		ByteArrayOutputStream out = new ByteArrayOutputStream(maxLen);
		int[] inValue = new int[4];
		
		try
		{
			// A trailing group of fewer than four characters ends the loop and is ignored.
			while ((inValue[0] = in.read()) != -1 && (inValue[1] = in.read()) != -1 && (inValue[2] = in.read()) != -1 && (inValue[3] = in.read()) != -1)
			{
				long value = 0;
				int padding = 0;
				
				final int VALUE_SIZE = 4;
				for (int i = 0; i < VALUE_SIZE; i++)
				{
					if (inValue[i] == '=')					
					{
						padding++;
					}
					else
					{
						value |= charToValueTable[inValue[i]];
					}									
					
					// Each character adds 6 bits, and '=' adds zeros. Shifting after the fourth
					// character leaves the value 6 bits too far left, which the shift below
					// undoes.
					value <<= 6;					
				}
				
				value >>= 6;
				
				// Writes one byte fewer per '='. For example, "xy==" yields only the top byte,
				// taken from bits 16-23.
				for (int i = 0; i < 3 - padding; i++)
				{
					final int byteValue = (int) ((value & 0xFF0000) >> 16);
					out.write(byteValue);					
					value <<= 8;					
				}
			}
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
		return out.toByteArray();
	}
	
	/** Encode the array of bytes into a base64 string.
	 * @param data The bytes to encode.
	 * @return The encoded data.
	 */
	public static String encode(byte[] data)
	{
		initTables();
		StringWriter out = new StringWriter();
		long buffer = 0;
		int column = 0;
		int ptr = 0;
		
		while (ptr<data.length)
		{
			int padding = 0;
			
			// 1 byte
			buffer = (((int)data[ptr++]) & 0xFF) << 16;
			
			// 2 bytes
			if (ptr < data.length)
			{
				buffer |= (((int)data[ptr++]) & 0xFF) << 8;
			}			
			else
			{
				padding++;
			}
			
			// 3 bytes
			if (ptr < data.length)
			{
				buffer |= ((int)data[ptr++]) & 0xFF;
			}
			else
			{
				padding++;
			}

			// For the single byte 0xFF, padding is 2 and buffer is 0xFF0000. That yields 63 '/',
			// then 48 'w', then "==".
			for (int i = 3; i >= 0; i--)
			{
				if (padding > i)
				{
					out.write('=');					
				}
				else
				{
					char c = valueToCharTable[(int)(0x3f & (buffer >> (i * 6)))];
					out.write(c);					
				}				
			}
			
			if ((column += 4) >= 76)
			{				
				out.write('\n');				
				column = 0;
			}
		}
		// Always ends with a newline, so an empty array encodes to "\n".
		out.write('\n');
		return out.toString();
	}
	
	protected static final Logger getLogger() 
	{
		return Logger.getLogger("com.nokia.oss.tpfvwc.vwclie.agent");
	}
}
