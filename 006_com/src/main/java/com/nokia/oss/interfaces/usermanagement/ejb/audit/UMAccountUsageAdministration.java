package com.nokia.oss.interfaces.usermanagement.ejb.audit;

import javax.ejb.EJBObject;

/**
 * SUMMARY
 * User Management Audit object interface.
 */

public interface UMAccountUsageAdministration extends UMAccountUsageAdministrationIntf, EJBObject {

}
