package com.nokia.oss.rulgui.rulcli.util;

public class PermissionConstants {
	/** Permission to create rules **/
	public static final String PERMISSION_CREATE = "RUL_Create";

	/** Permission to modify rules **/
	public static final String PERMISSION_MODIFY = "RUL_Modify";
	
	/** Permission to delete rules **/
	public static final String PERMISSION_DELETE = "RUL_Delete";
	
	/**
	 * This names an object rather than an action, unlike the three permissions above.
	 */
	public static final String PERMISSION_OBJECT = "RUL_Rule";
}
