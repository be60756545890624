package com.nokia.oss.rulejb.unirul;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/** 
 * The local home interface for Configuration bean.
 * It provides the host to connect to as well as the
 * user id from the environment. 
 * @ejb.interface type="Local"
 */

public interface ConfigurationLocalHome extends EJBLocalHome { 
	/**
	 * JNDI name for this home; nothing in this file reads it.
	 */
	final static String FIXES_NAME_JNDI = "cell/persistent/FM.Rule_Configuration";

	/** 
	 * Get an instance.
	 * @ejb.create-method
	 */

	ConfigurationLocal create() throws CreateException;
}
