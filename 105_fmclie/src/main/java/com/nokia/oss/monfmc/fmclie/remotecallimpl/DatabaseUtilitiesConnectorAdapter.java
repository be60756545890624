/*
 * Registers the JNDI name and home interface for the DatabaseUtilities session bean and hands out
 * its session through the inherited getSession. The mappings go into static maps shared by every
 * adapter, and getSession calls register whenever no JNDI name is yet mapped for the class.
 */
package com.nokia.oss.monfmc.fmclie.remotecallimpl;

import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.database.DatabaseUtilities;
import com.nokia.oss.interfaces.uimodule.utilities.database.DatabaseUtilitiesHome;

import java.util.logging.Logger;

/**
 * Broker Implementation for database utilities Session bean.
 */
public class DatabaseUtilitiesConnectorAdapter extends AbstractConnectorAdapter<DatabaseUtilities> {

	private static final Logger LOGGER = Logger.getLogger(JVTNokiaAlarmMonitorConnectorAdapter.class.getName());
    
    private static final String CLASS_NAME = JVTNokiaAlarmMonitorConnectorAdapter.class.getSimpleName();
	
    @Override
    public void register() {
        LOGGER.entering(CLASS_NAME, "register");
        setJNDIName(DatabaseUtilities.class, "cell/persistent/FM.DatabaseUtilities");
        // With a home interface mapped, createSession narrows the looked-up object to
        // DatabaseUtilitiesHome and calls its create method instead of narrowing straight to
        // DatabaseUtilities.
        setHomeInterface(DatabaseUtilities.class, DatabaseUtilitiesHome.class);
        LOGGER.exiting(CLASS_NAME, "register");
    }

    protected DatabaseUtilities getDBUtilitySession() throws ConnectionLossException{
        return getSession(DatabaseUtilities.class);
    }
}
