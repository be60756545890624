package com.jalrorio.oss.nasda.wrapperservice;

import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.nasda.access.irp.DuplicateManagedObjectException;
import com.jalrorio.oss.nasda.access.irp.InvalidArgumentException;
import com.jalrorio.oss.nasda.access.model.MOLite;
import com.jalrorio.oss.nasda.access.model.ManagedObject;
import com.jalrorio.oss.nasda.common.PartialFailureException;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.ejb.CreateException;
import javax.naming.NamingException;

/**
 * The queries come in pairs that return either full ManagedObject or MOLite:
 * queryInstancesFromNasda with queryInstancesOf, queryNasdaObjectsWithHierarchy with
 * queryObjectsWithHierarchy, and queryNasdaManagedObjects with queryNasdaMOLiteObjects.
 */
public interface NasdaWrapperService {

    /**
     * Lookups through this constant use this exact string.
     */
    public static final String FIXED_NAME_JNDI = "cell/persistent/FM.NasdaWrapperService";

    /**
     * Takes the whole list in one call and declares PartialFailureException separately from the
     * other failures.
     */
    public void updateMO(List<ManagedObject> mo) throws RemoteException, InvalidArgumentException, PartialFailureException,
            NamingException, CreateException;

    /**
     * class_type, superior_dn and creation_source are all plain Strings, so swapping two of them
     * still compiles.
     */
    public ManagedObject createMO(String class_type, String superior_dn, String creation_source) throws RemoteException,
            DuplicateManagedObjectException, InvalidArgumentException, ClassCastException, NamingException, CreateException;

    /**
     * Requires an ArrayList rather than any List, so callers holding another List type must copy
     * it first.
     */
    public void deleteMO(ArrayList<String> dnListToDel) throws RemoteException, NamingException, CreateException,
            InvalidArgumentException, PartialFailureException;

    public List<ManagedObject> queryInstancesFromNasda(String fd_type) throws RemoteException, ClassCastException, NamingException,
            InvalidArgumentException;

    public List<ManagedObject> queryNasdaObjectsWithHierarchy(long depth) throws NamingException, InvalidArgumentException;

    /**
     * Queries NASDA Managed Objects based on List of DNs
     * 
     * @param moKeys
     *            DN List
     * @return ManagedObject objects list
     * @throws RemoteException
     * @throws InvalidArgumentException
     * @throws CreateException
     * @throws NamingException
     */
    public List<ManagedObject> queryNasdaManagedObjects(List<String> moKeys) throws RemoteException, InvalidArgumentException,
            NamingException, CreateException;

    /**
     * Queries MO Lite objects objects with given DNs
     * 
     * @param moKeys
     * @throws NamingException
     * @throws CreateException
     * @throws InvalidArgumentException
     * @throws RemoteException
     */
    public Collection<MOLite> queryNasdaMOLiteObjects(List<String> moKeys) throws RemoteException, NamingException,
            CreateException, InvalidArgumentException;

    /**
     * Gets all instances of the class type in NASDA. The FDType represents hierarchy
     * 
     * @param fd_type
     * @throws RemoteException
     * @throws ClassCastException
     * @throws InvalidArgumentException
     * @throws NamingException
     */
    public Collection<MOLite> queryInstancesOf(String fd_type) throws RemoteException, ClassCastException, NamingException,
            InvalidArgumentException;


    public Collection<MOLite> queryObjectsWithHierarchy(long depth) throws NamingException, InvalidArgumentException;

    /**
     * Gets all the agent objects
     * 
     * @return Agent Managed Objects
     * @throws DesktopServiceException
     */
    public List<ManagedObject> queryAgentObjects() throws DesktopServiceException;
}
