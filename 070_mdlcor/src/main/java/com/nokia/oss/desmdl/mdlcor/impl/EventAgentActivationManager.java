/*
 * Keeps one counter per domain type known to the model at construction time. Counters change only
 * through runnables posted to the event dispatcher, so each increase or decrease takes effect when
 * the dispatcher runs it, not during the call.
 */
package com.nokia.oss.desmdl.mdlcor.impl;

import com.nokia.oss.desmdl.mdlcor.event.EventDispatcher;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;

class EventAgentActivationManager {

    /**
     * Shares its indexing with both runnable arrays: position i is the i-th type returned in the
     * constructor.
     */
    private int[] myCounters;
    private UpdateCounterEvent[] myIncrementRunnables;
    private UpdateCounterEvent[] myDecrementRunnables;

    /**
     * One instance is built per type and direction and reused on every post, since it only holds
     * the index it changes.
     */
    private class UpdateCounterEvent implements Runnable {

        private String myTypeName;
        private int myIndex;
        private boolean myIncrement;

        public UpdateCounterEvent(String name, int index, boolean increment) {
            myTypeName = name;
            myIndex = index;
            myIncrement = increment;
        }

        @Override
        public void run() {
            if (myIncrement) {
                myCounters[myIndex]++;
            } else {
                myCounters[myIndex]--;
            }
        }

        public String getTypeName() {
            return myTypeName;
        }
    }

    public EventAgentActivationManager() {
        DomainEntityType[] allTypes = DomainModel.getDefault().lookupAllDomainTypes();
        myIncrementRunnables = new UpdateCounterEvent[allTypes.length];
        myDecrementRunnables = new UpdateCounterEvent[allTypes.length];
        myCounters = new int[allTypes.length];
        // With three types, index 1 gets an increment and a decrement runnable, and both update
        // myCounters[1].
        for (int i = 0; i < allTypes.length; i++) {
            myCounters[i] = 0;
            myIncrementRunnables[i] = new UpdateCounterEvent(allTypes[i].getName(), i, true);
            myDecrementRunnables[i] = new UpdateCounterEvent(allTypes[i].getName(), i, false);
        }
    }

    public void increaseCounter(String typeName) {
        EventDispatcher.getDefault().post(getRunnableForType(myIncrementRunnables, typeName));
    }

    public void decreaseCounter(String typeName) {
        EventDispatcher.getDefault().post(getRunnableForType(myDecrementRunnables, typeName));
    }

    /**
     * Scans linearly by type name and returns the first match, or null when the name was not among
     * the types seen at construction.
     */
    private Runnable getRunnableForType(UpdateCounterEvent[] events, String typeName) {
        Runnable found = null;
        for (int i = 0; i < events.length && found == null; i++) {
            if (events[i].getTypeName().equals(typeName)) {
                found = events[i];
            }
        }
        return found;
    }
}
