package com.nokia.oss.monfmc.fmclie.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 *This Class holds the current status of threadid against their data fetching status
 */
public final class FilterWarningCache {

    /**
     * ConcurrentHashMap rejects null keys and values, so a null id throws NullPointerException in
     * every method here.
     */
    private static final Map<Long, Boolean> filterCancelStatusMap = new ConcurrentHashMap<Long, Boolean>(0);
    /**
     * One process-wide DN total, not kept per thread id.
     */
    private static int totalDNCount = 0;

    private FilterWarningCache() {
    }

    /**
     * Stores the status for the given thread id.
     */
    public static void updateThreadStatus(Long id, boolean status) {
        filterCancelStatusMap.put(id, status);
    }

    /**
     * This method will get the current status of the current thread
     * 
     * @param id
     * @return boolean , if true then the filter loading is cancelled
     */
    public static boolean getFilterStatus(Long id) {
        // An id with no entry reads as false, meaning not cancelled.
        boolean filterStatus = false;
        if (filterCancelStatusMap.containsKey(id)) {
            filterStatus = filterCancelStatusMap.get(id);
        }
        return filterStatus;
    }

    /**
     * Removes the entry for the given id from the map.
     */
    public static void removeFilterStatus(Long id) {
        filterCancelStatusMap.remove(id);
    }

    /**
     * Verifies whether the given thread id exists in the map or not.
     */
    public static boolean isThreadIdPresent(Long id) {
        return filterCancelStatusMap.containsKey(id);
    }

    /**
     * Adds the given DN count to the total count.
     */
    public static void updateDNCount(Integer dnCount) {
        // A null dnCount throws NullPointerException on unboxing. A sum past Integer.MAX_VALUE
        // wraps to a negative value.
        totalDNCount = totalDNCount + dnCount;
    }

    /**
     * Get total number of dn uptill now.
     */
    public static int getTotalDnCount() {
        return totalDNCount;
    }

    /**
     * This method will set the dn count to the cache
     */
    public static void setTotalDnCount(int count) {
        totalDNCount = count;
    }

    /**
     * will reset the dn count.
     */
    public static void resetDnCount() {
        totalDNCount = 0;
    }

}
