/*
 * Supplies integer list values from an IntArrayList in order, one value per call, until the list
 * is used up.
 */
package com.jalrorio.oss.nasda.common.jdbc;

import com.jalrorio.oss.nasda.common.util.IntArrayList;

/**
 * List parameter setter which takes its values from an IntArrayList.
 */
public class IntSQLListParameterSetter extends AbstractIntSQLListParameterSetter {
  private final IntArrayList myValues; 
  private int myPos;

  public IntSQLListParameterSetter(IntArrayList values, int undefValue) {
    super(undefValue);
    this.myValues = values;
    this.myPos = 0;
  }

  @Override
  public final boolean hasNext() {
    return myPos < myValues.size();
  }

  @Override
  protected final int getValue() {
    // Reads the current value and then moves forward, so hasNext becomes false after the last
    // element.
    return myValues.get(myPos++);
  }
}
