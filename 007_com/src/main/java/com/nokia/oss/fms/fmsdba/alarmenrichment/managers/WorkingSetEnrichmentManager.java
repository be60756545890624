/*
 * Resolves the working sets of alarming DNs into the shared enrichment result (resultAED), using
 * the secondary cache first and batching cache misses. addToResultIfAvailable adds cached working
 * sets to the result and queues the missing ones in workingSetReqInfo by alarming DN.
 * removeAlreadyFetched drops queue entries, and fetchRemainingAndAddToSCacheAndResult fetches the
 * rest in one request and then empties the queue. When the filter asks for children,
 * handleIncludeChildren builds the full DN hierarchy of the result's objects and gives every
 * descendant DN the working sets of each of its ancestors. release nulls the queue, so it has to
 * be the last call.
 */
package com.nokia.oss.fms.fmsdba.alarmenrichment.managers;

import com.nokia.oss.defra.common.distinguishedname.DistinguishedNameUtil;
import com.nokia.oss.fms.fmsdba.model.FilterInfo;
import com.nokia.oss.fms.fmsdba.util.Util;
import com.jalrorio.oss.fm.alarmenrichment.exceptions.AlarmEnrichmentCacheException;
import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentDataKey;
import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentNamed;
import com.jalrorio.oss.fm.model.relationship.Type;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * WorkingSet enrichment data manager. Creates a hierarchy of alarmingDns and, when children are
 * to be included, populates workingSet info from parent objects to their child objects.
 */
class WorkingSetEnrichmentManager extends BaseEnrichmentManager {

  private static final String CLASS_NAME = WorkingSetEnrichmentManager.class.getSimpleName();

  private static final Logger LOGGER = Logger.getLogger(WorkingSetEnrichmentManager.class.getName());

  private static final String DN_SEPARATOR = "/";

  // Instance variables

  // Map<AlarmingDn, workingsetDns>
  private Map<String, Collection<String>> workingSetReqInfo =
      new HashMap<String, Collection<String>>(0);

  public WorkingSetEnrichmentManager() {
  }

  /**
   * Splits the working set DNs of one alarming DN into cache hits, which go straight into the
   * result, and misses, which are queued for a later batch fetch. A null or empty collection
   * leaves everything unchanged.
   */
  public void addToResultIfAvailable(String alarmingDn, Collection<String> workingsetDns) {
    if (workingsetDns != null && !workingsetDns.isEmpty()) {
      for (String workingsetDn : workingsetDns) {
        // DNs that Util.isInvalid rejects are neither counted nor queued.
        if (Util.isInvalid(workingsetDn)) {
          continue;
        }
        EnrichmentNamed workingsetEN = AlarmEnrichmentCacheStore.getFromSecondaryStore(workingsetDn);
        if (workingsetEN == null) {
          // The queue is keyed by alarming DN and keeps every missing working set of that
          // alarming DN.
          Collection<String> missingDns = workingSetReqInfo.get(alarmingDn);
          // The set is created the first time an alarming DN misses, so the queue holds only
          // alarming DNs that have at least one missing working set, and a DN that misses twice is
          // stored once.
          if (missingDns == null) {
            missingDns = new HashSet<String>(0);
            workingSetReqInfo.put(alarmingDn, missingDns);
          }
          missingDns.add(workingsetDn);
          secondaryCacheMiss++;
        } else {
          resultAED.addWorkingSetInfo(alarmingDn, workingsetEN);
          secondaryCacheHit++;
        }
      }
    }
  }

  /**
   * The single-DN variant is rejected; working sets always arrive as a collection per alarming DN,
   * so callers use the overload above.
   */
  @Override
  void addToResultIfAvailable(String alarmingDn, String dn) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void removeAlreadyFetched(Collection<String> alreadyFetched) {
    // Removes whole alarming-DN keys, so every working set queued for such a DN is dropped, not
    // just one of them.
    workingSetReqInfo.keySet().removeAll(alreadyFetched);
  }

  /**
   * Stores freshly fetched working sets in three places: the result, the secondary cache keyed by
   * each working set's own DN, and the primary-cache key object as a set of DNs.
   */
  public void addToSCacheAndResult(String alarmingDn, EnrichmentDataKey edKey,
      Collection<EnrichmentNamed> workingsetENs) {
    // The set stays empty when nothing was fetched, so edKey still records that this alarming DN
    // has no working sets.
    Collection<String> workingSetDns = new HashSet<String>(0);
    if (workingsetENs != null && !workingsetENs.isEmpty()) {
      for (EnrichmentNamed workingSetEN : workingsetENs) {
        workingSetDns.add(workingSetEN.getDn());
        resultAED.addWorkingSetInfo(alarmingDn, workingSetEN);
        AlarmEnrichmentCacheStore.putToSecondaryCache(workingSetEN.getDn(), workingSetEN);
      }
    }
    edKey.setWorkingsetDns(workingSetDns);
  }

  @Override
  void addToSCacheAndResult(String alarmingDn, EnrichmentDataKey edKey,
      EnrichmentNamed relationShipInfo) {
    // Not supported. Functionality provided by the method
    // addToSCacheAndResult(String , EnrichmentDataKey, Collection<EnrichmentNamed>)
    throw new UnsupportedOperationException();
  }

  @Override
  public void fetchRemainingAndAddToSCacheAndResult() throws AlarmEnrichmentCacheException {
    LOGGER.entering(CLASS_NAME, "fetchRemainingAndAddToSCacheAndResult", workingSetReqInfo);
    if (!workingSetReqInfo.isEmpty()) {
      // Merging all queued sets means a working set needed by several alarming DNs is requested
      // only once; for example, queues {A:[W1,W2], B:[W2]} give the request {W1,W2}.
      Set<String> workingSetDns = new HashSet<>();
      for (Collection<String> queuedDns : workingSetReqInfo.values()) {
        workingSetDns.addAll(queuedDns);
      }
      Map<String, EnrichmentNamed> workingSetInfo = fetchRelationshipObjInfo(Type.WORKING_SET,
          workingSetDns);
      if (!workingSetInfo.isEmpty()) {
        addToSecondaryCache(workingSetInfo);
      }
      // The queue is cleared even when the fetch found nothing, so the next batch starts empty and
      // nothing is fetched twice.
      workingSetReqInfo.clear();
    }
    LOGGER.exiting(CLASS_NAME, "fetchRemainingAndAddToSCacheAndResult");
  }

  /**
   * Runs only when filterInfo is non-null and includes children. It should run after the result
   * already holds the alarming objects and their own working sets, because both the hierarchy and
   * the parent working sets are read from resultAED.
   */
  public void handleIncludeChildren(FilterInfo filterInfo) throws AlarmEnrichmentCacheException {
    LOGGER.entering(CLASS_NAME, "handleIncludeChildren", filterInfo);
    if (filterInfo != null && filterInfo.isIncludeChildren()) {
      List<String> hierarchyOfAlarmingDns = createHierarchyOfDns(resultAED.getObjects());
      // Sort the DNs in Hierarchy of Alarming DNs
      Collections.sort(hierarchyOfAlarmingDns);
      // Fetch the working set info of the DNs in hierarchyOfAlarmingDns
      // which have no working set info in the result yet.
      Map<String, Collection<EnrichmentNamed>> parentDnsWSInfo =
          getWorkingSetENInfo(hierarchyOfAlarmingDns);
      // After sorting, a parent DN is always placed before its descendants, because a string sorts
      // before any longer string it prefixes, so only later entries need to be tested as children.
      // Each ancestor and descendant pair is visited once, which is quadratic in the hierarchy
      // size.
      for (int i = 0; i < hierarchyOfAlarmingDns.size(); i++) {
        String parentDn = hierarchyOfAlarmingDns.get(i);
        for (int j = i + 1; j < hierarchyOfAlarmingDns.size(); j++) {
          String childDn = hierarchyOfAlarmingDns.get(j);
          // If the hierarchyOfAlarmingDns happens to contain
          // dnString1 like
          // MRBTS-428267/SHELF-2 and dnString2 like
          // MRBTS-4282678/SHELF-2/BTSSC-1(which is not a part of the
          // hierarchy), Hence check needs to be done for
          // whether dnString2 starts with dnString1 followed by
          // DN_SEPARATOR 'SLASH'
          boolean isChildDn = childDn.startsWith(parentDn.concat(DN_SEPARATOR));
          if (isChildDn) {
            enrichChildWithParentWSInfo(parentDnsWSInfo, parentDn, childDn);
          }
        }
      }
    }
    LOGGER.exiting(CLASS_NAME, "handleIncludeChildren");
  }

  /**
   * Returns the union of the hierarchy DNs of every valid alarming DN; the set removes ancestors
   * shared by several alarming DNs before they are copied into a sortable list.
   */
  private List<String> createHierarchyOfDns(Collection<String> alarmingDns) {
    LOGGER.entering(CLASS_NAME, "createHierarchyOfDns", alarmingDns);
    Set<String> hierarchyOfDns = new HashSet<String>(0);
    for (String alarmingObjectDn : alarmingDns) {
      if (Util.isInvalid(alarmingObjectDn)) {
        continue;
      }
      hierarchyOfDns.addAll(DistinguishedNameUtil.getAllDnsInHierarchy(alarmingObjectDn));
    }
    List<String> result = new ArrayList<String>(hierarchyOfDns);
    LOGGER.exiting(CLASS_NAME, "createHierarchyOfDns", hierarchyOfDns);
    return result;
  }

  private Map<String, Collection<EnrichmentNamed>> getWorkingSetENInfo(
      List<String> hierarchyOfAlarmingDns) throws AlarmEnrichmentCacheException {
    LOGGER.entering(CLASS_NAME, "getWorkingSetENInfo");
    Collection<String> dnsToFetchInfo = new HashSet<String>(0);
    Map<String, Collection<String>> workingsetsToFetchInfo = new HashMap<String, Collection<String>>(
        0);
    populateReqDnsInfo(hierarchyOfAlarmingDns, dnsToFetchInfo, workingsetsToFetchInfo);
    Map<String, Collection<EnrichmentNamed>> parentDnsWSInfo = new HashMap<String, Collection<EnrichmentNamed>>(
        0);
    // Both maps are keyed by hierarchy DN, and each DN reaches at most one of them (see
    // getWorkingSetsFromPrimaryCache), so neither putAll overwrites the other.
    parentDnsWSInfo.putAll(fetchRelationshipData(Type.WORKING_SET, dnsToFetchInfo));
    parentDnsWSInfo.putAll(fetchParentDnsWSInfo(workingsetsToFetchInfo));
    LOGGER.exiting(CLASS_NAME, "getWorkingSetENInfo", parentDnsWSInfo);
    return parentDnsWSInfo;
  }

  private void populateReqDnsInfo(List<String> hierarchyOfAlarmingDns,
      Collection<String> dnsToFetchInfo, Map<String, Collection<String>> workingsetsToFetchInfo) {
    for (String alarmingDn : hierarchyOfAlarmingDns) {
      Collection<EnrichmentNamed> workingSetInfo = resultAED.getWorkingSetInfo(alarmingDn);
      // Only a null entry counts as unknown; a DN whose result already holds an empty collection
      // is not looked up again.
      if (workingSetInfo == null) {
        getWorkingSetsFromPrimaryCache(dnsToFetchInfo, workingsetsToFetchInfo, alarmingDn);
      }
    }
  }

  private void getWorkingSetsFromPrimaryCache(Collection<String> dnsToFetchInfo,
      Map<String, Collection<String>> workingsetsToFetchInfo, String alarmingDn) {
    EnrichmentDataKey enrichmentDataKey = AlarmEnrichmentCacheStore.getFromPrimaryStore(alarmingDn);
    // A primary-cache miss sends the DN to a relationship fetch by alarming DN. A hit contributes
    // its stored working set DNs, or nothing when that set is empty.
    if (enrichmentDataKey == null) {
      dnsToFetchInfo.add(alarmingDn);
      primaryCacheMiss++;
    } else {
      Collection<String> workingsetDns = enrichmentDataKey.getWorkingsetDns();
      if (workingsetDns != null && !workingsetDns.isEmpty()) {
        workingsetsToFetchInfo.put(alarmingDn, workingsetDns);
      }
      primaryCacheHit++;
    }
  }

  private Map<String, Collection<EnrichmentNamed>> fetchParentDnsWSInfo(
      Map<String, Collection<String>> workingsetsToFetchInfo) throws AlarmEnrichmentCacheException {
    Map<String, Collection<EnrichmentNamed>> parentDnsWSInfo = new HashMap<String, Collection<EnrichmentNamed>>(
        0);
    if (!workingsetsToFetchInfo.isEmpty()) {
      Map<String, EnrichmentNamed> workingSetENs = new HashMap<String, EnrichmentNamed>(0);
      Collection<Collection<String>> values = workingsetsToFetchInfo.values();
      // The fetched working sets are merged by DN into one map, so each alarming DN can then pick
      // out its own entries.
      for (Collection<String> workingsetDns : values) {
        if (workingsetDns != null && !workingsetDns.isEmpty()) {
          workingSetENs.putAll(fetchRelationshipObjInfo(Type.WORKING_SET, workingsetDns));
        }
      }
      // When no working set could be fetched, the method returns an empty map rather than empty
      // sets per DN.
      if (!workingSetENs.isEmpty()) {
        for (Map.Entry<String, Collection<String>> entry : workingsetsToFetchInfo.entrySet()) {
          String alarmingDn = entry.getKey();
          Collection<String> workingSetDns = entry.getValue();
          // An alarming DN whose working sets all failed to resolve still gets an entry, holding
          // an empty set. Each resolved working set is also written to the secondary cache.
          Collection<EnrichmentNamed> value = new HashSet<EnrichmentNamed>(0);
          for (String workingSetDn : workingSetDns) {
            EnrichmentNamed workingsetEN = workingSetENs.get(workingSetDn);
            if (workingsetEN != null) {
              value.add(workingsetEN);
              AlarmEnrichmentCacheStore.putToSecondaryCache(workingsetEN.getDn(), workingsetEN);
            }
          }
          parentDnsWSInfo.put(alarmingDn, value);
        }
      }
    }
    return parentDnsWSInfo;
  }

  private void enrichChildWithParentWSInfo(Map<String, Collection<EnrichmentNamed>> parentDnsWSInfo,
      String parentDn, String childDn) {
    LOGGER.log(Level.FINEST, "Parent dn: {0}, Child dn: {1}", new Object[] {parentDn, childDn});
    // Get Working sets for the parent DN from the result
    Collection<EnrichmentNamed> parentDnWSENs = resultAED.getWorkingSetInfo(parentDn);
    // Get Working sets for the parent DN from map parentDnsWSInfo
    Collection<EnrichmentNamed> parentDnWSEnsExtra = parentDnsWSInfo.get(parentDn);
    // Get Working sets for the child DN from the result
    Collection<EnrichmentNamed> childnDnWSENs = resultAED.getWorkingSetInfo(childDn);
    // Get Working sets for the child DN from map parentDnsWSInfo
    Collection<EnrichmentNamed> childnDnWSENsExtra = parentDnsWSInfo.get(childDn);
    Collection<EnrichmentNamed> finalWSENs = new HashSet<EnrichmentNamed>(0);
    // Populate all the workingsets
    // that the child should be associated
    // with
    addToFinalWSENs(childnDnWSENs, finalWSENs);
    // The child's new set is the union of its own working sets and its parent's, each taken from
    // both the result and the freshly fetched map. The union replaces the child's previous result
    // entry.
    addToFinalWSENs(childnDnWSENsExtra, finalWSENs);
    addToFinalWSENs(parentDnWSENs, finalWSENs);
    addToFinalWSENs(parentDnWSEnsExtra, finalWSENs);
    LOGGER.log(Level.FINEST, "Alarming dn: {0}, Working Sets: {1}", new Object[] {childDn,
        finalWSENs});
    // Set the finalWSENs for the child dn.
    resultAED.setWorkingSetInfo(childDn, finalWSENs);
  }

  /**
   * Null and empty sources are skipped, so a DN with no known working sets adds nothing to the
   * union.
   */
  private void addToFinalWSENs(Collection<EnrichmentNamed> toAddENs,
      Collection<EnrichmentNamed> finalWSENs) {
    if (toAddENs != null && !toAddENs.isEmpty()) {
      finalWSENs.addAll(toAddENs);
    }
  }

  private void addToSecondaryCache(Map<String, EnrichmentNamed> workingSetInfo) {
    // The loop walks the queue rather than the fetched map, so a working set is added under every
    // alarming DN that queued it. Queued DNs that the fetch did not return are left out silently.
    for (Map.Entry<String, Collection<String>> entry : workingSetReqInfo.entrySet()) {
      String alarmingDn = entry.getKey();
      for (String workingSetDn : entry.getValue()) {
        EnrichmentNamed workingSetEN = workingSetInfo.get(workingSetDn);
        if (workingSetEN != null) {
          resultAED.addWorkingSetInfo(alarmingDn, workingSetEN);
          AlarmEnrichmentCacheStore.putToSecondaryCache(workingSetEN.getDn(), workingSetEN);
        }
      }
    }
  }

  /**
   * Clean up method, the instance variables are cleaned up.
   */
  public void release() {
    printCacheHitsAndMiss("Workingset DN");
    workingSetReqInfo.clear();
    // Nulling the map makes any later use of this manager fail, so release must come last.
    workingSetReqInfo = null;
  }
}
