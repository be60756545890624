package com.jalrorio.oss.nasda.access.domain;

/**
 * Latitude value implementation.
 * Specification of a position perpendicular to the equatorial plane, measured in degrees from equator with positive values north of equator
 * and negative values south of equator.
 * Negative sign represents south.
 * Range -90 - 90 degrees.
 * <p>
 * Example of a Latitude value:
 * <pre>
 * +54&#176;24'02.000"
 * </pre>
 * <p>
 *
 */
public class LatitudeValue extends CoordinateValue
{
    /**
     * Also bounds the degrees argument and the internal value, which is limited to 90 * 10^7 =
     * 900,000,000.
     */
    public static final int MAX_DEGREES = 90;

    private static final long serialVersionUID = 1L;

    /**
     * Construct a value from an internal value +-900000000.
     * The format of the internal value corresponds to a full range coordinate
     * value (that is the range for latitude is [-90;90].
     *
     * @param  internalValue The value of this coordinate as it is used in the (MIB).
     * @throws IllegalArgumentException
     *         If the absolute value of the argument is
     *         greater than MAX_DEGREES * 10^7
     */
    public LatitudeValue(int internalValue)
    {
        super(internalValue);
    }

    /**
    * Constructs a value with individual value arguments.
    *
    * @param sign The sign, must be +1 (plus) or -1 (minus)
    * @param degrees The number of degrees
    * @param minutes The number of minutes
    * @param seconds The number of seconds
    * @throws IllegalArgumentException
    *         If <code>sign</code> is outside its range,
    *         if <code>degrees</code> is outside its range [0, DEGREES_MAX],
    *         if <code>minutes</code> is outside its range [0, 60),
    *         if <code>second</code> is outside its range [0, 60.0),
    *         if <code>degrees</code> = [DEGREES_MAX] and other arguments are not equal zero.
    */
    public LatitudeValue(int sign, int degrees, int minutes, double seconds)
    {
        super(sign, degrees, minutes, seconds);
    }

    /**
     * Checks if this is a valid degree value for construction.
     *
     * @param degrees the number degrees
     * @return true if valid, false for invalid
     */
    public static boolean isValidDegrees(int degrees)
    {
        // Static counterpart of the private base check, so callers can validate before
        // constructing. It is separate from the base version, which goes through getMaxDegrees().
        return (degrees >= 0 && degrees <= MAX_DEGREES);
    }

    /**
     * Checks if this is a valid internal value for construction.
     *
     * @param internalValue the internal value
     * @return true if valid, false for invalid
     */
    public static boolean isValidInternalValue(int internalValue)
    {
        // Same bound the base constructor enforces for latitude, 900,000,000 units.
        return Math.abs(internalValue) <= (MAX_DEGREES * 10000000);   // Degrees * GMAX
    }

    public final boolean equals(Object o)
    {
        if(o == this) {
            return true;
        }

        // Restricted to LatitudeValue, so a LongitudeValue with the same internal value is not
        // equal to this, even though the hash codes match.
        if(o instanceof LatitudeValue) {
            return super.equals(o);
        }
        else {
            return false;
        }
    }

    /**
     * Must be a constant, because the base constructor calls this before this class's own
     * construction runs.
     */
    protected int getMaxDegrees()
    {
        return MAX_DEGREES;
    }

}
