/*
 * The in-container view of the alarm enrichment cache, taking distinguished names and a
 * relationship Type. Here only the two fetch methods declare AlarmEnrichmentCacheException; the
 * evictions and the rename update declare none.
 */
package com.jalrorio.oss.fm.alarmenrichment.interfaces;

import com.jalrorio.oss.fm.alarmenrichment.exceptions.AlarmEnrichmentCacheException;
import com.jalrorio.oss.fm.alarmenrichment.model.AlarmEnrichmentData;
import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentNamed;
import com.jalrorio.oss.fm.model.relationship.Type;

import java.util.Collection;
import java.util.Map;

import javax.ejb.Local;

/**
 * Local view of the alarm enrichment cache; it can also log the caches' contents.
 */
@Local
public interface AlarmEnrichmentCacheLocal {

    /**
     * This method exists only on this local view; the remote view has no counterpart.
     */
    void logInDetailed();

    void evictFromPrimaryCache(Collection<String> alarmingDns);

    void evictFromPrimaryAndSecondaryCaches(Collection<String> dns);

    void updateSecondaryCacheForNameChange(Map<String, String> dnsToNames);

    AlarmEnrichmentData fetchAlarmEnrichmentData(Type type, Collection<String> alarmingDns)
            throws AlarmEnrichmentCacheException;

    Collection<EnrichmentNamed> fetchRelationshipInfo(Type type, Collection<String> dns)
            throws AlarmEnrichmentCacheException;
}
