/*
 * Builds a JNDI name under the "ejb" prefix from application, module and bean names, and adds the
 * interface's fully qualified class name after a "#". This serves a WebSphere-style binding as an
 * alternative to the java:global form.
 */
package com.jalrorio.oss.nasda.common.ejb.interfaceid;

public class WebshpereEjbInterfaceId<T> implements EjbInterfaceId<T> {

  private static final String SEPARATOR_INTERFACE = "#";
  private static final String SEPARATOR_DIRECTORY = "/";
  private static final String JNDI_PREFIX = "ejb";

  private Class<T> myEjbInterfaceClass;
  private String myApplicationName;
  private String myModuleName;
  private String myBeanName;

  public WebshpereEjbInterfaceId(String applicationName, String moduleName, String beanName,
      Class<T> beanInterfaceClass) {
    myApplicationName = applicationName;
    myModuleName = moduleName;
    myBeanName = beanName;
    myEjbInterfaceClass = beanInterfaceClass;
  }

  public String getJndi() {
    // For example, "app", "mod", "Calc" and com.x.CalcRemote give
    // "ejb/app/mod/Calc#com.x.CalcRemote". A null interface class throws NullPointerException.
    return JNDI_PREFIX + SEPARATOR_DIRECTORY + myApplicationName + SEPARATOR_DIRECTORY + myModuleName
        + SEPARATOR_DIRECTORY + myBeanName + SEPARATOR_INTERFACE + myEjbInterfaceClass.getName();
  }

  public Class<T> getInterfaceClass() {
    return myEjbInterfaceClass;
  }

}
