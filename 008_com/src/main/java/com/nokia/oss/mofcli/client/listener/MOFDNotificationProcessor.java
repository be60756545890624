/*
 * Runs as a consumer loop over NotificationQueueBuffer: it takes the oldest processor, waits while
 * the EventDispatcher has no free capacity, runs the processor and then returns its object count
 * to the buffer. An error in one notification is logged and the loop moves on to the next. The
 * static main only builds a nested exception chain and reports it through the logger and
 * ErrorManager.
 */
package com.nokia.oss.mofcli.client.listener;

import com.nokia.oss.desmdl.mdlcor.event.EventDispatcher;
import com.nokia.oss.mofcli.client.notification.processor.NotificationProcessor;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.JMSException;

import org.openide.ErrorManager;

public class MOFDNotificationProcessor implements Runnable {
    
    /**
     * Milliseconds slept between checks of the EventDispatcher's free capacity.
     */
    private static final long WAIT_TIME_FOR_EVENT_DISPATCHER = 500;  
    
    /**
     * Exception type used only by main; its two-argument constructor delegates to the no-argument
     * one.
     */
    static  class CustomeException extends Exception{
        public CustomeException() {
        }
        public CustomeException(String  str,Exception exception){
            this();
        }
    }
    
    
    
    
    public static void main(String[] args) {
        
        CustomeException customeException = new CustomeException("Testing " ,new Exception("Inside Testing" ){
            @Override
            public void printStackTrace() {
                System.out.println("Inside printStackTrace");
            }

            @Override
            public void printStackTrace(PrintStream s) {
                System.out.println("Inside printStackTrace");
                super.printStackTrace(s);
            }
            
            @Override
            public void printStackTrace(PrintWriter s) {
                System.out.println("Inside printStackTrace");
            }
            
                
        });
        
        Exception exception = new Exception("New Exception " , customeException);
        LOGGER.log(Level.SEVERE, "Exception occured ", exception);
        ErrorManager.getDefault().notify(65536 ,exception);
    }

    private static final Logger LOGGER = Logger.getLogger(MOFDNotificationProcessor.class.getName());
    
    
    
    @Override
    public void run() {
        NotificationProcessor processor;
        // The loop has no exit condition.
        while (true) {
            processor = null;
            try {
                // Blocks until a processor is available.
                processor = NotificationQueueBuffer.getInstance().getTopNotification();
                    
                // Back-pressure: holds this notification until the dispatcher can accept more
                // events.
                if (EventDispatcher.getDefault().getFreeCapacity() <= 0) {
                    waitForEventDispatcher();
                }
                // The guard checks FINEST but the text is logged at INFO, so it appears only when
                // FINEST is enabled.
                if (isFinestLogEnabled()) {
                    LOGGER.info("Processing Message " + processor.getObjectMessage().getObject());
                }
                processor.processJMSMessage();
            } catch (Exception e) {
                LOGGER.log(Level.SEVERE, "Exception During JMS Notification Processing", e);
            } finally {
                // Dequeue runs in finally so the buffer's object count drops even when processing
                // fails; otherwise failed notifications would keep using capacity and enqueue
                // would start refusing new ones.
                try {
                    NotificationQueueBuffer.getInstance().dequeue(processor);
                } catch (JMSException e) {
                    LOGGER.log(Level.SEVERE, "JMSException occured while dequeing processor ", e);
                }
            }
        }
    }

    private boolean isFinestLogEnabled() {
        return LOGGER.isLoggable(Level.FINEST);
    }
	
	/**
	 * Polls every 500 ms and logs a warning after each sleep until the dispatcher reports free
	 * capacity; an interrupt is logged and polling continues.
	 */
	private void waitForEventDispatcher() {
        while (EventDispatcher.getDefault().getFreeCapacity() <= 0) {
            try {
                Thread.sleep(WAIT_TIME_FOR_EVENT_DISPATCHER);
                LOGGER.log(
                        Level.WARNING,
                        "MOFDCLI6002:Update to cache is delayed, " +
                        "as EventDispatcher does not have free capacity");
            } catch (InterruptedException ignore) {
			    LOGGER.log(Level.WARNING,"MOFDCLI6003:Interrupted Exception occured");
			}
		}
	}



}
