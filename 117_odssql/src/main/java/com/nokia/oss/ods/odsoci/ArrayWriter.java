package com.nokia.oss.ods.odsoci;

/**
 * Writes arrays as text for log messages: "[a, b, c]", nested arrays likewise, "null" for null.
 */
public final class ArrayWriter {

    private ArrayWriter() {
    }

    /**
     * @param array an array, may be null
     * @return the elements as text
     */
    public static String toString(Object array) {
        return toStringArray(array);
    }

    /**
     * @param value any object: an array (also of primitives) is written element by element
     * @return the value as text
     */
    public static String toStringArray(Object value) {
        if (value == null) {
            return "null";
        }
        if (!value.getClass().isArray()) {
            return String.valueOf(value);
        }
        StringBuilder text = new StringBuilder("[");
        int length = java.lang.reflect.Array.getLength(value);
        for (int i = 0; i < length; i++) {
            if (i > 0) {
                text.append(", ");
            }
            text.append(toStringArray(java.lang.reflect.Array.get(value, i)));
        }
        return text.append(']').toString();
    }
}
