package com.nokia.oss.rulejb.unirul;

import javax.ejb.EJBLocalObject;

/** 
 * The local interface for Configuration bean.
 * It provides the host to connect to as well as the
 * user id from the environment. 
 */

public interface ConfigurationLocal extends EJBLocalObject { 
	/**
	 * Empty string when no host can be found.
	 */
	String getHostFromLDAP();
	/**
	 * May return null.
	 */
	String getUserId();
}
