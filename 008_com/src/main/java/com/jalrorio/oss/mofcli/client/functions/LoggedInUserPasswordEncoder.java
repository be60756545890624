/*
 * Returns the logged-in user's password Base64-encoded. The single-object perform wraps its
 * argument in an array and calls the array form. That form takes the password from the superclass
 * perform and encodes its UTF-8 bytes.
 */
package com.jalrorio.oss.mofcli.client.functions;

import com.nokia.oss.interfaces.cmui.exception.FlexiFunctionException;
import com.nokia.oss.mofcli.client.functions.UserPasswordFunction;

import java.io.UnsupportedEncodingException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.oss.AttributeAccess;

import org.apache.commons.codec.binary.Base64;

/**
 * Returns the password of the logged in user with Base64 encoding.
 */
public class LoggedInUserPasswordEncoder extends UserPasswordFunction {

    private static final String UTF_ENCODING = "UTF-8";
    private static final Logger LOGGER = Logger
            .getLogger(PasswordEncoder.class.getName());

    public LoggedInUserPasswordEncoder() {
        super();
    }

    @SuppressWarnings("deprecation")
	@Override
    public Object perform(AttributeAccess accessObject)
            throws FlexiFunctionException {
        return perform(new AttributeAccess[] { accessObject });
    }

    @SuppressWarnings("deprecation")
	@Override
    public Object perform(AttributeAccess[] accessObject)
            throws FlexiFunctionException {
        String encodedUserpassword = null;
        // If the UTF-8 encoding fails, a warning is logged and null is returned instead of
        // throwing.
        try {
            String password = (String) super.perform(accessObject);
            encodedUserpassword = getBase64EncodedValue(password);
        } catch (UnsupportedEncodingException e) {
            LOGGER.log(Level.WARNING, "Unable to Encode the Password ", e);
        }
        return encodedUserpassword;
    }

    /**
     * The String is encoded to UTF-8 bytes, Base64-encoded, and decoded back as UTF-8; for example
     * "ab" (bytes 0x61 0x62) becomes "YWI=".
     */
    String getBase64EncodedValue(String attributeValue) throws UnsupportedEncodingException {
        return new String(Base64.encodeBase64(attributeValue.getBytes(UTF_ENCODING)), UTF_ENCODING);
    }
}
