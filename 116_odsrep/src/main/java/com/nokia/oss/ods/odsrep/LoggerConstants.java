/*
 * Shared prefixes for method entry, exit, return and exception log messages; as interface fields
 * they are implicitly public, static and final.
 */
package com.nokia.oss.ods.odsrep;

public interface LoggerConstants{

	public String LOG_ENTERED = ">>> METHOD ENTERED"; 
	
	public String LOG_LEAVING = "<<< LEAVING METHOD"; 
	
	public String LOG_RETURNING = "<<< LEAVING METHOD; returning value "; 
	
	public String LOG_EXCEPTION = "XXX THROWING EXCEPTION; ";
	
	public String LOG_ILL_ARG_EXC = "XXX THROWING EXCEPTION; IllegalArgumentException: ";
	
	public String LOG_EJB_EXC = "XXX THROWING EXCEPTION; EJBException: ";
	
}
