/*
 * Fills a managed object with the identity data for one alarm. It first sets the alarming object's
 * DN, its global ID and, if found, its name, then builds and sets a controlling-object record from
 * the agent ID. Names come from lookups in the supplied enrichment data; a lookup that finds
 * nothing leaves the name unset rather than failing.
 */
package com.nokia.oss.fms.fmsdba.alarmenrichment;

import com.nokia.oss.fms.alairp.Named;
import com.nokia.oss.fms.alairp.NokiaAlarmKey;
import com.nokia.oss.fms.alairp.NokiaAlarmValue;
import com.nokia.oss.fms.fmsdba.ManagedObjectImpl;
import com.jalrorio.oss.fm.alarmenrichment.model.AlarmEnrichmentData;
import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentNamed;

import java.util.logging.Logger;

public class ObjectInfoEnricher {
    private static final String CLASS_NAME = ObjectInfoEnricher.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(ObjectInfoEnricher.class.getName());

    public void enrichObjectInfo(final ManagedObjectImpl moImpl, final AlarmEnrichmentData alarmEnrichmentData, final NokiaAlarmValue alarmValue) {
        LOGGER.entering(CLASS_NAME, "enrichObjectInfo");
        this.enrichAlarmingObjectInfo(moImpl, alarmEnrichmentData, alarmValue);
        this.enrichControllingObjectInfo(moImpl, alarmEnrichmentData, alarmValue);
        LOGGER.exiting(CLASS_NAME, "enrichObjectInfo");
    }

    private void enrichAlarmingObjectInfo(final ManagedObjectImpl moImpl, final AlarmEnrichmentData alarmEnrichmentData, final NokiaAlarmValue alarmValue) {
        final String liftedDN = alarmValue.getLiftedDN();
        moImpl.setDN(liftedDN);
        // The cast requires the alarm key to be of the key type that carries a global ID; any
        // other key type throws ClassCastException here.
        moImpl.setId(((NokiaAlarmKey) alarmValue.getAlarmKey()).getGlobalID());

        final EnrichmentNamed objectEN = alarmEnrichmentData.getObjectInfo(liftedDN);
        if (objectEN != null) {
            moImpl.setName(objectEN.getName());
        }
    }

    private void enrichControllingObjectInfo(final ManagedObjectImpl moImpl, final AlarmEnrichmentData alarmEnrichmentData, final NokiaAlarmValue alarmValue) {
        Named coNamed = moImpl.makeNamed();

        // When the agent ID is the string "0", the block is skipped and an empty Named is still
        // set as the controlling object; a null agent ID does not equal "0", so it enters the
        // block.
        if (!"0".equals(alarmValue.getAgentId())) {
            coNamed.setId(alarmValue.getControllingObjectGID());
            coNamed.setDN(alarmValue.getAgentId());

            // The agent ID serves both as the controlling object's DN and as the key for looking
            // up its name.
            final EnrichmentNamed cobjectEN = alarmEnrichmentData.getControllingObjectInfo(alarmValue.getAgentId());
            if (cobjectEN != null) {
                coNamed.setName(cobjectEN.getName());
            }
        }

        moImpl.setControllingObject(coNamed);
    }
}
