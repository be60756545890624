package com.nokia.oss.fms.fmsdba.alarmenrichment.delegator;

import com.jalrorio.oss.fm.alarmenrichment.exceptions.AlarmEnrichmentCacheException;
import com.jalrorio.oss.fm.alarmenrichment.model.AlarmEnrichmentData;
import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentNamed;
import com.jalrorio.oss.fm.model.relationship.Type;

import java.util.Arrays;
import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Checks input, then hands the call to EnrichmentDataHelper. Input errors surface as
 * AlarmEnrichmentCacheException, not IllegalArgumentException.
 */
public class AlarmEnrichmentDataDelegator {
    private static final String CLASS_NAME = AlarmEnrichmentDataDelegator.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(AlarmEnrichmentDataDelegator.class.getName());

    private final EnrichmentDataHelper enrichmentDataHelper;

    public AlarmEnrichmentDataDelegator() {
        this.enrichmentDataHelper = new EnrichmentDataHelper();
    }

    /**
     * The helper is stored without a null check.
     */
    public AlarmEnrichmentDataDelegator(final EnrichmentDataHelper enrichmentDataHelper) {
        this.enrichmentDataHelper = enrichmentDataHelper;
    }

    /**
     * This API provides the enrichment data info for the given distinguished names.
     *
     * @param type is one of the names from {@link Type}
     * @param alarmingDns is a list of distinguished names to provide alarm enrichment data
     * @return {@link AlarmEnrichmentData}
     * @throws AlarmEnrichmentCacheException if the distinguished names are null or fetching fails
     */
    public AlarmEnrichmentData fetchAlarmEnrichmentData(final Type type, final Collection<String> alarmingDns) throws AlarmEnrichmentCacheException {
        LOGGER.entering(CLASS_NAME, "fetchAlarmEnrichmentData");

        // Only the DNs are checked here; a null type is passed on, and AlarmEnrichmentDataHelper
        // takes a separate path for it.
        validateDns(alarmingDns);

        final AlarmEnrichmentData alarmEnrichmentData = getEnrichmentDataHelper().fetchAlarmEnrichmentData(type, alarmingDns);

        LOGGER.exiting(CLASS_NAME, "fetchAlarmEnrichmentData");
        return alarmEnrichmentData;
    }

    /**
     * This API provides the type related info for the given collection of distinguished names.
     *
     * @param type is one of the names from {@link Type}
     * @param dns is a collection of distinguished names to look up
     * @return Collection of {@link EnrichmentNamed} objects
     * @throws AlarmEnrichmentCacheException if the input is invalid or fetching fails
     */
    public Collection<EnrichmentNamed> fetchRelationshipInfo(final Type type, final Collection<String> dns) throws AlarmEnrichmentCacheException {
        LOGGER.entering(CLASS_NAME, "fetchRelationshipInfo");

        // DNs are checked before type, so when both are bad the null DN error is the one reported.
        validateInput(type, dns);

        final Collection<EnrichmentNamed> result = getEnrichmentDataHelper().fetchRelationshipInfo(type, dns);

        LOGGER.exiting(CLASS_NAME, "fetchRelationshipInfo");
        return result;
    }

    private void validateInput(final Type type, final Collection<String> dns) throws AlarmEnrichmentCacheException {
        validateDns(dns);
        validateType(type);
    }

    private void validateType(final Type type) throws AlarmEnrichmentCacheException {
        // values() lists every constant, so in practice this rejects only a null type.
        boolean isValidType = Arrays.asList(Type.values()).contains(type);
        if (!isValidType) {
            logAndthrowException("Invalid input", new IllegalArgumentException("Invalid input type: " + type));
        }
    }

    private void validateDns(final Collection<String> dns) throws AlarmEnrichmentCacheException {
        // An empty collection passes; only null is rejected.
        if (dns == null)
            logAndthrowException("Invalid input data", new IllegalArgumentException("Input distinguished names are null"));
    }

    private void logAndthrowException(final String msg, final Exception e) throws AlarmEnrichmentCacheException {
        LOGGER.log(Level.SEVERE, msg, e);
        // The new exception takes e's message and e's cause, not e itself. For the exceptions
        // built in this class the cause is null.
        throw new AlarmEnrichmentCacheException(e.getMessage(), e.getCause());
    }

    private EnrichmentDataHelper getEnrichmentDataHelper() {
        return enrichmentDataHelper;
    }
}
