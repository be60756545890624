/*
 * Subscribes to a JMS topic of object notifications and puts each accepted one into the shared
 * NotificationQueueBuffer, where a MOFDNotificationProcessor thread started here takes and runs
 * it. createTopicSubscriber opens the connection, session and subscriber through a
 * NotificationSessionManager, registers this object as the listener and starts the connection.
 * onMessage then runs for each message: it picks a processor through NotificationProcessorFactory
 * and either queues it or reports overload through OverloadEventHandler. The connection, session
 * and subscriber are fields shared by createTopicSubscriber, triggerSessionClose and
 * getConnection, and restartConnection closes them before creating them again.
 */
package com.nokia.oss.mofcli.client.listener;

import com.nokia.oss.defra.common.ServerConnectionRestarter;
import com.nokia.oss.desuic.uiclib.OverloadEventHandler;
import com.nokia.oss.mofcli.client.notification.processor.NotificationProcessor;
import com.nokia.oss.mofcli.client.session.NotificationSessionManager;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;

/*
 * This class is used to get connection handle , topic session and creates the topic subscriber; 
 * Implements MessageListener - onMessage method will be invoked when a client sends a message to a destination.
 * 
 */

public class MOFDNotificationHandler implements MessageListener , ServerConnectionRestarter{
    
    /**
     * Key under which overload time is recorded with OverloadEventHandler when a notification is
     * refused or the overload persists.
     */
    private static final String OVERLOAD_KEY = "MOFDJMSNotfication";
    private static final String TOPIC_CONNECTION_FACTORY = "jms/FM.SERVER.TCF";
    private static final String TOPIC = "jms/MOFDMONotificationTopic";
    

    /**
     * Subscriber, session and connection are set by createTopicSubscriber and reset to null by
     * triggerSessionClose, so they are null before the first subscription and after any close.
     */
    private TopicSubscriber myTopicSubscriber = null ;
    private TopicSession topicSession = null ;
    
    
    private TopicConnection myTopicConnection ;
    
    
    

    /**
     * Stays non-null once created, so a restart reuses it instead of starting another consumer
     * thread.
     */
    private MOFDNotificationProcessor mofdNotificationProcessor = null;
    private static Logger LOGGER = Logger.getLogger(MOFDNotificationHandler.class.getName());
    
    private MOFDNotificationHandler(){
        
    }
    
    public enum NotificationHandler {
        INSTANCE ;
        
        /**
         * The one handler is built when the enum class initialises and is returned by every
         * getInstance call; the private constructor keeps other code from creating more.
         */
        private static final MOFDNotificationHandler instance =  new MOFDNotificationHandler();
        public  MOFDNotificationHandler getInstance() {
            return instance;
        }
    }
    
    /*
     * This method will be used to create the topic subscriber
     * @return topic subscriber
     */
    public TopicSubscriber createTopicSubscriber() {
       
        try {
            LOGGER.log(Level.INFO, " Entering createTopicSubscriber  ");
            
            // A new NotificationSessionManager is obtained on every call through the overridable
            // hook below.
            NotificationSessionManager sessionManager = getNotificationSessionManager();
            myTopicConnection = sessionManager.getTopicConnection(TOPIC_CONNECTION_FACTORY);
            topicSession = sessionManager.getTopicSession(myTopicConnection);
            Topic topic =  sessionManager.getTopic(TOPIC);
            LOGGER.log(Level.FINEST, " Topic subscription is done {0}", topic);
            
            myTopicSubscriber = getSubscriber(topic, topicSession);
      

            // The listener is attached before the connection is started, so delivery begins only
            // once this handler can receive messages.
            myTopicSubscriber.setMessageListener(this);
            myTopicConnection.start();
            
            if(mofdNotificationProcessor == null){
                mofdNotificationProcessor = new MOFDNotificationProcessor();
                new Thread(mofdNotificationProcessor).start();
            }
            LOGGER.log(Level.INFO, " Exiting createTopicSubscriber");
        } catch (JMSException e) {
            LOGGER.log(Level.SEVERE, " Could not create Topic connection. JMSException occurred", e);
        }
        
        // Returns null if the JMSException was thrown before the subscriber was created.
        return myTopicSubscriber;
    }
    
    
    
    /**
     * Overridable hook that lets a subclass supply its own session manager.
     */
    protected NotificationSessionManager getNotificationSessionManager() throws JMSException {
        return new NotificationSessionManager();
    }
    
    /**
     * Overridable hook for creating the subscriber on the given session.
     */
    protected TopicSubscriber getSubscriber(Topic topic, TopicSession topicSession) throws JMSException {
        return topicSession.createSubscriber(topic);
    }
 
    
    /*
     * This method will be invoked when a client sends a message to a destination. 
     * Here this method gets the JMS notification and queues it in the notification buffer, handling buffer overload. 
     * (non-Javadoc)
     * @see javax.jms.MessageListener#onMessage(javax.jms.Message)
     */
    @Override
    public void onMessage(Message jmsMessage) {
        
        try {
            // A message that is not an ObjectMessage throws ClassCastException here, and an
            // unknown ObjectType throws IllegalArgumentException in the factory; the
            // RuntimeException handler below logs both.
            ObjectMessage objectMessage = (ObjectMessage) jmsMessage;
            if (LOGGER.isLoggable(Level.FINEST)) {
                LOGGER.log(Level.FINEST, objectMessage.toString());
            }

            NotificationProcessor processor = NotificationProcessorFactory.getProcessor(objectMessage);
            
            // A null processor means ObjectType "object", and such a message is ignored.
            if (processor != null) {

                LOGGER.log(Level.INFO, "Number of objects received through notification : {0}",
                        objectMessage.getIntProperty("numOfObjects"));
                if (OverloadEventHandler.getInstance().isSystemInNormalState()) {
                    // In normal state a refused enqueue drops the message, signals overload and
                    // records the overload time.
                    if (!NotificationQueueBuffer.getInstance().enqueue(processor)) {
                        LOGGER.log(Level.SEVERE, "Could not process JMS notification {0} due to buffer " +
                                "overload. Notifying MOFD JMS notfication overload", jmsMessage);
                        OverloadEventHandler.getInstance().notifyOverload();
                        OverloadEventHandler.getInstance().addCurrentOverloadTime(OVERLOAD_KEY);
                    }
                } else if (NotificationQueueBuffer.getInstance().canEnqueue(processor)) {
                    OverloadEventHandler.getInstance().validateSystemState();
                } else {
                    LOGGER.log(Level.FINEST,
                            "Overload scenario still persists. Extending the overload grace window");
                    OverloadEventHandler.getInstance().addCurrentOverloadTime(OVERLOAD_KEY);
                }

            }
            
        }
        catch (JMSException exception) {
            LOGGER.log(Level.SEVERE, "Could not process message. JMSException occured ", exception);
        }
        catch(RuntimeException  e){
            LOGGER.log(Level.SEVERE, "Could not process message. RuntimeException occured "+e.getMessage() , e);
        }
        
    }
    
    /*
     * This method will release the resources - Topic Subscriber , Topic Session and Topic Connection
     */
    
    public synchronized void triggerSessionClose() {
    
        LOGGER.log(Level.INFO, " Entering close topic subscription.");
           
            // Closes subscriber, session, then connection, detaching the listener first. If the
            // subscriber close throws, the session close is skipped, but the finally block still
            // closes the connection and clears all three fields.
            try {
                if(myTopicSubscriber !=  null){
                    myTopicSubscriber.setMessageListener(null);
                    myTopicSubscriber.close(); 
                }
                if(topicSession !=  null){
                    topicSession.close();
                }
            } catch (JMSException e) {
                LOGGER.log(Level.SEVERE, "Could not Close the topic session. JMSException occured", e);
            }finally{
                if(myTopicConnection !=  null){
                    try {
                        // release the TopicConnection object
                        myTopicConnection.close();
                    } catch (JMSException ex) {
                        LOGGER.log(Level.SEVERE, "Could not Close the topic session. JMSException occured", ex);
                    }
                }
                // Clearing the fields makes getConnection return null until the next
                // createTopicSubscriber.
                myTopicSubscriber = null;
                topicSession = null;
                myTopicConnection = null;  
            }
         
            
        
        
        LOGGER.log(Level.INFO, "Exiting close topic subscription ");
        
    }
  
    @Override
    public void restartConnection() {
        // Closing first detaches this listener from the old subscriber before the new one is
        // started; the processor thread keeps running across the restart.
        triggerSessionClose();
        createTopicSubscriber();
    }
    
    @Override
    public Connection getConnection() {
        // Null while no subscription is open.
        return myTopicConnection;
    }

}
