package com.jalrorio.oss.nasda.access.model.metadata;

import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.TextBuffer;

import java.io.Serializable;

/**
 * Internal range definition.
 * <p>
 * The UI value is computed from the internal value as:
 * <pre>
 * m = (i * a) / b + c
 * </pre>
 *
 */
public final class RangeDef implements Serializable, TextBuffer.Writable {

  /**
   * These sentinels mark an open bound; appendTo leaves such bounds out.
   */
  public static final long UNBOUNDED_MIN = Long.MIN_VALUE;
  public static final long UNBOUNDED_MAX = Long.MAX_VALUE;

  /**
   *
   * @param minIncl lower bound of the range, inclusive.
   * @param maxIncl upper bound of the range, inclusive.
   * @param step range step in internal units, <em>i</em>.
   * @param multiplicand range multiplicand, <em>a</em>.
   * @param divisor range divisor, <em>b</em>.
   * @param shift range shift, <em>c</em>.
   * @exception IllegalArgumentException if any of the following holds: <code>minIncl &gt; maxIncl</code>, <code>step &lt;= 0</code>, <code>multiplicand = 0</code>, <code>divisor = 0</code>.
   *
   * @see RangeDef
   */
  public RangeDef(long minIncl, long maxIncl, int step, int multiplicand, int divisor, float shift) {

    if(minIncl > maxIncl) {
      throw new IllegalArgumentException("invalid range, minIncl: " + minIncl + ", maxIncl: " + maxIncl);
    }
    if(step <= 0) {
      throw new IllegalArgumentException("invalid step: " + step);
    }
    if(multiplicand == 0) {
      throw new IllegalArgumentException("invalid multiplicand: 0");
    }
    if(divisor == 0) {
      throw new IllegalArgumentException("invalid divisor: 0");
    }
    // For example, multiplicand 3 with divisor -1 becomes 3 and 1, so the divisor != 1 checks
    // below treat it as plain scaling; other negative divisors stay as given.
    if(divisor == -1) { // move the sign of the divisor to the multiplicand
      divisor = 1;
      multiplicand = -multiplicand;
    }

    myMinIncl = minIncl;
    myMaxIncl = maxIncl;
    myStep = step;

    myMultiplicand = multiplicand;
    myDivisor = divisor;
    myShift = shift;

    // predict the UI datatype
    boolean isDecimalUIDataType = false;

    // A fractional shift such as 0.5 always needs a decimal UI value.
    if((int) shift != shift) { // shift by fraction
      isDecimalUIDataType = true;
    }else if(divisor != 1) {

      // Uses min unless it is unbounded, then max; if both are unbounded the boundary is
      // UNBOUNDED_MAX and the type is decimal.
      long boundary = minIncl != UNBOUNDED_MIN ? minIncl : maxIncl;
      // For min 5, step 10, multiplicand 1 and divisor 10, 5 % 10 != 0, so the type is decimal.
      // With min 0, the values 0, 10, 20 map to whole UI values 0, 1, 2.
      if(boundary == UNBOUNDED_MAX || (boundary * multiplicand) % divisor != 0 || (step * multiplicand) % divisor != 0) {
        isDecimalUIDataType = true;
      }
    }

    myIsDecimalUIDataType = isDecimalUIDataType;
  }

  public long getMinInclusive() {
    return myMinIncl;
  }

  public long getMaxInclusive() {
    return myMaxIncl;
  }

  public int getStep() {
    return myStep;
  }

  public float getShift() {
    return myShift;
  }

  public int getMultiplicand() {
    return myMultiplicand;
  }

  public int getDivisor() {
    return myDivisor;
  }

  /**
   * Check that given value is in inclusive range.
   * @param intValue target internal value to check.
   * @return <code>true</code> if the value lies within the bounds.
   */
  public boolean isInsideRange(long intValue) {
    return intValue >= myMinIncl && intValue <= myMaxIncl;
  }

  public boolean isInsideUIRange(double uiValue) {
    // This inverts the UI formula in double arithmetic, without rounding and without checking the
    // step.
    double intValue = (uiValue - myShift) * myDivisor / myMultiplicand;
    return intValue >= myMinIncl && intValue <= myMaxIncl;
  }

  /**
   * Check value validity for this range.
   * @param intValue target internal value to check.
   * @return <code>true</code> if the value is inside the range and on a step.
   */
  public boolean isValid(long intValue) {
    if(! isInsideRange(intValue)) return false;

    // Steps are counted from min; for min 3 and step 5, the valid values are 3, 8, 13 and so on.
    if(myStep != 1 && (intValue - myMinIncl) % myStep != 0) return false;

    return true;
  }

  /**
   * Obtain associated UI value of a given internal value.
   * @param intValue target internal value to convert.
   * @return <code>Double</code> if the UI datatype is decimal, otherwise
   * <code>Integer</code> or <code>Long</code>; <code>null</code> if the
   * value cannot be divided exactly by the divisor.
   */
  public Number getUIValue(long intValue) {

    // The product is kept in long, since multiplicand is an int.
    long val = intValue * myMultiplicand;

    if(myIsDecimalUIDataType) {
      return new Double(val / (double) myDivisor + myShift);

    } else if(myDivisor != 1) {
      // Returns null when the division is not exact, for example internal 25 with divisor 10.
      if(val % myDivisor != 0) return null; // not valid value of fixedPoint type
      val /= myDivisor;
    }

    // Truncating the shift loses nothing here, because a fractional shift always takes the decimal
    // branch above.
    return getValue(val + (int) myShift);
  }

  public Number getInternalValue(Number uiValue) {
    return getInternalValue(uiValue.doubleValue());
  }

  /**
   * Get internal value for the given UI one.
   * @return <code>Integer</code> or <code>Long</code> internal value;
   * <code>null</code> if the UI value does not map to a whole internal value.
   */
  public Number getInternalValue(double uiValue) {
    // For multiplicand 1, divisor 10 and shift 0, UI 2.5 gives 25.0 and maps to 25; UI 2.55 gives
    // 25.5 and returns null.
    double decimalValue = (uiValue - myShift) * myDivisor / myMultiplicand;
    long intValue = Math.round(decimalValue);
    // The 1e-9 tolerance absorbs floating-point error from the division.
    if(Math.abs(decimalValue - intValue) > IGNORE_DELTA) return null;
    return getValue(intValue);
  }

  @Override
  public boolean equals(Object o) {
    if(o == this) return true;
    if(o instanceof RangeDef) {
      RangeDef b = (RangeDef) o;
      return myMinIncl == b.myMinIncl && myMaxIncl == b.myMaxIncl
          && myStep == b.myStep
          && myMultiplicand == b.myMultiplicand && myDivisor == b.myDivisor && myShift == b.myShift;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each long bound is folded to an int by XOR-ing its high and low halves.
    int c1 = (int) (myMinIncl ^ (myMinIncl >> 32));
    int c2 = (int) (myMaxIncl ^ (myMaxIncl >> 32));
    int c3 = myStep;
    int c4 = myMultiplicand;
    int c5 = myDivisor;
    int c6 = Float.floatToIntBits(myShift);
    return ((((c1 * 31 + c2) * 31 + c3) * 31 + c4) * 31 + c5) * 31 + c6;
  }

  @Override
  public String toString() {
    return TextBuffer.toString(this);
  }

  @Override
  public void appendTo(TextBuffer buf) {

    Stringifier s = new Stringifier(RangeDef.class);

    // Only non-default parts are printed: open bounds, step 1, multiplicand 1, divisor 1 and shift
    // 0 are left out.
    if(myMinIncl != UNBOUNDED_MIN) {
      s.setName("min");
      s.add(myMinIncl);
    }
    if(myMaxIncl != UNBOUNDED_MAX) {
      s.setName("max");
      s.add(myMaxIncl);
    }

    if(myStep != 1) {
      s.setName("step");
      s.add(myStep);
    }
    if(myMultiplicand != 1) {
      s.setName("multiplicand");
      s.add(myMultiplicand);
    }
    if(myDivisor != 1) {
      s.setName("divisor");
      s.add(myDivisor);
    }
    if(myShift != 0) {
      s.setName("shift");
      s.add(myShift);
    }

    s.appendTo(buf);
  }

  private Number getValue(long val) {
    // Returns an Integer when the value fits in int, and a Long otherwise.
    if(val < Integer.MIN_VALUE || val > Integer.MAX_VALUE) return new Long(val);
    return (int) val;
  }

  final private long myMinIncl;
  final private long myMaxIncl;

  final private int myStep;
  final private int myMultiplicand;
  final private int myDivisor;
  final private float myShift;

  final private boolean myIsDecimalUIDataType;

  private static final double IGNORE_DELTA = 0.000000001;

  private static final long serialVersionUID = 1;

}
