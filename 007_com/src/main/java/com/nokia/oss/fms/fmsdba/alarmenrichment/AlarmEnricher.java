/*
 * Fills in the sender of each alarm in a batch with managed object data that is fetched once per
 * call. enrichAlarms asks the enrichment manager for data covering the given alarm and agent DNs,
 * then looks up each alarm's lifted DN in that data. Alarms that have object info keep their
 * sender, which the object and relationship enrichers fill in. The other alarms get a new
 * deleted-object sender. The fetched data is reset after the batch, and release ends use of the
 * instance.
 */
package com.nokia.oss.fms.fmsdba.alarmenrichment;

import com.nokia.oss.fms.alairp.NokiaAlarmValue;
import com.nokia.oss.fms.fmsdba.DeletedManagedObjectImpl;
import com.nokia.oss.fms.fmsdba.ManagedObjectImpl;
import com.nokia.oss.fms.fmsdba.alarmenrichment.managers.AlarmEnrichmentManager;
import com.nokia.oss.fms.fmsdba.model.FilterInfo;
import com.jalrorio.oss.fm.alarmenrichment.exceptions.AlarmEnrichmentCacheException;
import com.jalrorio.oss.fm.alarmenrichment.model.AlarmEnrichmentDataImpl;
import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentNamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.oss.fault.AlarmKey;

/**
 * Class for bulk enriching of alarms with Managed Object information.
 * 
 */
public class AlarmEnricher {
   private static final String CLASS_NAME = AlarmEnricher.class.getSimpleName();
   private static final Logger LOGGER = Logger.getLogger(AlarmEnricher.class.getName());
   /**
    * Searched with Arrays.binarySearch in enrichAlarm, so the array must be sorted in natural
    * String order; in an unsorted array "sender" may not be found and enrichment is then skipped.
    */
   private String[] attributes;
   private AlarmEnrichmentManager alarmEnrichmentManager;
   private ObjectInfoEnricher objectInfoEnricher;
   private RelationshipInfoEnricher relationshipInfoEnricher;

   /**
    * Constructor for alarm enricher.
    * 
    * @param attributes only sender impact is supported for the time being
    * @param filterInfo
    */
   public AlarmEnricher(String[] attributes, FilterInfo filterInfo) {
      this.attributes = attributes;
      // Built once from the filter info and reused for every enrichAlarms call until release.
      alarmEnrichmentManager = new AlarmEnrichmentManager(filterInfo);
      objectInfoEnricher = new ObjectInfoEnricher();
      relationshipInfoEnricher = new RelationshipInfoEnricher();
   }

   /**
    * Bulk enriching of alarms with Managed Object information.
    * 
    * @param alarms
    * @param alarmDns
    * @param agentDns
    * @throws AlarmEnrichmentCacheException
    */
   public void enrichAlarms(List alarms, Collection<String> alarmDns, Collection<String> agentDns)
         throws AlarmEnrichmentCacheException {
      LOGGER.entering(CLASS_NAME, "enrichAlarms");
      // One fetch covers the whole batch; the per-alarm lookups below read from this result
      // instead of fetching again.
      AlarmEnrichmentDataImpl alarmEnrichmentDatas = fetchAlarmEnrichmentData(alarmDns, agentDns);
      // Every element of alarms must be a NokiaAlarmValue, otherwise assigning the result of
      // next() fails with ClassCastException.
      Iterator<NokiaAlarmValue> iterator = (Iterator<NokiaAlarmValue>) alarms.iterator();
      Collection<AlarmKey> orphanedAlarmKeys = new HashSet<AlarmKey>(0);
      while (iterator.hasNext()) {
         NokiaAlarmValue alarmValue = iterator.next();
         // alarms whose lifted DN has no object info with a DN are treated as orphaned
         EnrichmentNamed objectInfo = alarmEnrichmentDatas.getObjectInfo(alarmValue.getLiftedDN());
         if (objectInfo != null && objectInfo.getDn() != null) {
            enrichAlarm(alarmValue, alarmEnrichmentDatas, false);
         } else {
            // The key is collected only for FINEST logging and has no effect on how the alarm is
            // enriched.
            orphanedAlarmKeys.add(alarmValue.getAlarmKey());
            enrichAlarm(alarmValue, alarmEnrichmentDatas, true);
         }
      }
      logAtFinest(orphanedAlarmKeys, alarms);
      // Reset only after the loop, because every alarm in the batch reads from this same data.
      alarmEnrichmentDatas.reset();
      LOGGER.exiting(CLASS_NAME, "enrichAlarms");
   }

   /**
    * Cleanup resources.
    */
   public void release() {
      // After this the enricher fields are null, so enrichAlarms must not be called again on this
      // instance.
      alarmEnrichmentManager.release();
      objectInfoEnricher = null;
      relationshipInfoEnricher = null;
   }

   ObjectInfoEnricher getObjectInfoEnricher() {
      return objectInfoEnricher;
   }

   RelationshipInfoEnricher getRelationshipInfoEnricher() {
      return relationshipInfoEnricher;
   }

   private void logAtFinest(Collection<AlarmKey> orphanedAlarmKeys, List alarms) {
      if (LOGGER.isLoggable(Level.FINEST)) {
         LOGGER.log(Level.FINEST, "Number of orphaned alarms: {0}", orphanedAlarmKeys.size());
         LOGGER.log(Level.FINEST, "Orphaned alarms: {0}", orphanedAlarmKeys);
         LOGGER.log(Level.FINEST, "Number of alarms enriched: {0}", alarms.size());
      }
   }

   private AlarmEnrichmentDataImpl fetchAlarmEnrichmentData(Collection<String> alarmDns,
         Collection<String> agentDns) throws AlarmEnrichmentCacheException {
      return alarmEnrichmentManager.getAlarmEnrichmentData(alarmDns, agentDns);
   }

   private void enrichAlarm(NokiaAlarmValue alarmValue, AlarmEnrichmentDataImpl alarmEnrichmentDatas,
         boolean orphanedAlarm) {
      // The sender must already be a ManagedObjectImpl; for orphaned alarms it is cast here and
      // then replaced below.
      ManagedObjectImpl moImpl = (ManagedObjectImpl) alarmValue.getSender();
      LOGGER.entering(CLASS_NAME, "enrichAlarm", moImpl);
      // the sender is enriched only when no attributes are requested or "sender" is among them
      if (attributes.length == 0 || Arrays.binarySearch(attributes, "sender") >= 0) {
         if (orphanedAlarm) {
            // For example, an alarm whose lifted DN has no object info gets a sender that carries
            // that lifted DN and the alarm's global id, in place of the original object.
            DeletedManagedObjectImpl deletedMoImpl = new DeletedManagedObjectImpl();
            deletedMoImpl.setDN(alarmValue.getLiftedDN());
            deletedMoImpl.setId(alarmValue.getGlobalId());
            alarmValue.setSender(deletedMoImpl);
         } else {
            // Object info is applied before relationship info; both fill the same moImpl, which is
            // then set back as the sender.
            getObjectInfoEnricher().enrichObjectInfo(moImpl, alarmEnrichmentDatas, alarmValue);
            getRelationshipInfoEnricher().enrichRelationshipInfo(moImpl, alarmEnrichmentDatas);
            alarmValue.setSender(moImpl);
         }
      }
      LOGGER.exiting(CLASS_NAME, "enrichAlarm", moImpl);
   }
}
