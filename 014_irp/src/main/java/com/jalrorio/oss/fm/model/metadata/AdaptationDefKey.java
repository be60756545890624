/*
 * An immutable key for an adaptation, built only through the static factory and compared by id and
 * release. Two keys built separately from the same parts are equal and hash alike, so they find
 * the same entry in maps and sets.
 */
package com.jalrorio.oss.fm.model.metadata;

import java.io.Serializable;

/**
 * Key of an adaptation: its id and release.
 */
public class AdaptationDefKey implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String adaptationId;
    private final String adaptationRelease;

    private AdaptationDefKey(String adaptationId, String adaptationRelease) {
        this.adaptationId = adaptationId;
        this.adaptationRelease = adaptationRelease;
    }

    /**
     * Builds a new key on every call, so callers must compare keys with equals, not by identity.
     */
    public static AdaptationDefKey getKey(String adaptationId, String adaptationRelease) {
        return new AdaptationDefKey(adaptationId, adaptationRelease);
    }

    public String getAdaptationId() {
        return adaptationId;
    }

    public String getAdaptationRelease() {
        return adaptationRelease;
    }

    @Override
    public boolean equals(Object obj) {
        // Also returns false for null. Either part may be null, as Objects.equals treats two nulls
        // as equal.
        if (!(obj instanceof AdaptationDefKey)) {
            return false;
        }
        AdaptationDefKey other = (AdaptationDefKey) obj;
        return java.util.Objects.equals(adaptationId, other.adaptationId)
                && java.util.Objects.equals(adaptationRelease, other.adaptationRelease);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(adaptationId, adaptationRelease);
    }

    @Override
    public String toString() {
        // Joins id and release with '#', so id A and release 1 print as A#1.
        return adaptationId + "#" + adaptationRelease;
    }
}
