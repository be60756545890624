package com.jalrorio.oss.fm.alarmenrichment.model;

import java.io.Serializable;
import java.util.Collection;

/**
 * Enrichment data of a batch of alarms, by alarming object distinguished name (controlling objects
 * by agent distinguished name).
 */
public interface AlarmEnrichmentData extends Serializable {

    EnrichmentNamed getObjectInfo(String alarmingDn);

    EnrichmentNamed getControllingObjectInfo(String agentDn);

    EnrichmentNamed getMrInfo(String alarmingDn);

    EnrichmentNamed getSiteInfo(String alarmingDn);

    Collection<EnrichmentNamed> getWorkingSetInfo(String alarmingDn);

    /** The distinguished names that have object info. */
    Collection<String> getObjects();

    /** The distinguished names that have maintenance region info. */
    Collection<String> getMrs();

    /** The distinguished names that have site info. */
    Collection<String> getSites();

    /** The distinguished names that have working set info. */
    Collection<String> getWorkingSets();
}
