package com.nokia.oss.monfmt.fmtevl.util;

import com.nokia.oss.desmdl.mdlcor.util.EntityCollection;
import com.nokia.oss.monfmt.fmtevl.AlarmModelObject;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Collects alarms waiting for an attribute query. Producers add through addAlarms and a consumer
 * drains them with retrieveAlarms. All three methods lock on the token, so an add never
 * interleaves with a drain.
 */
public class AttributeQueryToken extends TaskToken {

    /**
     * {@value}
     */
    public static final int TASK_FM_ASPECTS_QUERY = 10;
    public static final int TASK_ALL_ASPECTS_QUERY = 11;

    private List myAlarms;
    private boolean myActive = false;

    /**
     * The given list is kept by reference and later cleared. The caller must pass a mutable list
     * and must not reuse it.
     */
    public AttributeQueryToken(int type, List alarms) {
        super(type);
        myAlarms = alarms;
    }

    /**
     * Fills the entity collection and tha map from alarmId to AlarmModelObject
     * based on the available informaton that has already been added.
     * 
     * It empties the container.
     * 
     * @param loadedEntities
     *            the container that will contain the loaded entities available
     *            up to now
     * @param keyToAlarmMap
     *            the map container that will contain the map from alarmId to
     *            AlarmModelObject available up to now
     * @return true if the containers were filled, false otherwise.
     */
    public synchronized boolean retrieveAlarms(EntityCollection loadedEntities, Map keyToAlarmMap) {
        boolean resultExist = false;
        for (Iterator iter = myAlarms.iterator(); iter.hasNext();) {
            AlarmModelObject alarm = (AlarmModelObject)iter.next();
            
            // When two alarms share a key, the later one replaces the earlier in the map. The
            // collection still receives every domain entity.
            keyToAlarmMap.put(alarm.getDomainEntity().getKey(),alarm);
            loadedEntities.add(alarm.getDomainEntity());
            resultExist = true;
        }
        // The list is drained, so the next call returns false until addAlarms supplies more
        // alarms.
        myAlarms.clear();
        return resultExist;
    }

    /**
     * Adds new alarms to be queried.
     * 
     * @param alarms
     *            new alarms to be added
     */
    public synchronized void addAlarms(List alarms) {
        myAlarms.addAll(alarms);
    }

    /**
     * Sets the activity for the token.
     * 
     * @param active
     *            activity state
     * @return true if the state was changed, false otherwise
     */
    public synchronized boolean setActive(boolean active) {
        // Returning false when nothing changed lets callers act only on real transitions.
        if (myActive == active) {
            return false;
        }

        myActive = active;
        return true;
    }
}
