/*
 * Subscribes to a JMS notification topic for one operation and logs the upload result when it
 * arrives. The constructor stores the operation ID and at once builds the subscription. A session
 * manager supplies the connection, session and topic, and a subscriber is created with a selector
 * on the operation ID and notification type. This object is registered as both message and
 * exception listener before the connection starts. When a matching notification arrives, the
 * shared topic session is closed six seconds later on a timer thread; JMS failures close that
 * session at once.
 */
package com.nokia.oss.mofcli.client.actions;

import com.nokia.oss.interfaces.icf.notificationdispatcher.dtos.NotificationDTO;
import com.nokia.oss.mofcli.client.session.NotificationSessionManager;

import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;

import org.openide.util.NbBundle;

public class NotificationDispatcherTopicListener implements MessageListener, ExceptionListener {

	/** In case of UploadIM the notification type will be: UploadResponse' */
	private static final String EXPECTED_PROP_NOTIFICATION_TYPE = "UploadResponse' ";
	private static final String JMS_OPERATION_ID = "PROP_ATTRIBUTE_KEY_OperationId = '";
	private static final String JMS_NOTIFICATION_TYPE = "PROP_NOTIFICATION_TYPE = '";
	private static final String OPERATION_ID = "OperationId";
	private static final String OPERATION_STATUS = "OperationStatus";
	private static final String DISTINGUISHEDNAME  ="DN";
	private static final String TOPIC_CONNECTION_FACTORY="jms/FM.SERVER.TCF" ;
	private static final String TOPIC="jms/NotificationDispatcherNMITopic" ;
	private TopicSubscriber myTopicSubscriber = null;
	private String operationID = null;
	private TopicSession topicSession = null;

	private static Logger logger = Logger.getLogger(NotificationDispatcherTopicListener.class.getPackage().getName());

	public NotificationDispatcherTopicListener(String operationIdKey) {
		// The ID must be stored before createTopicSubscriber runs, because both the selector and
		// the later payload check read it.
		this.operationID=operationIdKey;
		createTopicSubscriber();
	}

	private TopicSubscriber createTopicSubscriber()
	{
		// A JMSException during setup is only logged, so the constructor still completes and the
		// subscriber field may stay null.
		try {
			NotificationSessionManager sessionManager = getNotificationSessionManager();
			/*
			 * Following code is to get the TopicConnectionFactory and to create a
			 * TopicConnection
			 */
			TopicConnection myTopicConnection = sessionManager.getTopicConnection(TOPIC_CONNECTION_FACTORY);

			/*
			 * To create topicSession, TopicSubscriber and MessageListener on the
			 * destination
			 */
			topicSession=sessionManager.getTopicSession(myTopicConnection);
			// NMI Topic subscription for UploadIM
			Topic topic=sessionManager.getTopic(TOPIC);
			myTopicSubscriber = getSubscriber(topic, topicSession, operationID);
			// Both listeners are registered before start(), so delivery only begins once this
			// object is ready to receive messages.
			myTopicSubscriber.setMessageListener(this);
			myTopicConnection.setExceptionListener(this);
			myTopicConnection.start();
		}
		catch (JMSException e) {
			logger.log(Level.SEVERE,"Could not create Topic connection . JMSException occured" );
		}
		return myTopicSubscriber;
	}

	/**
	 * Overridable factory hook, letting a subclass supply a different session manager.
	 */
	protected NotificationSessionManager getNotificationSessionManager() throws JMSException {
		return new NotificationSessionManager();
	}

	protected TopicSubscriber getSubscriber(Topic topic, TopicSession topicSession, String operationId) throws JMSException {
		String messageselector = constructMessageSelector(operationId);
		// noLocal is false, so messages published on this same connection are delivered as well.
		TopicSubscriber topicSubscriber = topicSession.createSubscriber(topic, messageselector,
				false);
		logger.log(Level.FINEST,"Message Selector  " + topicSubscriber.getMessageSelector());
		return topicSubscriber;
	}

	/**
	 * For operation ID 42, this builds PROP_ATTRIBUTE_KEY_OperationId = '42' AND
	 * PROP_NOTIFICATION_TYPE = 'UploadResponse' followed by a trailing space. The ID is appended
	 * exactly as given.
	 */
	protected String constructMessageSelector(String operationId) {
		StringBuilder messageselector = new StringBuilder();
		messageselector.append(JMS_OPERATION_ID);
		messageselector.append(operationId);
		messageselector.append("' AND ");
		messageselector.append(JMS_NOTIFICATION_TYPE);
		messageselector.append(EXPECTED_PROP_NOTIFICATION_TYPE);
		logger.log(Level.INFO," Constructed Message Selector "+messageselector.toString());
		return messageselector.toString();
	}

	@Override
	public void onMessage(Message jmsMessage) {
		try { 
			// The message is cast to ObjectMessage; any other message type throws
			// ClassCastException, which the RuntimeException handler below logs.
			Object object = ((ObjectMessage) jmsMessage).getObject();
			logger.log(Level.INFO,"JMS jmsMessage     "+object);

			if (object instanceof NotificationDTO) {

				NotificationDTO notificationDTO = (NotificationDTO) object;
				// Match operationid against current operation id
				logger.log(Level.INFO,"   operationId"+operationID+"  "+notificationDTO);
				// The selector has already filtered on the operation ID; this checks it again
				// against the payload's OperationId attribute, and a null stored ID never matches.
				if(operationID != null && operationID.equals(notificationDTO.getAttributeValueMap().get(OPERATION_ID)) ) {
					// The localized text is filled with the payload's DN and OperationStatus
					// attribute values.
					String uploadIMEndNotification=NbBundle.getMessage(NotificationDispatcherTopicListener.class, "CM_uploadEndresult", notificationDTO.getAttributeValueMap().get(DISTINGUISHEDNAME),  notificationDTO.getAttributeValueMap().get(OPERATION_STATUS));
					logger.log(Level.INFO,"\n-----------------------------------------------------------------------\n"
							+uploadIMEndNotification+
							"\n------------------------------------------------------------------------\n");
					// Only a matching notification ends the subscription; other notifications
					// leave the session open.
					triggerSessionClose();
				}
			}
		}catch (JMSException e) {
			logger.log(Level.SEVERE,"Could not process message. JMSException occured");
			// After a failure to read the message, the session is closed at once, which also
			// closes its subscriber and stops further delivery.
			try {
				if(topicSession != null) {
					topicSession.close();
				}
			}catch(JMSException et) {
				logger.log(Level.SEVERE,"Could not Close the topic session. JMSException occured" );
			}
			logger.log(Level.SEVERE,"Could not Close the topic session. JMSException occured" );
		}catch(RuntimeException exception){
			logger.log(
					Level.SEVERE,
					"Exception occurred while processing notification.",
					exception);
		}
	}

	public void triggerSessionClose() {
		// Each call creates a new Timer whose single task closes the session after 6000 ms. The
		// close therefore runs on the timer's own thread, not the delivery thread.
		Timer myTimer = new Timer();

		myTimer.schedule(new TimerTask() {
			public void run() {
				try {
					topicSession.close();
				} catch (JMSException e) {
					logger.log(Level.SEVERE,"Could not Close the topic session. JMSException occured" );
				}
			}
		}, 6000);
	}


	@Override
	public void onException(JMSException exception) {
		logger.log(Level.SEVERE,"JMS exception occured");
		try {
			if(topicSession != null) {
				topicSession.close();
			}
		} catch (JMSException e) {
			logger.log(Level.SEVERE,"Could not Close the topic session. JMSException occured" );
		}
	}
}
