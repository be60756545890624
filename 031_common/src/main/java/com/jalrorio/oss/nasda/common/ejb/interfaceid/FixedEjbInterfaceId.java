/*
 * Builds a JNDI name in the "cell/persistent/" namespace from a system name and a bean name, and
 * returns it with the bean's interface class. The SYSTEM_NAME constants are ready-made system
 * names for the first constructor argument.
 */
package com.jalrorio.oss.nasda.common.ejb.interfaceid;

public class FixedEjbInterfaceId<T> implements EjbInterfaceId<T> {

  private static final String PREFIX_CELL_PERSISTENT = "cell/persistent/";

  public static final String SYSTEM_NAME_NASDA = "NASDA";
  public static final String SYSTEM_NAME_CM = "CM";
  public static final String SYSTEM_NAME_LICENSE = "LIC";
  public static final String SYSTEM_NAME_SM = "SM";

  private String mySystemName;
  private String myBeanName;
  private Class<T> myBeanClass;

  public FixedEjbInterfaceId(String systemName, String beanName, Class<T> ejbInterfaceClass) {
    super();

    mySystemName = systemName;
    myBeanName = beanName;
    myBeanClass = ejbInterfaceClass;
  }

  public String getJndi() {
    // For example, system "CM" and bean "Orders" give "cell/persistent/CM.Orders". A null part is
    // concatenated as the text "null".
    return PREFIX_CELL_PERSISTENT + mySystemName + "." + myBeanName;
  }

  public Class<T> getInterfaceClass() {
    return myBeanClass;
  }
}
