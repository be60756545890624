package com.nokia.oss.ods.odsoci;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Objects;

import javax.oss.AttributeAccess;

/**
 * Helpers shared by the attribute access implementations.
 */
public final class Utils {

    private Utils() {
    }

    /**
     * Two attribute accesses are equal when the same attributes are populated in both and each
     * holds equal values (arrays compared element by element).
     *
     * @param first one attribute access
     * @param second the other
     * @return true if both hold the same populated attributes with equal values
     */
    public static boolean compareAttributeAccess(AttributeAccess first, AttributeAccess second) {
        if (first == second) {
            return true;
        }
        if (first == null || second == null) {
            return false;
        }
        String[] names = first.getPopulatedAttributeNames();
        if (!new HashSet(Arrays.asList(names)).equals(new HashSet(Arrays.asList(second.getPopulatedAttributeNames())))) {
            return false;
        }
        for (int i = 0; i < names.length; i++) {
            if (!Objects.deepEquals(first.getAttributeValue(names[i]), second.getAttributeValue(names[i]))) {
                return false;
            }
        }
        return true;
    }
}
