/*
 * Produces AlarmEnrichmentData for a collection of alarming DNs and chooses the source by
 * relationship type. An empty collection returns a new, empty AlarmEnrichmentDataImpl without
 * creating any manager. Otherwise a null type goes to a freshly built AlarmEnrichmentManager, and
 * a non-null type goes to the enricher that DataEnricherFactory returns for it. A null collection
 * throws NullPointerException at isEmpty, so callers must check for null first.
 */
package com.nokia.oss.fms.fmsdba.alarmenrichment.delegator;

import com.nokia.oss.fms.fmsdba.alarmenrichment.managers.AlarmEnrichmentManager;
import com.nokia.oss.fms.fmsdba.alarmenrichment.managers.BaseAlarmDataEnricher;
import com.nokia.oss.fms.fmsdba.alarmenrichment.managers.DataEnricherFactory;
import com.nokia.oss.fms.fmsdba.model.FilterInfo;
import com.jalrorio.oss.fm.alarmenrichment.exceptions.AlarmEnrichmentCacheException;
import com.jalrorio.oss.fm.alarmenrichment.model.AlarmEnrichmentData;
import com.jalrorio.oss.fm.alarmenrichment.model.AlarmEnrichmentDataImpl;
import com.jalrorio.oss.fm.model.relationship.Type;

import java.util.Collection;
import java.util.Collections;
import java.util.logging.Logger;

public class AlarmEnrichmentDataHelper {
    private static final String CLASS_NAME = AlarmEnrichmentDataHelper.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(AlarmEnrichmentDataHelper.class.getName());

    public AlarmEnrichmentDataHelper() {

    }

    public AlarmEnrichmentData fetchAlarmEnrichmentData(final Type type, final Collection<String> alarmingDns) throws AlarmEnrichmentCacheException {
        LOGGER.entering(CLASS_NAME, "fetchAlarmEnrichmentData");

        AlarmEnrichmentData alarmEnrichmentData = null;
        if (alarmingDns.isEmpty()) {
            alarmEnrichmentData = createAlarmEnrichmentDataImpl();
        } else {
            alarmEnrichmentData = getAlarmEnrichmentData(type, alarmingDns);
        }

        LOGGER.exiting(CLASS_NAME, "fetchAlarmEnrichmentData");

        return alarmEnrichmentData;
    }

    /**
     * This method is package-private and can be overridden within the package. Each call builds a
     * new manager with a new default FilterInfo, so nothing is reused between requests.
     */
    AlarmEnrichmentManager createAlarmEnrichmentManager() {
        final FilterInfo filterInfo = new FilterInfo();
        return new AlarmEnrichmentManager(filterInfo);
    }

    /**
     * The cast requires the factory's enricher to be a BaseAlarmDataEnricher. Any
     * AlarmEnrichmentCacheException from the factory lookup passes straight to the caller.
     */
    BaseAlarmDataEnricher getDataEnricher(final Type type) throws AlarmEnrichmentCacheException {
        return (BaseAlarmDataEnricher) DataEnricherFactory.getDefault().getRelationshipDataEnricher(type);
    }

    private AlarmEnrichmentData createAlarmEnrichmentDataImpl() {
        return new AlarmEnrichmentDataImpl();
    }

    private AlarmEnrichmentData getAlarmEnrichmentData(final Type type, final Collection<String> alarmingDns) throws AlarmEnrichmentCacheException {
        AlarmEnrichmentData alarmEnrichmentData;
        if (type == null) {
            // With no type, the general manager handles the DNs, and its second argument is an
            // empty list.
            alarmEnrichmentData = createAlarmEnrichmentManager().getAlarmEnrichmentData(alarmingDns, Collections.emptyList());
        } else {
            alarmEnrichmentData = getDataEnricher(type).getAlarmEnrichmentData(alarmingDns);
        }
        return alarmEnrichmentData;
    }

}
