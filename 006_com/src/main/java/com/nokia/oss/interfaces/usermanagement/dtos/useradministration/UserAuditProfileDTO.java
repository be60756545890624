package com.nokia.oss.interfaces.usermanagement.dtos.useradministration;

import java.io.Serializable;

/**
 * Who makes a user administration call, and from where; sent with each change for the audit trail.
 */
public class UserAuditProfileDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String clientIpAddress;
	private String userName;

	public String getClientIpAddress() {
		return clientIpAddress;
	}

	public void setClientIpAddress(String clientIpAddress) {
		this.clientIpAddress = clientIpAddress;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
