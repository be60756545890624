package com.nokia.oss.tpfvis.visdba.util;

/**
 * Checks that a user may run an operation on view items.
 */
public interface PermissionCheckIF {

	/**
	 * @param user name of the user
	 * @param operation the operation the user wants to run
	 * @exception SecurityException if the user has no right for the operation
	 */
	public void checkPermission(String user, String operation);
}
