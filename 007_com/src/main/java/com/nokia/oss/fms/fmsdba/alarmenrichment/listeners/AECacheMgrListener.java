/*
 * Logs cluster and cache-lifecycle notifications from an Infinispan cache manager at FINEST level,
 * and does nothing else. Each public handler is bound to one event type by its annotation. Only
 * when FINEST is enabled does it log the event type through logEventType, plus any fields specific
 * to that event. The merge and view-change handlers share logMergeAndViewChangeEvents, which takes
 * a ViewChangedEvent and so also accepts a MergeEvent. Apart from the static logger, the class
 * keeps no fields.
 */
package com.nokia.oss.fms.fmsdba.alarmenrichment.listeners;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.infinispan.notifications.Listener;
import org.infinispan.notifications.cachemanagerlistener.annotation.CacheStarted;
import org.infinispan.notifications.cachemanagerlistener.annotation.CacheStopped;
import org.infinispan.notifications.cachemanagerlistener.annotation.Merged;
import org.infinispan.notifications.cachemanagerlistener.annotation.ViewChanged;
import org.infinispan.notifications.cachemanagerlistener.event.CacheStartedEvent;
import org.infinispan.notifications.cachemanagerlistener.event.CacheStoppedEvent;
import org.infinispan.notifications.cachemanagerlistener.event.Event;
import org.infinispan.notifications.cachemanagerlistener.event.MergeEvent;
import org.infinispan.notifications.cachemanagerlistener.event.ViewChangedEvent;

/**
 * Custom listener class that logs the Infinispan cluster events at LOG level of finest.
 *
 */
@Listener
public class AECacheMgrListener {

   private static final Logger LOGGER = Logger.getLogger(AECacheMgrListener.class.getName());

   @CacheStarted
   public void cacheStarted(CacheStartedEvent cacheStartedEvent) {

      // The level check comes first so that no getter runs and no record is built when FINEST is
      // off. Neither logEventType nor the helper below checks the level itself.
      if (LOGGER.isLoggable(Level.FINEST)) {
         logEventType(cacheStartedEvent);
         LOGGER.log(Level.FINEST, "Cache name: {0}", cacheStartedEvent.getCacheName());
      }
   }

   @Merged
   public void merged(MergeEvent mergeEvent) {

      if (LOGGER.isLoggable(Level.FINEST)) {
         logMergeAndViewChangeEvents(mergeEvent);
         // A merge is logged exactly like a view change, then the merged subgroups are added as
         // one more record.
         LOGGER.log(Level.FINEST, "Sub groups merged: {0}", mergeEvent.getSubgroupsMerged());
      }
   }

   @ViewChanged
   public void viewChanged(ViewChangedEvent viewChangedEvent) {

      if (LOGGER.isLoggable(Level.FINEST)) {
         logMergeAndViewChangeEvents(viewChangedEvent);
      }
   }

   @CacheStopped
   public void cacheStopped(CacheStoppedEvent cacheStoppedEvent) {

      if (LOGGER.isLoggable(Level.FINEST)) {
         logEventType(cacheStoppedEvent);
         LOGGER.log(Level.FINEST, "Cache name: {0}", cacheStoppedEvent.getCacheName());
      }
   }

   /**
    * Callers must have checked FINEST already. This writes six records in a fixed order, starting
    * with the event type.
    */
   private void logMergeAndViewChangeEvents(ViewChangedEvent viewChangedEvent) {
      logEventType(viewChangedEvent);
      LOGGER.log(Level.FINEST, "View Id: {0}", viewChangedEvent.getViewId());
      LOGGER.log(Level.FINEST, "Local address: {0}", viewChangedEvent.getLocalAddress());
      LOGGER.log(Level.FINEST, "Old members: {0}", viewChangedEvent.getOldMembers());
      LOGGER.log(Level.FINEST, "New members: {0}", viewChangedEvent.getNewMembers());
      LOGGER.log(Level.FINEST, "Is merge view: {0}", viewChangedEvent.isMergeView());
   }

   private void logEventType(Event event) {
      LOGGER.log(Level.FINEST, "Event type: {0}", event.getType());
   }
}
