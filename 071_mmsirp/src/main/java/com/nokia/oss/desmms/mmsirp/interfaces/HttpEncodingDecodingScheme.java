package com.nokia.oss.desmms.mmsirp.interfaces;

/**
* This interface defines a parameter used by the http interface
* portion of mmsirp. 
**/
public interface HttpEncodingDecodingScheme {
	// Possible values for encoding and decoding an HTTP meta parameter
	public static final String UTF8 = "UTF-8";
}
