package com.nokia.oss.mofcli.unknownstatus.utility;

import com.nokia.oss.desmdl.mdlcor.agent.AgentContext;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.event.EventDispatcher;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.mofcli.unknownstatus.event.UnknownStatusEvent;
import com.nokia.oss.mofcli.unknownstatus.listener.PropertySheetValueListener;
import com.nokia.oss.mofcli.unknownstatus.listener.UnknownStatusListener;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.event.EventListenerList;

import org.openide.util.Lookup;
import org.openide.util.RequestProcessor;

/**
 * UnknownStatusEvent dispatcher.
 *
 */
public class UnknownStatusUtility {

	/** UnknownStatus listener list */
	protected static EventListenerList listenerList = new EventListenerList();
	/**
	 * This static instance is separate from the one Installer registers. It only runs the property
	 * sheet refresh and is never subscribed to selection events.
	 */
	private static PropertySheetValueListener sheetValueListener = new PropertySheetValueListener();
	private static AgentContext context = null;
	/** UnknownStatus logger. */
	public static final Logger LOGGER = Logger.getLogger(UnknownStatusUtility.class.getName());

	/** constructors */
	public UnknownStatusUtility() {
	}

	/**
	 * UnknownStatusEvent listener adder.
	 *
	 * @param l
	 *            the action listener to be added
	 */
	public void addUnknownStatusEventListener(final UnknownStatusListener l) {
		// listenerList is static, so listeners added through any instance are shared by all
		// instances and by the static fire method.
		listenerList.add(UnknownStatusListener.class, l);
	}

	/**
	 * UnknownStatusEvent listener remover.
	 *
	 * @param l
	 *            the action listener to be removed
	 */
	public void removeUnknownStatusEventListener(final UnknownStatusListener l) {
		listenerList.remove(UnknownStatusListener.class, l);
	}

	/**
	 * Propagates a UnknownStatusEvent to registered by a class extended EventListener.
	 *
	 * @param event
	 *            the action event to be propagated
	 */
	public static void fireUnknownStatusEvents(final UnknownStatusEvent event) {

		// The refresh is posted first, but every task goes to the default RequestProcessor, so it
		// need not run before the listener tasks.
		RequestProcessor.getDefault().post(new Runnable() {
			@Override
			public void run() {
				LOGGER.log(Level.INFO, "triggering update flow for property sheet");
				sheetValueListener.processUnknownStatusEvent();
			}
		});

		// Guaranteed to return a non-null array
		final Object[] listeners = listenerList.getListeners(UnknownStatusListener.class);   
		// Notify each registered listener asynchronously
		for (int i = 0; i < listeners.length; i++) {       
			// Each listener gets its own task, so a slow or throwing listener does not delay the
			// others. The final local is what the Runnable captures.
			final Object listenerObject = listeners[i];
			RequestProcessor.getDefault().post(new Runnable() {
				@Override
				public void run() {
					((UnknownStatusListener) listenerObject).unknownStatusChanged(event);
				}
			});
		}
	}

	/**
	 * Updates domain cache with each received domain entity body. Skips
	 * domain entity bodies that are null. Logs a warning message if update is
	 * delayed due to EventDispatcher capacity
	 */
	public void updateCache(final DomainEntityBody[] domainEntityBodies) throws AgentException {
		for (final DomainEntityBody domainEntityBody : domainEntityBodies) {
			// The wait happens before every body, including null ones, which are then skipped.
			waitForEventDispatcher();
			if (domainEntityBody != null) {
				update(domainEntityBody);
			} else {
				LOGGER.log(Level.FINEST, "MOFDCLI6005: Cache will not be updated since domainentity body is null");
			}
		}
	}

	/**
	 * Checks whether EventDispatcher has enough capacity to receive new updates
	 * before updating Domain Cache If no free capacity - pause before
	 * performing an update
	 */
	private void waitForEventDispatcher() {
		// Polls every 500 ms with no upper limit. An interrupt is logged and the wait continues
		// until capacity frees up.
		while (EventDispatcher.getDefault().getFreeCapacity() <= 0) {
			try {
				Thread.sleep(500);
				LOGGER.log(Level.WARNING, "MOFDCLI6002:" + "Update to cache is delayed, as EventDispatcher does not have free capacity");
			} catch (InterruptedException ignore) {
				LOGGER.log(Level.WARNING, "MOFDCLI6003:" + "Interrupted Exception occured");
			}
		}
	}

	private void update(final DomainEntityBody body) throws AgentException {
		getAgentContext().getDomainEntityCache().update(body);
	}

	private AgentContext getAgentContext() {
		// The context is resolved lazily and cached in a static field shared by all instances. A
		// null lookup result is retried on the next call.
		if (context == null) {
			context = Lookup.getDefault().lookup(AgentContext.class);
		}
		return context;
	}
}
