package com.nokia.oss.tpfvis.visdba.util.impl;

import com.nokia.oss.interfaces.pem.PEMAuthorizationQuery;
import com.nokia.oss.interfaces.pem.PEMAuthorizationQueryHome;
import com.nokia.oss.interfaces.pem.PEMPermission;
import com.nokia.oss.tpfvis.visdba.exception.PEMAuthorizationQueryException;
import com.nokia.oss.tpfvis.visdba.util.AuthorizationQueryInterface;
import com.nokia.oss.tpfvis.visirp.ViewServicesSystemException;

import java.rmi.RemoteException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * The AuthorizationQueryImpl class provides the concrete implementation for
 * doing the permission check of users.
 */
public class AuthorizationQueryImpl implements AuthorizationQueryInterface {

  private final static Logger LOGGER = Logger
                  .getLogger(AuthorizationQueryImpl.class.getName());
  
  /**
   * Authorizes the User for the permission provided as input.
   * 
   * @param userName
   *                : name of the user
   * @param permission
   *                : permission to be checked for the user
   * @return Boolean : true if the user has the permission
   */
  @Override
  public boolean checkPermission(String userName, PEMPermission permission) {

    // The false default is returned only when the query succeeds. Every failure is rethrown
    // instead.
    boolean userHasRole = false;

    LOGGER.log(Level.FINEST, "OEEVIS216 : Checking {0} permission for User {1}", new Object[] { permission, userName });
    try {
      // Each check looks up the home and creates a new session bean.
      PEMAuthorizationQuery authorizationQuery = getPEMAuthorizationQuery();
      userHasRole = authorizationQuery.checkPermission(userName, permission);
    } catch (Exception ex) {
      ViewServicesSystemException vsse = new ViewServicesSystemException(
          "The permission check failed. ", ex);

      LOGGER.log(Level.SEVERE, "OEEVIS032: The permission check failed. ", vsse);
      throw vsse;
    }

    LOGGER.log(Level.FINEST, "OEEVIS217 : The user {0} has {1} for {2} permissions", new Object[] { userName, Boolean.valueOf(userHasRole), permission });
    return userHasRole;
  }
  
  /**
   * Returns the home object for <code>PEMAuthorizationQuery</code> session
   * bean.
   * 
   * @return the <code>PEMAuthorizationQueryHome</code> object
   */
  protected PEMAuthorizationQueryHome getHome() throws NamingException {
    PEMAuthorizationQueryHome medhome = null;
    InitialContext ctx = new InitialContext();

        final String jndiAuthorizationQueryHome = "cell/persistent/SM.PEMAuthorizationQuery";
    Object obj = ctx.lookup(jndiAuthorizationQueryHome);
    // The remote home must be narrowed instead of plainly cast to PEMAuthorizationQueryHome.
    medhome = (PEMAuthorizationQueryHome) PortableRemoteObject.narrow(obj,
        PEMAuthorizationQueryHome.class);

    return medhome;
  }

  /**
   * Creates new <code>PEMAuthorizationQuery</code> object
   * 
   * @return PEMAuthorizationQuery object
   * @throws PEMAuthorizationQueryException
   */
  protected PEMAuthorizationQuery getPEMAuthorizationQuery() throws PEMAuthorizationQueryException {
    try {
      PEMAuthorizationQueryHome home = getHome();
      return home.create();
    } catch (NamingException ne) {
      throw new PEMAuthorizationQueryException(
          "Error in starting the Topology Upload : " + ne.getMessage());
    } catch (RemoteException re) {
      throw new PEMAuthorizationQueryException(
          "Error in starting the Topology Upload : " + re.getMessage());
    } catch (CreateException ce) {
      throw new PEMAuthorizationQueryException(
          "Error in starting the Topology Upload : " + ce.getMessage());
    }
  }

}
