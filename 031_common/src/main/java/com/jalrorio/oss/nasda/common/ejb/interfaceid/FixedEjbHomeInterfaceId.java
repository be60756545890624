/*
 * Describes an EJB home reached through a fixed cell-persistent JNDI name. It reports EJBHome as
 * its interface class and keeps the concrete home type and the remote object type for callers to
 * fetch separately.
 */
package com.jalrorio.oss.nasda.common.ejb.interfaceid;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;

public class FixedEjbHomeInterfaceId<T extends EJBObject> extends FixedEjbInterfaceId<EJBHome> {
  private Class<T> myEjbObjectType;
  private Class<? extends EJBHome> myEjbHomeType;

  public FixedEjbHomeInterfaceId(String systemName, String beanName, Class<T> ejbObjectType,
      Class<? extends EJBHome> ejbHomeType) {
    // The generic interface class is always EJBHome.class, whatever concrete home type is given.
    super(systemName, beanName, EJBHome.class);

    myEjbObjectType = ejbObjectType;
    myEjbHomeType = ejbHomeType;
  }

  public Class<? extends EJBHome> getHomeClass() {
    return myEjbHomeType;
  }

  public Class<T> getObjectClass() {
    return myEjbObjectType;
  }

}
