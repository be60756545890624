/*
 * EJB home whose create call gives clients an AdaptationManager remote object or throws
 * CreateException.
 */
package com.nokia.oss.mwsuite.adaptmgr;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface of Adaptation Manager.
 */
public interface AdaptationManagerHome extends EJBHome {

    public AdaptationManager create( ) throws CreateException, RemoteException ;
}
