package com.nokia.oss.rulgui.rulcli.agent;

import com.nokia.oss.desmdl.mdlcor.agent.AbstractEventAgent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.event.EventChannelURL;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.rulgui.rulcli.connection.monitoring.JMSConnectionSupervisior;
import com.nokia.oss.rulgui.rulcli.notification.RuleNotificationHandler;
import com.nokia.oss.rulgui.rulcli.rule.RuleEventAgent;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;

/**
 * Implementation of the Rule Notification agent.
 * This agent is responsible for managing and notifying the updates of
 * the Rule objects of the system domain type RULCLI_Rule
 *
 * The Rule agent supports the channels on the Rule domainType.
 * The <code>getSupportedEventChannels</code> returns the single Rule
 * entity channel.
 *
 */
  
public class RuleEventAgentImp extends AbstractEventAgent implements RuleEventAgent {
   //Logger
    private static final Logger LOGGER = Logger.getLogger(RuleEventAgentImp.class.getName());

    /**
     * super.subscribeEventChannel has already added the channel when this count is checked. A
     * count of exactly 1 therefore marks the first channel.
     */
    private static final int SUBSCRIPTION_COUNT_AFTER_FIRST_SUBSCRIPTION = 1;
    private static EventChannelURL[] theChannels = null;
    private RuleNotificationHandler nd;

    static void setTheChannels(EventChannelURL[] theChannels) {
        RuleEventAgentImp.theChannels = theChannels;
    }

    /**
     * Return the "Rule" system domain entityType channels.
     * These channels are the "standard" channels supported by all agents that
     * are related to a particular entity Type.
     * @see com.nokia.oss.desmdl.mdlcor.event.EventChannelURL
     * @return the supported event channels
     */
    public synchronized EventChannelURL[] getSupportedEventChannels() {
        // The channel array is built once and reused. If entityChannel throws, the error is
        // reported as informational and null is returned, so the next call tries again.
        if (theChannels == null) {
            try {
                theChannels =
                        new EventChannelURL[] {
                            EventChannelURL.entityChannel("RULCLI_Rule")};
            }
            catch (ModelException exc) {
                ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL,
                        exc);
                theChannels = null;
            }
        }         
        return theChannels;
    }

    /**
     * Returns the agent name
     * @return the agent name
     */
    public String getAgentName() {
        return "RULCLI_RuleNotificationAgent";
    }

       @Override
    public void subscribeEventChannel(EventChannelURL channel) throws AgentException {        
        LOGGER.log(Level.INFO, "Subscribing to channell  :{0}", channel);
        // Subscribing to a channel that is already subscribed does nothing. The super call must
        // come first so isFirstSubscription sees the new count.
        if (!isSubscribed(channel)) {
            super.subscribeEventChannel(channel);
            // The notification subscription is created only for the first channel. Monitoring is
            // started for every newly subscribed channel, using the handler held in nd.
            createTopicSubscription();
            startJMSConnectionMonitoring();
            LOGGER.log(Level.INFO, "Subscribed to channell  :{0}", channel);
        }      
    }

    private void createTopicSubscription() {
        if (isFirstSubscription()) {
            nd = getNotificationHandler();
            nd.createSubscription();
        }
    }

    private boolean isFirstSubscription() {
        return getSubscribedEventChannels().length == SUBSCRIPTION_COUNT_AFTER_FIRST_SUBSCRIPTION;
    }

    RuleNotificationHandler getNotificationHandler() {
        return RuleNotificationHandler.NotificationHandler.INSTANCE.getInstance();
    }
        
    @Override
    public void unsubscribeEventChannel(EventChannelURL channel) throws AgentException {   
        LOGGER.log(Level.INFO, "Unsubscribing to channell : {0}", channel);
        // nd is the handler taken at the first subscription. Its session is closed whenever any
        // subscribed channel is removed, not only the last one.
        if (isSubscribed(channel)) {
            super.unsubscribeEventChannel(channel);
            nd.closeSession();            
            LOGGER.log(Level.INFO, "Unsubscribed to channell : {0}", channel);
       }
    }

    private synchronized void startJMSConnectionMonitoring() {
        JMSConnectionSupervisior supervisior = JMSConnectionSupervisior.getInstance();
        supervisior.startJMSConnectionMonitoring(nd);
    }    
}
