/*
 * Event agent for the view entity channel. Subscribing to a channel that is not yet subscribed
 * registers it with the base class, creates the topic subscription if it is now the only
 * subscribed channel, and then starts connection monitoring with the handler. Unsubscribing from a
 * subscribed channel deregisters it and closes the handler's session. The handler field is set
 * only by a first subscription, so unsubscribe and monitoring depend on a subscribe having run
 * earlier.
 */
package com.nokia.oss.tpfvwc.vwclie.agent;

import com.nokia.oss.desmdl.mdlcor.agent.AbstractEventAgent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.event.EventChannelURL;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.tpfvwc.vwclie.connection.monitoring.JMSConnectionSupervisior;
import com.nokia.oss.tpfvwc.vwclie.notification.ViewNotificationHandler;
import com.nokia.oss.tpfvwc.vwclie.view.ViewEventAgent;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;

/**
 * EventChannelAgent for maintaining the channels. ViewEventAgent allows an
 * application to subscribe/unsubscribe to the domain model event
 */
public class ViewEventAgentImp extends AbstractEventAgent implements ViewEventAgent {

	private static final Logger LOGGER = Logger.getLogger(ViewEventAgentImp.class.getName());

	/**
	 * Channel array shared by all instances and built on first request; it stays null after a
	 * failed build, so the next call tries again.
	 */
	private static EventChannelURL[] theChannels;

	/**
	 * Count that getSubscribedEventChannels reports right after the first channel has been
	 * registered with the base class.
	 */
	private static final int SUBSCRIPTION_COUNT_AFTER_FIRST_SUBSCRIPTION = 1;

	private ViewNotificationHandler viewNotificationHandler;

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.nokia.oss.desmdl.mdlcor.agent.AbstractEventAgent#getSupportedEventChannels
	 * ()
	 *
	 */
	@Override
	public EventChannelURL[] getSupportedEventChannels() {
		if (isNull(theChannels)) {
			try {
				theChannels = new EventChannelURL[] { EventChannelURL.entityChannel("TPFVWC_View") };
			} catch (ModelException me) {
				// The model failure is only reported at informational level, and the caller
				// receives null instead of an array.
				ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, me);
				theChannels = null;
			}
		}
		return theChannels;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.nokia.oss.desmdl.mdlcor.agent.Agent#getAgentName()
	 *
	 */
	@Override
	public String getAgentName() {
		return "TPFVWC_ViewNotificationAgent";
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.nokia.oss.desmdl.mdlcor.agent.AbstractEventAgent#subscribeEventChannel
	 * (com .nokia.oss.desmdl.mdlcor.event.EventChannelURL)
	 *
	 */
	@Override
	public void subscribeEventChannel(EventChannelURL channel) throws AgentException {
		LOGGER.log(Level.INFO, "Subscribing to channel  :{0}", channel);
		// A repeated subscribe to the same channel does nothing, so the topic subscription and
		// monitoring are not set up twice for it.
		if (!isSubscribed(channel)) {
			super.subscribeEventChannel(channel);
			// Must run after the base-class registration, because the first-subscription test
			// counts the channel just added: the first channel makes the count 1 and creates the
			// subscription; a second, different channel makes it 2 and reuses the existing
			// handler.
			createTopicSubscription();
			startJMSConnectionMonitoring();
			LOGGER.log(Level.INFO, "Subscribed to channel  :{0}", channel);
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.nokia.oss.desmdl.mdlcor.agent.AbstractEventAgent#unsubscribeEventChannel
	 * (com .nokia.oss.desmdl.mdlcor.event.EventChannelURL)
	 *
	 */
	@Override
	public void unsubscribeEventChannel(EventChannelURL channel) throws AgentException {
		LOGGER.log(Level.INFO, "Unsubscribing to channell : {0}", channel);
		if (isSubscribed(channel)) {
			super.unsubscribeEventChannel(channel);
			// The handler's session is closed on each successful unsubscribe, whatever other
			// channels remain subscribed.
			viewNotificationHandler.closeSession();
			LOGGER.log(Level.INFO, "Unsubscribed to channell : {0}", channel);
		}
	}

	private void createTopicSubscription() {
		if (isFirstSubscription()) {
			viewNotificationHandler = getNotificationHandler();
			viewNotificationHandler.createSubscription();
		}
	}

	private boolean isFirstSubscription() {
		return getSubscribedEventChannels().length == SUBSCRIPTION_COUNT_AFTER_FIRST_SUBSCRIPTION;
	}

	private void startJMSConnectionMonitoring() {
		getJMSConnectionSupervisior().startJMSConnectionMonitoring(viewNotificationHandler);
	}

	private boolean isNull(Object object) {
		return object == null;
	}

	/**
	 * Package-private and non-final, so a subclass in the same package can return a different
	 * handler or supervisor than the singletons.
	 */
	ViewNotificationHandler getNotificationHandler() {
		return ViewNotificationHandler.getInstance();
	}

	JMSConnectionSupervisior getJMSConnectionSupervisior() {
		return JMSConnectionSupervisior.getInstance();
	}
}
