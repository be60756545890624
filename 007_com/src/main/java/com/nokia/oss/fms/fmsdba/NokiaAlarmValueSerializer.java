/*
 * Post-processes each fetched batch of alarm values before the base serializer returns them to the
 * client. doPostProcessing enriches the batch using the DN collections the base class exposes
 * through getAlarmDns and getAgentDns. When the filter info selects preferred iterator 3, it then
 * runs the processor and stores the filtered row set and its last value for the next iteration.
 * The enricher and processor are created lazily on first use and dropped in release, so a later
 * call builds fresh ones.
 */
package com.nokia.oss.fms.fmsdba;

import com.nokia.oss.fms.fmsdba.alarmenrichment.AlarmEnricher;
import com.nokia.oss.fms.fmsdba.filters.NokiaAlarmValueProcessor;
import com.nokia.oss.fms.fmsdba.model.FilterInfo;
import com.nokia.oss.ods.odsdaf.DisconnectedRowSet;
import com.jalrorio.oss.fm.alarmenrichment.exceptions.AlarmEnrichmentCacheException;

import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.oss.ManagedEntityValue;

/**
 * Serializer of NokiaAlarmValue for Alarm query type. The serializer is a
 * Managed Entity List iterator object (which returns MEV in bulk to the client)
 * 
 * After fetching the results it enriches the alarms and, depending on the
 * filter information, filters them before they are returned to the client.
 * 
 */
public class NokiaAlarmValueSerializer extends BaseNokiaAlarmValueSerializer {

    private static final long serialVersionUID = -2102773539686503524L;
    private static final String CLASS_NAME = NokiaAlarmValueSerializer.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(NokiaAlarmValueSerializer.class.getName());
    /**
     * May be null; filtering is then skipped, though the null is still passed to the enricher.
     */
    private FilterInfo filterInfo;
    private AlarmEnricher alarmEnricher;
    private NokiaAlarmValueProcessor nokiaAlarmValueProcessor;

    /**
     * Constructor
     * 
     * @param attrNames
     *            list of attributes
     * @param filterInfo
     *            Alarm query filter information and parameters
     */
    public NokiaAlarmValueSerializer(String[] attrNames, FilterInfo filterInfo) {
        super(attrNames);
        LOGGER.entering(CLASS_NAME, "NokiaAlarmValueSerializer", new Object[] { Arrays.toString(attrNames), filterInfo });
        this.filterInfo = filterInfo;
        LOGGER.exiting(CLASS_NAME, "NokiaAlarmValueSerializer");
    }

    /**
     * This would generally perform filtering and metadata enrichment of results
     * fetched from DB
     */
    public void doPostProcessing(List rowSet) {
        LOGGER.entering(CLASS_NAME, "doPostProcessing", new Object[] { rowSet.size(), getAlarmDns(), getAgentDns() });
        // An empty alarm DN collection skips both enrichment and filtering, leaving rowSet as
        // fetched.
        if (getAlarmDns().size() > 0) {
            try {
                getAlarmEnricher().enrichAlarms(rowSet, getAlarmDns(), getAgentDns());
                filterAlarms(rowSet);

            } catch (AlarmEnrichmentCacheException e) {
                String error = "Failed to retrieve enrichment data from FM Services: " + e.getMessage();
                LOGGER.log(Level.SEVERE, error, e);
                throw new EJBException(error, e);
            }
        } else {
            LOGGER.log(Level.FINE, "No alarms are available to process");
        }

        // Clearing both collections after each batch keeps one batch's DNs out of the next
        // enrichment call.
        getAlarmDns().clear();
        getAgentDns().clear();

        LOGGER.exiting(CLASS_NAME, "doPostProcessing", rowSet.size());
    }

    /**
     * Release resources.
     */
    @Override
    public void release() {
        LOGGER.entering(CLASS_NAME, "release");
        // After the base class releases, the helpers are released and nulled, so the lazy getters
        // recreate them if the serializer is used again.
        super.release();
        if (alarmEnricher != null) {
            alarmEnricher.release();
            alarmEnricher = null;
        }
        if (nokiaAlarmValueProcessor != null) {
            nokiaAlarmValueProcessor.release();
            nokiaAlarmValueProcessor = null;
        }
        LOGGER.exiting(CLASS_NAME, "release");
    }

    /**
     * Created once with the base class attributes and this filter info, then reused for every
     * later batch until release.
     */
    AlarmEnricher getAlarmEnricher() {
        if (alarmEnricher == null) {
            alarmEnricher = new AlarmEnricher(attributes, filterInfo);
        }
        return alarmEnricher;
    }

    NokiaAlarmValueProcessor getNokiaAlarmValueProcessor() {
        if (nokiaAlarmValueProcessor == null) {
            nokiaAlarmValueProcessor = new NokiaAlarmValueProcessor(filterInfo);
        }
        return nokiaAlarmValueProcessor;
    }

    /**
     * Each call returns a new, empty row set typed by the managed entity value class the base
     * class reports.
     */
    DisconnectedRowSet createDisconnectedRowSet() {
        Class mevClass = getManagedEntityValueClass();
        return new DisconnectedRowSet(mevClass);
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    private void filterAlarms(List rowSet) {
        if (shouldProcessAlarms()) {
            DisconnectedRowSet processedRowSet = createDisconnectedRowSet();
            // Try to get lastMev from the processed rowset if it is modified.
            ManagedEntityValue processedLastMev = getNokiaAlarmValueProcessor().processAlarms(rowSet, processedRowSet);
            // On a null return, neither the processed row set nor the last value is stored, and
            // the new row set is discarded.
            if (null != processedLastMev) {
                logAlarmKey(processedLastMev);
                LOGGER.log(Level.FINE, "Filtered alarms size: {0}", processedRowSet.size());
                setProcessedRowSet(processedRowSet);
                setProcessedLastMev(processedLastMev);
            }
        } else {
            LOGGER.log(Level.FINE, "No need to filter alarms");
        }
    }

    private void logAlarmKey(ManagedEntityValue processedLastMev) {
        // The guard skips the getPrimaryKey call when FINER logging is off.
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.log(Level.FINER, "Latest MEV to consider for next iteration: {0}", processedLastMev.getManagedEntityKey()
                    .getPrimaryKey());
        }
    }

    private boolean shouldProcessAlarms() {
        // Null filter info, or any preferred iterator other than 3, turns filtering off.
        return filterInfo != null && filterInfo.getPreferredIterator() == 3;
    }
}
