/*
 * Describes one object class and never changes it. The key identifies the class by adaptation id,
 * release and class abbreviation, and the class's attributes come in groups, each holding its
 * attribute definitions.
 */
package com.jalrorio.oss.fm.model.metadata;

import java.io.Serializable;
import java.util.List;

/**
 * Definition of an object class: its key, where the class comes from, whether its release is the
 * latest of the adaptation, and its attribute groups.
 */
public class ObjectClassDef implements Serializable {

    private static final long serialVersionUID = 1L;

    private final ObjectClassDefKey key;
    private final ObjectClassSource objectClassSource;
    /**
     * Taken from the caller as given; this class does not compare releases itself.
     */
    private final boolean latestRelease;
    private final List<AttributeDefGroup> attributeDefGroups;

    public ObjectClassDef(ObjectClassDefKey key, ObjectClassSource objectClassSource, boolean latestRelease,
            List<AttributeDefGroup> attributeDefGroups) {
        this.key = key;
        this.objectClassSource = objectClassSource;
        this.latestRelease = latestRelease;
        this.attributeDefGroups = attributeDefGroups;
    }

    public ObjectClassDefKey getKey() {
        return key;
    }

    /**
     * These three getters read through the key. A definition built with a null key therefore
     * throws NullPointerException from them, while getKey returns null.
     */
    public String getAdaptationId() {
        return key.getAdaptationId();
    }

    public String getAdaptationRelease() {
        return key.getAdaptationRelease();
    }

    public String getClassAbbreviation() {
        return key.getClassAbbreviation();
    }

    public ObjectClassSource getObjectClassSource() {
        return objectClassSource;
    }

    public boolean isLatestRelease() {
        return latestRelease;
    }

    public List<AttributeDefGroup> getAttributeDefGroups() {
        return attributeDefGroups;
    }
}
