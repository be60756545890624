/*
 * Declares the remote EJB home whose create call returns a FilterServices remote object.
 */
package com.nokia.oss.desfis.filtif;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface FilterServicesHome extends EJBHome
{
    FilterServices create() throws CreateException, RemoteException;
}
