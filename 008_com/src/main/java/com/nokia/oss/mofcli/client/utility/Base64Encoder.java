package com.nokia.oss.mofcli.client.utility;

import java.io.UnsupportedEncodingException;

import org.apache.commons.codec.binary.Base64;

/**
 * Base64Encoder is a utility class for encoding the string in base64Encoded format.
 */

public class Base64Encoder {

    private static final String UTF_8 = "UTF-8";


    public static String getBase64EncodedValue(final String attributeValue) throws UnsupportedEncodingException {

            return new String(Base64.encodeBase64(attributeValue.getBytes(UTF_8)), UTF_8);

    }
}
