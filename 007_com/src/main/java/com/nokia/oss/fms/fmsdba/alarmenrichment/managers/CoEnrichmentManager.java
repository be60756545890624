/*
 * Adds controlling-object (agent) records to resultAED through the secondary cache.
 * addToResultIfAvailable puts cached records straight into the result and queues the misses.
 * removeAlreadyFetched drops queued DNs the result already holds.
 * fetchRemainingAndAddToSCacheAndResult fetches the queue in one call, stores each returned record
 * in both result and cache, then empties the queue. The inherited two-argument hooks throw
 * UnsupportedOperationException.
 */
package com.nokia.oss.fms.fmsdba.alarmenrichment.managers;

import com.jalrorio.oss.fm.alarmenrichment.exceptions.AlarmEnrichmentCacheException;
import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentDataKey;
import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentNamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

class CoEnrichmentManager extends BaseEnrichmentManager {

	private static final String CLASS_NAME=CoEnrichmentManager.class.getSimpleName();
	private static final Logger LOGGER=Logger.getLogger(ObjectEnrichmentManager.class.getName());
	/**
	 * Agent DNs still to fetch; as a set it fetches a repeated DN only once.
	 */
	private Set<String> coObjReqInfo=new HashSet<String>(0);

	public CoEnrichmentManager(){
	}

	public boolean isPrefOn(){
		return getCOPrefLoader().isPreferenceOn();
	}

	public void addToResultIfAvailable(String agentDn) {
		EnrichmentNamed coObjEN=AlarmEnrichmentCacheStore.getFromSecondaryStore(agentDn);
		if(coObjEN==null){
			coObjReqInfo.add(agentDn);
			secondaryCacheMiss++;
		}else{
			resultAED.addObjectInfo(agentDn, coObjEN);
			secondaryCacheHit++;
		}
	}

	public void removeAlreadyFetched() {
		coObjReqInfo.removeAll(resultAED.getObjects());
	}

	@Override
	public void fetchRemainingAndAddToSCacheAndResult() throws AlarmEnrichmentCacheException {
		LOGGER.entering(CLASS_NAME, "fetchRemainingAndAddToSCacheAndResult",coObjReqInfo);
		if(!coObjReqInfo.isEmpty()){
			// This call also removes nulls from coObjReqInfo itself before the loop in
			// addToSecondaryCache walks it.
			Map<String, EnrichmentNamed> cobjInfo=fetchControllingObjectInfo(coObjReqInfo);
			if(!cobjInfo.isEmpty()){
				addToSecondaryCache(cobjInfo);
			}
			// The queue is cleared even when some DNs came back without a record, so those are not
			// tried again in this call.
			coObjReqInfo.clear();
		}
		LOGGER.exiting(CLASS_NAME, "fetchRemainingAndAddToSCacheAndResult");
	}

	public void release() {
		printCacheHitsAndMiss("Agent DN");
		coObjReqInfo.clear();
		// The set is null after this, so release must be the last call on this manager.
		coObjReqInfo=null;
	}

	@Override
	void addToResultIfAvailable(String alarmingDn, String mrDn) {
		throw new UnsupportedOperationException();
	}

	@Override
	void removeAlreadyFetched(Collection<String> mrsFetched ) {
		throw new UnsupportedOperationException();
	}

	@Override
	void addToSCacheAndResult(String alarmingDn, EnrichmentDataKey edKey, EnrichmentNamed mrInfo) {
		throw new UnsupportedOperationException();
	}

	private void addToSecondaryCache(Map<String, EnrichmentNamed> cobjInfo) {
		for (String cobjDn : coObjReqInfo) {
			EnrichmentNamed cobjEN=cobjInfo.get(cobjDn);
			if(cobjEN!=null){
				resultAED.addObjectInfo(cobjDn, cobjEN);
				// The cache key comes from the returned record's DN, not from the requested DN.
				AlarmEnrichmentCacheStore.putToSecondaryCache(cobjEN.getDn(), cobjEN);
			}
		}
	}
}
