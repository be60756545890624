/*
 * Holds an alarming object without its attributes, built once through the constructor and read
 * through getters. AlarmingObject takes its id, distinguished name, presentation name, class and
 * maintenance mode state from here. The alarm counts sit in an AlarmStateCounter, from which the
 * worst severity is worked out.
 */
package com.jalrorio.oss.fm.model;

import com.jalrorio.oss.fm.model.metadata.ObjectClassDefKey;
import com.jalrorio.oss.fm.model.metadata.ObjectClassSource;

import java.io.Serializable;
import java.util.Set;

/**
 * The light form of an alarming object: identity, class, sources, maintenance mode state and
 * alarm counts, without its attribute values.
 */
public class AlarmingObjectLite implements Serializable {

    private static final long serialVersionUID = 1L;

    private final long id;
    private final String dn;
    private final String presentationName;
    private final ObjectClassDefKey objectClassDefKey;
    /**
     * The set is kept as passed and not copied, so later changes by the caller show through
     * getObjectClassSources.
     */
    private final Set<ObjectClassSource> objectClassSources;
    private final String cmGroupName;
    private final String neSubtypeValue;
    /**
     * Stored and returned as a raw int; AlarmingObject.getMaMoState hands back this same value.
     */
    private final int maMoState;
    /**
     * Null if none was given, so callers must check it before asking it for a severity or counts.
     */
    private final AlarmStateCounter alarmStateCounter;

    public AlarmingObjectLite(long id, String dn, String presentationName, ObjectClassDefKey objectClassDefKey,
            Set<ObjectClassSource> objectClassSources, String cmGroupName, String neSubtypeValue, int maMoState,
            AlarmStateCounter alarmStateCounter) {
        this.id = id;
        this.dn = dn;
        this.presentationName = presentationName;
        this.objectClassDefKey = objectClassDefKey;
        this.objectClassSources = objectClassSources;
        this.cmGroupName = cmGroupName;
        this.neSubtypeValue = neSubtypeValue;
        this.maMoState = maMoState;
        this.alarmStateCounter = alarmStateCounter;
    }

    public long getId() {
        return id;
    }

    public String getDN() {
        return dn;
    }

    public String getPresentationName() {
        return presentationName;
    }

    public ObjectClassDefKey getObjectClassDefKey() {
        return objectClassDefKey;
    }

    public Set<ObjectClassSource> getObjectClassSources() {
        return objectClassSources;
    }

    public String getCMGroupName() {
        return cmGroupName;
    }

    public String getNESubtypeValue() {
        return neSubtypeValue;
    }

    public int getMaMoState() {
        return maMoState;
    }

    public AlarmStateCounter getAlarmStateCounter() {
        return alarmStateCounter;
    }
}
