/*
 * Remote EJB contract for iterators: the factory calls loadValues right after creating a bean, and
 * proxies then fetch batches through getNext.
 */
package com.nokia.oss.ods.odsitr;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;
import javax.oss.ManagedEntityValue;

/**
 * Remote iterator over managed entity values.
 */
public interface IteratorObject extends EJBObject {
  
  public void loadValues(String[] attributeNames)
    throws RemoteException;
  
  public ManagedEntityValue[] getNext( int howMany )
    throws RemoteException;
}
