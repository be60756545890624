/*
 * Collects constants shared across the FM client: filter operator names, SQL fragments, an empty
 * string, a message text, a remote lookup name and a bit value.
 */
package com.nokia.oss.monfmc.fmclie.util;

/**
 * The interface <code>FMClientConstants</code> holds all the client constants for FM client.
 *
 */
public interface FMClientConstants {
  
  /**
   * Interface fields are implicitly public static final, so implementing classes can use them
   * unqualified. Several operators have IgnoreCase variants.
   */
  public static final String EQUAL_OPERATOR = "equal";
  public static final String EQUAL_IGNORE_CASE_OPERATOR = "equalIgnoreCase";
  public static final String NOT_EQUAL_IGNORE_CASE_OPERATOR = "notEqualIgnoreCase";
  public static final String IN_IGNORE_CASE_OPERATOR = "inIgnoreCase";
  public static final String NOT_IN_IGNORE_CASE_OPERATOR = "notInIgnoreCase";
  public static final String LIKE_IGNORE_CASE_OPERATOR = "likeIgnoreCase";
  public static final String NOT_LIKE_IGNORE_CASE_OPERATOR = "notLikeIgnoreCase";
  public static final String IN_OPERATOR = "in";
  public static final String SQL_IN = "IN";
  public static final String SQL_NOT_IN = "NOT IN";
  public static final String SQL_UPPER = "UPPER";
  public static final String SQL_LIKE_UPPER = "LIKE UPPER";
  public static final String SQL_NOT_LIKE_UPPER = "NOT LIKE UPPER";
  public static final String BITS_SET_OPERATOR = "bitsSet";
  public static final String BITS_NOT_SET_OPERATOR = "bitsNotSet";
  /**
   * FMClieUtilities.getOperatorByName starts from this value, so a condition of an unrecognised
   * type yields an empty operator name.
   */
  public static final String EMPTY_STRING = "";
  public static final String NULL_INPUT_PARAMETERS = "Invalid input parameters, Cause: Null Inputs";
  public static final String OBJECTINSTANCEDATAACCESSOR_LOOKUP_NAME = "com.jalrorio.oss.fm.ejb.interfaces.ObjectInstanceDataAccessorRemote";
  public static final int BITSET_VALUE_FOR_FILTERED_FROM_GUI = 64;
  // filtering constants for FM filter
  public static final String LESS_THAN = "lessThan";
  public static final String LESS_THAN_OR_EQUAL = "lessThanOrEqual";
  public static final String GREATER_THAN = "greaterThan";
  public static final String GREATER_THEN_OR_EQUAL = "greaterThanOrEqual";
  /**
   * FMClieUtilities.getOperatorByName returns this for any RangeCondition instead of asking the
   * condition for its operator name.
   */
  public static final String BETWEEN = "between";
  public static final String FILTER_NOT_IN = "notIn";
  public static final String FILTER_NOT_EQUAL = "notEqual";
}
