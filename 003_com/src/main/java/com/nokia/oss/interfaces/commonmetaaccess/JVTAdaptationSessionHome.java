/*
 * EJB home interface whose create method returns a remote JVTAdaptationSession, with JNDI_NAME
 * holding its JNDI name string.
 */
package com.nokia.oss.interfaces.commonmetaaccess;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface JVTAdaptationSessionHome extends EJBHome
{
  public final static String JNDI_NAME = "ejb/com/nokia/oss/commonmetaaccess/JVTAdaptationSessionHome";
  public JVTAdaptationSession create()
  throws CreateException, RemoteException;
}
