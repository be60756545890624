package com.nokia.oss.desmdl.mdlcor.model;

import java.util.Arrays;
import java.util.Objects;

/** A default O2mlKey implementation
 *
 */
public class DefaultO2mlKey implements O2mlKey {

    private String myAdaptationId;
    private String myAdaptationRelease;
    private String myClassDefId;
    private String[] myKeys;

    /** Create a new key.
     *
     * @param adaptationId the adaptation id.
     * @param adaptationRelease it's release.
     * @param classDefId the class used to store the entity.
     * @param keys the key values
     */
    public DefaultO2mlKey(String adaptationId, String adaptationRelease, String classDefId,
                          String[] keys) {

        // The keys array is stored as given, so later changes to it by the caller show in this
        // key.
        myAdaptationId = adaptationId;
        myAdaptationRelease = adaptationRelease;
        myClassDefId = classDefId;
        myKeys = keys;
    }


    /** Verifies that all parts of this key are set.
     *
     * @return <code>true</code> if this key is valid.
     */
    @Override
    public boolean isValid() {

        // Valid means all four parts are set and there is at least one key value. The individual
        // key values are not checked for null.
        return myAdaptationId != null && myAdaptationRelease != null &&
               myClassDefId != null && myKeys != null && myKeys.length > 0;
    }


    /**
     * Get the adaptation id.
     * @return the adaptation id, or null if not set.
     */
    @Override
    public String getAdaptationId() {
       return myAdaptationId;
    }

    /**
     * Get the key values.
     * @return the key values, or null if not set.
     */
    @Override
    public String[] getKeys() {
        return myKeys;
    }


    /** Return the management class Definition id.
     *
     * @return the management class def id.
     */
    @Override
    public String getClassDefId() {
        return myClassDefId;
    }


    /** returns the adaptation release.
     *
     * @return the adaptation release.
     */
    @Override
    public String getAdaptationRelease() {
        return myAdaptationRelease;
    }


    // Methods from Object.
    // ====================================================================

    /**
     * Check for equality with another DefaultO2mlKey.
     * @return True if other key is the same object or if it has equal values to this object.
     */
    @Override
    public boolean equals(Object object) {

        boolean equal = (object == this);

        // Check identifier values.
        if (!equal) {

            if (object instanceof DefaultO2mlKey) {

                DefaultO2mlKey key = (DefaultO2mlKey) object;

                // Parts are compared null-safely, so two invalid keys with the same parts are equal.
                equal = isValid() == key.isValid() &&
                        Objects.equals(myClassDefId, key.myClassDefId) &&
                        Arrays.equals(myKeys, key.myKeys) &&
                        Objects.equals(myAdaptationRelease, key.myAdaptationRelease) &&
                        Objects.equals(myAdaptationId, key.myAdaptationId);
            }
        }

        return equal;
    }

    /**
     * Generates a hashcode for this key.
     * @return the hash code.
     */
    @Override
    public int hashCode() {

        // Only valid keys mix in their parts; any invalid key hashes to 73. For a valid key the
        // first step gives 113 * 73 plus the adaptation id hash.
        int hashCode = 73;

        if (isValid()) {

            hashCode = 113 * hashCode + myAdaptationId.hashCode();
            hashCode = 113 * hashCode + myAdaptationRelease.hashCode();
            hashCode = 113 * hashCode + myClassDefId.hashCode();
            for (int i = 0; i < myKeys.length; i++) {
                hashCode = 113 * hashCode + myKeys[i].hashCode();
            }
        }

        return hashCode;
    }

    /**
     * Retrieve a string representation of the key, for display purposes.
     * @return String representation of this key.
     */
    @Override
    public String toString() {

        StringBuffer buffer = new StringBuffer();

        buffer.append("O2mlKey [class=");
        buffer.append(myAdaptationId);
        buffer.append("/");
        buffer.append(myAdaptationRelease);
        buffer.append("/");
        buffer.append(myClassDefId);

        buffer.append(", key=");
        // Values are separated by commas with none after the last. For keys x and y this gives
        // x,y.
        for (int i = 0; i < myKeys.length; i++) {
            buffer.append(myKeys[i]);
            if (i < myKeys.length - 1) {
                buffer.append(',');
            }
        }

        buffer.append(']');

        return buffer.toString();
    }
}
