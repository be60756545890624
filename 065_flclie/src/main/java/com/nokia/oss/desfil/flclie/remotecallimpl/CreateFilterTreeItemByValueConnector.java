/*
 * Creates a filter tree item on the remote FilterServices session through a retriable task. Each
 * public method wraps the value in an inner task, whose call() invokes createFilterTreeItemByValue
 * on the cached session. Server exceptions are turned into a ConnectionLossException carrying an
 * AgentException, and the outer method unwraps that cause and rethrows it. The one-argument form
 * passes false as the duplicate flag; the two-argument form passes the caller's flag.
 */
package com.nokia.oss.desfil.flclie.remotecallimpl;

import com.nokia.oss.desfis.filtif.FilterTreeItemKey;
import com.nokia.oss.desfis.filtif.FilterTreeItemValue;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;

import java.rmi.RemoteException;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.oss.OssIllegalArgumentException;

import org.openide.util.NbBundle;

public class CreateFilterTreeItemByValueConnector extends FilterSessionConnectorAdapter {

	private static final Logger LOGGER = Logger.getLogger(CreateFilterTreeItemByValueConnector.class.getName());

	private static final String CLASS_NAME = CreateFilterTreeItemByValueConnector.class.getSimpleName();

	private static final String OPERATION_NAME = "createFilterTreeItemByValue";
	
	private static final String INNER_CLASS_NAME = CreateFilterTreeItemByValueConnector.CreateFilterTreeItemByValueTask.class.getSimpleName();
	
	private boolean allowDuplicate;

    public FilterTreeItemKey createFilterTreeItemByValue(FilterTreeItemValue filterTreeItem) throws AgentException {
    	LOGGER.entering(CLASS_NAME, OPERATION_NAME);
    	
        FilterTreeItemKey filterTreeItemKey = null;
        // The one-argument task constructor leaves the task's allowDuplicate at its default of
        // false, which is then sent to the server.
        RetryCallable<FilterTreeItemKey> retryTask = new CreateFilterTreeItemByValueTask(filterTreeItem);
        try {
            // A new RetriableTask runs the callable. Any ConnectionLossException that comes out of
            // it is unwrapped below.
            filterTreeItemKey = getNewRetriableTaskInstance(retryTask).call();
        } catch (ConnectionLossException e) {
        	// Rethrows only an AgentException cause. Otherwise execution falls through and the
        	// method returns null.
        	throwCorrospondingAgentException(e);
        } finally {
            this.allowDuplicate = false;
        }
        
        LOGGER.exiting(CLASS_NAME, OPERATION_NAME, filterTreeItemKey);
        return filterTreeItemKey;
    }
    
     public FilterTreeItemKey createFilterTreeItemByValue(
			FilterTreeItemValue filterTreeItem, boolean allowDuplicate)
			throws AgentException {
    	 this.allowDuplicate = allowDuplicate;
    	 LOGGER.entering(CLASS_NAME, OPERATION_NAME);
    	 
         FilterTreeItemKey filterTreeItemKey = null;
         RetryCallable<FilterTreeItemKey> retryTask = new CreateFilterTreeItemByValueTask(filterTreeItem, allowDuplicate);
         try {
             filterTreeItemKey = getNewRetriableTaskInstance(retryTask).call();
         } catch (ConnectionLossException e) {
         	throwCorrospondingAgentException(e);
         } finally {
             allowDuplicate = false;
         }
         
         LOGGER.exiting(CLASS_NAME, OPERATION_NAME, filterTreeItemKey);
         return filterTreeItemKey;
	}

	private class CreateFilterTreeItemByValueTask implements RetryCallable<FilterTreeItemKey> {

		/**
		 * A field rather than a local, so the finally block can log the result. It stays null when
		 * call() throws.
		 */
		FilterTreeItemKey filterTreeItemKey = null;
		private final FilterTreeItemValue filterTreeItem;
		private boolean allowDuplicate;

		/**
		 * Creates a task for the given filter tree item.
		 * 
		 * @param filterTreeItem
		 */
		public CreateFilterTreeItemByValueTask(FilterTreeItemValue filterTreeItem) {
			this.filterTreeItem = filterTreeItem;
		}
		
		public CreateFilterTreeItemByValueTask(FilterTreeItemValue filterTreeItem,
				boolean allowDuplicate) {
			this.filterTreeItem = filterTreeItem;
			this.allowDuplicate = allowDuplicate;
			
		}

		@Override
		public FilterTreeItemKey call() throws ConnectionLossException {
			LOGGER.entering(INNER_CLASS_NAME, "call");
			try {
				// getSession() creates and caches the session on its first use.
				filterTreeItemKey = getSession().createFilterTreeItemByValue(this.filterTreeItem, this.allowDuplicate);
			} catch (RemoteException e) {
				// Dropping the cached session on a RemoteException makes the next attempt look the
				// bean up again.
				clearSession();
				logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER, MESSAGE_KEY_FOR_REMOTE_EXCEPTION,
						OPERATION_NAME, new Object[] { getRemoteClassName(), e.getMessage() }, e);
			} catch (OssIllegalArgumentException e) {
				// The null key makes the AgentException carry the server's own localized message,
				// with the item as its parameter.
				logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER, null,
						OPERATION_NAME, new Object[] { filterTreeItem }, e);
			} catch (EJBException e) {
				String exceptionMsg = e.getMessage();
				// The bundle text under this key is searched for anywhere in the EJBException
				// message. On a match, the server's message is passed on with no parameters.
				// Otherwise, including when the message is null, the generic filter-key message is
				// used with the item.
				String msgFromT2 = NbBundle.getBundle(CreateFilterTreeItemByValueConnector.class).getString(MESSAGE_KEY_FOR_FILTER_SESSION_NAME_EXISTS_MESSAGE_FROM_T2);

				if(exceptionMsg != null && exceptionMsg.indexOf(msgFromT2) != -1) {
					logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER, null, 
							OPERATION_NAME, new Object[]{},e);
				} else {
				logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER, MESSAGE_KEY_FOR_EXCEPTION_FILTER_KEY,
						OPERATION_NAME, new Object[] { filterTreeItem }, e);
			}
			} finally {
				LOGGER.exiting(INNER_CLASS_NAME, "call", filterTreeItemKey);
			}
			return filterTreeItemKey;
		}

	}
}
