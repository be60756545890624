package com.nokia.oss.tpfvis.visdba.util;

import com.nokia.oss.interfaces.pem.PEMPermission;

/**
 * Asks the permission management whether a user holds a permission.
 */
public interface AuthorizationQueryInterface {

	/**
	 * @param userName name of the user
	 * @param permission permission to be checked for the user
	 * @return true if the user has the permission
	 */
	public boolean checkPermission(String userName, PEMPermission permission);
}
