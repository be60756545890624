package com.jalrorio.oss.fm.alarmenrichment.model;

/**
 * Enrichment data of a site: its name with address and priority.
 */
public interface EnrichmentNamedLocation extends EnrichmentNamed {

    String getAddress();

    Integer getPriority();
}
