package com.jalrorio.oss.nasda.access.domain;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Abstract coordinate implementation.
 * Internally the coordinate value is stored in units of milliarcseconds (mas);
 * thousandth part of an arcsecond.
 * The internal value can be between -180 * 3600000 mas (-180 Degree)
 * and +180 * 3600000 mas (+180 Degree).
 * <p>
 * Example of a coordinate value:
 * <pre>
 * +54&#176;24'02.989"
 * </pre>
 *
 */
public abstract class CoordinateValue implements Serializable
{
    private static final char DEGREE_SIGN = '\u00B0';

    /**
     * Signed value in milliarcseconds. It holds whole numbers when built from degrees, minutes and
     * seconds, and may be fractional when built from an internal value, since one internal unit is
     * 0.36 mas.
     */
    private final double myMiliseconds;

    private static final long serialVersionUID = 1L;

    /**
     * Constructs a value from an internal value.
     * The format of the internal value corresponds to a full range coordinate
     * value (that is the range for longitude is [-180;180]: e.g. -1'800'000'000
     *  represents -180 Degree.)
     *
     * @param  internalValue The value for this coordinate used in the
     * internal representation of the DB (MIB).
     * @throws IllegalArgumentException
     *         If the absolute value of the argument is
     *         greater than getMaxDegrees() * 10^7
     */
    public CoordinateValue(int internalValue)
    {
        // getMaxDegrees() is called here while the subclass is still being constructed, so
        // subclasses must return a constant and not read their own instance fields.
        if (!isValidInternalValue(internalValue)) {
            throw new IllegalArgumentException(
                "Illegal internal value argument: " + internalValue);
        }
        // 10^7 internal units per degree against 3,600,000 mas per degree gives 0.36 mas per unit.
        // For example 1,800,000,000 becomes 648,000,000 mas, exactly 180 degrees.
        myMiliseconds = internalValue * 0.36;
    }

    /**
     * Constructs a value with individual value arguments.
     *
     * @param sign The sign of the coordinate.
     * Must be +1 (plus) or -1 (minus).
     * @param degrees The number of degrees
     * @param minutes The number of minutes
     * @param seconds The number of seconds
     * @throws IllegalArgumentException
     *         If <code>sign</code> is outside its range,
     *         if <code>degrees</code> is outside its range,
     *         if <code>minutes</code> is outside its range,
     *         if <code>second</code> is outside its range
     */
    public CoordinateValue(int sign, int degrees, int minutes, double seconds)
    {
        if (!isValidSign(sign)) {
            throw new IllegalArgumentException("Illegal sign argument: " + sign);
        }
        if (!isValidDegrees(degrees)) {
            throw new IllegalArgumentException(
                "Illegal degrees argument: " + degrees);
        }
        if (!isValidMinutes(minutes)) {
            throw new IllegalArgumentException(
                "Illegal minutes argument: " + minutes);
        }
        if (!isValidSeconds(seconds)) {
            throw new IllegalArgumentException(
                "Illegal seconds argument: " + seconds);
        }
        // At the maximum degree only the exact maximum is allowed, so the value never exceeds plus
        // or minus max. For latitude, 90 degrees with 0.001 seconds is rejected.
        if (degrees == getMaxDegrees() && (minutes != 0 || seconds != 0.0)) {
            throw new IllegalArgumentException("Illegal coordinate values: " +
                degrees + ", " + minutes + ", " + seconds);
        }

        // 54°24'02.989" gives 194,400,000 + 1,440,000 + 2,989 = 195,842,989 mas. 180 * 3,600,000
        // still fits in an int.
        double millis = degrees * 3600000;   // Degrees
        millis += minutes * 60000;   // Minutes
        // seconds * 1000 can come out a hair below the intended whole number, and the tiny addend
        // keeps it from flooring one millisecond short. Anything below a millisecond is dropped.
        millis += Math.floor((seconds * 1000) + 0.000000001);   // Seconds (must floor value due to rounding)
        millis *= sign;
        myMiliseconds = millis;
    }

    /**
     * Returns the sign of this value.
     *
     * @return 1 for positive value, -1 for negative value
     */
    public int getSign()
    {
        // Zero always reports +1, so a value built with sign -1 and all parts zero reads back as
        // positive.
        return myMiliseconds < 0.0 ? -1 : 1;
    }

    /**
     * Returns the degree part of this value.
     *
     * @return The positive degree part of the value.
     */
    public int getDegrees()
    {
        // Parts come from the absolute value rounded to whole mas. For example, 195,842,989 /
        // 3,600,000 gives 54 degrees.
        return getMiliseconds() / 3600000;
    }

    /**
     * Returns the minute part of this value.
     *
     * @return The positive minute part of the value.
     */
    public int getMinutes()
    {
        // 195,842,989 % 3,600,000 = 1,442,989, and 1,442,989 / 60,000 gives 24 minutes.
        return (getMiliseconds() % 3600000) / 60000;
    }

    /**
     * Returns the second part of this value including milliseconds.
     *
     * @return The positive second part of the value.
     */
    public double getSeconds()
    {
        // 2,989 / 1000.0 = 2.989. There are never more than three decimals, so toString cannot
        // round up to 60.000.
        return (getMiliseconds() % 60000) / 1000.0;
    }

    /**
     * Gets the internal value.
     *
     * @return an <code>int</code> representing the internal value fo this number.
     * @see #CoordinateValue(int)
     */
    public int getInternalValue()
    {
        // Rounds to the nearest unit, so a degree/minute/second value may not map back exactly:
        // 195,842,989 / 0.36 = 543,997,191.67 gives 543,997,192. Equality and hashing rely on this
        // value.
        return (int) Math.round(myMiliseconds / 0.36);
    }

    /**
     * Checks if this is a valid sign for construction.
     *
     * @param sign the sign
     * @return true if valid, false for invalid
     */
    public static boolean isValidSign(int sign)
    {
        return (sign == 1 || sign == -1);
    }

    /**
     * Checks if this is a valid minute value for construction.
     *
     * @param minutes the number minutes
     * @return true if valid, false for invalid
     */
    public static boolean isValidMinutes(int minutes)
    {
        return (minutes >= 0 && minutes < 60);
    }

    /**
     * Checks if this is a valid second value for construction.
     *
     * @param seconds the number of second
     * @return true if valid, false for invalid
     */
    public static boolean isValidSeconds(double seconds)
    {
        return (seconds >= 0.0d && seconds < 60.0d);
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer(20);
        NumberFormat secFormat = new DecimalFormat("00.000");
        NumberFormat minFormat = new DecimalFormat("00");

        sb.append((getSign() == 1) ? '+' : '-');
        // Degrees are not zero padded. DecimalFormat uses the default locale's decimal separator,
        // so the seconds may show a comma.
        sb.append(getDegrees());
        sb.append(DEGREE_SIGN);
        sb.append(minFormat.format(getMinutes()));
        sb.append('\'');
        sb.append(secFormat.format(getSeconds()));
        sb.append('"');

        return sb.toString();
    }

    public boolean equals(Object o)
    {
        if(o == this) {
            return true;
        }

        if(o instanceof CoordinateValue) {
            CoordinateValue cv = (CoordinateValue) o;
            // Any two CoordinateValue subclasses with the same internal value match here.
            // LatitudeValue and LongitudeValue narrow this by type.
            return cv.getInternalValue() == getInternalValue();
        }
        else {
            return false;
        }
    }

    public final int hashCode()
    {
        // This is final and uses the same value as equals, so subclass overrides of equals stay
        // consistent with it.
        return this.getInternalValue();
    }

    protected abstract int getMaxDegrees();

    private boolean isValidInternalValue(int internalValue)
    {
        // 180 * 10^7 = 1,800,000,000 stays below Integer.MAX_VALUE.
        return Math.abs(internalValue) <= (getMaxDegrees() * 10000000);   // Degrees * (10000 (GMAX) * 1000 (ms)
    }

    /**
     * Checks if this is a valid degree value for construction.
     *
     * @param degrees the number degrees
     * @return true if valid, false for invalid
     */
    private boolean isValidDegrees(int degrees)
    {
        return (degrees >= 0 && degrees <= getMaxDegrees());
    }

    private int getMiliseconds()
    {
        return (int) Math.round(Math.abs(myMiliseconds));
    }
}
