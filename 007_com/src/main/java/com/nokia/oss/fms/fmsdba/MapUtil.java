package com.nokia.oss.fms.fmsdba;

import com.nokia.oss.desfis.fisdba.TypeConversion;
import com.nokia.oss.fms.alairp.Named;
import com.nokia.oss.ods.odssql.MevToSqlValueMapper;

import java.util.BitSet;

/**
 * The Class MapUtil. which contains methods to map from string to sql
 */

public class MapUtil {

  /**
   * Utility method to handle comparing 2 strings like Oracle requires null is
   * always the largest string and an empty string will always be smaller than a
   * string consisting of only spaces
   * 
   * @param s1
   *          the s1 string
   * @param s2
   *          the s2 string
   * @return the integer according to the comparator
   */
  public static int oracleStringCompare(String s1, String s2) {

    boolean s1Empty = "".equals(s1);
    boolean s2Empty = "".equals(s2);
    boolean s1Null = s1 == null;
    boolean s2Null = s2 == null;
    if (s1Empty && !s2Empty) {
      return -1;
    } else if (!s1Empty && s2Empty) {
      return 1;
    } else if (s1Empty && s2Empty) {
      return 0;
    } else if (s1Null && !s2Null) {
      return 1;
    } else if (!s1Null && s2Null) {
      return -1;
    } else if (s1Null & s2Null) {
      return 0;
    } else {
      return s1.compareTo(s2);
    }
  }

  /**
   * The Class AlarmToSqlMapper. Inherit from MevToSqlValueMapper implement this
   * method mevToSql
   */
  public static class AlarmToSqlMapper implements MevToSqlValueMapper {

    private static AlarmToSqlMapper instance = new AlarmToSqlMapper();

    private AlarmToSqlMapper() {

    }

    /**
     * Get the single instance of this singleton class.<br>
     * Actually, the instance is created during the static initialization.
     * 
     * @return the instance
     */
    public static MevToSqlValueMapper getInstance() {
      return instance;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.nokia.oss.ods.odssql.MevToSqlValueMapper#mevToSql(java.lang.String ,
     * java.lang.Object)
     */
    public Object mevToSql(String attribute, Object obj) {
      if ("sender".equals(attribute)) {
        Named named = (Named) obj;
        return named.getName();
      } else if ("managedObjectInstance".equals(attribute)) {
        // Wraps the value in single quotes: abc becomes 'abc'. Null stays null.
        return obj != null ? "'" + obj + "'" : null;
      } else if (obj instanceof Boolean) {
        return ((Boolean) obj) ? 1 : 0;
      } else if ("filterStatus".equals(attribute)) {
        // For filterStatus, obj must be a BitSet; it is stored as a long.
        return TypeConversion.fromBitSetToLong((BitSet) obj);
      } else {
        return obj;
      }
    }

  }
}
