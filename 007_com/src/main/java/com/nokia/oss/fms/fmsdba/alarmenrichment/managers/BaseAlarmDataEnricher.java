/*
 * Abstract template for enriching alarming dns with one kind of related data, backed by a single
 * BaseEnrichmentManager. Subclasses supply the fetch and the ways to read a dn, a dn list and
 * relationship info from fetched data. getAlarmEnrichmentData follows the same cache-first flow as
 * the multi-manager path: primary-cache hits go straight into the result, misses are fetched
 * together, and the manager then fetches whatever is still missing. When the cache is invalid, the
 * result comes from one fetch of all the alarming dns. Several package-private hooks route to the
 * static cache store and can be overridden by subclasses in the same package.
 */
package com.nokia.oss.fms.fmsdba.alarmenrichment.managers;

import com.jalrorio.oss.fm.alarmenrichment.exceptions.AlarmEnrichmentCacheException;
import com.jalrorio.oss.fm.alarmenrichment.model.AlarmEnrichmentData;
import com.jalrorio.oss.fm.alarmenrichment.model.AlarmEnrichmentDataImpl;
import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentDataKey;
import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentNamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class BaseAlarmDataEnricher {

	private static final String CLASS_NAME = BaseAlarmDataEnricher.class.getSimpleName();

	private static final Logger LOGGER = Logger.getLogger(BaseAlarmDataEnricher.class.getName());

	protected BaseEnrichmentManager baseEnrichmentManager;

	public BaseAlarmDataEnricher(BaseEnrichmentManager baseEnrichmentManager) {
		this.baseEnrichmentManager = baseEnrichmentManager;
	}

	protected abstract AlarmEnrichmentDataImpl fetchAlarmEnrichmentData(Collection<String> alarmingDns)
			throws AlarmEnrichmentCacheException;

	protected abstract String getDn(EnrichmentDataKey edKey);

	protected abstract Collection<String> getDns(AlarmEnrichmentDataImpl aEDsFetched);

	protected abstract EnrichmentNamed getRelationshipInfo(AlarmEnrichmentDataImpl aEDsFetched, String alarmingDn);

	/**
	 * On the cache path, the manager is given the result before the primary-cache lookups, because
	 * hits are written into it during those lookups. On the invalid path, the manager is not given
	 * the newly fetched result.
	 */
	public AlarmEnrichmentData getAlarmEnrichmentData(Collection<String> alarmingDns)
			throws AlarmEnrichmentCacheException {
		LOGGER.entering(CLASS_NAME, "getAlarmEnrichmentData");

		AlarmEnrichmentCacheClient.logCacheDetails();
		AlarmEnrichmentDataImpl result = createAlarmEnrichmentDataImpl();

		// use cache only when it is valid
		if (isCachedValid()) {
			AlarmEnrichmentCacheStore.logCacheSizes();

			baseEnrichmentManager.setResultAED(result);
			Collection<String> dnsToFetchInfo = getEnrichmentDataFromPrimaryCache(alarmingDns);
			fetchEnrichmentInfo(dnsToFetchInfo);
			fetchRemainingAndStoreInSecondaryCache();
		} else {
			// cache invalid, always fetch exactly as was asked
			LOGGER.log(Level.INFO, "Alarm enrichment cache is invalid");
			result = fetchAlarmEnrichmentData(alarmingDns);
		}

		AlarmEnrichmentCacheStore.logCacheSizes();
		AlarmEnrichmentCacheClient.logCacheDetails();

		LOGGER.exiting(CLASS_NAME, "getAlarmEnrichmentData", result);
		return result;
	}

	/**
	 * Forwards only the single dn that the subclass's getDn takes from the cached key.
	 */
	public void addToResult(String alarmingDn, EnrichmentDataKey edKey) {
		baseEnrichmentManager.addToResultIfAvailable(alarmingDn, getDn(edKey));
	}

	public void removeAlreadyFetched(AlarmEnrichmentDataImpl aEDsFetched) {
		baseEnrichmentManager.removeAlreadyFetched(getDns(aEDsFetched));
	}

	public void fetchRemainingAndStoreInSecondaryCache() throws AlarmEnrichmentCacheException {
		baseEnrichmentManager.fetchRemainingAndAddToSCacheAndResult();
	}

	/**
	 * The subclass picks the relationship info for this alarming dn from the fetched data. The
	 * manager receives it together with the key being built for that dn.
	 */
	public void addToResult(AlarmEnrichmentDataImpl aEDsFetched, String alarmingDn, EnrichmentDataKey edKey) {
		baseEnrichmentManager.addToSCacheAndResult(alarmingDn, edKey,
				getRelationshipInfo(aEDsFetched, alarmingDn));
	}

	protected AlarmEnrichmentDataImpl createAlarmEnrichmentDataImpl() {
		return new AlarmEnrichmentDataImpl();
	}

	/**
	 * Reduces each object's collection of related items to the first one its iterator returns. For
	 * example, {"a": [x, y]} becomes {"a": x}. A null input gives an empty map.
	 */
	protected Map<String, EnrichmentNamed> setRelationshipData(Map<String, Collection<EnrichmentNamed>> result) {
		Map<String, EnrichmentNamed> relationshipData = new HashMap<>(0);
		if (result != null) {
			// only the first related item per object is used
			for (Map.Entry<String, Collection<EnrichmentNamed>> entry : result.entrySet()) {
				relationshipData.put(entry.getKey(), entry.getValue().iterator().next());
			}
		}
		return relationshipData;
	}

	// collects the alarming dns that are not available in primary cache, if available
	// then populates it in results
	protected Collection<String> getEnrichmentDataFromPrimaryCache(Collection<String> alarmingDns) {
		Collection<String> dnsToFetchInfo = new HashSet<String>(0);
		for (String alarmingDn : alarmingDns) {
			EnrichmentDataKey enrichmentDataKey = getFromPrimaryStore(alarmingDn);
			if (enrichmentDataKey == null) {
				dnsToFetchInfo.add(alarmingDn);
				baseEnrichmentManager.primaryCacheMiss++;
			} else {
				addToResult(alarmingDn, enrichmentDataKey);
				baseEnrichmentManager.primaryCacheHit++;
			}
		}
		LOGGER.exiting(CLASS_NAME, "getEnrichmentDataFromPrimaryCache", dnsToFetchInfo);
		return dnsToFetchInfo;
	}

	/**
	 * All misses are fetched in one call. Anything already fetched is removed from the manager's
	 * outstanding work before each miss is given a new key and its relationship info.
	 */
	private void fetchEnrichmentInfo(Collection<String> dnsToFetchInfo) throws AlarmEnrichmentCacheException {
		if (!dnsToFetchInfo.isEmpty()) {
			AlarmEnrichmentDataImpl aEDsFetched = fetchAlarmEnrichmentData(dnsToFetchInfo);
			removeAlreadyFetched(aEDsFetched);
			for (String alarmingDn : dnsToFetchInfo) {
				EnrichmentDataKey edKey = createEnrichmentDataKey();
				addToResult(aEDsFetched, alarmingDn, edKey);
			}
		}
	}

	/**
	 * Hook that returns a new empty key; it can be replaced by a subclass in the same package.
	 */
	EnrichmentDataKey createEnrichmentDataKey() {
		return new EnrichmentDataKey();
	}

	boolean isCachedValid() {
		return AlarmEnrichmentCacheStore.isCachedValid();
	}

	BaseEnrichmentManager getEnrichmentManager() {
		return baseEnrichmentManager;
	}
	
	/**
	 * Hook that reads the static primary store; it can be replaced by a subclass in the same
	 * package.
	 */
	EnrichmentDataKey getFromPrimaryStore(String alarmingDn) {
		return AlarmEnrichmentCacheStore.getFromPrimaryStore(alarmingDn);
	}
}
