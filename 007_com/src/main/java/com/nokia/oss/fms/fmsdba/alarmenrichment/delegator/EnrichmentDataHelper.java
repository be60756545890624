/*
 * Routes the two kinds of enrichment request to separate helpers. Full alarm enrichment data goes
 * to AlarmEnrichmentDataHelper, and relationship lookups go to RelationshipDataHelper. Results and
 * exceptions come back unchanged. Neither helper is kept in a field: each getter returns a new
 * instance per call, so no state carries over between requests.
 */
package com.nokia.oss.fms.fmsdba.alarmenrichment.delegator;

import com.jalrorio.oss.fm.alarmenrichment.exceptions.AlarmEnrichmentCacheException;
import com.jalrorio.oss.fm.alarmenrichment.model.AlarmEnrichmentData;
import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentNamed;
import com.jalrorio.oss.fm.model.relationship.Type;

import java.util.Collection;
import java.util.logging.Logger;

public class EnrichmentDataHelper {
    private static final String CLASS_NAME = EnrichmentDataHelper.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(EnrichmentDataHelper.class.getName());

    public EnrichmentDataHelper() {

    }

    /**
     * The arguments are forwarded as given and are not checked here; an empty DN collection yields
     * empty data from the helper.
     */
    public AlarmEnrichmentData fetchAlarmEnrichmentData(final Type type, final Collection<String> alarmingDns) throws AlarmEnrichmentCacheException {
        LOGGER.entering(CLASS_NAME, "fetchAlarmEnrichmentData");

        final AlarmEnrichmentData alarmEnrichmentData = getAlarmEnrichmentDataHelper().fetchAlarmEnrichmentData(type, alarmingDns);

        LOGGER.exiting(CLASS_NAME, "fetchAlarmEnrichmentData");

        return alarmEnrichmentData;
    }

    public Collection<EnrichmentNamed> fetchRelationshipInfo(final Type type, final Collection<String> dns) throws AlarmEnrichmentCacheException {
        LOGGER.entering(CLASS_NAME, "fetchRelationshipInfo");

        // For a relationship lookup, the helper checks its cache first and fetches only the DNs it
        // misses.
        final Collection<EnrichmentNamed> enrichmentDataResult = getRelationshipDataHelper().fetchRelationshipInfo(type, dns);

        LOGGER.exiting(CLASS_NAME, "fetchRelationshipInfo");

        return enrichmentDataResult;
    }

    /**
     * A new helper is created on every call, as is the alarm-data helper below.
     */
    private RelationshipDataHelper getRelationshipDataHelper() {
        return new RelationshipDataHelper();
    }

    private AlarmEnrichmentDataHelper getAlarmEnrichmentDataHelper() {
        return new AlarmEnrichmentDataHelper();
    }

}
