/*
 * Supplies the client IP from a system property, read fresh on every call; an unset or empty
 * property throws IllegalStateException instead of returning a value.
 */
package com.nokia.oss.desutl.utllog;

import com.nokia.oss.interfaces.uimodule.utilities.logging.ClientIP;

public class SystemPropertyClientIp implements ClientIP {

	private static String clientIpProperty = "com.nokia.oss.defra.client.ipaddress";

	@Override
	public String getIpAsString() {
		String ipAddress = System.getProperty(clientIpProperty);
		checkIfValid(ipAddress);
		return ipAddress;
	}

	private void checkIfValid(String ipAddress) {
		if (ipAddress == null || ipAddress.equals("")) {
			throw new IllegalStateException("Invalid ip address set to " + clientIpProperty + " system property");
		}
	}

}
