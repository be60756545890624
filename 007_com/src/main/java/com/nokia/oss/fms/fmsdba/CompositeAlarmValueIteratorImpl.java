/*
 * Combines several ManagedEntityValueIterator instances into one alarm iterator. The three fetch
 * methods all delegate to the parent's getNext with the same count and differ only in the array
 * type they cast to. Each cast succeeds only when the runtime type of the array the parent returns
 * fits the target type; otherwise it throws ClassCastException.
 */
package com.nokia.oss.fms.fmsdba;

import com.nokia.oss.ods.odsitr.CompositeManagedEntityValueIteratorImpl;

import java.rmi.RemoteException;

import javax.oss.ManagedEntityValueIterator;
import javax.oss.fault.AlarmValue;
import javax.oss.fault.AlarmValueIterator;
import javax.oss.shared.alarm.BaseAlarmValue;

public class CompositeAlarmValueIteratorImpl extends CompositeManagedEntityValueIteratorImpl
        implements AlarmValueIterator {

    private static final long serialVersionUID = 1L;

    /**
     * Generic Constructor
     *
     * @param iterators
     *            An array of ManagedEntityValueIterator implementations.
     *
     */
    public CompositeAlarmValueIteratorImpl(ManagedEntityValueIterator[] iterators) {
        super(iterators);
    }

    public AlarmValue[] getNextAlarmValues(int howMany) throws RemoteException {
        return (AlarmValue[]) super.getNext(howMany);
    }

    public AlarmValue[] getNextAlarms(int howMany) throws RemoteException {
        return (AlarmValue[]) super.getNext(howMany);
    }

    public BaseAlarmValue[] getNextBaseAlarms(int howMany) throws RemoteException {
        return (BaseAlarmValue[]) super.getNext(howMany);
    }
}
