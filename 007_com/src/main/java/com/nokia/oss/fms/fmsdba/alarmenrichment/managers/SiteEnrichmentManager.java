package com.nokia.oss.fms.fmsdba.alarmenrichment.managers;

import com.jalrorio.oss.fm.alarmenrichment.exceptions.AlarmEnrichmentCacheException;
import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentDataKey;
import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentNamed;
import com.jalrorio.oss.fm.model.relationship.Type;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

/**
 * This class contains logic to fetch the site information for an alarm 
 * and stores in the caches.
 *
 */
class SiteEnrichmentManager extends BaseEnrichmentManager {

    private static final String CLASS_NAME = SiteEnrichmentManager.class.getSimpleName();

    private static final Logger LOGGER = Logger.getLogger(SiteEnrichmentManager.class.getName());

    /** contains alarming DN as key and site DN as value.*/
    private Map<String, String> siteReqInfo = new HashMap<>(0);

    public SiteEnrichmentManager() {
        super();
    }

    @Override
    public void addToResultIfAvailable(final String alarmingDn,
            final String siteDn) {

        // Fetch the site info from secondary cache.
        EnrichmentNamed siteEN = AlarmEnrichmentCacheStore.getFromSecondaryStore(siteDn);

        // If we have the site info, then add it to the result AlarmEnrichmentDataMapImpl.
        if (siteEN == null) {
            // A miss queues the pair for the batch fetch; a second miss for the same alarming DN
            // replaces the queued site DN.
            siteReqInfo.put(alarmingDn, siteDn);
            secondaryCacheMiss++;
        } else {
            resultAED.addSiteInfo(alarmingDn, siteEN);
            secondaryCacheHit++;
        }
    }

    @Override
    public void removeAlreadyFetched(final Collection<String> alreadyFetched) {

        // Matches on keys (alarming DNs), not on site DNs.
        siteReqInfo.keySet().removeAll(alreadyFetched);
    }

    @Override
    public void addToSCacheAndResult(final String alarmingDn, final EnrichmentDataKey edKey,
            final EnrichmentNamed siteEN) {

        // The key takes the fetched site's own DN. siteEN must be non-null, or this line throws
        // before anything is added.
        edKey.setSiteDn(siteEN.getDn());

        // Add to result AlarmEnrichmentDataMapImpl.
        resultAED.addSiteInfo(alarmingDn, siteEN);

        // Add to secondary cache.
        AlarmEnrichmentCacheStore.putToSecondaryCache(siteEN.getDn(), siteEN);

    }

    @Override
    public void fetchRemainingAndAddToSCacheAndResult() throws AlarmEnrichmentCacheException {
        LOGGER.entering(CLASS_NAME, "fetchRemainingAndAddToSCacheAndResult", siteReqInfo);

        // An empty request map skips the fetch. The set requests each site once: alarms A and B on
        // site S1 and C on S2 fetch {S1, S2}.
        if (!siteReqInfo.isEmpty()) {

            // Get the site DN set from the site request info map.
            Set<String> siteDns = new HashSet<>(siteReqInfo.values());

            // Fetch the site information for this set of site DN.
            Map<String, EnrichmentNamed> siteInfo = fetchRelationshipObjInfo(Type.SITE, siteDns);

            // Add the site information to secondary cache and AlarmEnrichmentDataMapImpl.
            if (!siteInfo.isEmpty()) {
                // Skipped when nothing came back, so queued alarms stay unenriched and the map is
                // still cleared.
                addToSecondaryCache(siteInfo);
            }

            // No need the request map any longer, so clean it.
            siteReqInfo.clear();
        }

        LOGGER.exiting(CLASS_NAME, "fetchRemainingAndAddToSCacheAndResult");
    }

    /**
     * Clears the temporary data stored in this class.
     */
    public void release() {
        printCacheHitsAndMiss("Site DN");

        // No need the request map anymore, clear it and nullify it.
        siteReqInfo.clear();
        // After this, any further call on this instance throws NullPointerException, so release
        // must come last.
        siteReqInfo = null;

    }

    /**
     * Add the site information to secondary cache and result AlarmEnrichmentDataMapImpl.
     * @param siteInfo The map containing site DN as key and the respective site information as value.
     */
    private void addToSecondaryCache(final Map<String, EnrichmentNamed> siteInfo) {

        // Walks the request map so each alarming DN sharing a site gets its own result entry.
        // Sites missing from the fetch are skipped.
        for (Map.Entry<String, String> entry : siteReqInfo.entrySet()) {
            String alarmingDn = entry.getKey();
            EnrichmentNamed siteEN = siteInfo.get(entry.getValue());

            // Site information can be null if there is no relationship between alarm object and site.
            if (siteEN != null) {

                // Add to result AlarmEnrichmentDataMapImpl.
                resultAED.addSiteInfo(alarmingDn, siteEN);

                // Add to secondary cache.
                AlarmEnrichmentCacheStore.putToSecondaryCache(siteEN.getDn(), siteEN);
            }
        }
    }

}
