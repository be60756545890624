/*
 * Enriches alarms with working-set data and registers itself with DataEnricherFactory under
 * WORKING_SET when the class is initialised. An alarm carries a collection of working-set DNs
 * rather than one DN. The per-alarm steps therefore cast baseEnrichmentManager to
 * WorkingSetEnrichmentManager and pass whole collections to it. fetchAlarmEnrichmentData stores
 * the fetched map of alarming DN to a collection of EnrichmentNamed without reducing it. The
 * single-DN hooks only log a warning and return empty or default values.
 */
package com.nokia.oss.fms.fmsdba.alarmenrichment.managers;

import com.jalrorio.oss.fm.alarmenrichment.exceptions.AlarmEnrichmentCacheException;
import com.jalrorio.oss.fm.alarmenrichment.model.AlarmEnrichmentDataImpl;
import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentDataKey;
import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentNamed;
import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentNamedImpl;
import com.jalrorio.oss.fm.model.relationship.Type;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This enriches missing alarm data of type WORKING_SET.
 */
public class WorkingSetDataEnricher extends BaseAlarmDataEnricher {

    private static final Logger LOGGER = Logger.getLogger(WorkingSetDataEnricher.class.getName());

    static {
        // Registration happens only when this class is loaded, so the factory knows this enricher
        // for WORKING_SET only after something has loaded the class.
        DataEnricherFactory.register(Type.WORKING_SET, WorkingSetDataEnricher.class);
    }

    /**
     * Constructs the WorkingSetDataEnricher and calls the parent class's parameterized constructor to set the WorkingSetEnrichmentManager.
     */
    public WorkingSetDataEnricher() {
        // Both constructors hand the base class a WorkingSetEnrichmentManager, and the casts in
        // the overrides below rely on that.
        this(new WorkingSetEnrichmentManager());
    }

    /**
     * @param wsInfoEnMgr baseEnrichmentManager value for Working Set. See {@link WorkingSetEnrichmentManager}
     */
    public WorkingSetDataEnricher(WorkingSetEnrichmentManager wsInfoEnMgr) {
        super(wsInfoEnMgr);
    }

    /**
     * Hands over all of the alarm's working-set DNs in one call, instead of the single DN that
     * getDn supplies for other types.
     */
    @Override
    public void addToResult(final String alarmingDn, final EnrichmentDataKey edKey) {
        ((WorkingSetEnrichmentManager)baseEnrichmentManager).addToResultIfAvailable(alarmingDn, edKey.getWorkingsetDns());
    }

    /**
     * Removes alarms whose working sets are already in the fetched data from the pending requests,
     * using the working-set collection.
     */
    @Override
    public void removeAlreadyFetched(final AlarmEnrichmentDataImpl wsAEDsFetched) {
        ((WorkingSetEnrichmentManager)baseEnrichmentManager).removeAlreadyFetched(wsAEDsFetched.getWorkingSets());
    }

    @Override
    public void fetchRemainingAndStoreInSecondaryCache() throws AlarmEnrichmentCacheException {
        ((WorkingSetEnrichmentManager)baseEnrichmentManager).fetchRemainingAndAddToSCacheAndResult();
    }

    /**
     * Takes this alarm's working-set info from the fetched data and passes it to the manager,
     * which puts it into the secondary cache and the result.
     */
    @Override
    public void addToResult(final AlarmEnrichmentDataImpl wsAEDsFetched, final String alarmingDn,
            final EnrichmentDataKey edKey) {

            ((WorkingSetEnrichmentManager)baseEnrichmentManager).addToSCacheAndResult(alarmingDn, edKey,
                wsAEDsFetched.getWorkingSetInfo(alarmingDn));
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
        // The result is set as it is, keeping every working set for each alarming DN.
        // SiteDataEnricher, by contrast, first passes its result through setRelationshipData.
        Map<String, Collection<EnrichmentNamed>> wsInfo = baseEnrichmentManager.fetchRelationshipData(Type.WORKING_SET,
                alarmingDns);

        AlarmEnrichmentDataImpl alarmEnrichmentDataImpl = createAlarmEnrichmentDataImpl();
        alarmEnrichmentDataImpl.setWorkingSetInfo(wsInfo);

        return alarmEnrichmentDataImpl;
    }

    /**
     * These three single-DN hooks log a warning and return an empty or default value instead of
     * throwing, so a caller that reaches them keeps running.
     */
    @Override
    protected String getDn(final EnrichmentDataKey edKey) {
        LOGGER.log(Level.WARNING, "Operation is unsupported");
        return "";
    }

    @Override
    protected Collection<String> getDns(final AlarmEnrichmentDataImpl aEDsFetched) {
        LOGGER.log(Level.WARNING, "Operation is unsupported");
        return Collections.emptyList();
    }

    @Override
    protected EnrichmentNamed getRelationshipInfo(final AlarmEnrichmentDataImpl aEDsFetched,
            final String alarmingDn) {
        LOGGER.log(Level.WARNING, "Operation is unsupported");
        return EnrichmentNamedImpl.getDefault();
    }
}
