/*
 * Groups alarm keys by sender id, keeping one DN per id and the set of consecutive numbers for the
 * alarms from that id. createAlarmOperationValue fills both maps. getConsecNumbersForDns then
 * reads gidToConsec for the ids of a caller's filtered map, which lets callers drop ids first and
 * collect the matching numbers afterwards.
 */
package com.nokia.oss.monfmc.fmclie.bulkalarms;

import com.nokia.oss.monfmc.fmclie.model.AlarmKey;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * 
 * This class will create AlarmOperationValue. it takes alarmKey and creates
 * gidToDn (Map<Long,String>) and gidToConsec (Map<Long,Set<Long>>).
 * 
 */
public class AlarmOperationValue {
    private Map<Long, String> gidToDn;
    private Map<Long, Set<Long>> gidToConsec;

    public AlarmOperationValue() {
        gidToDn = new HashMap<Long, String>();
        gidToConsec = new HashMap<Long, Set<Long>>();
    }

    /**
     * This method sets Map<Long,String>
     * 
     * @param dnToGid
     */
    public void setGidToDn(Map<Long, String> dnToGid) {
        // This replaces the map outright and leaves gidToConsec untouched. Ids present only in a
        // map set here have no entry for getConsecNumbersForDns.
        this.gidToDn = dnToGid;
    }

    /**
     * This method will returns Map<Long,String>
     * 
     * @return
     */
    public Map<Long, String> getGidToDn() {
        return gidToDn;
    }

    public Map<Long, Set<Long>> getGidToConsec() {
        return gidToConsec;
    }

    /**
     * this method will create gidToDn and gidToConsec.
     * 
     * @param alarmKeys
     */
    public void createAlarmOperationValue(Collection<AlarmKey> alarmKeys) {
        Iterator<AlarmKey> it = alarmKeys.iterator();
        while (it.hasNext()) {
            AlarmKey key = it.next();
            // When two keys share a sender id but differ in DN, the one iterated last wins.
            gidToDn.put(key.getSenderId(), key.getDn());
        }
        // For each distinct id, all keys are scanned again, so the cost grows as ids times keys.
        for (Entry<Long, String> entry : gidToDn.entrySet()) {
            Set<Long> consecNumbers = new HashSet<Long>();
            it = alarmKeys.iterator();

            while (it.hasNext()) {
                AlarmKey key = it.next();

                if (key.getSenderId() == entry.getKey()) {
                    consecNumbers.add(key.getConsecNumber());
                }
            }
            gidToConsec.put(entry.getKey(), consecNumbers);
        }
    }

    public Set<Long> getConsecNumbersForDns(Map<Long, String> dnsToGid) {
        Set<Long> consecNumbers = new HashSet<Long>();

        for (Long gid : dnsToGid.keySet()) {
            // Each id must have been seen by createAlarmOperationValue. An unknown id yields null
            // from the map, and addAll then throws. For gidToConsec {1:{10,11}, 2:{20}} and ids
            // {1}, the result is {10, 11}, and duplicates collapse in the set.
            consecNumbers.addAll(gidToConsec.get(gid));
        }
        return consecNumbers;
    }
}
