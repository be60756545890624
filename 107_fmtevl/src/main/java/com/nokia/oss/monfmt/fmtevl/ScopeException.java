package com.nokia.oss.monfmt.fmtevl;

/**
 * This class holds the appropriate exception for the Scope Criteria
 */
public class ScopeException extends Exception
{
	/**
	 * Fixed so the serialized form stays compatible.
	 */
	private static final long serialVersionUID = 3250280097537840358L;

	public ScopeException(String str)
	{
		super(str);
	}
}
