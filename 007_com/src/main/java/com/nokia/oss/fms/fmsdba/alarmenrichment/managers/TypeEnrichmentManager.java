/*
 * Looks up enrichment information for a set of DNs of one relationship type. OBJECT lookups go to
 * fetchObjectInfo and every other type goes to fetchRelationshipObjInfo, both inherited from
 * BaseEnrichmentManager. It keeps no pending-request map or per-batch state. Because of that, the
 * four overridden batch hooks throw UnsupportedOperationException, and fetchRelationshipInfo is
 * the entry point this class adds.
 */
package com.nokia.oss.fms.fmsdba.alarmenrichment.managers;

import com.jalrorio.oss.fm.alarmenrichment.exceptions.AlarmEnrichmentCacheException;
import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentDataKey;
import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentNamed;
import com.jalrorio.oss.fm.model.relationship.Type;

import java.util.Collection;
import java.util.Map;
import java.util.logging.Logger;

/**
 *
 * This class contains logic to fetch the information of an OBJECT/SITE/EWM/LOCATION..etc and stores it in cache.
 */
public class TypeEnrichmentManager extends BaseEnrichmentManager {

    private static final String CLASS_NAME = TypeEnrichmentManager.class.getSimpleName();

    private static final Logger LOGGER = Logger.getLogger(TypeEnrichmentManager.class.getName());

    /**
     * 
     * @param type Type
     * @param dns  Collection of DNs
     * @return Corresponding enrichment information for the given DNs
     * @throws AlarmEnrichmentCacheException
     */
    public Map<String, EnrichmentNamed> fetchRelationshipInfo(final Type type, final Collection<String> dns)
            throws AlarmEnrichmentCacheException {

        // Entry and exit are both logged under the name fetchObjectEnrichmentData rather than this
        // method's own name, so log filtering must use that string.
        LOGGER.entering(CLASS_NAME, "fetchObjectEnrichmentData");

        Map<String, EnrichmentNamed> relationshipInfo;

        // OBJECT uses the same lookup that ObjectEnrichmentManager uses for objects. Any other
        // type, for example SITE, is passed on unchanged to the generic relationship lookup.
        if (type == Type.OBJECT) {
            relationshipInfo = fetchObjectInfo(dns);
        }
        else {
            relationshipInfo = fetchRelationshipObjInfo(type, dns);
        }

        LOGGER.exiting(CLASS_NAME, "fetchObjectEnrichmentData");

        return relationshipInfo;
    }


    /**
     * This manager keeps no map of pending alarming DNs, so the cache-hit, cache-miss and fetch
     * cycle is not available here. Each of these hooks throws at once, and callers must use a
     * type-specific manager for that cycle.
     */
    @Override
    void addToResultIfAvailable(final String alarmingDn, final String mrDn) {
        final String message = "Operation is unsupported";
        throw new UnsupportedOperationException(message);
    }

    @Override
    void removeAlreadyFetched(final Collection<String> dnsFetched) {
        final String message = "Operation is unsupported";
        throw new UnsupportedOperationException(message);
    }

    @Override
    void fetchRemainingAndAddToSCacheAndResult() throws AlarmEnrichmentCacheException {
        final String message = "Operation is unsupported";
        throw new UnsupportedOperationException(message);
    }

    @Override
    void addToSCacheAndResult(final String alarmingDn, final EnrichmentDataKey edKey, final EnrichmentNamed mrInfo) {
        final String message = "Operation is unsupported";
        throw new UnsupportedOperationException(message);
    }

}
