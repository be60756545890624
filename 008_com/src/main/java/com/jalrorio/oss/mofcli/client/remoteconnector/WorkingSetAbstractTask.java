/*
 * Base for the working-set retry tasks: lazily obtains two remote references, the working-set
 * manager and the working-set wrapper service, from a JNDI context supplied by the IIOP connection
 * service found in the default Lookup. Each reference is cached in its own field of the task
 * instance and looked up only while that field is null. Each reference has its own failure handler
 * that clears just that cache and passes the exception and message to ClientConnectionHelper, so a
 * later access on the same instance repeats the lookup.
 */
package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.jalrorio.oss.desktop.service.wset.WorkingSetWrapperService;
import com.jalrorio.oss.fm.ejb.interfaces.WorkingSetManagerRemote;

import java.rmi.RemoteException;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import org.netbeans.modules.conmgr.IIOPConnectionService;
import org.openide.util.Lookup;

public class WorkingSetAbstractTask {
    static final String SERVICE_UNAVAILABLE = "Service Unavailable";
    static final String SERVICE_EXCEPTION = "Service Exception when processing Request";

    private WorkingSetManagerRemote workingSetManagerRemote;

    private WorkingSetWrapperService workingSetWrapperService;

    WorkingSetManagerRemote getWorkingSetProxy() throws RemoteException, ConnectionLossException {
        try {

            if (workingSetManagerRemote == null) {
                Object lookupObject = getContext().lookup("cell/persistent/FM.WorkingSetManagerRemote");
                // narrow converts the looked-up IIOP stub to the remote interface, as RMI-IIOP
                // requires instead of a plain cast.
                workingSetManagerRemote = (WorkingSetManagerRemote) PortableRemoteObject.narrow(
                        lookupObject, WorkingSetManagerRemote.class);
            }
        } catch (NamingException ne) {
           handleRemoteException(ne, ne.getMessage());
        }

        return workingSetManagerRemote;
    }


    /**
     * Handle remote exception.
     * 
     * @param ne the exception
     * @param message the message
     * 
     * @throws ConnectionLossException the connection loss exception
     */
    void handleRemoteException(Exception ne, String message) throws ConnectionLossException {
        // Clearing the cache before reporting forces the next getWorkingSetProxy call on this
        // instance to look the manager up again.
        workingSetManagerRemote = null;
        ClientConnectionHelper.throwAgentExceptionWrappedInConnectionLossException(ne, message);
    }

    IIOPConnectionService getIIOPConnectionService() {

        return Lookup.getDefault().lookup(IIOPConnectionService.class);
    }

    WorkingSetWrapperService getWorkingSetWrapperService() throws RemoteException, ConnectionLossException {

        try {
            if (workingSetWrapperService == null) {
                Object lookupObject = getContext().lookup("cell/persistent/FM.WorkingSetWrapperService");
                workingSetWrapperService = (WorkingSetWrapperService) PortableRemoteObject.narrow(
                        lookupObject, WorkingSetWrapperService.class);
            }
        } catch (NamingException e) {
            handleExceptionForWrapperService(e, e.getMessage());
        }

        return workingSetWrapperService;
    }
    void handleExceptionForWrapperService(Exception e, String message) throws ConnectionLossException {
        // Only the wrapper cache is dropped; a cached manager proxy is kept across wrapper
        // failures.
        workingSetWrapperService = null;
        ClientConnectionHelper.throwAgentExceptionWrappedInConnectionLossException(e, message);
    }

    private InitialContext getContext() throws NamingException {
        IIOPConnectionService conn = getIIOPConnectionService();
        return conn.getInitialContext();
    }
}
