/*
 * Declares extra remote alarm-monitor operations: clearing alarms, switching maintenance mode on
 * managed objects, flagging whether an alarm has notes, and listing alarm types and probable
 * causes. Every method can throw RemoteException, because calls cross the EJB remote boundary.
 */
package com.nokia.oss.fms.alairp;

import com.jalrorio.oss.fm.ejb.data.MaMoValue;
import com.jalrorio.oss.fm.ejb.exceptions.MaMoException;

import java.rmi.RemoteException;
import java.util.Map;

import javax.oss.OssIllegalArgumentException;
import javax.oss.fault.AlarmKey;
import javax.oss.fault.AlarmKeyResult;

public interface JVTNokiaAlarmMonitorSessionExtension {

	/**
	 * Maintenance mode codes; the values are 0, 1, 2, 4 and 6 rather than a sequence, so they
	 * cannot be enumerated by counting up through a range.
	 */
	public interface MaintenanceModeState {
		int MMODE_DEACTIVATED = 0;
		int MMODE_ACTIVATED_ON_MO_AND_SUBNET = 1;
		int MMODE_CHILD = 2;
		int MMODE_ACTIVATED_ON_MO = 4;
		int MMODE_CHILD_ELEMENT = 6;
	}

	public String[] getAlarmTypes() throws RemoteException;

	public AlarmKeyResult[] tryClearAlarms(AlarmKey[] keys, String userId,
			String comment) throws RemoteException,
			OssIllegalArgumentException;

	/**
	 * Sets the maintenance mode of the given managed objects.
	 * 
	 * @param MaMoNameValue
	 * @param mode
	 * @param isRecursive
	 * @param userID
	 * @return
	 * @throws MaMoException
	 * @throws RemoteException
	 */
	public MaMoValue[] trySetMaintenanceMode(MaMoValue[] MaMoNameValue,
			boolean mode, boolean isRecursive, String userID)
			throws MaMoException, RemoteException;

	/**
	 * Sets or clears the notes flag on the alarm identified by global_id.
	 */
	public void trySetNotesIndicator(boolean has_note, long global_id)
			throws RemoteException;

	/**
	 * Probable cause descriptions keyed by their short numeric code.
	 */
	public Map<Short, String> getProbableCauseTypes() throws RemoteException;
}
