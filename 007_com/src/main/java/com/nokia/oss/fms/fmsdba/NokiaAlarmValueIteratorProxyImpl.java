/*
 * Client-side iterator over alarm values that wraps a remote iterator bean handle and narrows each
 * batch from getNext to an alarm array.
 */
package com.nokia.oss.fms.fmsdba;

import com.nokia.oss.ods.odsitr.ManagedEntityValueIteratorProxyImpl;

import java.rmi.RemoteException;

import javax.ejb.Handle;
import javax.oss.fault.AlarmValue;
import javax.oss.fault.AlarmValueIterator;
import javax.oss.shared.alarm.BaseAlarmValue;

public class NokiaAlarmValueIteratorProxyImpl extends
		ManagedEntityValueIteratorProxyImpl implements AlarmValueIterator {

    private static final long serialVersionUID = 1L;
    
	public NokiaAlarmValueIteratorProxyImpl(Handle iteratorBeanHandle)  throws RemoteException{
		super( iteratorBeanHandle );
	}

	/**
	 * Casts the result of getNext, which must be an AlarmValue array at run time or a
	 * ClassCastException follows.
	 */
	public AlarmValue[] getNextAlarmValues(int howMany) throws RemoteException {
	    return (AlarmValue[]) getNext(howMany);
	}

	public AlarmValue[] getNextAlarms(int howMany) throws RemoteException {
	    return (AlarmValue[]) getNext(howMany);
	}

	/**
	 * Casts through Object to BaseAlarmValue[]; the check at run time is against the array's
	 * actual type, so the array from getNext must also pass as a BaseAlarmValue array.
	 */
	public BaseAlarmValue[] getNextBaseAlarms(int howMany)throws RemoteException {
	    return (BaseAlarmValue[]) (Object) (AlarmValue[]) getNext(howMany);
	}

}
