/*
 * Keeps a process-wide total of notification events that a Timer resets to zero every 15 seconds,
 * so getEventCount reports the events added since the last reset. The single instance is created
 * at class load and starts the timer at once, and stopResettingCounter cancels it.
 */
package com.nokia.oss.mofcli.client.listener;

import java.util.Timer;
import java.util.TimerTask;

public class NotificationEventsCounter {

    private static NotificationEventsCounter counter = new NotificationEventsCounter();
    /**
     * The Timer thread is not a daemon, so it keeps running until stopResettingCounter cancels it.
     */
    private Timer timer = new Timer();
    private int eventsInBuffer;
    private final static int ZERO = 0;
    private final static int RESET_INTERVAL = 15000; //Reset events count every 15 sec. 
    private Object lock = new Object();
    
    
    public void stopResettingCounter()
    {
        timer.cancel();
    }
    
    private NotificationEventsCounter() {
        initTimerTask();
    }
    
    private void initTimerTask() {
        // A delay of zero runs the first reset at once, then one every RESET_INTERVAL ms. For
        // example, 40 events added at 5 s and 10 at 12 s give 50 until the reset at 15 s brings
        // the count back to 0.
        timer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                eventsInBuffer = ZERO;
            }
        }, ZERO, RESET_INTERVAL);
    }

    public static NotificationEventsCounter getInstance()
    {
        return counter;
    }
    
    public int getEventCount()
    {
        synchronized (lock)
        {
            return eventsInBuffer;
        }
    }
    
    synchronized public  void incrementEventCount(int newEvents)
    {
        synchronized (lock)
        {
            eventsInBuffer += newEvents;
        }
    }
}
