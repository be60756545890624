/*
 * Local home whose create() hands out ViewServicesLocal references, failing with CreateException.
 */
package com.nokia.oss.tpfvis.visimp;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface ViewServicesLocalHome extends EJBLocalHome
{
  public abstract ViewServicesLocal create()
    throws CreateException;
}
