package com.nokia.oss.tpfvis.visirp;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * This is the home interface for JVTViewMigrationSession Enterprise Java Bean. 
 * 
 */
public interface JVTViewMigrationSessionHome extends EJBHome
{
  /**
   * Remote clients get a migration session only through this method.
   */
  public JVTViewMigrationSession create() throws CreateException, RemoteException;
}
