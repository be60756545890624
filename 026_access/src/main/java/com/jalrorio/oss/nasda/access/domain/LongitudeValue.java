package com.jalrorio.oss.nasda.access.domain;

/**
 * Longitude value implementation.
 * Specification of a position parallel to the equatorial plane, measured in degrees from Greenwich with positive
 * values eastwards and negative values westwards.
 * Range -180 - 180 degrees.
 * <p>
 * Example of a longitude value:
 * <pre>
 * +180&#176;00'00.000"
 * </pre>
 * <p>
 * 
 */
public class LongitudeValue extends CoordinateValue
{
    /**
     * Also bounds the degrees argument and the internal value, which is limited to 180 * 10^7 =
     * 1,800,000,000.
     */
    public static final int MAX_DEGREES = 180;

    private static final long serialVersionUID = 1L;

    /**
     * Construct a value from an internal value -1800000000 - 1800000000.
     * The format of the internal value corresponds to a full range coordinate
     * value (that is the range for longitude is [-180;180].
     * 
     * @param  internalValue The value of this coordinate as it is used in the (MIB).
     * @throws IllegalArgumentException
     *         If the absolute value of the argument is
     *         greater than MAX_DEGREES * 10^7
     */
    public LongitudeValue(int internalValue)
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
    public LongitudeValue(int sign, int degrees, int minutes, double seconds)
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
        // Same bound the base constructor enforces for longitude, 1,800,000,000 units.
        return Math.abs(internalValue) <= (MAX_DEGREES * 10000000);   // Degrees * GMAX
    }

    public final boolean equals(Object o)
    {
        if(o == this) {
            return true;
        }

        // Restricted to LongitudeValue, so a LatitudeValue with the same internal value is not
        // equal to this, even though the hash codes match.
        if(o instanceof LongitudeValue) {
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
