/*
 * Remote EJB interface whose two calls each return a database timestamp, one UTC and one system
 * time.
 */
package com.nokia.oss.interfaces.uimodule.utilities.database;

import java.sql.Timestamp;

public interface DatabaseUtilities extends javax.ejb.EJBObject 
{
    public Timestamp getDatabaseUTCTime() throws java.rmi.RemoteException;
    public Timestamp getDatabaseSysTime() throws java.rmi.RemoteException;



}
