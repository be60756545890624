/*
 * Holds the enrichment lookups for a batch of alarms in four hash maps keyed by distinguished
 * name: object info, one maintenance region, one site, and a collection of working sets.
 * Controlling objects share the object map and are looked up there by agent DN. The maps are
 * filled either by the four-map constructor, which flattens region and site collections to one
 * element, or by the add and set methods. Readers query by DN and get null for an unknown name.
 * reset empties all four maps so the instance can be filled again.
 */
package com.jalrorio.oss.fm.alarmenrichment.model;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class AlarmEnrichmentDataImpl implements AlarmEnrichmentData {

    private static final long serialVersionUID = 1L;

    /**
     * The fields are not final, because the map setters replace them; a key view taken before a
     * setter call keeps showing the old map.
     */
    private Map<String, EnrichmentNamed> objectInfo = new HashMap<String, EnrichmentNamed>();
    private Map<String, EnrichmentNamed> mrInfo = new HashMap<String, EnrichmentNamed>();
    private Map<String, EnrichmentNamed> siteInfo = new HashMap<String, EnrichmentNamed>();
    private Map<String, Collection<EnrichmentNamed>> workingSetInfo = new HashMap<String, Collection<EnrichmentNamed>>();

    public AlarmEnrichmentDataImpl() {
    }

    /**
     * Controlling objects are part of the object info. An object has one maintenance region and one
     * site: the first of each fetched collection is kept.
     */
    public AlarmEnrichmentDataImpl(Map<String, EnrichmentNamed> objectInfo,
            Map<String, Collection<EnrichmentNamed>> mrInfo, Map<String, Collection<EnrichmentNamed>> siteInfo,
            Map<String, Collection<EnrichmentNamed>> workingSetInfo) {
        // putAll copies the entries into this object's own map, so later changes to the argument
        // map do not reach it; a null argument throws NullPointerException.
        this.objectInfo.putAll(objectInfo);
        // Replaces the initial empty map rather than filling it. A DN whose collection is null or
        // empty gets no entry, so getMrInfo returns null for it.
        this.mrInfo = first(mrInfo);
        this.siteInfo = first(siteInfo);
        // Only the map entries are copied; each working set collection is the caller's own object,
        // shared with it.
        this.workingSetInfo.putAll(workingSetInfo);
    }

    /**
     * Example: {"dn1": [mrA, mrB], "dn2": []} gives {"dn1": mrA}. Which element counts as first
     * follows the collection's iteration order, and a HashSet has no fixed order.
     */
    private static Map<String, EnrichmentNamed> first(Map<String, Collection<EnrichmentNamed>> info) {
        Map<String, EnrichmentNamed> result = new HashMap<String, EnrichmentNamed>();
        for (Map.Entry<String, Collection<EnrichmentNamed>> entry : info.entrySet()) {
            if (entry.getValue() != null && !entry.getValue().isEmpty()) {
                result.put(entry.getKey(), entry.getValue().iterator().next());
            }
        }
        return result;
    }

    @Override
    public EnrichmentNamed getObjectInfo(String alarmingDn) {
        return objectInfo.get(alarmingDn);
    }

    @Override
    public EnrichmentNamed getControllingObjectInfo(String agentDn) {
        // The agent DN is looked up in the same map as alarming DNs, so getObjects returns both
        // kinds of name.
        return objectInfo.get(agentDn);
    }

    @Override
    public EnrichmentNamed getMrInfo(String alarmingDn) {
        return mrInfo.get(alarmingDn);
    }

    @Override
    public EnrichmentNamed getSiteInfo(String alarmingDn) {
        return siteInfo.get(alarmingDn);
    }

    @Override
    public Collection<EnrichmentNamed> getWorkingSetInfo(String alarmingDn) {
        return workingSetInfo.get(alarmingDn);
    }

    @Override
    public Collection<String> getObjects() {
        // A live key view, so it follows later adds and reset, and removing from it removes the
        // map entry.
        return objectInfo.keySet();
    }

    @Override
    public Collection<String> getMrs() {
        return mrInfo.keySet();
    }

    @Override
    public Collection<String> getSites() {
        return siteInfo.keySet();
    }

    @Override
    public Collection<String> getWorkingSets() {
        return workingSetInfo.keySet();
    }

    public void addObjectInfo(String dn, EnrichmentNamed info) {
        objectInfo.put(dn, info);
    }

    public void addMrInfo(String alarmingDn, EnrichmentNamed info) {
        mrInfo.put(alarmingDn, info);
    }

    public void addSiteInfo(String alarmingDn, EnrichmentNamed info) {
        siteInfo.put(alarmingDn, info);
    }

    /** Adds one working set to those of the alarming object. */
    public void addWorkingSetInfo(String alarmingDn, EnrichmentNamed info) {
        // A HashSet is made on the first add for a DN, so adding an equal working set twice keeps
        // only one.
        Collection<EnrichmentNamed> workingSets = workingSetInfo.get(alarmingDn);
        if (workingSets == null) {
            workingSets = new HashSet<EnrichmentNamed>();
            workingSetInfo.put(alarmingDn, workingSets);
        }
        workingSets.add(info);
    }

    /** Replaces the working sets of the alarming object. */
    public void setWorkingSetInfo(String alarmingDn, Collection<EnrichmentNamed> info) {
        // The caller's collection is stored as is, so later addWorkingSetInfo calls for this DN
        // add into that very collection.
        workingSetInfo.put(alarmingDn, info);
    }

    public void setObjectInfo(Map<String, EnrichmentNamed> objectInfo) {
        // Copies into a new HashMap so this object owns the map; a null argument throws
        // NullPointerException.
        this.objectInfo = new HashMap<String, EnrichmentNamed>(objectInfo);
    }

    public void setMrInfo(Map<String, EnrichmentNamed> mrInfo) {
        this.mrInfo = new HashMap<String, EnrichmentNamed>(mrInfo);
    }

    public void setSiteInfo(Map<String, EnrichmentNamed> siteInfo) {
        this.siteInfo = new HashMap<String, EnrichmentNamed>(siteInfo);
    }

    public void setWorkingSetInfo(Map<String, Collection<EnrichmentNamed>> workingSetInfo) {
        this.workingSetInfo = new HashMap<String, Collection<EnrichmentNamed>>(workingSetInfo);
    }

    /** Drops all data, once the batch has been enriched. */
    public void reset() {
        // Clears the maps in place instead of replacing them, so key views handed out earlier
        // become empty too.
        objectInfo.clear();
        mrInfo.clear();
        siteInfo.clear();
        workingSetInfo.clear();
    }

    @Override
    public String toString() {
        return "AlarmEnrichmentData[objects=" + objectInfo + ", mrs=" + mrInfo + ", sites=" + siteInfo
                + ", workingSets=" + workingSetInfo + "]";
    }
}
