/*
 * Gathers every version of one adaptation, which must all share an id and a name, and indexes
 * their MOClass definitions by class key. The constructor stores an unmodifiable list of the given
 * AdaptationDefImpl objects. init then derives every lookup from that list: the latest version, a
 * map by version, one MOClassInfo per class key built in sorted key order through the shared
 * resolver, and a map from class abbreviation to key. Only the resolver and the list are
 * serialized, and readObject reruns init to rebuild the transient indexes. Equality, hash code and
 * ordering depend on the adaptation id alone.
 */
package com.jalrorio.oss.nasda.access.model.metadata.impl;

import com.jalrorio.oss.nasda.access.model.metadata.AdaptationDef;
import com.jalrorio.oss.nasda.access.model.metadata.AdaptationGroup;
import com.jalrorio.oss.nasda.access.model.metadata.CombinedParameterContainerDef;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassDef;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassKey;
import com.jalrorio.oss.nasda.access.model.util.UnmodifiableList;
import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class AdaptationGroupImpl implements AdaptationGroup, Serializable {
   @Override
   public String getAdaptationId() {
      return myAdaptId;
   }

   @Override
   public String getName() {
      return myAdaptName;
   }

   @Override
   public AdaptationDef getAdaptationDef(String version) {
      // A version not present in the group yields null.
      AdaptationDef adaptDef = myAdaptDefByVersion.get(version);
      return adaptDef != null ? adaptDef : null;
   }

   @Override
   public List<AdaptationDef> getAdaptationDefs() {
      return myAdaptDefs;
   }

   @Override
   public AdaptationDef getLatestSupportedAdaptationDef() {
      return myLatestAdaptDef;
   }

   @Override
   public Set<MOClassKey> getMOClassKeys() {
      return myMocKeys;
   }

   @Override
   public List<MOClassDef> getMOClassDefs(MOClassKey mocKey) {
      ValidateArgument.notNull(mocKey);
      MOClassInfo mocInfo = getMOClassInfo(mocKey);
      // A key that no version defines yields an empty list, not null.
      return mocInfo != null ? mocInfo.getMOClassDefs() : Collections.<MOClassDef> emptyList();
   }

   @Override
   public MOClassDef getLatestSupportedMOClassDef(MOClassKey mocKey) {
      ValidateArgument.notNull(mocKey);
      MOClassInfo mocInfo = getMOClassInfo(mocKey);
      return mocInfo != null ? mocInfo.getLatestSupportedMOClassDef() : null;
   }

   @Override
   public CombinedParameterContainerDef getCombinedDef(MOClassKey mocKey) {
      ValidateArgument.notNull(mocKey);
      MOClassInfo mocInfo = getMOClassInfo(mocKey);
      return mocInfo != null ? mocInfo.getCombinedPCDef() : null;
   }

   @Override
   public MOClassKey getMOClassKey(String mocAbbr) {
      ValidateArgument.notEmpty(mocAbbr);
      // Abbreviations map only to keys that produced a MOClassInfo in init.
      return myMocKeyByMocAbbr.get(mocAbbr);
   }

   /**
    * constructor
    */
   public AdaptationGroupImpl(List<AdaptationDef> adaptDefs, AdaptationFactoryResolver resolver) {
      // The element type check comes first, and the casts to AdaptationDefImpl in init depend on
      // it.
      ValidateArgument.elementsInstanceOf(adaptDefs, AdaptationDefImpl.class);
      ValidateArgument.notEmpty(adaptDefs);
      ValidateArgument.notNull(resolver);
      myResolver = resolver;
      // init reads both fields, so it must run after they are assigned.
      myAdaptDefs = UnmodifiableList.getList(adaptDefs); // safe cast
      init();
   }

   @Override
   public int compareTo(AdaptationGroup o) {
      // Comparing with an AdaptationGroup of another implementation throws ClassCastException.
      return myAdaptId.compareTo(((AdaptationGroupImpl) o).myAdaptId); // safe cast
   }

   @Override
   public boolean equals(Object o) {
      // Two groups with the same id are equal even when they hold different versions.
      return o == this || o instanceof AdaptationGroupImpl && myAdaptId.equals(((AdaptationGroupImpl) o).myAdaptId); // safe
                                                                                                                    // cast
   }

   @Override
   public int hashCode() {
      return myAdaptId.hashCode();
   }

   @Override
   public String toString() {
      Stringifier s = new Stringifier(AdaptationGroup.class);
      s.add(myAdaptId, false);
      s.add(myAdaptName, false);
      List<String> versions = new ArrayList<String>(myAdaptDefs.size());
      for (AdaptationDef adaptDef : myAdaptDefs) {
         versions.add(adaptDef.getVersion());
      }
      s.add(versions);
      return s.toString();
   }

   private void init() {
      // List order decides which version counts as latest. For example, with [1.0, 2.0] given in
      // that order, 2.0 is latest and supplies the id and name every version is checked against.
      myLatestAdaptDef = (AdaptationDefImpl) myAdaptDefs.get(myAdaptDefs.size() - 1); // safe cast
      String adaptName = myLatestAdaptDef.getName();
      String adaptId = myLatestAdaptDef.getAdaptationId();
      myAdaptDefByVersion = new HashMap<String, AdaptationDef>();
      Map<MOClassKey, List<MOClassDef>> mocDefsByKey = new HashMap<MOClassKey, List<MOClassDef>>(5 * 5);
      // get/check consistency of adaptation versions
      for (AdaptationDef adaptDef : myAdaptDefs) {
         // Ids are compared with Objects.equals, so a null id is accepted when every version has
         // it.
         if (Objects.equals(adaptId, adaptDef.getAdaptationId()) && adaptName.equals(adaptDef.getName())) {
            // continue
         } else {
            throw new IllegalArgumentException("inconsistent adaptation id/name");
         }
         String adaptVersion = adaptDef.getVersion();
         // put returns any earlier entry, which detects a repeated version in the same pass that
         // fills the map.
         AdaptationDef prevAdaptDef = myAdaptDefByVersion.put(adaptVersion, adaptDef);
         if (prevAdaptDef != null) {
            throw new IllegalArgumentException("duplicate adaptation version " + adaptVersion);
         }
         // Per-key lists follow version-list order. For example, a class present in 1.0 and 2.0
         // gets [def of 1.0, def of 2.0].
         for (MOClassDef mocDef : adaptDef.getMOClassDefs()) {
            MOClassKey mocKey = mocDef.getClassKey();
            List<MOClassDef> mocDefs = mocDefsByKey.get(mocKey);
            if (mocDefs == null) {
               mocDefs = new ArrayList<MOClassDef>();
               mocDefsByKey.put(mocKey, mocDefs);
            }
            mocDefs.add(mocDef);
         }
      }
      // finally, assign shared fields
      myAdaptId = adaptId;
      myAdaptName = adaptName;
      List<MOClassKey> mocKeys = new ArrayList<MOClassKey>(mocDefsByKey.keySet());
      // Sorting fixes the MOClassKey natural order in which MOClassInfo objects are built, and the
      // LinkedHashMap keeps that order for iteration.
      Collections.sort(mocKeys);
      // For example, 100 keys give an initial capacity of 150.
      int initialCapacity = (mocKeys.size() * 3 / 2);
      myMocInfoByKey = new LinkedHashMap<MOClassKey, MOClassInfo>(initialCapacity);
      myMocKeyByMocAbbr = new HashMap<String, MOClassKey>(initialCapacity);
      // Failures are collected rather than thrown one by one, so a single exception reports every
      // invalid class of the adaptation.
      List<Exception> errors = new ArrayList<Exception>();
      for (MOClassKey mocKey : mocKeys) {
         try {
            List<MOClassDef> mocDefs = mocDefsByKey.get(mocKey);
            MOClassInfo mocInfo = new MOClassInfo(mocKey, mocDefs, myResolver);
            myMocInfoByKey.put(mocKey, mocInfo);
            // If two keys share an abbreviation, the one later in sorted order replaces the
            // earlier here.
            myMocKeyByMocAbbr.put(mocKey.getClassAbbreviation(), mocKey);
         } catch (InvalidMetadataException e) {
            errors.add(e);
         }
      }
      if (!errors.isEmpty()) {
         throw new InvalidMetadataException("adaptation: " + myAdaptId, errors);
      }
      // Built only once no error occurred, so it holds every class key in sorted order and cannot
      // be modified.
      myMocKeys = Collections.unmodifiableSet(new LinkedHashSet<MOClassKey>(myMocInfoByKey.keySet()));
   }

   private MOClassInfo getMOClassInfo(MOClassKey mocKey) {
      return myMocInfoByKey.get(mocKey);
   }

   /**
    * Rebuilding through init makes every MOClassInfo resolve against the deserialized resolver,
    * and it repeats the consistency checks.
    */
   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      in.defaultReadObject();
      init();
   }

   private final AdaptationFactoryResolver myResolver;
   private final List<AdaptationDef> myAdaptDefs;
   private transient String myAdaptId;
   private transient String myAdaptName;
   private transient Map<String, AdaptationDef> myAdaptDefByVersion;
   private transient AdaptationDefImpl myLatestAdaptDef;
   private transient Map<MOClassKey, MOClassInfo> myMocInfoByKey;
   private transient Map<String, MOClassKey> myMocKeyByMocAbbr;
   private transient Set<MOClassKey> myMocKeys;

   private static final long serialVersionUID = 1L;
}
