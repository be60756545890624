/*
 * Fetches enrichment data for alarming objects: the object records themselves, their maintenance
 * region, site and working set relationships, and controlling-object (agent) records when that
 * preference is on. Each fetch helper first removes nulls from the caller's collection in place.
 * For an empty input it returns an empty map without calling a fetcher; otherwise it asks a
 * fetcher from the default DataFetcherFactory. Subclasses add a per-type secondary-cache step
 * through the abstract methods: they look DNs up in AlarmEnrichmentCacheStore, queue the misses,
 * fetch them in one call and write the results into resultAED, which must be set first.
 */
package com.nokia.oss.fms.fmsdba.alarmenrichment.managers;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.fms.fmsdba.datafetcher.DataFetcherFactory;
import com.nokia.oss.fms.fmsdba.datafetcher.ObjectDataFetcher;
import com.nokia.oss.fms.fmsdba.datafetcher.RelationshipDataFetcher;
import com.nokia.oss.fms.fmsdba.preferences.ControllingObjectPreferenceLoader;
import com.jalrorio.oss.fm.alarmenrichment.exceptions.AlarmEnrichmentCacheException;
import com.jalrorio.oss.fm.alarmenrichment.model.AlarmEnrichmentDataImpl;
import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentDataKey;
import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentNamed;
import com.jalrorio.oss.fm.model.ConnectivityAttribute;
import com.jalrorio.oss.fm.model.relationship.Type;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public abstract class BaseEnrichmentManager {

	private static final String CLASS_NAME=BaseEnrichmentManager.class.getSimpleName();
	private static final Logger LOGGER=Logger.getLogger(BaseEnrichmentManager.class.getName());

	/**
	 * Created once per manager; its preference decides whether agent DNs are enriched at all.
	 */
	private ControllingObjectPreferenceLoader coPrefLoader;
	/**
	 * Subclasses bump these counters during lookups; printCacheHitsAndMiss logs them and sets them
	 * back to zero.
	 */
	protected int primaryCacheHit=0;
	protected int primaryCacheMiss=0;
	protected int secondaryCacheHit=0;
	protected int secondaryCacheMiss=0;
	/**
	 * Subclasses write into this result directly, so it must be set through setResultAED before
	 * any lookup or fetch method runs.
	 */
	protected AlarmEnrichmentDataImpl resultAED=null;
	/**
	 * Passing this to removeAll deletes every null element, not only the first, so one call cleans
	 * the whole collection.
	 */
	private Collection<String> NULL_COLLECTION=Collections.singleton(null);

	public BaseEnrichmentManager() {
		coPrefLoader = new ControllingObjectPreferenceLoader();
	}

	protected ControllingObjectPreferenceLoader getCOPrefLoader() {
		return coPrefLoader;
	}


	protected void setResultAED(AlarmEnrichmentDataImpl resultAED) {
		this.resultAED = resultAED;
	}
	
	
	/**
	 * Per-type steps: look a DN up in the secondary store, drop queued DNs that are already
	 * present, fetch the queued rest together, and record a freshly obtained record.
	 */
	abstract void addToResultIfAvailable(String alarmingDn, String relationshipDn);
	abstract void removeAlreadyFetched(Collection<String> dnsFetched);
	abstract void fetchRemainingAndAddToSCacheAndResult() throws AlarmEnrichmentCacheException;
	abstract void addToSCacheAndResult( String dn, EnrichmentDataKey edKey, EnrichmentNamed en);


	/**
	 * Builds a full result from one object fetch and three relationship fetches; all of them share
	 * alarmingDns, so nulls removed by the first fetch stay removed.
	 */
	protected AlarmEnrichmentDataImpl fetchAlarmEnrichmentData(Collection<String> alarmingDns) throws AlarmEnrichmentCacheException {
		LOGGER.entering(CLASS_NAME,"fetchAlarmEnrichmentData",alarmingDns);

		Map<String, EnrichmentNamed> objectInfo = fetchObjectInfo(alarmingDns);
		Map<String, Collection<EnrichmentNamed>> mrInfo = fetchRelationshipData(Type.MAINTENANCE_REGION,alarmingDns);
		Map<String, Collection<EnrichmentNamed>> siteInfo = fetchRelationshipData(Type.SITE,alarmingDns);
		Map<String, Collection<EnrichmentNamed>> workingSetInfo = fetchRelationshipData(Type.WORKING_SET,alarmingDns);

		AlarmEnrichmentDataImpl alarmEnrichmentData= new AlarmEnrichmentDataImpl(objectInfo, mrInfo, siteInfo, workingSetInfo);

		LOGGER.exiting(CLASS_NAME,"fetchAlarmEnrichmentData",alarmEnrichmentData);
		return alarmEnrichmentData;
	}

	/**
	 * Works like the one-argument form, but when the controlling-object preference is on it also
	 * merges agent records into the object map; both collections are changed in place.
	 */
	protected AlarmEnrichmentDataImpl fetchAlarmEnrichmentData(Collection<String> alarmingDns,Collection<String> agentDns) throws AlarmEnrichmentCacheException {
		LOGGER.entering(CLASS_NAME,"fetchAlarmEnrichmentData",new Object[] {alarmingDns,agentDns});

		Map<String, EnrichmentNamed> objectInfo = fetchObjectInfo(alarmingDns);
		Map<String, EnrichmentNamed> controllingObjectInfo = null;
		if(getCOPrefLoader().isPreferenceOn()){
			// fetchObjectInfo has already removed nulls from alarmingDns. Removing alarming DNs
			// here keeps an agent that is itself alarming from being fetched twice: agents {A,B}
			// with alarming {B,C} leaves only A.
			agentDns.removeAll(alarmingDns);
			controllingObjectInfo = fetchControllingObjectInfo(agentDns);
			// Agent records share the object map, so callers find objects and agents with the same
			// lookup.
			objectInfo.putAll(controllingObjectInfo);
		}else{
			controllingObjectInfo =new HashMap<String, EnrichmentNamed>(0);
		}
		Map<String, Collection<EnrichmentNamed>> mrInfo = fetchRelationshipData(Type.MAINTENANCE_REGION,alarmingDns);
		Map<String, Collection<EnrichmentNamed>> siteInfo = fetchRelationshipData(Type.SITE,alarmingDns);
		Map<String, Collection<EnrichmentNamed>> workingSetInfo = fetchRelationshipData(Type.WORKING_SET,alarmingDns);

		AlarmEnrichmentDataImpl alarmEnrichmentData= new AlarmEnrichmentDataImpl(objectInfo, mrInfo, siteInfo, workingSetInfo);
		LOGGER.exiting(CLASS_NAME,"fetchAlarmEnrichmentData",alarmEnrichmentData);
		return alarmEnrichmentData;
	}

	/**
	 * Callers must pass a modifiable collection, because nulls are removed from it.
	 */
	protected Map<String, EnrichmentNamed> fetchObjectInfo(Collection<String> alarmingDns)
			throws AlarmEnrichmentCacheException {
		Map<String, EnrichmentNamed> objectData=null;
		alarmingDns.removeAll(NULL_COLLECTION);
		// An empty or all-null input ends here with an empty map and no fetcher call.
		if(alarmingDns.isEmpty()){
			objectData=new HashMap<String, EnrichmentNamed>(0);
		}else{
			objectData= getObjectDataFetcher().fetchObjectData(alarmingDns);
		}

		return objectData;
	}

	protected Map<String, EnrichmentNamed> fetchControllingObjectInfo(Collection<String> agentDns)
			throws AlarmEnrichmentCacheException {
		Map<String, EnrichmentNamed> controllingObjectData = null;
		agentDns.removeAll(NULL_COLLECTION);
		if(agentDns.isEmpty()){
			controllingObjectData = new HashMap<String, EnrichmentNamed>(0);
		}else{
			// Only the NAME connectivity attribute is requested for agents.
			controllingObjectData = getObjectDataFetcher().
					fetchControllingObjectData(agentDns, Arrays.asList(ConnectivityAttribute.NAME));
		}

		return controllingObjectData;
	}

	protected Map<String, Collection<EnrichmentNamed>> fetchRelationshipData(Type relationshipType, Collection<String> alarmingDns) 
			throws AlarmEnrichmentCacheException {
		Map<String, Collection<EnrichmentNamed>> result=null;
		alarmingDns.removeAll(NULL_COLLECTION);
		if(alarmingDns.isEmpty()){
			result=new HashMap<String, Collection<EnrichmentNamed>>(0);
		}else{
			result= getRelationshipDataFetcher(relationshipType).fetchRelationshipData(alarmingDns);
		}
		return result;
	}

	/**
	 * Unlike fetchRelationshipData, this takes relationship DNs and returns one record for each of
	 * them.
	 */
	protected Map<String, EnrichmentNamed> fetchRelationshipObjInfo(Type relationshipType, Collection<String> relationshipDns) 
			throws AlarmEnrichmentCacheException {
		Map<String,EnrichmentNamed> relationshipInfo=null;
		relationshipDns.removeAll(NULL_COLLECTION);
		if(relationshipDns.isEmpty()){
			relationshipInfo=new HashMap<String, EnrichmentNamed>(0);
		}else{
			relationshipInfo=getRelationshipDataFetcher(relationshipType).fetchRelationshipInfo(relationshipDns);
		}
		return relationshipInfo;
	}

	/**
	 * The counters are reset even when FINEST is off, so the next report starts from zero.
	 */
	protected void printCacheHitsAndMiss(String typeOfDn) {
		if(LOGGER.isLoggable(Level.FINEST)){
			LOGGER.log(Level.FINEST, "Type of dn: {0}, Primary cache hit: {1}, Primary cache miss: {2}, Secondary cache hit: {3}, Secondary cache miss: {4}",
					new Object[]{typeOfDn,primaryCacheHit,primaryCacheMiss,secondaryCacheHit,secondaryCacheMiss});
		}
		primaryCacheHit=0;
		primaryCacheMiss=0;
		secondaryCacheHit=0;
		secondaryCacheMiss=0;
	}

	/**
	 * Fetchers are looked up again on each call rather than kept in fields.
	 */
	private ObjectDataFetcher getObjectDataFetcher() {
		return getDataFetcherFactory().getObjectDataFetcher(ObjectDataFetcher.class.getName());
	}

	private RelationshipDataFetcher getRelationshipDataFetcher(Type type) {
		return getDataFetcherFactory().getRelationshipDataFetcher(type);
	}

	/**
	 * Every fetcher lookup passes through here, so overriding it within the package changes the
	 * source for both kinds of fetcher.
	 */
	DataFetcherFactory getDataFetcherFactory(){
		return DataFetcherFactory.getDefault();
	}

}
