package com.nokia.oss.mofcli.client.notification.filter;

import com.nokia.oss.desmdl.mdlcor.model.ObjectFilterCache;
import com.jalrorio.oss.fm.event.model.AlarmingObjectEvent;
import com.jalrorio.oss.fm.event.model.AlarmingObjectInfo;
import com.jalrorio.oss.fm.event.model.AlarmingObjectLiteEvent;
import com.jalrorio.oss.fm.event.model.AlarmingObjectLiteInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.Lookup;

/**
 * This class is responsible for filtering received object notifications. It
 * filters out notifications that do not match to objects in the cache or loaded
 * configurations, and returns the filtered object infos.
 *
 */
public class ObjectNotificationFilter {

    private static final Logger LOGGER = Logger.getLogger(ObjectNotificationFilter.class.getName());
    /**
     * Resolved once, when the filter is built, from the default Lookup; every accept call reads
     * this instance.
     */
    private ObjectFilterCache objectsFilterCache;

    public ObjectNotificationFilter() {
        objectsFilterCache = Lookup.getDefault().lookup(ObjectFilterCache.class);
    }

    /**
     * This method fetch's the AlarmingObjectLiteInfo object notifications
     * and performs the filter operation. Filtered Items are then added to
     * the List to be processed.
     *
     * @param aoEvent AlarmingObjectEvent information
     * @param operationType type of operation (create, update, delete)
     * @return Collection of AlarmingObjectLiteInfo objects to be processed
     */
    public Collection<AlarmingObjectLiteInfo> accept(final AlarmingObjectLiteEvent aoEvent, final int operationType) {
        // A new list for each call, so an unknown operation type returns an empty collection
        // rather than null.
        List<AlarmingObjectLiteInfo> aoInfoList = new ArrayList<>();

        // Codes match the OperationType message property: 1 create, 2 update, 3 delete.
        switch (operationType) {
            case 1:
                // Creates are judged by whether the parent's children are expanded, not by the
                // object's own DN.
                filterCreate(aoEvent, aoInfoList);
                break;
            case 2:
                filterObjects(aoEvent, aoInfoList);
                break;
            case 3:
                // Deletes pass through unfiltered, so an entity is removed even when no tool
                // currently uses its DN.
                aoInfoList.addAll(aoEvent.getAlarmingObjectLiteInfos());
                break;
            default:
                LOGGER.log(Level.SEVERE, "Invalid operation type: {0}", operationType);
                break;
        }

        return aoInfoList;
    }

    
     /**
     * This method fetch's the AlarmingObjectInfo object notifications
     * and performs the filter operation. Filtered Items are then added to
     * the List to be processed.
     *
     * @param aoEvent AlarmingObjectEvent information
     * @param operationType type of operation (create, update, delete)
     * @return  Collection of AlarmingObjectInfo to be processed
     */
    public Collection<AlarmingObjectInfo> accept(final AlarmingObjectEvent aoEvent, final int operationType) {
        // Same dispatch as the lite overload, but over full AlarmingObjectInfo items.
        List<AlarmingObjectInfo> aoInfoList = new ArrayList<>();

        switch (operationType) {
            case 1:
                filterCreate(aoEvent, aoInfoList);
                break;
            case 2:
                filterObjects(aoEvent, aoInfoList);
                break;
            case 3:
                aoInfoList.addAll(aoEvent.getAlarmingObjectInfos());
                break;
            default:
                LOGGER.log(Level.SEVERE, "Invalid operation type: {0}", operationType);
                break;
        }

        return aoInfoList;
    }

    /**
     * Filter objects which are not using a domain entity at the moment to reduce
     * processing and memory usage.
     *
     * @param aoEvent AlarmingObjectEvent information
     * @param aoInfoList Collection of AlarmingObjectInfo to be processed
     */
    private void filterObjects(AlarmingObjectEvent aoEvent, List<AlarmingObjectInfo> aoInfoList) {
        // The event's order is kept and duplicates are not removed; a DN listed twice is added
        // twice.
        for (AlarmingObjectInfo aoInfo : aoEvent.getAlarmingObjectInfos()) {
            if (isDnPresentInCache(aoInfo.getDN())) {
                aoInfoList.add(aoInfo);
            } else {
                LOGGER.log(Level.FINE, "Object {0} is not used in any tools, hence not creating the domain entity.", aoInfo.getDN());
            }
        }
    }
    
    /**
     * Filter objects which are having parent whose children are expanded or 
     * already loaded.
     * 
     * 
     * @param aoEvent AlarmingObjectEvent information
     * @param aoInfoList Collection of AlarmingObjectInfo to be processed
     */
    private void filterCreate(AlarmingObjectEvent aoEvent, List<AlarmingObjectInfo> aoInfoList) {
        for (AlarmingObjectInfo aoInfo : aoEvent.getAlarmingObjectInfos()) {
            if (isParentExpanded(aoInfo.getDN())) {
                aoInfoList.add(aoInfo);
            } else {
                LOGGER.log(Level.FINE, "Object {0} is not used in any tools, hence not creating the domain entity....", aoInfo.getDN());
            }
        }
    }

    /**
     * Lite counterpart of filterCreate. Lite infos expose the DN through getDn rather than getDN.
     */
    private void filterCreate(AlarmingObjectLiteEvent aoEvent, List<AlarmingObjectLiteInfo> aoInfoList) {
        for (AlarmingObjectLiteInfo aoInfo : aoEvent.getAlarmingObjectLiteInfos()) {
            if (isParentExpanded(aoInfo.getDn())) {
                aoInfoList.add(aoInfo);
            } else {
                LOGGER.log(Level.FINE, "Object {0} is not used in any tools, hence not creating the domain entity....", aoInfo.getDn());
            }
        }
    }

    /**
     * Filter objects which are not using a domain entity at the moment to reduce
     * processing and memory usage.
     *
     * @param aoEvent AlarmingObjectLiteEvent information
     * @param aoInfoList Collection of AlarmingObjectLiteInfo to be processed
     *
     */
    private void filterObjects(AlarmingObjectLiteEvent aoEvent, List<AlarmingObjectLiteInfo> aoInfoList) {
        for (AlarmingObjectLiteInfo aoInfo : aoEvent.getAlarmingObjectLiteInfos()) {
            if (isDnPresentInCache(aoInfo.getDn())) {
                aoInfoList.add(aoInfo);
            } else {
                LOGGER.log(Level.FINE, "Object {0} is not used in any tools, hence not creating the domain entity.", aoInfo.getDn());
            }
        }
    }

    private boolean isDnPresentInCache(final String dn) {
        return objectsFilterCache.isValidDn(dn);
    }
    
    private boolean isParentExpanded(final String dn) {
        return objectsFilterCache.isParentExpanded(dn);
    }
}
