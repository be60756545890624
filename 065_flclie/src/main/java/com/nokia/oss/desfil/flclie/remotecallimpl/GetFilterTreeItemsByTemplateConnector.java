/*
 * Asks the filter session for an iterator over the tree items that match a template value, limited
 * to the given attribute names. The public method wraps the request in a
 * GetFilterTreeItemsByTemplateTask and runs it through the callable from
 * getNewRetriableTaskInstance. A ConnectionLossException that gets out of that callable is passed
 * to throwCorrospondingAgentException. The task reports each session failure through
 * logSevereAndthrowAgentExceptionWrappedInConnectionLossException, and only a RemoteException also
 * clears the session.
 */
package com.nokia.oss.desfil.flclie.remotecallimpl;

import com.nokia.oss.desfis.filtif.FilterTreeItemValue;
import com.nokia.oss.desfis.filtif.FilterTreeItemValueIterator;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;

import java.rmi.RemoteException;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.ejb.ObjectNotFoundException;
import javax.oss.OssIllegalArgumentException;

/**
 * This class grants remote access to the method getFilterTreeItemsByTemplate() of the filter session.
 * 
 * @see FilterSessionConnectorAdapter
 */
public class GetFilterTreeItemsByTemplateConnector extends FilterSessionConnectorAdapter {

    private static final Logger LOGGER = Logger.getLogger(GetFilterTreeItemsByTemplateConnector.class.getName());
    private static final String CLASS_NAME = GetFilterTreeItemsByTemplateConnector.class.getSimpleName();
    private static final String OPERATION_NAME = "getFilterTreeItemsByTemplate";
    private static final String INNER_CLASS_NAME = GetFilterTreeItemsByTemplateTask.class.getSimpleName();

    /**
     * The session returns an iterator, not an array, so the caller gets only what the session
     * hands back. The method collects nothing itself and returns null unless call() returned
     * normally.
     */
    public FilterTreeItemValueIterator getFilterTreeItemsByTemplate(final FilterTreeItemValue template,
            final String[] attrNames) throws AgentException {
        LOGGER.entering(CLASS_NAME, OPERATION_NAME);
        FilterTreeItemValueIterator filterTreeItemValueIterator = null;
        // A fresh task is created per request, so its iterator field starts out null each time.
        final RetryCallable<FilterTreeItemValueIterator> retryTask = new GetFilterTreeItemsByTemplateTask(template,
                attrNames);

        try {
            filterTreeItemValueIterator = getNewRetriableTaskInstance(retryTask).call();
        } catch (final ConnectionLossException connectionLossException) {
            throwCorrospondingAgentException(connectionLossException);
        }

        LOGGER.exiting(CLASS_NAME, OPERATION_NAME, filterTreeItemValueIterator);
        return filterTreeItemValueIterator;
    }

    /**
     * The class is not static, so it works on the enclosing connector's session through
     * getSession() and clearSession().
     */
    private class GetFilterTreeItemsByTemplateTask implements RetryCallable<FilterTreeItemValueIterator> {

        private final FilterTreeItemValue template;
        private final String[] attrNames;
        /**
         * This field is assigned only on success and is logged in the finally block. If the first
         * call() fails, the exit trace shows null.
         */
        FilterTreeItemValueIterator filterTreeItemValueIterator;

        public GetFilterTreeItemsByTemplateTask(final FilterTreeItemValue template, final String[] attrNames) {
            this.template = template;
            this.attrNames = attrNames;
        }

        @Override
        public FilterTreeItemValueIterator call() throws ConnectionLossException {

            LOGGER.entering(INNER_CLASS_NAME, "call");

            try {
                filterTreeItemValueIterator = getSession().getFilterTreeItemsByTemplate(template, attrNames);
            } catch (final java.rmi.RemoteException remoteException) {
                // The session is dropped only for a RemoteException. An ObjectNotFoundException,
                // an OssIllegalArgumentException or an EJBException leaves it as it is.
                clearSession();
                logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER, "RemoteException",
                        OPERATION_NAME, new Object[] {getRemoteClassName(), remoteException.getMessage() },
                        remoteException);
            } catch (final ObjectNotFoundException objectNotFoundException) {
                // Only this branch passes the template itself as the message argument.
                logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER,
                        "ObjectNotFoundException_value", OPERATION_NAME, new Object[] {template }, objectNotFoundException);
            } catch (final javax.oss.OssIllegalArgumentException ossIllegalArgumentException) {
                // This branch and the EJBException branch pass the remote class name as the
                // message argument, not the template, even though both use the "Exception_key"
                // message.
                logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER, "Exception_key", OPERATION_NAME,
                        new Object[] {getRemoteClassName() }, ossIllegalArgumentException);
            } catch (final EJBException ejbException) {
                logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER, "Exception_key", OPERATION_NAME,
                        new Object[] {getRemoteClassName() }, ejbException);
            } finally {
                // The exit trace runs both before a normal return and while an exception from a
                // catch branch propagates.
                LOGGER.exiting(INNER_CLASS_NAME, "call", filterTreeItemValueIterator);
            }
            return filterTreeItemValueIterator;
        }
    }
}
