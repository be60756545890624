/*
 * Event agent that offers one entity event channel for "DESFIL_Filter" and logs subscribe and
 * unsubscribe calls at FINE level. The channel array is built lazily on the first request and kept
 * in a static field, so every instance returns the same array. Subscribing goes through only when
 * the channel is not already subscribed, while unsubscribing always passes straight to the
 * superclass.
 */
package com.nokia.oss.desfil.flclie.agents;

import com.nokia.oss.desmdl.mdlcor.agent.AbstractEventAgent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.event.EventChannelURL;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;

public class FilterEventAgent extends AbstractEventAgent {

    public static final String AGENT_NAME = "DESFIL_FilterNotificationAgent";

    public static final String CHANNEL_NAME = "entity://DESFIL_Filter";

    private static EventChannelURL[] theChannels;

    public synchronized EventChannelURL[] getSupportedEventChannels() {
        // If building the channel URL fails, the error is reported as INFORMATIONAL and an empty
        // array is cached, so later calls return no channels and never retry.
        if (theChannels == null) {
            try {
                theChannels = new EventChannelURL[] { EventChannelURL.entityChannel("DESFIL_Filter") };
            } catch (final ModelException e) {
                ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, e);
                theChannels = new EventChannelURL[0];
            }
        }

        return theChannels;
    }

    public String getAgentName() {
        return AGENT_NAME;
    }

    @Override
    public void subscribeEventChannel(final EventChannelURL channel) throws AgentException {
        if (getLogger().isLoggable(Level.FINE))
            getLogger().fine("FilterwEventAgent.subscribeEventChannel( " + channel.toString() + " )");

        // A repeat subscription to the same channel does nothing, so the superclass sees each
        // channel at most once until it is unsubscribed.
        if (!isSubscribed(channel)) {
            super.subscribeEventChannel(channel);
        }
    }

    @Override
    public void unsubscribeEventChannel(final EventChannelURL channel) throws AgentException {
        if (getLogger().isLoggable(Level.FINE))
            getLogger().fine("FilterEventAgent.unsubscribeEventChannel( " + channel.toString() + " )");
        super.unsubscribeEventChannel(channel);
    }

    /**
     * The logger is looked up by name on every call instead of being held in a field.
     */
    private static final Logger getLogger() {
        return Logger.getLogger("com.nokia.oss.desfil");
    }
}
