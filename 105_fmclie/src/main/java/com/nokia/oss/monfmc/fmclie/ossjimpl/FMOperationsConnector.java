package com.nokia.oss.monfmc.fmclie.ossjimpl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.fms.alairp.OperationDetails;
import com.nokia.oss.monfmc.fmclie.remotecallimpl.FMOperationExecutorConnectorImpl;

/**
 * Facade class between the Upper and Java Layer of OssjAlarm used for executing FM Operation on an
 * Alarm.
 *
 */
public class FMOperationsConnector {

	/**
	 * A connector is fetched from ConnectionFactory on every call. An AgentException from the
	 * lookup or from the operation propagates.
	 */
	public void callStartFMOperation(OperationDetails operationDetails) throws AgentException {
		getConnector().startFMOperation(operationDetails);
	}

	private FMOperationExecutorConnectorImpl getConnector() throws AgentException {
		return ConnectionFactory.getConnector(FMOperationExecutorConnectorImpl.class);
	}
}
