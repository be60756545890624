package com.jalrorio.oss.nasda.common.sql.stmt.impl;

/**
 * Utility methods for writing simple object equals and hashCode methods.
 *
 */
public final class ObjectUtils {

  /**
   * Returns <code>true</code> if both objects are the same or both of them are
   * null; <code>false</code> otherwise.
   *
   * @param val1 object1 or <code>null</code>
   * @param val2 object2 or <code>null</code>
   * @return true or false as explained above
   */
  public static boolean equals(final Object val1, final Object val2) {
    // Two nulls are equal, and a null never equals a non-null; otherwise val1's equals decides.
    return val1 == null ? val2 == null : val1.equals(val2);
  }

  /**
   * Returns hash code of an object or 0 if the object is null.
   *
   * @param val object or <code>null</code>
   * @return hash code of an object or 0 if the object is null
   */
  public static int hashCode(final Object val) {
    return val != null ? val.hashCode() : 0;
  }

  public static int hashCode(final long val) {
    // >>> binds tighter than ^, so the high 32 bits are folded into the low ones, as Long.hashCode
    // does. E.g. 2^32 gives 1.
    return (int) (val ^ val >>> 32);
  }

  public static int hashCode(final boolean val) {
    // This gives 1231 for true and 1237 for false.
    return Boolean.valueOf(val).hashCode();
  }

  /**
   * Combines several hash codes into one; multiplying by 31 starts only once
   * the accumulated value is non-zero.
   *
   * @param values hash codes to combine
   * @return combined hash code
   */
  public static int hashCode(final int... values) {
    // Leading zeros are absorbed, so hashCode(0, 5) equals hashCode(5). E.g. for (0, 5, 7): 0,
    // then 5, then 5 * 31 + 7 = 162.
    int hc = 0;
    for (final int val : values) {
      if (hc != 0) {
        hc *= 31;
      }
      hc += val;
    }
    return hc;
  }

  /**
   * Returns <code>value</code> if it is not null or <code>defaultValue</code>
   * otherwise.
   *
   * @param value the value to look at
   * @param defaultValue the default value for null object case
   * @return <code>value</code> or <code>defaultValue</code>
   */
  public static <T> T defaultIfNull(final T value, final T defaultValue) {
    return value != null ? value : defaultValue;
  }

  private ObjectUtils() {
  }
}
