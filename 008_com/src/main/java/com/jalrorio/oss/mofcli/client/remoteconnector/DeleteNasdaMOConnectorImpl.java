/*
 * Deletes managed objects by distinguished name through the NASDA wrapper service session.
 * deleteMO builds a DeleteNasdaMORetryTask from the list, runs it through the object from
 * getNewRetriableTaskInstance, and converts a resulting ConnectionLossException into an
 * AgentException via ClientConnectionHelper. The task's call sorts each checked failure into two
 * groups, each logged at SEVERE with a message read from the resource bundle first.
 * Connection-type failures (RemoteException, EJBException, NamingException) go to
 * handleRemoteException. Invalid-argument, creation and partial-failure errors go to
 * handleException.
 */
package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.nasda.access.irp.InvalidArgumentException;
import com.jalrorio.oss.nasda.common.PartialFailureException;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.naming.NamingException;

import org.openide.util.NbBundle;

/**
 * Connector to mofd-ejb module in order to perform delete the NRM and non-nrm MO objects from the emb DB 
 *
 */
public class DeleteNasdaMOConnectorImpl extends NasdaWrapperServiceConnectorAdapter {

    private static final String CLASS_NAME = DeleteNasdaMOConnectorImpl.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(DeleteNasdaMOConnectorImpl.class.getName());

    @SuppressWarnings({ "asterisk", "unchecked" })
    public void deleteMO(List<String> dnList) throws AgentException {
        LOGGER.entering(CLASS_NAME, "deleteMO", dnList);
        try {

            getNewRetriableTaskInstance(new DeleteNasdaMORetryTask(dnList)).call();
        } catch (ConnectionLossException e) {
            ClientConnectionHelper.throwAgentException("Exception occured while deleting the managed objects", e);
        }
        LOGGER.exiting(CLASS_NAME, "deleteMO");
    }

    private class DeleteNasdaMORetryTask implements RetryCallable<Void> {

        private List<String> dnList = new ArrayList<String>();

        public DeleteNasdaMORetryTask(List<String> dnList) {
            this.dnList = dnList;
        }

        @SuppressWarnings({ "asterisk", "unchecked" })
        @Override
        public Void call() throws ConnectionLossException {
            try {
                // A new ArrayList copy of dnList is sent, so the session always receives an
                // ArrayList whatever List type the caller used. A null dnList makes the copy
                // constructor throw NullPointerException, which none of the catch blocks below
                // handles.
                getNasdaWrapperServiceSession().deleteMO(new ArrayList<String>(dnList));
            } catch (RemoteException e) {
                LOGGER.log(Level.SEVERE, getMessage("NasdaWrapperServiceConnectorAdapter.RemoteException", new Object[] { "cell/persistent/FM.NasdaWrapperService" }));
                handleRemoteException(e);
            } catch (EJBException e) {
                LOGGER.log(Level.SEVERE, getMessage("NasdaWrapperServiceConnectorAdapter.RemoteException", new Object[] { "cell/persistent/FM.NasdaWrapperService" }));
                handleRemoteException(e);
            } catch (InvalidArgumentException e) {
                LOGGER.log(Level.SEVERE, getMessage("NasdaWrapperServiceConnectorAdapter.InvalidExceptionInObjectsLoading", new Object[] { dnList }));
                handleException(e);
            } catch (CreateException e) {
                LOGGER.log(Level.SEVERE, getMessage("NasdaWrapperServiceConnectorAdapter.delete.CreateException", new Object[] { dnList }));
                handleException(e);
            } catch (PartialFailureException e) {
                LOGGER.log(Level.SEVERE, getMessage("NasdaWrapperServiceConnectorAdapter.delete.PartialFailureException", new Object[] { dnList }));
                handleException(e);
            } catch (NamingException e) {
                LOGGER.log(Level.SEVERE, getMessage("NasdaWrapperServiceConnectorAdapter.NamingException", new Object[] { "cell/persistent/FM.NasdaWrapperService" }));
                handleRemoteException(e);
            }
            return null;
        }
    }

    private String getMessage(String message, Object[] args) {
        // Message keys resolve through NbBundle relative to NasdaWrapperServiceConnectorAdapter,
        // with args filling the placeholders of the keys used in the log lines above.
        return NbBundle.getMessage(NasdaWrapperServiceConnectorAdapter.class, message, args);
    }

}
