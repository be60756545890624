package com.nokia.oss.monfmc.fmclie.ossjimpl;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Represents the cache for the alarm updates/pending requests
 */
public class OssjAlarmUpdates {

    /**
     * Singleton holder
     */
    private static OssjAlarmUpdates theAlarmUpdates = new OssjAlarmUpdates();

    /**
     * Request types.
     */
    public static final int ACK_REQ_TYPE = 0;
    /**
     * The request type and the alarm key together form an entry's identity. The request time plays
     * no part in it.
     */
    public static final int CANCEL_REQ_TYPE = 1;
    public static final int UNACK_REQ_TYPE = 2;

    // Two entries are equal when their request type and alarm key are equal
    public class UpdateEntry {
        private int requestType;
        private Date requestTime;
        private OssjAlarmKey alarmKey;

        /**
         * This hash uses the same two fields as equals. ACK and CANCEL entries for the same key
         * differ by 31.
         */
        public int hashCode() {
            // create a hashcode for the entry , request type is not that
            // important, the diff. is on the Alarm Key
            return (alarmKey.hashCode() + (requestType * 31));
        }

        public boolean equals(Object obj) {
            boolean toReturn = (this == obj);
            if (!toReturn && obj instanceof UpdateEntry) {
                UpdateEntry entry = (UpdateEntry) obj;
                toReturn = ((requestType == entry.requestType) && alarmKey.equals(entry.alarmKey));
            }
            return toReturn;
        }

        public final Date getRequestTime() {
            return requestTime;
        }

        public final int getRequestType() {
            return requestType;
        }

        public final OssjAlarmKey getAlarmKey() {
            return alarmKey;
        }
    }

    /**
     * Collection of updates or cancellations
     */
    private Set myUpdateEntries = new HashSet();
    /**
     * Reusable probe for contains and remove. It is changed in place, so it may only be touched
     * while holding this object's lock. Its request time is never set.
     */
    private UpdateEntry myEntry = new UpdateEntry();

    /** Singleton accessor. */
    public static OssjAlarmUpdates getDefault() {
        return theAlarmUpdates;
    }

    public boolean contains(int type, OssjAlarmKey key) {
        synchronized (this) {
            // An empty set answers at once, without filling in the probe.
            if (myUpdateEntries.isEmpty()) {
                return false;
            }
            myEntry.requestType = type;
            myEntry.alarmKey = key;
            return myUpdateEntries.contains(myEntry);
        }
    }

    /**
     * Remove this request from the collection if it exists
     * 
     * @param requestType
     *            int
     * @param aKey
     *            OssjAlarmKey
     * @return true if removed, false otherwise
     */
    public boolean remove(int requestType, OssjAlarmKey aKey) {
        synchronized (this) {
            if (myUpdateEntries.isEmpty()) {
                return false;
            }
            myEntry.alarmKey = aKey;
            myEntry.requestType = requestType;
            return myUpdateEntries.remove(myEntry);
        }
    }

    /** Return true if the collection is empty, false otherwise */
    public boolean isEmpty() {
        synchronized (this) {
            return myUpdateEntries.isEmpty();
        }
    }

    /** Add a request to the collection */
    public void add(int requestType, OssjAlarmKey aKey) {
        synchronized (this) {
            UpdateEntry anEntry = new UpdateEntry();
            anEntry.alarmKey = aKey;
            anEntry.requestType = requestType;
            anEntry.requestTime = new Date();
            // A repeated add for the same type and key keeps the existing entry, so the first
            // request time stays.
            if (!myUpdateEntries.contains(anEntry)) {
                myUpdateEntries.add(anEntry);
            }
        }
    }

    /**
     * Get an object array containing all the entries
     * 
     * @return Object[]
     */
    public Object[] getAll() {
        synchronized (this) {
            // Returns a snapshot. Later adds or removes do not change the returned array.
            return myUpdateEntries.toArray();
        }
    }

    /**
     * Default protected constructor
     */
    protected OssjAlarmUpdates() {
    }

}
