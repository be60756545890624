/*
 * Limits the notifications waiting for processing by the number of objects they carry, not by the
 * number of messages. The listener calls enqueue, which admits a processor only if its object
 * count still fits within capacity. The consumer thread takes processors with getTopNotification
 * and afterwards calls dequeue to give back their count. currentSize therefore counts the objects
 * in queued and in-progress notifications and is guarded by LOCK, while the ArrayBlockingQueue
 * holds the processors.
 */
package com.nokia.oss.mofcli.client.listener;

import com.nokia.oss.mofcli.client.notification.processor.NotificationProcessor;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.JMSException;

public class NotificationQueueBuffer {
    
    
    private static final int DEFAULT_CAPACITY = 10000;
    private static final String JMS_NOTIFICATIONS_BUFFER_LIMIT = "JMSNotificationsBufferLimit";
    /**
     * Upper limit on the total object count, read from the JMSNotificationsBufferLimit system
     * property; it is also used as the queue's slot count.
     */
    private int capacity = DEFAULT_CAPACITY;
    private ArrayBlockingQueue<NotificationProcessor> queue;
    private int currentSize; 
    private static final Object LOCK = new Object();
    private static final Logger LOGGER = Logger.getLogger(NotificationQueueBuffer.class.getName());

    private static NotificationQueueBuffer instance = new NotificationQueueBuffer();
    
    private NotificationQueueBuffer(){
        init();
    }

    public static NotificationQueueBuffer getInstance() {
        return instance;
    }

    /**
     * This method reads the JMSNotificationsBufferLimit value from the system properties and initializes the variable capacity.
     * Incase a wrong value is present the capacity is set to default. 
     */
    private void init(){
        // For example, -DJMSNotificationsBufferLimit=abc fails to parse and falls back to 10000.
        // The value must be positive, because ArrayBlockingQueue rejects a capacity below one.
        String prop = System.getProperty(JMS_NOTIFICATIONS_BUFFER_LIMIT, Integer.toString(DEFAULT_CAPACITY));
        try{
            capacity = Integer.valueOf(prop);
        }catch(NumberFormatException e){
            LOGGER.log(Level.FINEST,"NumberFormatException while parsing preference value for JMSNotificationsBufferLimit value will be set to default", e);
            capacity = DEFAULT_CAPACITY;
        }
        LOGGER.log(Level.FINEST,"NotificationQueueBuffer capacity set {0} ", capacity);
        queue = new ArrayBlockingQueue<NotificationProcessor>(capacity);
    }

    public boolean enqueue(NotificationProcessor processor) throws JMSException{
        synchronized (LOCK) {
            // The check and the add run under the same lock, so two callers cannot both pass the
            // check and overshoot. For example, capacity 10000 with currentSize 9990 and a
            // 15-object processor gives 10005, so the processor is refused.
            boolean queued = canEnqueue(processor);
            if (queued) {
                queue.offer(processor);
                int containedUpdates = processor.getObjectCount();
                currentSize += containedUpdates;
                LOGGER.log(Level.FINEST,"Successfylly qued notification {0} ", processor.getObjectMessage());
                LOGGER.log(Level.FINEST,"Post queing avaialble size in buffer {0} ", currentSize);
            }
            return queued;
        }
    }
 
    public boolean canEnqueue(NotificationProcessor processor) throws JMSException{
        synchronized (LOCK) {
            int objectCount = processor.getObjectCount();
            return currentSize + objectCount <= capacity;
        }
    }
    
    public NotificationProcessor getTopNotification() throws InterruptedException{
        // Runs without LOCK, so waiting here does not block enqueue; the processor leaves the
        // queue here, while dequeue only adjusts the count.
        return queue.take();
    }
    
    public void dequeue(NotificationProcessor dequed) throws JMSException {
        synchronized (LOCK) {
            currentSize -= dequed.getObjectCount();
            LOGGER.log(Level.FINEST, "Successfylly dequed notification {0} ", dequed.getObjectMessage());
            LOGGER.log(Level.FINEST, "Post dequeing avaialble size in buffer {0} ", currentSize);
        }
    }
    
    
    
    /**
     * Remaining object room: capacity minus the objects not yet released by dequeue.
     */
    public int getAvailableSize() {
        return capacity - currentSize;
    }
    
    public int getCapacity(){
        return capacity;
    }
    
    
    
    
}
