/*
 * Obtains the database's current UTC time from a DatabaseUtilities session bean reached over IIOP.
 * The session is cached in a static field shared by every instance. getDBUtilitySession looks up
 * the home through JNDI, narrows it and creates the session only when the field is null, and
 * setDatabaseUtilities can place a session there directly. fetchDatabaseUTCTime runs
 * DBUTCTimeRetryTask inside a RetriableTask; on a RemoteException the task removes and clears the
 * cached session before throwing, so the next session request repeats the lookup. Failures travel
 * as a ConnectionLossException carrying an AgentException, which fetchDatabaseUTCTime unwraps.
 */
package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetriableTask;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.nokia.oss.interfaces.uimodule.utilities.database.DatabaseUtilities;
import com.nokia.oss.interfaces.uimodule.utilities.database.DatabaseUtilitiesHome;

import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.RemoveException;
import javax.naming.Context;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import org.netbeans.modules.conmgr.IIOPConnectionService;
import org.openide.util.Lookup;

/**
 * Connects to database utilities session bean and invokes business functions.
 *
 */
public class DBUtilitiesConnector {

    /**
     * Static, so one session is shared across all instances and kept between calls until
     * clearSession or setDatabaseUtilities replaces it.
     */
    private static DatabaseUtilities dbUDatabaseUtilitiesSession;
    private static final Logger LOGGER = Logger.getLogger(DBUtilitiesConnector.class.getName());

    /**
     * get DB utility session
     *
     * @return DatabaseUtilities
     * @throws ConnectionLossException
     */
    private DatabaseUtilities getDBUtilitySession() throws ConnectionLossException {
        if (dbUDatabaseUtilitiesSession == null) {
            try {
                // Lookup, narrowing and create run in this order, and only create assigns the
                // field; if any step fails the field stays null, so the next call starts again
                // from the lookup.
                Object objref = getInitialContext().lookup("cell/persistent/FM.DatabaseUtilities");
                DatabaseUtilitiesHome homeInterface = getDatabaseUtilities(objref);
                dbUDatabaseUtilitiesSession = homeInterface.create();
            } catch (RemoteException remoteException) {
                // Each failure is thrown as a ConnectionLossException whose cause is an
                // AgentException that holds the original exception, which is the shape
                // fetchDatabaseUTCTime unwraps.
                ClientConnectionHelper.throwAgentExceptionWrappedInConnectionLossException(remoteException, "Remote exception has occured.");
            } catch (CreateException createException) {
                ClientConnectionHelper.throwAgentExceptionWrappedInConnectionLossException(createException, "Create Exceptio n has been occured.");
            } catch (NamingException namingException) {
                ClientConnectionHelper.throwAgentExceptionWrappedInConnectionLossException(namingException, "Naming Exception has occured");
            }
        }
        return dbUDatabaseUtilitiesSession;
    }

    /**
     * Get the EJB java object reference.
     *
     * @param objref
     * @return
     */
    protected DatabaseUtilitiesHome getDatabaseUtilities(Object objref) {
        // PortableRemoteObject.narrow does the RMI-IIOP type check and cast that a plain Java cast
        // cannot do on a remote reference; the method is protected, so a subclass can supply a
        // different home.
        return (DatabaseUtilitiesHome) PortableRemoteObject.narrow(objref, DatabaseUtilitiesHome.class);
    }

    /**
     * Get the InitialContext
     *
     * @return
     * @throws NamingException
     */
    protected Context getInitialContext() throws NamingException {
        // The connection service is found through the NetBeans default Lookup, and the JNDI
        // context comes from that service.
        IIOPConnectionService connection = Lookup.getDefault().lookup(IIOPConnectionService.class);
        return connection.getInitialContext();
    }

    /**
     * Wraps all the flow.
     *
     * @return db DateTime
     * @throws AgentException
     */
    public Timestamp fetchDatabaseUTCTime() throws AgentException {
        Timestamp dbTimestamp = null;
        try {
            dbTimestamp = getNewRetriableTaskInstance(new DBUTCTimeRetryTask()).call();
        } catch (ConnectionLossException connectionLossException) {
            // Rethrows the AgentException carried as the cause; a ConnectionLossException with any
            // other cause is swallowed and null is returned.
            ClientConnectionHelper.throwCorrospondingAgentException(connectionLossException);
        }

        return dbTimestamp;
    }

    private <T> RetriableTask<T> getNewRetriableTaskInstance(RetryCallable<T> retryTask) {
        // Each call builds a new RetriableTask around the given callable.
        return new RetriableTask<>(retryTask);
    }

    private void clearSession() {
        try {
            if (dbUDatabaseUtilitiesSession != null) {
                dbUDatabaseUtilitiesSession.remove();
            }
        } catch (RemoteException e) {
            LOGGER.log(Level.WARNING, "RemoteException occurred while 'ejbRemove' is called" + e.getMessage(), e);
        } catch (RemoveException r) {
            LOGGER.log(Level.WARNING, "RemoveException occurred while 'ejbRemove' is called" + r.getMessage(), r);
        } finally {
            // Clearing the field in finally drops the cached session even when remove fails with
            // RemoteException or RemoveException.
            dbUDatabaseUtilitiesSession = null;
        }
    }

    /**
     * Retry Task API to get the current database UTC Time.
     *
     */
    private class DBUTCTimeRetryTask implements RetryCallable<Timestamp> {

        /**
         *
         * @return the timestamp.
         * @throws ConnectionLossException
         */
        public Timestamp call() throws ConnectionLossException {
            Timestamp dbTimestamp = null;
            try {
                dbTimestamp = getDBUtilitySession().getDatabaseUTCTime();
            } catch (RemoteException remoteException) {
                // Dropping the failed session first means the next getDBUtilitySession call builds
                // a new session instead of reusing it.
                clearSession();
                ClientConnectionHelper.throwAgentExceptionWrappedInConnectionLossException(remoteException, "Remote exception has been occured");
            }
            return dbTimestamp;
        }
    }
    /**
     * <code>setDatabaseUtilities</code> sets the database utilities session.
     * @param databaseUtilitiesSessionInstance <code>DatabaseUtilities</code> 
     */
    public static void setDatabaseUtilities(DatabaseUtilities databaseUtilitiesSessionInstance) {
        // Replaces the shared cached session for all instances; while it is non-null,
        // getDBUtilitySession returns it without a lookup.
        dbUDatabaseUtilitiesSession = databaseUtilitiesSessionInstance;
    }
}
