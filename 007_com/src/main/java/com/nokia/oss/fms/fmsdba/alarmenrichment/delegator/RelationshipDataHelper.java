/*
 * Resolves DNs to EnrichmentNamed records in two passes. Each DN is first looked up in
 * AlarmEnrichmentCacheStore's secondary store, and only the DNs it misses go to a new
 * TypeEnrichmentManager in a single batch call. The result holds the cache hits in input order,
 * followed by the values of the manager's map. When the cache is flagged invalid, every DN counts
 * as a miss; an empty DN collection returns an empty list with no lookups.
 */
package com.nokia.oss.fms.fmsdba.alarmenrichment.delegator;

import com.nokia.oss.fms.fmsdba.alarmenrichment.managers.AlarmEnrichmentCacheStore;
import com.nokia.oss.fms.fmsdba.alarmenrichment.managers.TypeEnrichmentManager;
import com.jalrorio.oss.fm.alarmenrichment.exceptions.AlarmEnrichmentCacheException;
import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentNamed;
import com.jalrorio.oss.fm.model.relationship.Type;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.logging.Logger;

public class RelationshipDataHelper {
    private static final String CLASS_NAME = RelationshipDataHelper.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(RelationshipDataHelper.class.getName());

    public RelationshipDataHelper() {
    }

    public Collection<EnrichmentNamed> fetchRelationshipInfo(final Type type, final Collection<String> dns) throws AlarmEnrichmentCacheException {
        LOGGER.entering(CLASS_NAME, "fetchRelationshipInfo");

        Collection<EnrichmentNamed> enrichmentDataResult = new ArrayList<EnrichmentNamed>(0);
        // dns must not be null, because isEmpty would throw NullPointerException.
        if (!dns.isEmpty()) {
            // check all the dns in the cache first
            final Collection<String> missedDns = enrichmentDataFromSecondaryStore(dns, enrichmentDataResult);

            // for the remaining missed dns fetch data from the type enrichment manager
            enrichmentDataForMissedDns(type, enrichmentDataResult, missedDns);
        }

        LOGGER.exiting(CLASS_NAME, "fetchRelationshipInfo");

        return enrichmentDataResult;
    }

    TypeEnrichmentManager createTypeEnrichmentManager() {
        return new TypeEnrichmentManager();
    }

    /**
     * Returns null, the same as a miss, whenever isCachedValid is false, so an invalid cache is
     * bypassed rather than read.
     */
    EnrichmentNamed getFromSecondaryStore(final String dn) {
        return AlarmEnrichmentCacheStore.isCachedValid() ? AlarmEnrichmentCacheStore.getFromSecondaryStore(dn) : null;
    }

    private Collection<String> enrichmentDataFromSecondaryStore(final Collection<String> dns, final Collection<EnrichmentNamed> enrichmentDataResult) {
        // The HashSet removes repeated DNs, so each miss is fetched only once. A repeated DN that
        // hits the cache, however, adds its record once for each time it appears in the input.
        final Collection<String> missedDns = new HashSet<String>(0);
        for (final String dn : dns) {
            EnrichmentNamed enrichmentNamed = getFromSecondaryStore(dn);
            if (enrichmentNamed == null) {
                missedDns.add(dn);
            } else {
                enrichmentDataResult.add(enrichmentNamed);
            }
        }
        return missedDns;
    }

    private void enrichmentDataForMissedDns(final Type type, final Collection<EnrichmentNamed> enrichmentDataResult, final Collection<String> missedDns) throws AlarmEnrichmentCacheException {
        if (!missedDns.isEmpty()) {
            // One call covers every miss, and DNs missing from the returned map simply add
            // nothing. If the call throws AlarmEnrichmentCacheException, the cache hits gathered
            // so far are lost with the local result.
            final Map<String, EnrichmentNamed> relationshipInfo = createTypeEnrichmentManager().fetchRelationshipInfo(type, missedDns);
            enrichmentDataResult.addAll(relationshipInfo.values());
        }
    }
}
