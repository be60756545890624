package com.nokia.oss.mofcli.clisco.util;

/**
 * An Aspect ID of a mof object
 */
public interface AspectID
{
	/**
	 * Implementations turn the given mo_id into its aspect ID.
	 */
	public String getAspectID(String mo_id);
	
	public String getMofType();
	
	public String getViewType();
	
	public String getType();
}
