/*
 * Object enricher: its static block registers it with DataEnricherFactory under OBJECT, and its
 * overrides point the inherited enrichment flow at the object parts of keys and results.
 */
package com.nokia.oss.fms.fmsdba.alarmenrichment.managers;

import com.jalrorio.oss.fm.alarmenrichment.exceptions.AlarmEnrichmentCacheException;
import com.jalrorio.oss.fm.alarmenrichment.model.AlarmEnrichmentDataImpl;
import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentDataKey;
import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentNamed;
import com.jalrorio.oss.fm.model.relationship.Type;

import java.util.Collection;
import java.util.Map;

public class ObjectDataEnricher extends BaseAlarmDataEnricher {

	static {
		DataEnricherFactory.register(Type.OBJECT, ObjectDataEnricher.class);
	}

	/**
	 * The factory's reflective creation uses this constructor; each instance gets its own
	 * ObjectEnrichmentManager.
	 */
	public ObjectDataEnricher(){
		this(new ObjectEnrichmentManager());
	}

	public ObjectDataEnricher(ObjectEnrichmentManager objectInfoEnMgr) {
		super(objectInfoEnMgr);
	}

	@Override
	protected AlarmEnrichmentDataImpl fetchAlarmEnrichmentData(Collection<String> alarmingDns) throws AlarmEnrichmentCacheException {
		// Fetches the alarming objects' own records keyed by alarming DN; nulls are removed from
		// alarmingDns in place.
		Map<String, EnrichmentNamed> relationshipData= baseEnrichmentManager.fetchObjectInfo(alarmingDns);
		AlarmEnrichmentDataImpl alarmEnrichmentDataImpl=createAlarmEnrichmentDataImpl();
		alarmEnrichmentDataImpl.setObjectInfo(relationshipData);
		return alarmEnrichmentDataImpl;
	}

	@Override
	protected String getDn(EnrichmentDataKey edKey) {
		return edKey.getObjDn();
	}

	@Override
	protected Collection<String> getDns(AlarmEnrichmentDataImpl aEDsFetched) {
		return aEDsFetched.getObjects();
	}

	@Override
	protected EnrichmentNamed getRelationshipInfo(AlarmEnrichmentDataImpl aEDsFetched, String alarmingDn) {
		return aEDsFetched.getObjectInfo(alarmingDn);
	}

}
