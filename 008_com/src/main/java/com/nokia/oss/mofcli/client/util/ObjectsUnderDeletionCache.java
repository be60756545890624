/*
 * Keeps one shared, time-limited set of distinguished names whose deletion is in progress. add
 * stores a name together with a scheduled task that removes it after the given number of seconds.
 * remove cancels that task and drops the name early. isUnderDeletion returns true for a stored
 * name or for any name below one in the slash-separated hierarchy. The map is a ConcurrentHashMap
 * shared between callers and the scheduler thread, and the single instance is created when the
 * class loads.
 */
package com.nokia.oss.mofcli.client.util;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class helps in maintaining a cache of objects that are being
 * deleted currently in Nasda.
 */
public class ObjectsUnderDeletionCache {

    /**
     * Each value is the pending expiry task for its name, kept so that remove can cancel it.
     */
    final Map<String, ScheduledFuture<String>> objectsUnderDeletion = new ConcurrentHashMap<String, ScheduledFuture<String>>();
    /**
     * One thread runs every expiry task in turn, and only one instance of this class is ever
     * built.
     */
    ScheduledExecutorService executorService = Executors.newSingleThreadScheduledExecutor();
    
    private static final Logger LOGGER = Logger.getLogger(ObjectsUnderDeletionCache.class.getName());
    
    private static ObjectsUnderDeletionCache instance = new ObjectsUnderDeletionCache();

    private ObjectsUnderDeletionCache() {
    }

    public static ObjectsUnderDeletionCache getInstance() {
        return instance;
    }

    public void add(final String key, int timeToLive) {

        final ScheduledFuture<String> task = executorService.schedule(new Callable<String>() {

            @Override
            public String call() {
                objectsUnderDeletion.remove(key);
                LOGGER.log(Level.FINE, "Removed the Dn " + key + " from Recently deleted objects.");
                return key;
            }
        }, timeToLive, TimeUnit.SECONDS);

        objectsUnderDeletion.put(key, task);
        LOGGER.log(Level.INFO,
                " The Dn " + key + " is added to Objects UnderDeletion cache. "
                + "Nasda update notifications will not be processed for "
                + timeToLive + " seconds or until NASDA delete notification comes.");
    }

    public boolean isUnderDeletion(String dn) {
        LOGGER.log(Level.FINE, "Objects in Objects deletion Cache: {0}", objectsUnderDeletion);
        boolean inCache = objectsUnderDeletion.containsKey(dn);
        if (inCache) {
            return true;
        }

        // The DN to be checked is a child of one of the keys in the map
        for (String key : objectsUnderDeletion.keySet()) {
            // The slash is appended before the prefix test, so key "A=1/B=2" matches "A=1/B=2/C=3"
            // but not "A=1/B=20".
            if (dn.startsWith(key + "/")) {
                return true;
            }
        }

        return false;
    }

    public void remove(String dn) {
        LOGGER.log(Level.FINE, "DN being removed from Objects deletion Cache: " + dn);
        if (objectsUnderDeletion.containsKey(dn)) {
            ScheduledFuture<String> scheduledFuture = objectsUnderDeletion.get(dn);
            // cancel(false) stops a task that has not started yet and does not interrupt one that
            // is already running; in either case the entry is removed on the next line.
            scheduledFuture.cancel(false);
            objectsUnderDeletion.remove(dn);
        }
    }
}
