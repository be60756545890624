package com.nokia.oss.interfaces.usermanagement.dtos.useradministration;

import java.io.Serializable;

/**
 * Identifies the logged-in user whose login details are asked for.
 */
public class UserCredentialDTO implements Serializable {

	private static final long serialVersionUID = 1L;
}
