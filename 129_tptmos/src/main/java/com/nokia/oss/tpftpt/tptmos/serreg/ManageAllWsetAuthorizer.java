/*
 * Supplies the fixed object and operation names for the "manage all working sets" permission,
 * which EditWorkingSetAction passes to Authorizer.authorize. Both names are constants, so the
 * setters throw UnsupportedOperationException.
 */
package com.nokia.oss.tpftpt.tptmos.serreg;

import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;

/*
 * Adapter class required to implement for Authorization
 * 
 * */

public class ManageAllWsetAuthorizer implements AuthorizableAction {

	private static final String OBJECT = "NASDA_WSET";

	private static final String OPERATION = "ManageAllWorkingSets";

	public String getObjectName() {
		return OBJECT;
	}

	public String getOperationName() {
		return OPERATION;
	}

	public void setObjectName(final String objectName) {
		throw new UnsupportedOperationException();
	}

	public void setOperationName(final String operationName) {
		throw new UnsupportedOperationException();
	}
}
