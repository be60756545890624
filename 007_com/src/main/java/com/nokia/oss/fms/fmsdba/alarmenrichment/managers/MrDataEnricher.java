/*
 * Maintenance-region enricher: its static block registers it with DataEnricherFactory under
 * MAINTENANCE_REGION, and its overrides point the inherited enrichment flow at the
 * maintenance-region parts of keys and results.
 */
package com.nokia.oss.fms.fmsdba.alarmenrichment.managers;

import com.jalrorio.oss.fm.alarmenrichment.exceptions.AlarmEnrichmentCacheException;
import com.jalrorio.oss.fm.alarmenrichment.model.AlarmEnrichmentDataImpl;
import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentDataKey;
import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentNamed;
import com.jalrorio.oss.fm.model.relationship.Type;

import java.util.Collection;
import java.util.Map;

public class MrDataEnricher extends BaseAlarmDataEnricher {
	
	static {
		DataEnricherFactory.register(Type.MAINTENANCE_REGION, MrDataEnricher.class);
	}
	/**
	 * The factory creates instances through this constructor, each with its own
	 * MrEnrichmentManager.
	 */
	public MrDataEnricher(){
		this(new MrEnrichmentManager());
	}

	public MrDataEnricher(MrEnrichmentManager mrInfoEnMgr) {
		super(mrInfoEnMgr);
	}

	@Override
	protected AlarmEnrichmentDataImpl fetchAlarmEnrichmentData(Collection<String> alarmingDns) throws AlarmEnrichmentCacheException {
		// Related records arrive as a collection for each alarming DN; setRelationshipData reduces
		// them to one record per DN before they are stored as MR info.
		Map<String, Collection<EnrichmentNamed>> result= baseEnrichmentManager.fetchRelationshipData(Type.MAINTENANCE_REGION,alarmingDns);
		AlarmEnrichmentDataImpl alarmEnrichmentDataImpl = createAlarmEnrichmentDataImpl();
		Map<String, EnrichmentNamed> relationshipData = setRelationshipData(result);
		alarmEnrichmentDataImpl.setMrInfo(relationshipData);
		return alarmEnrichmentDataImpl;
	}

	@Override
	protected String getDn(EnrichmentDataKey edKey) {
		return edKey.getMrDn();
	}

	@Override
	protected Collection<String> getDns(AlarmEnrichmentDataImpl aEDsFetched) {
		return aEDsFetched.getMrs();
	}

	@Override
	protected EnrichmentNamed getRelationshipInfo(AlarmEnrichmentDataImpl aEDsFetched, String alarmingDn) {
		return aEDsFetched.getMrInfo(alarmingDn);
	}

}
