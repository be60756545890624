/*
 * Tracks system overload per poll key and drives the load-state display from it. Callers record an
 * overload time with addCurrentOverloadTime and post an overload notice with notifyOverload. Later
 * calls to validateSystemState post a stable notice and clear the record once every recorded time
 * is at least the recovery time old. One static LOCK guards both the creation of the single
 * instance and all access to the shared map, and both notifications are handed to the Swing event
 * thread with invokeLater.
 */
package com.nokia.oss.desuic.uiclib;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

public class OverloadEventHandler {

    /*
     * Default recovery time in seconds.
     */
    private static final Integer DEFAULT_RECOVERY_TIME = 180;
    private static final int MILLISECONDS_PER_SECOND = 1000;
    private static final Object LOCK = new Object();
    private static OverloadEventHandler eventHandler = null;
    /**
     * Maps each poll key to the millisecond time of its latest overload; an empty map counts as
     * normal load.
     */
    private Map<String, Long> overloadIntervalMap = new HashMap<String, Long>();
    private OverloadStatus overloadStatus = getNewOverloadStatus();
    private static final Logger LOGGER = Logger.getLogger(OverloadEventHandler.class.getName());
	/**
	 * Recovery time in seconds, read once when the instance is built.
	 */
	private Integer overLoadRecoveryTime = getRecoveryTime();

    private Integer getRecoveryTime() {
        try {
            // Reads the OverloadRecoveryTime system property, e.g. "300" gives 300 seconds. When
            // the property is unset the default 180 is used, and a non-numeric value is logged and
            // also falls back to 180.
            return Integer.parseInt(System.getProperty("OverloadRecoveryTime", DEFAULT_RECOVERY_TIME.toString()));
        } catch (NumberFormatException exception) {
            LOGGER.log(Level.WARNING, "Invalid value for OverloadRecoveryTime is entered in the preference file");
            return DEFAULT_RECOVERY_TIME;
        }
    }

    /**
     * Builds the instance on the first call; holding LOCK keeps two threads from creating two
     * instances.
     */
    public static OverloadEventHandler getInstance() {
        synchronized (LOCK) {
            if (eventHandler == null) {
                eventHandler = new OverloadEventHandler();
            }
            return eventHandler;
        }
    }

	/**
	 * Enforces Singleton property.
	 */
	protected OverloadEventHandler(){
		// no code is required.
    }
    
    public void notifyOverload() {
        synchronized (LOCK) {
            // The status update runs later on the event thread, so the log line below is written
            // when the update is posted, before it has run.
            SwingUtilities.invokeLater(new Runnable() {

                @Override
                public void run() {
                    LOGGER.log(Level.INFO, "Notifying system overload status update");
                    overloadStatus.notifyOverload();
                }

            });
            LOGGER.log(Level.INFO, "System is under overload." + "Status update has been posted successfully.");
        }
    }

    public void addCurrentOverloadTime(String pollKey) {
        synchronized (LOCK) {
            // A repeated key overwrites its old time, so each new overload of a poll restarts its
            // recovery wait.
            overloadIntervalMap.put(pollKey, System.currentTimeMillis());
        }
    }

    public void validateSystemState() {
        synchronized (LOCK) {
            // hasSystemRecovered clears the map when it reports recovery, and an empty map again
            // counts as recovered, so every later call with no new overloads posts another stable
            // notice.
            if (hasSystemRecovered()) {
                SwingUtilities.invokeLater(new Runnable() {

                    @Override
                    public void run() {
                        notifyStable();
                    }
                });

                LOGGER.log(Level.INFO, "System is under normal load." + "Status update has been posted successfully.");
            }
        }
    }

    public boolean isSystemInNormalState() {
        synchronized (LOCK) {
            return overloadIntervalMap.isEmpty();
        }
    }

    void setOverloadIntervalMap(Map<String, Long> overloadIntervalMap) {
        synchronized (LOCK) {
            // Replaces the map itself, so later records and the clearing on recovery act on the
            // caller's map.
            this.overloadIntervalMap = overloadIntervalMap;
        }
    }

    void setOverloadRecoveryTime(Integer overloadRecoveryTime) {
        this.overLoadRecoveryTime = overloadRecoveryTime;
    }

    private boolean hasSystemRecovered() {
        synchronized (LOCK) {
            Long currentTime = System.currentTimeMillis();

            boolean isLoadNormal = true;

            for (Entry<String, Long> overLoadTime : overloadIntervalMap.entrySet()) {

                // Stops at the first entry younger than the recovery time. With the default 180,
                // an entry 100 s old blocks recovery and one 200 s old does not; because the age
                // is in whole seconds, 179999 ms counts as 179 s and still blocks.
                if (getTimeDifference(currentTime, overLoadTime.getValue()) < overLoadRecoveryTime) {
                    isLoadNormal = false;
                    break;
                }
            }

            // Entries are dropped only when all of them are old enough, so one recent poll keeps
            // every older entry in place.
            if (!overloadIntervalMap.isEmpty() && isLoadNormal) {
                overloadIntervalMap.clear();
            }

            return isLoadNormal;
        }
    }

    private void notifyStable() {
        LOGGER.log(Level.INFO, "Notifying system under normal load status update");
        overloadStatus.notifyStable();
    }

    private long getTimeDifference(Long currentTime, long pollTime) {
        // Integer division truncates, giving whole elapsed seconds.
        return (currentTime - pollTime) / MILLISECONDS_PER_SECOND;
    }

    /**
     * @return the overloadIntervalMap
     */
    Map<String, Long> getOverloadIntervalMap() {
        return overloadIntervalMap;
    }

    public boolean isOverloadCausedForPoll(String pollKey) {
        synchronized (LOCK) {
            Entry<String, Long> entry;
            // Scans the entries for a key equal to pollKey; a null pollKey never matches.
            for (Iterator<Entry<String, Long>> iterator = overloadIntervalMap.entrySet().iterator(); iterator.hasNext();) {
                entry = iterator.next();
                if (entry.getKey().equals(pollKey)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * @return a new overloadStatus
     */
    OverloadStatus getNewOverloadStatus() {
        return new OverloadStatus();
    }

    public OverloadStatus getOverloadStatus() {
        // Returns the status object built with this instance; both notifications act on it.
        return overloadStatus;
    }

}
