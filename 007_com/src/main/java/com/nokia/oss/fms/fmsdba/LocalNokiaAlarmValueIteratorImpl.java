/*
 * Exposes a disconnected row set as an AlarmValueIterator. Every alarm-fetching method passes
 * howMany to the inherited getNext and casts the returned array to an alarm array type, so the
 * runtime type of that array decides whether the cast succeeds.
 */
package com.nokia.oss.fms.fmsdba;

import com.nokia.oss.ods.odsdaf.DisconnectedRowSet;
import com.nokia.oss.ods.odsitr.LocalManagedEntityValueIteratorImpl;

import java.rmi.RemoteException;

import javax.oss.fault.AlarmValue;
import javax.oss.fault.AlarmValueIterator;
import javax.oss.shared.alarm.BaseAlarmValue;

public class LocalNokiaAlarmValueIteratorImpl extends
		LocalManagedEntityValueIteratorImpl implements AlarmValueIterator {
	private static final long serialVersionUID = 1L;

	/**
     * Constructor
     */
    public LocalNokiaAlarmValueIteratorImpl(DisconnectedRowSet rowSet)
    {
        super(rowSet);
    }
    /**
     * @param howMany
     * @return AlarmValue
     * @throws RemoteException
     */
    public AlarmValue[] getNextAlarmValues(int howMany)
        throws RemoteException
    {
      return  (AlarmValue[]) getNext(howMany);
    }
    /**
     * @param howMany
     * @return AlarmValue
     * @throws RemoteException
     */
    public AlarmValue[] getNextAlarms(int howMany)
        throws RemoteException
    {
    	return  (AlarmValue[]) getNext(howMany);
    }


	public BaseAlarmValue[] getNextBaseAlarms(int howMany)
			throws RemoteException {
		 // The inner cast requires the runtime array to be an AlarmValue[]; the outer cast only
		 // retypes it as BaseAlarmValue[].
		 return (BaseAlarmValue[])  (AlarmValue[]) getNext(howMany);
	}
}
