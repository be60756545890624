/*
 * An immutable key for an object class that nests an adaptation key. Equality and hash both cover
 * the adaptation key and the abbreviation, so the same abbreviation under two releases gives two
 * different keys.
 */
package com.jalrorio.oss.fm.model.metadata;

import java.io.Serializable;
import java.util.Objects;

/**
 * Key of an object class: the adaptation it belongs to and the class abbreviation.
 */
public class ObjectClassDefKey implements Serializable {

    private static final long serialVersionUID = 1L;

    private final AdaptationDefKey adaptationDefKey;
    private final String classAbbreviation;

    private ObjectClassDefKey(AdaptationDefKey adaptationDefKey, String classAbbreviation) {
        this.adaptationDefKey = adaptationDefKey;
        this.classAbbreviation = classAbbreviation;
    }

    /**
     * Creates a new key on each call and stores the adaptation key as given.
     */
    public static ObjectClassDefKey getKey(AdaptationDefKey adaptationDefKey, String classAbbreviation) {
        return new ObjectClassDefKey(adaptationDefKey, classAbbreviation);
    }

    public String getAdaptationId() {
        // Delegates to the adaptation key, so a key made with a null adaptation key throws
        // NullPointerException here.
        return adaptationDefKey.getAdaptationId();
    }

    public String getAdaptationRelease() {
        return adaptationDefKey.getAdaptationRelease();
    }

    public String getClassAbbreviation() {
        return classAbbreviation;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ObjectClassDefKey)) {
            return false;
        }
        ObjectClassDefKey other = (ObjectClassDefKey) obj;
        return Objects.equals(adaptationDefKey, other.adaptationDefKey)
                && Objects.equals(classAbbreviation, other.classAbbreviation);
    }

    @Override
    public int hashCode() {
        return Objects.hash(adaptationDefKey, classAbbreviation);
    }

    @Override
    public String toString() {
        // Puts the abbreviation first, then the adaptation key's own form, so abbreviation C of
        // adaptation A release 1 prints as C#A#1.
        return classAbbreviation + "#" + adaptationDefKey;
    }
}
