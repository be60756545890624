package com.nokia.oss.interfaces.usermanagement.ejb.audit;

import com.nokia.oss.interfaces.usermanagement.dtos.audit.UMAuditDetailsRequest;
import com.nokia.oss.interfaces.usermanagement.dtos.audit.UMAuditDetailsResponse;

import java.rmi.RemoteException;

/**
 * SUMMARY
 * User Management Audit object interface.
 */

public interface UMAccountUsageAdministrationIntf  {

	/**
	 * Gets account use details for AUDIT.
	 * @param umAuditRequest                    - Filter criteria for the audit.
	 * @return                                  - audit details
	 * @throws RemoteException
	 */
	public UMAuditDetailsResponse getAccountUsageForAudit(UMAuditDetailsRequest umAuditRequest) throws RemoteException;

}
