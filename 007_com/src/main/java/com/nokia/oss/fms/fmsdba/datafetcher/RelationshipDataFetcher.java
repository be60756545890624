package com.nokia.oss.fms.fmsdba.datafetcher;

import com.jalrorio.oss.fm.alarmenrichment.exceptions.AlarmEnrichmentCacheException;
import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentNamed;

import java.util.Collection;
import java.util.Map;

/**
 * Interface to Fetch the relationship data for the given agent's dn
 *
 *
 */
public interface RelationshipDataFetcher {

    /**
     * Fetches relationship data for the given agent's dn
     *
     * @param agentDns
     *            - agent's dn
     * @return Map of agent's dn vs Collection of
     *         {@link EnrichmentNamed}
     * @throws AlarmEnrichmentCacheException
     */
    Map<String, Collection<EnrichmentNamed>> fetchRelationshipData(Collection<String> agentDns)
            throws AlarmEnrichmentCacheException;

    /**
     * Fetches Relationship Info for the given AlarmingObject DN's
     *
     * @param alarmingDns
     *            - alarmingObject dns
     * @return - Map of AlarmingObject's dn vs {@link EnrichmentNamed}
     * @throws AlarmEnrichmentCacheException
     */
    Map<String, EnrichmentNamed> fetchRelationshipInfo(Collection<String> alarmingDns)
            throws AlarmEnrichmentCacheException;
}
