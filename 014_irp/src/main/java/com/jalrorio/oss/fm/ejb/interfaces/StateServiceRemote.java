package com.jalrorio.oss.fm.ejb.interfaces;

import com.jalrorio.oss.fm.ejb.exceptions.FMServiceException;
import com.jalrorio.oss.fm.ejb.exceptions.OverloadException;
import com.jalrorio.oss.fm.model.AlarmStateCounter;
import com.jalrorio.oss.fm.model.ObjectState;
import com.jalrorio.oss.fm.model.UnknownStatus;

import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.Map;
import java.util.Set;

import javax.ejb.Remote;

/**
 * Remote view of the state service: alarm counts and unknown status of objects, keyed by their
 * distinguished names.
 */
@Remote
public interface StateServiceRemote {

    /**
     * The states changed since the given time, at most maxLimit of them.
     */
    Map<String, ObjectState> fetch(Timestamp lastPolledTimestamp, long maxLimit)
            throws FMServiceException, OverloadException, RemoteException;

    Map<String, ObjectState> fetchObjectState(Set<String> dns) throws FMServiceException, RemoteException;

    Map<String, UnknownStatus> fetchUnknownState(Set<String> dns) throws FMServiceException, RemoteException;

    Map<String, AlarmStateCounter> fetchAlarmStates(Set<String> dns) throws FMServiceException, RemoteException;
}
