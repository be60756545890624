package com.nokia.oss.interfaces.usermanagement.ejb.useradministration;

import javax.ejb.EJBObject;

/**
 * UMUserAdministration remote bean interface.
 *
 * Please refer to UMUserAdministrationIntf for any details regarding javadoc
 */
public interface UMUserAdministration extends UMUserAdministrationIntf, EJBObject {

} // UMUserAdministration
