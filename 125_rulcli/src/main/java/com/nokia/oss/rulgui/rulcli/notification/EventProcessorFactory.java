/*
 * Chooses the processor for an incoming JMS ObjectMessage by testing the payload's runtime type
 * against five rule event classes and java.util.List, in a fixed order, and wrapping the payload
 * in the matching processor. The caller then runs processNotification on the result; the factory
 * itself only constructs and logs.
 */
package com.nokia.oss.rulgui.rulcli.notification;

import com.nokia.oss.rulejb.rulirp.RulePackageChangeEvent;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValueAttributeValueChangeEvent;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValueCreateEvent;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValueRemoveEvent;
import com.nokia.oss.rulejb.rulirp.RuleValueContentChangeEvent;

import java.io.Serializable;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;

/**
 * Creates <code>NotificationProcessingService</code> based on the <code>ObjectMessage</code>
 */
public final class EventProcessorFactory {

    private EventProcessorFactory() {
    }

    private static final Logger LOGGER =
            Logger.getLogger(EventProcessorFactory.class.getName());


    /**
     * Returns <code>NotificationProcessingService</code> based on the <code>ObjectMessage</code>
     * @param message
     * @return NotificationProcessingService
     * @throws JMSException
     */
    public static NotificationProcessingService getNotificationProcessingService(ObjectMessage message) throws JMSException {

        NotificationProcessingService notificationProcessor = null;

        // A JMSException from getObject propagates to the caller unchanged.
        Serializable event = message.getObject();

        String eventTypeMessage = null;

        // The first matching instanceof branch wins, so a payload that is an instance of several
        // of these types goes to the earliest one listed.
        if (event instanceof RuleTreeItemValueCreateEvent) {
            notificationProcessor = new CreateEventProcessor((RuleTreeItemValueCreateEvent)event);
            eventTypeMessage = "Its a RuleTreeItemValueCreateEvent";

        } else if (event instanceof RuleTreeItemValueAttributeValueChangeEvent) {
            notificationProcessor = new RuleTreeItemAttributeValueChangeEventProcessor((RuleTreeItemValueAttributeValueChangeEvent)event);
            eventTypeMessage = "Its a RuleTreeItemValueAttributeValueChangeEvent";

        } else if (event instanceof RuleValueContentChangeEvent) {
            notificationProcessor = new RuleValueContentChangeEventProcessor((RuleValueContentChangeEvent)event);
            eventTypeMessage = "Its a RuleValueContentChangeEvent";

        } else if (event instanceof RulePackageChangeEvent) {
            notificationProcessor = new RulePackageChangeEventProcessor((RulePackageChangeEvent)event);
            eventTypeMessage = "Its a RulePackageChangeEvent";

        } else if (event instanceof RuleTreeItemValueRemoveEvent) {
            notificationProcessor = new RemoveEventProcessor((RuleTreeItemValueRemoveEvent)event);
            eventTypeMessage = "Its a RuleTreeItemValueRemoveEvent";

        } else if (event instanceof List) {
            // Any List payload is treated as AC overload data: the cast is unchecked, so element
            // types are not checked here and are read as Long rule ids by
            // ACOverloadEventProcessor.
            notificationProcessor = new ACOverloadEventProcessor((List<Long>)event);
            eventTypeMessage = "Its an AC Response";

        } else {
            // An unsupported payload, including null, throws this unchecked exception instead of
            // returning null, so the log line below is only reached on a match.
            throw new IllegalArgumentException("Event Not Supported");
        }
        LOGGER.log(Level.FINE, eventTypeMessage);

        return notificationProcessor;
    }
}
