package com.nokia.oss.ossj.meta;

/**
 * Null-safe equality and hash codes for the fields of transfer objects.
 */
public final class Equality {

    private Equality() {
    }

    /**
     * @return true if both are null or a equals b
     */
    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * @return the object's hash code, 0 for null
     */
    public static int hashCode(Object o) {
        return o == null ? 0 : o.hashCode();
    }

    /**
     * Chains a field's hash code onto the code of the fields before it.
     *
     * @return code * 37 plus the object's hash code (0 for null)
     */
    public static int hashCode(Object o, int code) {
        return code * 37 + hashCode(o);
    }
}
