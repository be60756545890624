/*
 * Remote home whose create() returns a ChangeOESState reference. It declares two JNDI name
 * constants: one built from the package path and one fixed cell-level name.
 */
package com.nokia.oss.mwsuite.adaptmgr.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * @ejb.home
 */
public interface ChangeOESStateHome extends EJBHome {
    
    public static final String JNDI_NAME = 
        "ejb/com/nokia/oss/mwsuite/adaptmgr/ejb/ChangeOESStateHome";
     
    public static final String FIXED_JNDI_NAME = 
        "cell/persistent/AM.ChangeOESState";
               
    public ChangeOESState create()
        throws CreateException, RemoteException;

}
