/*
 * Sends change-logging audit entries. All record filtering and DTO building is inherited from
 * AuditTrailEJBLoggingHandler; only the final remote call differs.
 */
package com.nokia.oss.desutl.utllog;

import com.nokia.oss.interfaces.audittrail.AuditException;
import com.nokia.oss.interfaces.audittrail.AuditTrailConstants;
import com.nokia.oss.interfaces.audittrail.AuditTrailDTO;
import com.nokia.oss.interfaces.uimodule.utilities.logging.ClientInformation;

import java.rmi.RemoteException;
import java.util.ArrayList;

import javax.naming.InitialContext;

public class ChangeLogEJBLoggingHandler extends AuditTrailEJBLoggingHandler {
	public ChangeLogEJBLoggingHandler(String ejbJNDIName, InitialContext initialContext) {
		super(ejbJNDIName, initialContext);
	}
	
	public ChangeLogEJBLoggingHandler(String ejbJNDIName, InitialContext initialContext, ClientInformation clientInformation) {
		super(ejbJNDIName, initialContext, clientInformation);
	}

	@Override
	protected void performAuditLogging(boolean isSuccess, ArrayList<AuditTrailDTO> auditTrailDTOList)
			throws RemoteException, AuditException {
		// The extra CHANGE_LOGGING argument selects the audit overload that tags the whole batch
		// as change logging instead of a plain audit entry.
		auditTrail.audit(isSuccess, auditTrailDTOList, AuditTrailConstants.AuditOperationEnum.CHANGE_LOGGING);
	}
}
