/*
 * Builds a portable "java:global" JNDI name from application, module and bean names. It qualifies
 * the name with the interface's fully qualified class name so that one bean interface is chosen
 * exactly.
 */
package com.jalrorio.oss.nasda.common.ejb.interfaceid;

public class GlobalEjbInterfaceId<T> implements EjbInterfaceId<T> {

  private static final String JNDI_PREFIX = "java:global";

  private Class<T> myEjbInterfaceClass;
  private String myApplicationName;
  private String myModuleName;
  private String myBeanName;

  public GlobalEjbInterfaceId(String applicationName, String moduleName, String beanName,
      Class<T> beanInterfaceClass) {
    myApplicationName = applicationName;
    myModuleName = moduleName;
    myBeanName = beanName;
    myEjbInterfaceClass = beanInterfaceClass;
  }

  public String getJndi() {
    // For example, "app", "mod", "Calc" and com.x.CalcRemote give
    // "java:global/app/mod/Calc!com.x.CalcRemote". A null interface class throws
    // NullPointerException here.
    return JNDI_PREFIX + "/" + myApplicationName + "/" + myModuleName + "/" + myBeanName + "!"
        + myEjbInterfaceClass.getName();
  }

  public Class<T> getInterfaceClass() {
    return myEjbInterfaceClass;
  }

}
