/*
 * Plain serializable holder of the four kinds of DN from which an alarming object's enrichment is
 * looked up, with only accessors and toString. It defines no equals or hashCode, so two keys
 * holding the same DNs count as different map keys.
 */
package com.jalrorio.oss.fm.alarmenrichment.model;

import java.io.Serializable;
import java.util.Collection;

/**
 * What an alarming object is enriched with, as distinguished names: the object itself, its
 * maintenance region, its site and its working sets.
 */
public class EnrichmentDataKey implements Serializable {

    private static final long serialVersionUID = 1L;

    private String objDn;
    private String mrDn;
    private String siteDn;
    /**
     * Stored and returned as given, so callers share the collection; it stays null until set.
     */
    private Collection<String> workingsetDns;

    public String getObjDn() {
        return objDn;
    }

    public void setObjDn(String objDn) {
        this.objDn = objDn;
    }

    public String getMrDn() {
        return mrDn;
    }

    public void setMrDn(String mrDn) {
        this.mrDn = mrDn;
    }

    public String getSiteDn() {
        return siteDn;
    }

    public void setSiteDn(String siteDn) {
        this.siteDn = siteDn;
    }

    public Collection<String> getWorkingsetDns() {
        return workingsetDns;
    }

    public void setWorkingsetDns(Collection<String> workingsetDns) {
        this.workingsetDns = workingsetDns;
    }

    @Override
    public String toString() {
        return "EnrichmentDataKey[obj=" + objDn + ", mr=" + mrDn + ", site=" + siteDn + ", workingsets="
                + workingsetDns + "]";
    }
}
