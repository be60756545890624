package com.nokia.oss.tpfvwc.vwclie.session;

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
 * Fetches the database's current UTC time through a remote DatabaseUtilities session bean.
 * fetchDatabaseUTCTime wraps a DBUTCTimeRetryTask in a RetriableTask. The task looks up and
 * creates the session on first use. On a RemoteException it clears the session and throws a
 * ConnectionLossException that carries an AgentException. The session is held in a static field,
 * so all instances of this class, and setDatabaseUtilities, share one session.
 */
public class DBUtilitiesConnector {

    private static transient DatabaseUtilities dbUDatabaseUtilitiesSession;
    private static final transient Logger LOGGER = Logger.getLogger(DBUtilitiesConnector.class.getName());

    /**
     * Gets the database utilities session from the Home interface.
     *
     * @return database utilities session.
     * @throws ConnectionLossException exception.
     */
    private DatabaseUtilities getDBUtilitySession() throws ConnectionLossException {

        // The session is created lazily and then reused; it is replaced only after clearSession or
        // setDatabaseUtilities changes the field.
        if (dbUDatabaseUtilitiesSession == null) {

            try {
                final Object objref = getInitialContext().lookup("cell/persistent/FM.DatabaseUtilities");
                final DatabaseUtilitiesHome homeInterface = (DatabaseUtilitiesHome) PortableRemoteObject.narrow(objref,
                        DatabaseUtilitiesHome.class);
                dbUDatabaseUtilitiesSession = homeInterface.create();

            } catch (RemoteException remoteException) {
                // A lookup or creation failure becomes a ConnectionLossException wrapping an
                // AgentException; the field stays null, so the next call tries the lookup again.
                SessionManager.throwAgentExceptionWrappedInConnectionLossException(remoteException);
            } catch (CreateException createException) {
                SessionManager.throwAgentExceptionWrappedInConnectionLossException(createException);
            } catch (NamingException namingException) {
                SessionManager.throwAgentExceptionWrappedInConnectionLossException(namingException);
            }

        }
        return dbUDatabaseUtilitiesSession;

    }

    /**
     * Gets bean context.
     *
     * @return context.
     * @throws NamingException exception.
     */
    protected Context getInitialContext() throws NamingException {
        // The naming context comes from the IIOPConnectionService found through the default
        // Lookup; because this method is protected, a subclass can supply another context.
        IIOPConnectionService connection = Lookup.getDefault().lookup(IIOPConnectionService.class);
        return connection.getInitialContext();
    }

    /**
     * Fetch database current UTC time.
     *
     * @return current UTC time.
     * @throws AgentException exception.
     */
    public Timestamp fetchDatabaseUTCTime() throws AgentException {

        Timestamp dbTimestamp = null;
        try {
            dbTimestamp = getNewRetriableTaskInstance(new DBUTCTimeRetryTask()).call();
        } catch (ConnectionLossException connectionLossException) {
            // When the ConnectionLossException's cause is an AgentException it is rethrown;
            // otherwise nothing is thrown, and dbTimestamp stays null and is returned.
            SessionManager.throwCorrospondingAgentException(connectionLossException);
        }
        return dbTimestamp;
    }

    /**
     * Get Retriable task.
     *
     * @param <T> generic type.
     * @param retryTask task.
     * @return task
     */
    private <T> RetriableTask<T> getNewRetriableTaskInstance(final RetryCallable<T> retryTask) {
        return new RetriableTask<T>(retryTask);
    }

    /**
     * The class Implements the RetryCallable . This task fetches the current
     * UTC time of the database.
     *
     */
    private class DBUTCTimeRetryTask implements RetryCallable<Timestamp> {

        @Override
        public Timestamp call() throws ConnectionLossException {

            Timestamp dbTimestamp = null;
            try {
                dbTimestamp = getDBUtilitySession().getDatabaseUTCTime();
            } catch (RemoteException remoteException) {
                // The failed session is dropped before the exception is raised, so a later attempt
                // goes through getDBUtilitySession again and creates a fresh session.
                clearSession();
                SessionManager.throwAgentExceptionWrappedInConnectionLossException(remoteException);
            }
            return dbTimestamp;
        }
    }

    /**
     * Clear hold remote session.
     */
    private void clearSession() {

        if (dbUDatabaseUtilitiesSession != null) {
            try {
                // Removal failures are only logged; the finally block nulls the field in every
                // case, so the old reference is not used again.
                dbUDatabaseUtilitiesSession.remove();
            } catch (RemoteException e) {
                LOGGER.log(Level.WARNING, "RemoteException occurred while 'ejbRemove' is called" + e.getMessage(), e);
            } catch (RemoveException e) {
                LOGGER.log(Level.WARNING, "RemoveException occurred while 'ejbRemove' is called" + e.getMessage(), e);
            } finally {
                dbUDatabaseUtilitiesSession = null;
            }
        }
    }

    /**
     * Sets the database utilities session to use.
     * 
     * @param databaseUtilitiesSessionInstance databaseUtilitiesSession
     */
    public static void setDatabaseUtilities(DatabaseUtilities databaseUtilitiesSessionInstance) {
        // Replaces the session shared by all instances; passing null makes the next call look the
        // session up again.
        dbUDatabaseUtilitiesSession = databaseUtilitiesSessionInstance;
    }
}
