/*
 * EJB home interface whose create method yields a JVTViewMigrationSession or throws
 * CreateException or RemoteException.
 */
package com.nokia.oss.tpfvis.visimp.util.imp;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface JVTViewMigrationSessionHome extends EJBHome
{
     public JVTViewMigrationSession create() throws CreateException, RemoteException;
}
