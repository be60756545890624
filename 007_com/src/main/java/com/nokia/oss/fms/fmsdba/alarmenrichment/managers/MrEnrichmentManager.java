/*
 * Resolves maintenance-region records for alarming DNs through the secondary cache and writes them
 * into resultAED. Hits go straight into the result, and misses are queued as alarming DN to MR DN.
 * fetchRemainingAndAddToSCacheAndResult then fetches the distinct MR DNs in one call. It gives
 * each returned record to every alarming DN that asked for it and caches the record.
 */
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

class MrEnrichmentManager extends BaseEnrichmentManager {
	
	private static final String CLASS_NAME=MrEnrichmentManager.class.getSimpleName();
	private static final Logger LOGGER=Logger.getLogger(MrEnrichmentManager.class.getName());

	/**
	 * Keyed by alarming DN, so a second MR DN for the same alarming DN replaces the first.
	 */
	private Map<String, String> mrReqInfo=new HashMap<String, String>(0);

	public MrEnrichmentManager(){
		
	}

	@Override
	public void addToResultIfAvailable(String alarmingDn,String relationshipDn) {
		EnrichmentNamed mrEN=AlarmEnrichmentCacheStore.getFromSecondaryStore(relationshipDn);
		if(mrEN==null){
			mrReqInfo.put(alarmingDn, relationshipDn);
			secondaryCacheMiss++;
		}else{
			resultAED.addMrInfo(alarmingDn, mrEN);
			secondaryCacheHit++;
		}
	}

	@Override
	public void removeAlreadyFetched(Collection<String> alreadyFetched) {
		// Removal goes by alarming DN, the map's key.
		mrReqInfo.keySet().removeAll(alreadyFetched);
	}

	@Override
	public void addToSCacheAndResult(String alarmingDn,EnrichmentDataKey edKey, EnrichmentNamed mrEN) {
		// Also writes the record's DN back into the key, so the key names the region that was
		// found.
		edKey.setMrDn(mrEN.getDn());
		resultAED.addMrInfo(alarmingDn, mrEN);
		AlarmEnrichmentCacheStore.putToSecondaryCache(mrEN.getDn(), mrEN);
	}

	@Override
	public void fetchRemainingAndAddToSCacheAndResult() throws AlarmEnrichmentCacheException {
		LOGGER.entering(CLASS_NAME, "fetchRemainingAndAddToSCacheAndResult",mrReqInfo);
		if(!mrReqInfo.isEmpty()){
			// Shared regions are fetched once: {A1→M1, A2→M1, A3→M2} fetches only M1 and M2, and
			// if M2 is not returned, A3 gets nothing.
			Set<String> mrDns=new HashSet<String>(mrReqInfo.values());
			Map<String, EnrichmentNamed> mrInfo=fetchRelationshipObjInfo(Type.MAINTENANCE_REGION,mrDns);
			if(!mrInfo.isEmpty()){
				addToSecondaryCache(mrInfo);
			}
			mrReqInfo.clear();
		}
		LOGGER.exiting(CLASS_NAME, "fetchRemainingAndAddToSCacheAndResult");
	}

	public void release() {
		printCacheHitsAndMiss("Maintenance Region DN");
		mrReqInfo.clear();
		// The map is null after this, so release must be the last call on this manager.
		mrReqInfo=null;
	}

	private void addToSecondaryCache(Map<String, EnrichmentNamed> mrInfo) {
		for (Map.Entry<String, String> entry : mrReqInfo.entrySet()) {
			String alarmingDn=entry.getKey();
			EnrichmentNamed mrEN=mrInfo.get(entry.getValue());
			if(mrEN!=null){
				resultAED.addMrInfo(alarmingDn, mrEN);
				AlarmEnrichmentCacheStore.putToSecondaryCache(mrEN.getDn(), mrEN);
			}
		}
	}

}
