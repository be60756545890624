/*
 * String names for the create, modify, delete and query permissions, plus the NETWORK_VIEW
 * constant.
 */
package com.nokia.oss.tpfvis.visirp;

public interface ViewPermissions
{
	
	public final static String CREATE = "create";
	public final static String MODIFY = "modify";
	public final static String DELETE = "delete";
	public final static String QUERY = "query";
	public final static String NETWORK_VIEW = "NetworkView";

}
