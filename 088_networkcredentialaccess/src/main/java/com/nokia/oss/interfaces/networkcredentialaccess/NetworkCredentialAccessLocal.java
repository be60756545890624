package com.nokia.oss.interfaces.networkcredentialaccess;

import javax.ejb.EJBLocalObject;

/**
 * Business interface for the NetworkCredentialAccess local bean.
 * <p>
 * All methods may throw NetworkCredentialAccessException, EJBException
 *
 */
public interface NetworkCredentialAccessLocal extends NetworkCredentialAccessIntf, EJBLocalObject {

}
