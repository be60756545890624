package com.jalrorio.oss.fm.ejb.interfaces;

import com.jalrorio.oss.fm.ejb.exceptions.FMServiceException;
import com.jalrorio.oss.fm.model.AlarmingObject;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Map;

import javax.ejb.Remote;

/**
 * Remote view of the working set manager: the objects associated with working sets.
 */
@Remote
public interface WorkingSetManagerRemote {

    /**
     * Adds and removes the given objects of a static working set; returns the number of objects changed.
     */
    int saveStaticWorkingSet(String workingSetDN, Collection<String> addedDNs, Collection<String> removedDNs)
            throws FMServiceException, RemoteException;

    boolean isStaticWorkingSet(String workingSetDN) throws FMServiceException, RemoteException;

    Map<String, Collection<String>> getAssociatedObjects(Collection<String> workingSetDNs)
            throws FMServiceException, RemoteException;

    Map<String, Collection<AlarmingObject>> getAssociatedAlarmingObject(Collection<String> workingSetDNs)
            throws FMServiceException, RemoteException;
}
