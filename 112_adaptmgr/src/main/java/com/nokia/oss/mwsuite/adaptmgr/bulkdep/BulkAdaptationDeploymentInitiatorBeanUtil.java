package com.nokia.oss.mwsuite.adaptmgr.bulkdep;

import java.util.Hashtable;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * Class BulkAdaptationDeploymentInitiatorBeanUtil is a helper class to get a home reference from
 * the JNDI naming service.
 */
public class BulkAdaptationDeploymentInitiatorBeanUtil {

  /**
   * Look up the JNDI home in the specified context.
   */
  private static Object lookupHome(Hashtable env, String jndiName, Class narrowTo) 
    throws NamingException {
    // A null env makes InitialContext use the default environment, which the no-argument getHome()
    // relies on.
    InitialContext context = new InitialContext(env);

    try {
        Object objRef = context.lookup(jndiName);
        // A plain cast can fail on an RMI-IIOP stub, so the reference is narrowed to the home
        // interface first.
        return PortableRemoteObject.narrow(objRef, narrowTo);
    } finally {
        // Runs even when lookup or narrow throws.
        context.close();
    }
  }

  /**
   * Return the home interface from the default context.
   */
  public static BulkAdaptationDeploymentInitiatorHome getHome() throws NamingException {
    // A java:comp/env name resolves only inside a component whose environment declares this EJB
    // reference.
    return (BulkAdaptationDeploymentInitiatorHome)
        lookupHome(null, BulkAdaptationDeploymentInitiatorHome.COMP_NAME, 
            BulkAdaptationDeploymentInitiatorHome.class);
  }

  /**
   * Return the home interface from the specified context.
   */
  public static BulkAdaptationDeploymentInitiatorHome getHome(Hashtable env) 
    throws NamingException {
    return (BulkAdaptationDeploymentInitiatorHome)
        lookupHome(env, BulkAdaptationDeploymentInitiatorHome.COMP_NAME, 
            BulkAdaptationDeploymentInitiatorHome.class);
  }
}
