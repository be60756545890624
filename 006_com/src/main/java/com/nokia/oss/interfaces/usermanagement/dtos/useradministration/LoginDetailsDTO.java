/*
 * Bundles a user's password status and login history into a serializable value whose fields are
 * set once by the constructor and then only read through getters.
 */
package com.nokia.oss.interfaces.usermanagement.dtos.useradministration;

import java.io.Serializable;
import java.util.Date;

public class LoginDetailsDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private final int passwordStatusCode;
	private final Date lastSuccessfulLoginTime;
	private final int unsuccessfulLoginAttempts;
	private final String passwordStatusMessage;

	/**
	 * Takes the status message second although its field is declared last, and stores the Date
	 * reference it is given; a null time or message stays null.
	 */
	public LoginDetailsDTO(int passwordStatusCode, String passwordStatusMsg,
			Date lastLoginTime, int unsuccessfulLoginAttempts) {

		this.passwordStatusCode = passwordStatusCode;
		this.passwordStatusMessage = passwordStatusMsg;
		this.lastSuccessfulLoginTime = lastLoginTime;
		this.unsuccessfulLoginAttempts = unsuccessfulLoginAttempts;
	}

	public int getPasswordStatusCode() {

		return passwordStatusCode;
	}

	public String getPasswordStatusMessage() {

		return passwordStatusMessage;
	}

	public Date getLastSuccessfulLoginTime() {

		return lastSuccessfulLoginTime;
	}

	public int getUnsuccessfulLoginAttempts() {

		return unsuccessfulLoginAttempts;
	}

	/**
	 * String.format with %s renders the ints in their decimal form and a null date or message as
	 * null.
	 */
	@Override
	public String toString() {
		return String
				.format("LoginDetailsDTO [passwordStatusCode =%s, passwordStatusMessage =%s, lastSuccessfulLoginTime =%s, unsuccessfulLoginAttempts =%s]",
						passwordStatusCode, passwordStatusMessage,
						lastSuccessfulLoginTime, unsuccessfulLoginAttempts);
	}

}
