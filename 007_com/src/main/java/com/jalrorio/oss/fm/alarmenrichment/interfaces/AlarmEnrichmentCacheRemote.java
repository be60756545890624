/*
 * The remote view of the alarm enrichment cache. It has the same evict, rename and fetch methods
 * as the local view, but no logInDetailed.
 */
package com.jalrorio.oss.fm.alarmenrichment.interfaces;

import com.jalrorio.oss.fm.alarmenrichment.exceptions.AlarmEnrichmentCacheException;
import com.jalrorio.oss.fm.alarmenrichment.model.AlarmEnrichmentData;
import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentNamed;
import com.jalrorio.oss.fm.model.relationship.Type;

import java.util.Collection;
import java.util.Map;

import javax.ejb.Remote;

/**
 * Remote view of the alarm enrichment cache: evictions on managed object changes, and the
 * enrichment data of alarming objects.
 */
@Remote
public interface AlarmEnrichmentCacheRemote {

    /**
     * Unlike the local view, each of the five methods here declares AlarmEnrichmentCacheException,
     * evictions and the rename update included, so remote callers must handle it on every call.
     */
    void evictFromPrimaryCache(Collection<String> alarmingDns) throws AlarmEnrichmentCacheException;

    void evictFromPrimaryAndSecondaryCaches(Collection<String> dns) throws AlarmEnrichmentCacheException;

    /**
     * The map is keyed by distinguished name and gives each one its new name.
     */
    void updateSecondaryCacheForNameChange(Map<String, String> dnsToNames) throws AlarmEnrichmentCacheException;

    AlarmEnrichmentData fetchAlarmEnrichmentData(Type type, Collection<String> alarmingDns)
            throws AlarmEnrichmentCacheException;

    Collection<EnrichmentNamed> fetchRelationshipInfo(Type type, Collection<String> dns)
            throws AlarmEnrichmentCacheException;
}
