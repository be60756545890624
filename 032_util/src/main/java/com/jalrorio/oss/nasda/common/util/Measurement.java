package com.jalrorio.oss.nasda.common.util;

import java.io.Serializable;

/**
 * Interface for measurements. These may have statistical likeness and can be
 * compared. They may use the unit functionality also.
 * 
 */
public interface Measurement extends Comparable<Measurement>, Serializable
{

  /**
   * @return The id of this measurement
   */
  public Object getId();

  /**
   * value span methods below is updated based on this value
   * 
   * @return The count
   */
  public int getCount();

  /**
   * To be able to update the min,max and means also the value to be added must
   * be accumulated
   * 
   * @return Accumulated value
   */
  public long getAccumulatedValue();

  /**
   * Only valid if this counters value represents an interval
   * 
   * @return -1 If determined that the value of this counter is not measuring an
   *         interval, else the span of measured values to this point.
   */
  public int getMin();

  /**
   * Only valid if value span type is an interval
   * 
   * @return -1 If determined that the value of this counter is not measuring an
   *         interval, else the span of measured values to this point.
   */
  public int getMax();

  /**
   * Returns the mean value over all accumulated values. This is only valid if
   * the value span type is an interval.
   * 
   * @return -1 If determined that the value of this counter is not measuring an
   *         interval, else the mean of measured values to this point.
   */
  public double getMean();

  /**
   * Only valid if value span type is an interval
   * 
   * @return The variance of all accumulated values.
   */
  public double getVariance();

  /**
   * Returns the standard deviation over all accumulated values. This is only valid if
   * the value span type is an interval.
   * 
   * @return -1 If determined that the value of this counter is not measuring an
   *         interval, else the standard deviation of measured values to this
   *         point.
   */
  public double getStandardDeviation();

  /**
   * Unit used for the values. Also indicates what is described.
   * 
   * @return The unit name
   */
  public String getUnitName();

  /**
   * Symbol of the unit used for the values.
   * 
   * @return The unit symbol
   */
  public String getUnitSymbol();

}
