package com.jalrorio.oss.mofd.wrapper.service.common;

import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.fm.model.AlarmingObjectLite;
import com.jalrorio.oss.fm.model.metadata.ObjectClassSource;
import com.jalrorio.oss.nasda.access.irp.InvalidArgumentException;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

import javax.ejb.CreateException;
import javax.naming.NamingException;

/**
 * getManagedObjects packs two lists into one: index 0 holds the UI objects and index 1 the
 * ManagedObjects. Because of the wildcard element type, callers cast each element, so swapping the
 * order would only fail at run time with ClassCastException. The missing public modifier changes
 * nothing, since interface methods are implicitly public.
 */
public interface ManagedObjectFetcher {

    /**
     * Lookups through this constant use this exact string.
     */
    public final static String FIXED_NAME_JNDI = "cell/persistent/FM.ManagedObjectFetcher";

    /**
     * Get User Interface meta data and relationship from FM and NASDA to form alarming objects, NASDA detailed data can be
     * queried by typecasting output to ManagedObject
     * 
     * @param fdnList
     *            query should be made based on valid fdns having DN strings. numSectors can be queried by NASDA. so cannot be
     *            set null
     * @return ArrayList of UI object in first list and ManagedObjects in second list
     * @throws ClassCastException
     * @throws RemoteException
     * @throws InvalidArgumentException
     * @throws NamingException
     * @throws CreateException
     * @throws DesktopServiceException
     */
    List<List<? extends Object>> getManagedObjects(List<String> fdnList) throws ClassCastException, RemoteException,
            InvalidArgumentException, NamingException, CreateException, DesktopServiceException;


    /**
     * Get all User Interface meta data and relationship by object classes from FM and NASDA to form alarming objects, NASDA
     * detailed data can be queried by typecasting output to ManagedObject
     * 
     * @return Map of UI object, one list per NASDA object class or AlarmingObjectClass object class
     * @throws DesktopServiceException
     */
    public Map<ObjectClassSource, List<?>> getAllManagedObjects(List<String> syntheticObjClass)
            throws DesktopServiceException;    
    
    
    /**
     * Gets all directly integrated operational agents from FM
     * 
     * @return List of all directly integrated operational agents
     * @throws DesktopServiceException
     */
    public List<AlarmingObjectLite> getAllDirectlyIntegratedOperationalAgents() throws DesktopServiceException;
}
