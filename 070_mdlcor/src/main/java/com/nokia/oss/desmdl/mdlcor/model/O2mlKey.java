package com.nokia.oss.desmdl.mdlcor.model;

/**
 * Interface for an O2ML Key.  An O2ML Key is an object that contains the information needed to Identify an O2ML
 * object.
 */
public interface O2mlKey
{

    /**
     * A fixed text constant for reporting that a key is unsupported.
     */
    public static final String O2MLKEY_NOT_SUPPORTED
                                    = "O2ML Key Not Supported";

    /**
     * Instance of this interface to be used when the AS does not support O2ML keys.
     * All fields are initialized to <tt>null</tt>.
     */
    public final static O2mlKey NOT_SUPPORTED = new DefaultO2mlKey(
                                                    null, null,
                                                    null, null);

    /**
     * Returns true iff this key contains valid O2ML identifiers.
     */
    boolean isValid();

    /**
     * Returns the adaptation-identifier.  This is returned via the <code>O2mlKeyAspect</code>.
     * <tt>null</tt> if this aspect does not exist or the value is not set.
     */
    String getAdaptationId();

    /**
     * Returns the key values.  These are returned via the <code>O2mlKeyAspect</code>.
     * <ul>
     * <li>Contains 0 elements if this aspect does not exist or the values are not set.
     * <li>Contains 1 element if classinstance-ID is required by the parent entity
     * <li>Contains multiple elements if mulitple key components are required to uniquely identify
     *     the object.
     * </ul>
     */
    String[] getKeys();

    /**
     * Returns the class-definition identifier.  This is returned via the <code>O2mlKeyAspect</code>.
     * <tt>null</tt> if this aspect does not exist or the value is not set.
     */
    String getClassDefId();

    /**
     * Returns the adaptation release.  This is returned via the <code>O2mlKeyAspect</code>.
     * <tt>null</tt> if this aspect does not exist or the value is not set.
     */
    String getAdaptationRelease();
}
