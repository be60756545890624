package com.jalrorio.oss.mofcli.client.functions;

import com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredential;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.codec.binary.Base64;

/**
 * Returns the network element password with Base64 encoding.
 */
public class PasswordEncoder extends PasswordOfNetworkElement {

    private static Logger logger = Logger
            .getLogger(PasswordEncoder.class.getName());

    public PasswordEncoder() {
        super();
    }

    @SuppressWarnings("deprecation")
	@Override
    protected String getPassword(NetworkCredential ne) {
        logger.log(Level.FINE, "Fetching password from NEAC for encryption");
        return getBase64EncodedValue(ne.getPassword());
    }

    /**
     * Returns the Password obtained from NW with Base 64 encoding
     * 
     * @param attributeValue
     * @return Base64 encoded network element password
     */
    private String getBase64EncodedValue(String attributeValue) {
        // Uses the platform default charset, unlike the UTF-8 used in LoggedInUserPasswordEncoder.
        // ASCII passwords such as "abc" give "YWJj" either way.
        return new String(Base64.encodeBase64(attributeValue.getBytes()));
    }
}
