package com.jalrorio.oss.fm.alarmenrichment.model;

import java.io.Serializable;

/**
 * Name and distinguished name of an object that enriches an alarm (the alarming object, its
 * controlling object, maintenance region, site or working set).
 */
public interface EnrichmentNamed extends Serializable {

    String getDn();

    String getName();

    void setName(String name);

    /** A copy that can be changed without touching this one. */
    EnrichmentNamed getClone();
}
