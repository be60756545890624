package com.nokia.oss.fms.fmsdba.alarmenrichment.managers;

import com.jalrorio.oss.fm.alarmenrichment.exceptions.AlarmEnrichmentCacheException;
import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentDataKey;
import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentNamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

/**
 * This class contains logic to fetch the object information for an alarm and stores in the caches.
 *
 */
class ObjectEnrichmentManager extends BaseEnrichmentManager {

    /**
     * Used as the source class name in the entering and exiting log records.
     */
    private static final String CLASS_NAME = ObjectEnrichmentManager.class.getSimpleName();

    private static final Logger LOGGER = Logger.getLogger(ObjectEnrichmentManager.class.getName());

    /** contains alarming DN as key and object DN as value. */
    private Map<String, String> objReqInfo = new HashMap<>(0);

    public ObjectEnrichmentManager() {
        super();
    }

    @Override
    public void addToResultIfAvailable(final String alarmingDn, final String objectDn) {

        // Fetch the object info from secondary cache.
        EnrichmentNamed objectEN = AlarmEnrichmentCacheStore.getFromSecondaryStore(objectDn);

        // If we have the object info, then add it to the result AlarmEnrichmentDataMapImpl.
        if (objectEN == null) {
            // A miss queues the pair for the batch fetch; a second miss for the same alarming DN
            // replaces the queued object DN.
            objReqInfo.put(alarmingDn, objectDn);
            secondaryCacheMiss++;
        } else {
            resultAED.addObjectInfo(alarmingDn, objectEN);
            secondaryCacheHit++;
        }
    }

    @Override
    public void removeAlreadyFetched(final Collection<String> alreadyFetched) {
        // Matches on keys only, so alarming DNs already enriched elsewhere are dropped before the
        // batch fetch.
        objReqInfo.keySet().removeAll(alreadyFetched);
    }

    @Override
    public void addToSCacheAndResult(final String alarmingDn, final EnrichmentDataKey edKey,
            final EnrichmentNamed objectEN) {

        edKey.setObjDn(objectEN.getDn());

        // Add to result AlarmEnrichmentDataMapImpl.
        resultAED.addObjectInfo(alarmingDn, objectEN);

        // Add to secondary cache.
        AlarmEnrichmentCacheStore.putToSecondaryCache(objectEN.getDn(), objectEN);
    }

    @Override
    public void fetchRemainingAndAddToSCacheAndResult() throws AlarmEnrichmentCacheException {
        LOGGER.entering(CLASS_NAME, "fetchRemainingAndAddToSCacheAndResult", objReqInfo);

        // An empty request map skips the fetch. Copying the values into a set requests each object
        // DN once: alarms A and B on object X and C on object Y fetch {X, Y}.
        if (!objReqInfo.isEmpty()) {

            // Get the alarming DN set from the object request info map.
            Set<String> alarmingDns = new HashSet<>(objReqInfo.values());

            // Fetch the object information for this set of alarming DN.
            Map<String, EnrichmentNamed> objectInfo = fetchObjectInfo(alarmingDns);

            // Add the object information to secondary cache and AlarmEnrichmentDataMapImpl.
            if (!objectInfo.isEmpty()) {
                addToSecondaryCache(objectInfo);
            }

            // No need the request map any longer, so clean it.
            objReqInfo.clear();
        }

        LOGGER.exiting(CLASS_NAME, "fetchRemainingAndAddToSCacheAndResult");
    }

    /**
     * Clears the temporary data stored in this class.
     */
    public void release() {
        printCacheHitsAndMiss("Alarming DN");

        // No need the request map anymore, clear it and nullify it.
        objReqInfo.clear();
        // After this, any further call on this instance throws NullPointerException, so release
        // must come last.
        objReqInfo = null;
    }

    /**
     * Add the object information to secondary cache and result
     * AlarmEnrichmentDataMapImpl.
     * 
     * @param objectInfo
     *            The map containing alarming DN as key and the respective object information as value.
     */
    private void addToSecondaryCache(final Map<String, EnrichmentNamed> objectInfo) {

        // Walks the request map rather than the fetched map, so every alarming DN gets its own
        // result entry even when several share one object. DNs missing from the fetch stay
        // unenriched.
        for (Map.Entry<String, String> entry : objReqInfo.entrySet()) {

            String alarmingDn = entry.getKey();
            EnrichmentNamed objectEN = objectInfo.get(entry.getValue());

            // Object information can be null if there is no relationship between this alarm object and the alarming
            // object.
            if (objectEN != null) {
                // Add to result AlarmEnrichmentDataMapImpl.
                resultAED.addObjectInfo(alarmingDn, objectEN);

                // Add to secondary cache.
                AlarmEnrichmentCacheStore.putToSecondaryCache(objectEN.getDn(), objectEN);
            }
        }
    }

}
