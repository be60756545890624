/*
 * Keeps active and cleared alarm counts per severity in two int arrays indexed by severity value:
 * indeterminate at 1, warning 2, minor 3, major 4 and critical 5. Each increase method adds to one
 * slot, each per-severity getter reads one slot, and the two totals sum a whole array through
 * getArraySum. clone copies both arrays, so a copy counts independently of the original.
 */
package com.nokia.oss.fms.fmsdba;

import com.nokia.oss.fms.alairp.NokiaAlarmCountsValue;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The Class NokiaAlarmCountsValueImpl.
 */
public class NokiaAlarmCountsValueImpl implements NokiaAlarmCountsValue {

  private static final long serialVersionUID = 1782708044370505797L;
  /**
   * Sized by a constant declared further down. This is legal because a static final int with a
   * constant initializer is inlined at compile time.
   */
  private int[] clearedCount = new int[SEVERITY_CONSTANTS_SIZE];
  private int[] activeCount = new int[SEVERITY_CONSTANTS_SIZE];

  // counters are indexed by severity value
  private static final int SEVERITY_CONSTANTS_SIZE = 7;

  /* (non-Javadoc)
   * @see java.lang.Object#clone()
   */
  public Object clone() {
    try {
      final NokiaAlarmCountsValueImpl copy = (NokiaAlarmCountsValueImpl) super.clone();
      // Without these array clones, the copy would share counters with the original, and
      // increments on either would show in both.
      copy.clearedCount = clearedCount.clone();
      copy.activeCount = activeCount.clone();
      return copy;
    } catch (final CloneNotSupportedException e) {
      Logger.getLogger(NokiaAlarmCountsValueImpl.class.getName()).log(Level.FINE, e.toString());
    }
    // Reached only if super.clone throws, after a FINE log entry.
    return null;
  }

  /**
   * Gets the added up values.
   * 
   * @param array
   *          the array
   * @return the sum for the array
   */
  protected int getArraySum(int[] array) {
    // The sum uses int arithmetic, so totals past Integer.MAX_VALUE wrap to negative.
    int temp = 0;

    for (int i = 0; i < array.length; i++) {
      temp += array[i];
    }

    return temp;
  }

  @Override
  public int getClearedCount() {
    return getArraySum(clearedCount);
  }

  @Override
  public void increaseCriticalCount(int critical) {
    // There is no sign check: a negative argument lowers the count.
    activeCount[5] += critical;
  }

  @Override
  public int getCriticalCount() {
    return activeCount[5];
  }

  @Override
  public void increaseIndeterminateCount(int indeterminate) {
    activeCount[1] += indeterminate;
  }

  @Override
  public int getIndeterminateCount() {
    return activeCount[1];
  }

  @Override
  public void increaseMajorCount(int major) {
    activeCount[4] += major;
  }

  @Override
  public int getMajorCount() {
    return activeCount[4];
  }

  @Override
  public void increaseMinorCount(int minor) {
    activeCount[3] += minor;
  }

  @Override
  public int getMinorCount() {
    return activeCount[3];
  }

  @Override
  public void increaseWarningCount(int warning) {
    activeCount[2] += warning;
  }

  @Override
  public int getWarningCount() {
    return activeCount[2];
  }

  @Override
  public String[] getSupportedSerializerTypes() {
    return new String[0];
  }

  @Override
  public void increaseClearedCriticalCount(int cleared) {
    clearedCount[5] += cleared;
  }

  @Override
  public int getClearedCriticalCount() {
    return clearedCount[5];
  }

  @Override
  public void increaseClearedIndeterminateCount(int cleared) {
    clearedCount[1] += cleared;
  }

  @Override
  public int getClearedIndeterminateCount() {
    return clearedCount[1];
  }

  @Override
  public void increaseClearedMajorCount(int cleared) {
    clearedCount[4] += cleared;
  }

  @Override
  public int getClearedMajorCount() {
    return clearedCount[4];
  }

  @Override
  public void increaseClearedMinorCount(int cleared) {
    clearedCount[3] += cleared;
  }

  @Override
  public int getClearedMinorCount() {
    return clearedCount[3];
  }

  @Override
  public void increaseClearedWarningCount(int cleared) {
    clearedCount[2] += cleared;
  }

  @Override
  public int getClearedWarningCount() {
    return clearedCount[2];
  }

  @Override
  public int getAcknowledgedCount() {
    // Always 0, because no acknowledged counter is kept.
    return 0;
  }

  @Override
  public int getActiveCount() {
    // Slots 0 and 6 are summed too, but no method here writes them, so they stay 0.
    return getArraySum(activeCount);
  }

}
