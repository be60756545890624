/*
 * Pairs the JNDI name used to look up an EJB with the Java interface class that lookup yields.
 */
package com.jalrorio.oss.nasda.common.ejb.interfaceid;

public interface EjbInterfaceId<T> {
  public String getJndi();

  public Class<T> getInterfaceClass();
}
