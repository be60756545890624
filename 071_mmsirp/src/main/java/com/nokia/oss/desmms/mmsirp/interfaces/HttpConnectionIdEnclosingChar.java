package com.nokia.oss.desmms.mmsirp.interfaces;

/**
* This interface defines a parameter used by the http interface
* portion of mmsirp. 
**/
public interface HttpConnectionIdEnclosingChar {
	// Character to place around connection id EID-IP_ADDRESS-InternalId in meta url
	public static final String HTTP_CONNECTION_ID_ENCLOSING_CHAR = "#";
}
