package com.nokia.oss.fms.fmsdba.alarmenrichment.managers;

import com.jalrorio.oss.fm.alarmenrichment.exceptions.AlarmEnrichmentCacheException;
import com.jalrorio.oss.fm.alarmenrichment.model.AlarmEnrichmentDataImpl;
import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentDataKey;
import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentNamed;
import com.jalrorio.oss.fm.model.relationship.Type;

import java.util.Collection;
import java.util.Map;

/**
 * This enriches missing alarm data of SITE type.
 */
public class SiteDataEnricher extends BaseAlarmDataEnricher {

    static {
        // Runs when the class is loaded, so Type.SITE is registered with the factory only once
        // this class has been loaded.
        DataEnricherFactory.register(Type.SITE, SiteDataEnricher.class);
    }

    /**
     * Constructs the SiteDataEnricher and calls the parent class's parameterized constructor to set the BaseEnrichmentManager subclass.
     */
    public SiteDataEnricher() {
        // The no-arg form builds its own manager. The other constructor lets a caller supply one.
        this(new SiteEnrichmentManager());
    }

    /**
     * @param siteInfoEnMgr baseEnrichmentManager value for Site.
     */
    public SiteDataEnricher(SiteEnrichmentManager siteInfoEnMgr) {
        super(siteInfoEnMgr);
    }

    /**
     * 
     * @param alarmingDns Collection<String>
     * @return AlarmEnrichmentDataImpl
     * @throws AlarmEnrichmentCacheException
     */
    @Override
    protected AlarmEnrichmentDataImpl fetchAlarmEnrichmentData(final Collection<String> alarmingDns)
            throws AlarmEnrichmentCacheException {
        // The fetched map holds a collection per alarming DN. setSiteInfo takes a single
        // EnrichmentNamed per DN, so setRelationshipData builds that single-valued map first.
        Map<String, Collection<EnrichmentNamed>> result = baseEnrichmentManager.fetchRelationshipData(Type.SITE, alarmingDns);

        AlarmEnrichmentDataImpl alarmEnrichmentDataImpl = createAlarmEnrichmentDataImpl();
        Map<String, EnrichmentNamed> siteInfo = setRelationshipData(result);
        alarmEnrichmentDataImpl.setSiteInfo(siteInfo);

        return alarmEnrichmentDataImpl;
    }

    /**
     * @param edKey
     *            The information about an alarm whose enrichment data is missing.
     * @return DN of the site to which the object of this alarm is attached.
     */
    @Override
    protected String getDn(final EnrichmentDataKey edKey) {
        // The site DN stored in the key is what this enricher looks up.
        return edKey.getSiteDn();
    }

    /**
     * @param aEDsFetched
     *            as the fetched AlarmEnrichmentDataImpl
     * @return collection of DNs
     */
    @Override
    protected Collection<String> getDns(final AlarmEnrichmentDataImpl aEDsFetched) {
        return aEDsFetched.getSites();
    }

    /**
     * Get the enrichment info for the BaseAlarm.
     * @param alarmingDn The alarming DN.
     * @param aEDsFetched as the fetched AlarmEnrichmentDataImpl
     * @return site information
     */
    @Override
    protected EnrichmentNamed getRelationshipInfo(final AlarmEnrichmentDataImpl aEDsFetched, final String alarmingDn) {
        return aEDsFetched.getSiteInfo(alarmingDn);
    }
}
