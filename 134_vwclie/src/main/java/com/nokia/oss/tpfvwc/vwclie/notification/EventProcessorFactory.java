/*
 * Chooses a NotificationProcessingService from the runtime type of the JMS ObjectMessage payload.
 * The four handled payloads are create, attribute-value change, content change and remove events.
 * The returned processor is not run here; the caller invokes processNotification.
 */
package com.nokia.oss.tpfvwc.vwclie.notification;

import com.nokia.oss.tpfvis.visirp.ViewItemValueAttributeValueChangeEvent;
import com.nokia.oss.tpfvis.visirp.ViewItemValueCreateEvent;
import com.nokia.oss.tpfvis.visirp.ViewItemValueRemoveEvent;
import com.nokia.oss.tpfvis.visirp.ViewValueContentChangeEvent;

import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;

/**
 *
 * View notification Event Processor Factory.
 *
 */

public final class EventProcessorFactory
{

	private EventProcessorFactory()
	{
		
	}
	
	private static final Logger LOGGER = Logger.getLogger(EventProcessorFactory.class.getName());
    
	public static NotificationProcessingService getNotificationProcessingService(final ObjectMessage message) throws JMSException
	{
		NotificationProcessingService notificationProcessor = null;
		// A JMSException from reading the payload propagates to the caller.
		final Serializable event = message.getObject();
		String eventTypeMessage = null;
		// Checks are instanceof tests in a fixed order, so a payload that matched more than one
		// type would get the first matching processor.
		if( event instanceof ViewItemValueCreateEvent)
		{
			notificationProcessor = new CreateEventProcessor((ViewItemValueCreateEvent)event);
			eventTypeMessage = "Its a ViewItemValueCreateEvent";
		}
		else if( event instanceof ViewItemValueAttributeValueChangeEvent)
		{
			notificationProcessor = new ViewItemValueAttributeValueChangeEventProcessor((ViewItemValueAttributeValueChangeEvent) event);
			eventTypeMessage = "Its a ViewItemValueAttributeValueChangeEvent";
		}
		else if( event instanceof ViewValueContentChangeEvent)
		{
			notificationProcessor = new ViewValueContentChangeEventProcessor((ViewValueContentChangeEvent) event);
			eventTypeMessage = "Its a ViewValueContentChangeEvent";
		}
		else if( event instanceof ViewItemValueRemoveEvent)
		{
			notificationProcessor = new RemoveEventProcessor((ViewItemValueRemoveEvent) event);
			eventTypeMessage = "Its a ViewItemValueRemoveEvent";
		}
		else
		{
			// Any other payload, including null (for which every instanceof check is false), is
			// rejected with IllegalArgumentException instead of returning null.
			throw new IllegalArgumentException("Event Not Supported");
		}
		// This is reached only when a processor was chosen, so the message is never null here.
		LOGGER.log(Level.FINE, eventTypeMessage);
		return notificationProcessor;
	}

}
