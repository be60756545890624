/*
 * Local home interface through which local clients obtain a Configuration bean by calling create.
 */
package com.nokia.oss.fms.fmsfmi;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local Home interface for Configuration.
 *
 */
public interface ConfigurationLocalHome 
extends EJBLocalHome
{  
    public ConfigurationLocal create() 
    	throws CreateException;
}
