/*
 * Wraps two remote EJB interfaces of the PEM service: a query interface for permissions and
 * scopes, and a management interface for groups. Both are looked up by JNDI name through the
 * InitialContext of the IIOPConnectionService found in the given Lookup. Each interface is created
 * lazily and kept. Every public call tries once; on any exception it drops the cached interface
 * and tries exactly once more with a fresh one, letting a second failure propagate. Creating an
 * interface is itself retried up to 30 times with a pause between attempts.
 */
package com.nokia.oss.descor.coraut.authorizer;

import com.nokia.oss.interfaces.pem.PEMAuthorizationQuery;
import com.nokia.oss.interfaces.pem.PEMAuthorizationQueryHome;
import com.nokia.oss.interfaces.pem.PEMObjectDoesNotExistException;
import com.nokia.oss.interfaces.pem.PEMPermission;
import com.nokia.oss.interfaces.pem.PEMScope;
import com.nokia.oss.interfaces.pemmanagement.PEMAuthorizationManagement;
import com.nokia.oss.interfaces.pemmanagement.PEMAuthorizationManagementHome;
import com.nokia.oss.interfaces.pemmanagement.PEMGroup;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import org.netbeans.modules.conmgr.IIOPConnectionService;
import org.openide.util.Lookup;

public class PEMAccess {

    private static final String QUERY_EJB_NAME = "cell/persistent/SM.PEMAuthorizationQuery";
    private static final String MGNT_EJB_NAME = "cell/persistent/SM.PEMAuthorizationManagement";

    /**
     * Source of the IIOPConnectionService, queried again each time an interface is created.
     */
    private final Lookup lookup;
    /**
     * Null until created, and set back to null after a failed call so the next use rebuilds it.
     */
    private PEMAuthorizationManagement managementInterface;
    private PEMAuthorizationQuery queryInterface;

    public PEMAccess(Lookup lookup) {
        this.lookup = lookup;
    }

    public PEMAccess() {
        this(Lookup.getDefault());
    }

    public Collection<PEMGroup> getGroupsForUser(final String userName) throws PEMObjectDoesNotExistException, RemoteException {

        Collection<PEMGroup> groupsForUser;
        
        // Any exception, checked or not, causes one rebuild and retry, and the retry itself may
        // wait through the full creation loop. Exceptions from the retry, including
        // PEMObjectDoesNotExistException, reach the caller.
        try {
            groupsForUser = getManagementInterface().getGroupsForUser(userName);
        }catch (Exception e) {
            //Invalidate existing management interface
            managementInterface = null;
            //This time it throws an exception if retry also fails
            groupsForUser = getManagementInterface().getGroupsForUser(userName);
        }
        return groupsForUser;
    }

    /**
     * Same one-retry pattern against the query interface; a null result is returned unchanged and
     * handled by the caller.
     */
    public Collection<PEMPermission> getUsersPermissions(final String userName) throws PEMObjectDoesNotExistException, RemoteException {

        Collection<PEMPermission> usersPermissions;

        try {
            usersPermissions = getQueryInterface().getUsersPermissions(userName);
        }catch (Exception e) {
            //Invalidate existing query interface
            queryInterface = null;
            //This time it throws an exception if retry also fails
            usersPermissions = getQueryInterface().getUsersPermissions(userName);
        }
        
        return usersPermissions;
    }
    
    public Collection<PEMScope> getUserScope(final String userName, final Collection<PEMPermission> pemPermissions) throws PEMObjectDoesNotExistException, RemoteException {

        Collection<PEMScope> pemScope;

        try {
            pemScope = getQueryInterface().getScopesForUserAndPermissions(userName, pemPermissions);
        }catch (Exception e) {
            //Invalidate existing query interface
            queryInterface = null;
            //This time it throws an exception if retry also fails
            pemScope = getQueryInterface().getScopesForUserAndPermissions(userName, pemPermissions);
        }
        
        return pemScope;
    }

    /**
     * Scoped variant sharing the query interface, so a failure here also moves the other query
     * methods onto a fresh interface.
     */
    public Collection<PEMPermission> getUsersPermissions(final String userName, final PEMScope scope) throws PEMObjectDoesNotExistException, RemoteException {

        Collection<PEMPermission> usersPermissions;

        try {
            usersPermissions = getQueryInterface().getUsersPermissions(userName, scope);
        }catch (Exception e) {
            //Invalidate existing query interface
            queryInterface = null;
            //This time it throws an exception if retry also fails
            usersPermissions = getQueryInterface().getUsersPermissions(userName, scope);
        }

        return usersPermissions;
    }

    /**
     * Creates the interface on demand with up to 30 attempts, calling doSleepAwhile after each
     * failure. A server that never answers therefore blocks the caller for about 30 × 2 s = 60 s
     * before giving up. An interrupt during the sleep ends the loop at once, and the last stored
     * exception becomes the cause of the RuntimeException.
     */
    private PEMAuthorizationQuery getQueryInterface() {
        if (queryInterface == null) {
            Exception exceptionStored = null;
            try {
                for (int i = 0; i < 30; i++) {
                    try {
                        queryInterface = createQueryInterface();
                        break;
                    } catch (Exception e) {
                        exceptionStored = e;
                        doSleepAwhile();
                        
                    }
                }
            } catch (InterruptedException e) {
                exceptionStored = e;
            }

            if (queryInterface == null) {
                throw new RuntimeException("Failed to fetch PEM Authorization query interface", exceptionStored);
            }

        }
        return queryInterface;
    }

    /**
     * Overridable pause between creation attempts, 2000 ms here.
     */
    protected void doSleepAwhile() throws InterruptedException {
        Thread.sleep(2000L);
    }

    /**
     * Looks up the home object by JNDI name, narrows it with PortableRemoteObject for the IIOP
     * cast, then calls create() to obtain the session interface.
     */
    private PEMAuthorizationQuery createQueryInterface() throws NamingException, CreateException, RemoteException {
        Object objReference = getInitialContext().lookup(QUERY_EJB_NAME);

        PEMAuthorizationQueryHome queryHome = (PEMAuthorizationQueryHome) PortableRemoteObject.narrow(objReference,
                PEMAuthorizationQueryHome.class);

        return queryHome.create();
    }

    /**
     * Mirrors getQueryInterface for the management interface, with the same 30-attempt limit,
     * pause and interrupt handling.
     */
    private PEMAuthorizationManagement getManagementInterface() {
        if (managementInterface == null) {
            Exception exceptionStored = null;
            try {

                for (int i = 0; i < 30; i++) {
                    try {
                        managementInterface = createManagementInterface();
                        break;
                    } catch (Exception e) {
                        exceptionStored = e;
                        doSleepAwhile();
                    }

                }
            } catch (InterruptedException e) {
                exceptionStored = e;
            }

            if (managementInterface == null) {
                throw new RuntimeException("Failed to fetch PEM ManagementInterface", exceptionStored);
            }
        }
        return managementInterface;
    }

    private PEMAuthorizationManagement createManagementInterface() throws NamingException, CreateException,
            RemoteException {

        Object objReference = getInitialContext().lookup(MGNT_EJB_NAME);

        PEMAuthorizationManagementHome mgntHome = (PEMAuthorizationManagementHome) PortableRemoteObject.narrow(
                objReference, PEMAuthorizationManagementHome.class);

        return mgntHome.create();
    }

    private InitialContext getInitialContext() throws NamingException {
        return getIIOPConnectionService().getInitialContext();
    }

    /**
     * Looked up on every creation. If the Lookup has no IIOPConnectionService, getInitialContext
     * throws NullPointerException, which the creation loop treats like any other failed attempt.
     */
    private IIOPConnectionService getIIOPConnectionService() {
        return lookup.lookup(IIOPConnectionService.class);
    }

}
