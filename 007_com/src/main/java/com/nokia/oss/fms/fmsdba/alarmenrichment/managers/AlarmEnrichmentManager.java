/*
 * Builds the alarm enrichment result for a set of alarming dns and agent dns by coordinating five
 * per-kind managers: object, MR, site, working set and controlling object. When the shared cache
 * store is valid, it serves primary-cache hits directly and fetches only the misses. Each miss
 * gets a new EnrichmentDataKey, which the managers fill and which is then stored in the primary
 * cache. After that, each manager fetches whatever it still lacks. When the cache is invalid, one
 * full fetch supplies the result. The working-set include-children step runs on both paths.
 */
package com.nokia.oss.fms.fmsdba.alarmenrichment.managers;

import com.nokia.oss.fms.fmsdba.model.FilterInfo;
import com.jalrorio.oss.fm.alarmenrichment.exceptions.AlarmEnrichmentCacheException;
import com.jalrorio.oss.fm.alarmenrichment.model.AlarmEnrichmentData;
import com.jalrorio.oss.fm.alarmenrichment.model.AlarmEnrichmentDataImpl;
import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentDataKey;

import java.util.Collection;
import java.util.HashSet;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AlarmEnrichmentManager {

	private static final String CLASS_NAME = AlarmEnrichmentManager.class.getSimpleName();

	private static final Logger LOGGER = Logger.getLogger(AlarmEnrichmentManager.class.getName());

	private FilterInfo filterInfo;

	private ObjectEnrichmentManager objInfoEnMgr;

	private CoEnrichmentManager coInfoEnMgr;

	private MrEnrichmentManager mrInfoEnMgr;

	private SiteEnrichmentManager siteInfoEnMgr;

	private WorkingSetEnrichmentManager workingSetInfoEnMgr;

	/**
	 * filterInfo is kept for the include-children step that runs at the end of every
	 * getAlarmEnrichmentData call.
	 */
	public AlarmEnrichmentManager(FilterInfo filterInfo) {
		this.filterInfo = filterInfo;
		objInfoEnMgr = new ObjectEnrichmentManager();
		coInfoEnMgr = new CoEnrichmentManager();
		mrInfoEnMgr = new MrEnrichmentManager();
		siteInfoEnMgr = new SiteEnrichmentManager();
		workingSetInfoEnMgr = new WorkingSetEnrichmentManager();
	}

	/**
	 * On the cache path, setResultAEDToMgrs must run before collectFromPrimaryCache, because
	 * primary-cache hits are written straight into the managers' shared result. The steps after it
	 * depend on that same result being in place.
	 */
	public AlarmEnrichmentDataImpl getAlarmEnrichmentData(Collection<String> alarmingDns, Collection<String> agentDns)
			throws AlarmEnrichmentCacheException {
		LOGGER.entering(CLASS_NAME, "getAlarmEnrichmentData");

		AlarmEnrichmentCacheClient.logCacheDetails();
		AlarmEnrichmentDataImpl result = new AlarmEnrichmentDataImpl();

		// use cache only when it is valid
		if (AlarmEnrichmentCacheStore.isCachedValid()) {

			AlarmEnrichmentCacheStore.logCacheSizes();

			setResultAEDToMgrs(result);
			Collection<String> dnsToFetchInfo = collectFromPrimaryCache(alarmingDns);
			fetchObjsInfoAndStore(dnsToFetchInfo);
			fetchRemaining();
			handleControllingObjectInfo(agentDns, result);
		} else {
			// cache invalid, always fetch exactly as was asked
			LOGGER.log(Level.INFO, "Alarm enrichment cache is invalid");
			// The fetched object replaces the empty result, so the managers are pointed at it
			// afterwards. Otherwise handleIncludeChildren would work on the discarded instance.
			result = objInfoEnMgr.fetchAlarmEnrichmentData(alarmingDns, agentDns);
			setResultAEDToMgrs(result);
		}

		workingSetInfoEnMgr.handleIncludeChildren(filterInfo);

		AlarmEnrichmentCacheStore.logCacheSizes();
		AlarmEnrichmentCacheClient.logCacheDetails();

		LOGGER.exiting(CLASS_NAME, "getAlarmEnrichmentData", result);
		return result;
	}

	public void release() {
		objInfoEnMgr.release();
		coInfoEnMgr.release();
		mrInfoEnMgr.release();
		siteInfoEnMgr.release();
		workingSetInfoEnMgr.release();
	}

	// collects the alarming dns that are not available in primary cache, if available
	// then populates it in results
	Collection<String> collectFromPrimaryCache(Collection<String> alarmingDns) {
		Collection<String> dnsToFetchInfo = new HashSet<String>(0);
		for (String alarmingDn : alarmingDns) {
			EnrichmentDataKey enrichmentDataKey = AlarmEnrichmentCacheStore.getFromPrimaryStore(alarmingDn);
			if (enrichmentDataKey == null) {
				dnsToFetchInfo.add(alarmingDn);
				objInfoEnMgr.primaryCacheMiss++;
			} else {
				addToResult(alarmingDn, enrichmentDataKey);
				objInfoEnMgr.primaryCacheHit++;
			}
		}
		LOGGER.exiting(CLASS_NAME, "collectFromPrimaryCache", dnsToFetchInfo);
		return dnsToFetchInfo;
	}

	/**
	 * The controlling-object manager is left out here. handleControllingObjectInfo gives it the
	 * result only when it is used.
	 */
	void setResultAEDToMgrs(AlarmEnrichmentDataImpl result) {
		objInfoEnMgr.setResultAED(result);
		mrInfoEnMgr.setResultAED(result);
		siteInfoEnMgr.setResultAED(result);
		workingSetInfoEnMgr.setResultAED(result);
	}

	/**
	 * Each manager takes its own part of the cached key: the object dn, the MR dn, the site dn, or
	 * the working-set dns.
	 */
	void addToResult(String alarmingDn, EnrichmentDataKey edKey) {
		objInfoEnMgr.addToResultIfAvailable(alarmingDn, edKey.getObjDn());
		mrInfoEnMgr.addToResultIfAvailable(alarmingDn, edKey.getMrDn());
		siteInfoEnMgr.addToResultIfAvailable(alarmingDn, edKey.getSiteDn());
		workingSetInfoEnMgr.addToResultIfAvailable(alarmingDn, edKey.getWorkingsetDns());
	}

	/**
	 * The key is put into the primary cache only after all four managers have received it in
	 * addToResult. A key written by this method therefore carries the related dns that the
	 * managers set on it.
	 */
	void fetchObjsInfoAndStore(Collection<String> dnsToFetchInfo) throws AlarmEnrichmentCacheException {
		if (!dnsToFetchInfo.isEmpty()) {
			AlarmEnrichmentData objAEDsFetched = objInfoEnMgr.fetchAlarmEnrichmentData(dnsToFetchInfo);
			removeAlreadyFetched(objAEDsFetched);
			for (String alarmingDn : dnsToFetchInfo) {
				EnrichmentDataKey edKey = new EnrichmentDataKey();
				addToResult(objAEDsFetched, alarmingDn, edKey);
				AlarmEnrichmentCacheStore.putToPrimaryCache(alarmingDn, edKey);
			}
		}
	}

	void removeAlreadyFetched(AlarmEnrichmentData objAEDsFetched) {
		objInfoEnMgr.removeAlreadyFetched(objAEDsFetched.getObjects());
		mrInfoEnMgr.removeAlreadyFetched(objAEDsFetched.getMrs());
		siteInfoEnMgr.removeAlreadyFetched(objAEDsFetched.getSites());
		workingSetInfoEnMgr.removeAlreadyFetched(objAEDsFetched.getWorkingSets());
	}

	void addToResult(AlarmEnrichmentData objAEDsFetched, String alarmingDn, EnrichmentDataKey edKey) {
		objInfoEnMgr.addToSCacheAndResult(alarmingDn, edKey, objAEDsFetched.getObjectInfo(alarmingDn));
		mrInfoEnMgr.addToSCacheAndResult(alarmingDn, edKey, objAEDsFetched.getMrInfo(alarmingDn));
		siteInfoEnMgr.addToSCacheAndResult(alarmingDn, edKey, objAEDsFetched.getSiteInfo(alarmingDn));
		workingSetInfoEnMgr.addToSCacheAndResult(alarmingDn, edKey, objAEDsFetched.getWorkingSetInfo(alarmingDn));
	}

	/**
	 * Runs after the misses have been handled, so each manager fetches only what is still
	 * outstanding after removeAlreadyFetched.
	 */
	void fetchRemaining() throws AlarmEnrichmentCacheException {
		objInfoEnMgr.fetchRemainingAndAddToSCacheAndResult();
		mrInfoEnMgr.fetchRemainingAndAddToSCacheAndResult();
		siteInfoEnMgr.fetchRemainingAndAddToSCacheAndResult();
		workingSetInfoEnMgr.fetchRemainingAndAddToSCacheAndResult();
	}

	/**
	 * This step is skipped entirely when the preference check is off or there are no agent dns.
	 * Agent dns are checked against the cache first, and only the rest are fetched.
	 */
	void handleControllingObjectInfo(Collection<String> agentDns, AlarmEnrichmentDataImpl result)
			throws AlarmEnrichmentCacheException {
		if (coInfoEnMgr.isPrefOn()) {
			if (!agentDns.isEmpty()) {
				coInfoEnMgr.setResultAED(result);
				for (String agentDn : agentDns) {
					coInfoEnMgr.addToResultIfAvailable(agentDn);
				}
				coInfoEnMgr.removeAlreadyFetched();
				coInfoEnMgr.fetchRemainingAndAddToSCacheAndResult();
			}
		}
	}
}
