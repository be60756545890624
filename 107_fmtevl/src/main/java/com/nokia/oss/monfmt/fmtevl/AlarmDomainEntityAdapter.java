package com.nokia.oss.monfmt.fmtevl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityAdapter;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityEvent;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.monfmt.fmtevl.util.ModelObject;
import com.nokia.oss.monfmt.fmtevl.util.UpdateToken;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.RequestProcessor;

/**
 * Class to subscribe for any alarms details change for the out of view data.
 */
class AlarmDomainEntityAdapter extends DomainEntityAdapter {

    private static final String CLASS_NAME = AlarmDomainEntityAdapter.class.getSimpleName();
    /** The logger.*/
    private static final Logger LOGGER = Logger.getLogger(AlarmDomainEntityAdapter.class.getName());
    private static final String ALARM_TOOL_MIGHT_HAVE_GOT_CLOSED =
            "Alarm tool might have got closed";
    private EventListDataSource dataSource;
    private EventBuffer eventBuffer;

    /**
     * Initialize the Data source and bufffer.
     * @param eventSource the data source
     */
    AlarmDomainEntityAdapter(final EventListDataSource eventSource) {
        this.dataSource = eventSource;
        // This single buffer is shared by all events this adapter receives and by every consumer
        // it posts.
        this.eventBuffer = new EventBuffer(10000, 500l);
    }

    /** {@inheritDoc} */
    @Override
    public void entityCreated(final DomainEntityEvent event) {
        LOGGER.entering(CLASS_NAME, "entityCreated", event);
        try {
            // Create, delete and change events differ only in the update task type code passed to
            // the buffer.
            bufferTheEvent(event, 8);
        } catch (RuntimeException e) {
            // The failure is logged at INFO and swallowed, so the event source never sees an
            // exception from this listener.
            LOGGER.log(Level.INFO, ALARM_TOOL_MIGHT_HAVE_GOT_CLOSED, e);
        }
        LOGGER.exiting(CLASS_NAME, "entityCreated");
    }

    /** {@inheritDoc} */
    @Override
    public void entityDeleted(final DomainEntityEvent event) {
        LOGGER.entering(CLASS_NAME, "entityDeleted", event);
        try {
            // A deletion is buffered only when the data source already holds that key as an
            // AlarmModelObject. Otherwise it is dropped.
            AlarmModelObject existingAlarm = getAlarmObject(event);
            if (existingAlarm != null) {
                bufferTheEvent(event, 128);
            }
        } catch (RuntimeException e) {
            LOGGER.log(Level.INFO, ALARM_TOOL_MIGHT_HAVE_GOT_CLOSED, e);
        }
        LOGGER.exiting(CLASS_NAME, "entityDeleted");
    }

    /** {@inheritDoc} */
    @Override
    public void aspectChanged(final DomainEntityEvent event) {
        LOGGER.entering(CLASS_NAME, "aspectChanged", event);
        try {
            bufferTheEvent(event, 1);
        } catch (RuntimeException e) {
            LOGGER.log(Level.INFO, ALARM_TOOL_MIGHT_HAVE_GOT_CLOSED, e);
        }
        LOGGER.exiting(CLASS_NAME, "aspectChanged");
    }

    /**
     * Get's the Alarm object from data source.
     * @param event the event occured for the alarm
     * @return the alarm object
     */
    private AlarmModelObject getAlarmObject(final DomainEntityEvent event) {
        DomainEntityKey key = event.getEntity().getKey();
        ModelObject object = dataSource.getObject(key);
        AlarmModelObject alarmObject = null;
        // Returns null for an unknown key or an object of another type.
        if (object != null && object instanceof AlarmModelObject) {
            alarmObject = (AlarmModelObject) object;
        }
        return alarmObject;
    }

    /**
     * Buffer the change event in the data queue with the respective update task type.
     * @param updateTaskType the type of update
     * @param event the domain entity event to be buffered for out of view events.
     */
    private void bufferTheEvent(final DomainEntityEvent event, final int updateTaskType) {
        try {
            // A consumer task is posted with no delay, and only when enqueue returns true.
            if (eventBuffer.enqueue(event.getEntity(), updateTaskType)) {
                Runnable runnable = new EventsConsumer(eventBuffer, dataSource);
                RequestProcessor.getDefault().post(runnable, 0);
            }
        } catch (InterruptedException ie) {
            LOGGER.log(Level.WARNING, "Buffering event interrupted", ie);
            // Restores the interrupt flag so code up the stack can still see it.
            Thread.currentThread().interrupt();
        } catch (AgentException | RuntimeException e) {
            LOGGER.log(Level.SEVERE, "Buffering event failed", e);
        }
    }

    /**
     * Polls the buffer and puts the buffered alarms, if any, in the polled alarms queue.
     */
    private class EventsConsumer extends Thread {
        private EventBuffer eventBuffer;
        private EventListDataSource dataSource;

        /**
         * Although it extends Thread, here it is only posted as a Runnable to the
         * RequestProcessor.
         */
        public EventsConsumer(final EventBuffer buffer, final EventListDataSource dataSource) {
            this.eventBuffer = buffer;
            this.dataSource = dataSource;
        }

        @Override
        public void run() {
            try {
                // Dequeues once per run. A null or empty result inserts nothing.
                EventBuffer.PinnedEntity[] queuedEvents = eventBuffer.dequeue();
                if (queuedEvents != null && queuedEvents.length > 0) {
                    dataSource.getQueueManager().insertToPolledAlarmsQueue(
                        new UpdateToken(100, queuedEvents));
                }
            } catch (InterruptedException e) {
                LOGGER.log(Level.WARNING, "Exception while consuming events", e);
                Thread.currentThread().interrupt();
            } catch (RuntimeException e) {
                LOGGER.log(Level.INFO, ALARM_TOOL_MIGHT_HAVE_GOT_CLOSED, e);
            }
        }
    }
}
