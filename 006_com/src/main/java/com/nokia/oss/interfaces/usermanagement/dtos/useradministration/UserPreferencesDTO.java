package com.nokia.oss.interfaces.usermanagement.dtos.useradministration;

import java.io.Serializable;

/**
 * A user's preferences as stored and returned by user administration.
 */
public class UserPreferencesDTO implements Serializable {

	private static final long serialVersionUID = 1L;
}
