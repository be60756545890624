package com.nokia.oss.interfaces.usermanagement.dtos.useradministration;

import java.io.Serializable;

/**
 * One profile of a user, as listed by user administration.
 */
public class UserProfileDetailsDTO implements Serializable {

	private static final long serialVersionUID = 1L;
}
