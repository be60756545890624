/*
 * Event agent for three entity channels (MOF objects, notes and working sets) that share one JMS
 * topic subscriber. Subscribing records the channel in the superclass first, then creates the
 * subscriber only when exactly one channel is subscribed, and starts JMS connection monitoring.
 * Unsubscribing removes the channel first and closes the handler's session once none remain.
 */
package com.nokia.oss.mofcli.client.impl;

import com.nokia.oss.desmdl.mdlcor.agent.AbstractEventAgent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.event.EventChannelURL;
import com.nokia.oss.mofcli.client.listener.MOFDNotificationHandler;
import com.jalrorio.oss.mofcli.client.remoteconnector.JMSConnectionSupervisior;

import java.util.logging.Level;
import java.util.logging.Logger;

public class UpdateManagedObjectNotification extends AbstractEventAgent {

    public static final EventChannelURL ENTITY_CHANNEL = EventChannelURL.entityChannel("MOFCLI_MofObject");
    private static final EventChannelURL NOTES_ENTITY_CHANNEL = EventChannelURL.entityChannel("Notes_Entity");
    private static final EventChannelURL WORKINGSET_ENTITY_CHANNEL = EventChannelURL.entityChannel("WorkingSet_Entity");

    public static final String AGENT_NAME = "MOFCLI_" + "MofEventAgent";

    public static final EventChannelURL[] theChannels = new EventChannelURL[]{ENTITY_CHANNEL, NOTES_ENTITY_CHANNEL, WORKINGSET_ENTITY_CHANNEL};
    /**
     * Compared with the subscribed-channel count after super has added or removed a channel: 1
     * marks the first subscription, 0 the removal of the last.
     */
    private static final int FIRST_SUBSCRIPTION_COUNT = 1;
    private static final int NO_SUBSCRIPTION_COUNT = 0;

    private MOFDNotificationHandler notificationHandler;
    private static Logger logger = Logger.getLogger(UpdateManagedObjectNotification.class.getName());

    public EventChannelURL[] getSupportedEventChannels() {
        return theChannels;
    }

    public String getAgentName() {
        return AGENT_NAME;
    }

    /**
     * Subscribes the channel; the first subscription creates the topic subscriber and starts JMS connection monitoring.
     */
    @Override
    public void subscribeEventChannel(EventChannelURL channel) throws AgentException {

        logger.log(Level.INFO, "subscribing EventChannel  :" + channel);
        if (!isEventChannelSupported(channel)) {
            super.subscribeEventChannel(channel);
        }
        // Subscribing in super before createTopicSubscription makes the count include this
        // channel: the first channel takes it from 0 to 1 and creates the subscriber, a second
        // takes it to 2 and reuses it.
        if (!isSubscribed(channel)) {
            super.subscribeEventChannel(channel);
            createTopicSubscription();
            startJMSConnectionMonitoring();
            logger.log(Level.INFO, "subscribed EventChannel  :" + channel);
        }

    }

    private void createTopicSubscription() {
        if (isOperationRequired(FIRST_SUBSCRIPTION_COUNT)) {
            notificationHandler = getNotificationHandler();
            notificationHandler.createTopicSubscriber();
        }
    }

    private void closeTopicSubscription() {
        if (isOperationRequired(NO_SUBSCRIPTION_COUNT)) {
            notificationHandler.triggerSessionClose();
        }
    }

    /**
     * True when exactly subscriptionCount channels are currently subscribed in the superclass.
     */
    private boolean isOperationRequired(int subscriptionCount) {
        return this.getSubscribedEventChannels().length == subscriptionCount;
    }

    @Override
    public void unsubscribeEventChannel(EventChannelURL channel) throws AgentException {
        logger.log(Level.INFO, " unsubscribing EventChannel ----------> " + channel);
        if (!isEventChannelSupported(channel)) {
            super.unsubscribeEventChannel(channel);
        }
        // Removing in super first lets the count reach 0 for the last channel, which closes the
        // session; with two channels, the first unsubscribe leaves 1 and keeps the subscriber.
        if (isSubscribed(channel)) {
            super.unsubscribeEventChannel(channel);
            closeTopicSubscription();
            logger.log(Level.INFO, " unsubscribed EventChannel ----------> " + channel);
        }
    }

    /**
     * Fetches the shared handler from the INSTANCE constant of NotificationHandler.
     */
    MOFDNotificationHandler getNotificationHandler() {
        return MOFDNotificationHandler.NotificationHandler.INSTANCE.getInstance();
    }

    /**
     * Passes the handler set by createTopicSubscription to the shared JMS connection supervisor.
     */
    private void startJMSConnectionMonitoring() {
        JMSConnectionSupervisior.getInstance().startJMSConnectionMonitoring(notificationHandler);
    }
}
