package com.nokia.oss.desmdl.mdlcor.model;

import org.openide.util.NbBundle;

/**
 * Represents a unique identifier for a domain entity.
 */
public abstract class DomainEntityKey {
    /**
     * Creates a domain entity key from the exported string.
     *
     * @param uid a key - the result of <code>stringify</code>
     *
     * @exception UnsupportedOperationException this is an abstract base class and
     *                                          one its subclasses should be use
     *
     * @see #stringify
     */
    public static DomainEntityKey instance (String uid) {
        // The base class cannot build a key; this always throws, and each key subclass has to
        // supply its own factory that accepts its stringify output.
        String message = NbBundle.getMessage(DomainEntityKey.class,
                                             "DomainEntityKey.Abstract",
                                             DomainEntityKey.class.getName());
        
        throw new UnsupportedOperationException(message);
    }
    
    public abstract String stringify ();
    
    /**
     * Keys identify entities, so every subclass must define value equality, and equal keys must
     * give equal hash codes.
     */
    public abstract boolean equals (Object other);

    public abstract int hashCode ();
    
    /**
     * A helper method that can be used to support a persistence mechanism for
     * a specific key implementation. It is included here only for uniformity
     * reasons.
     *
     * @param b a boolean value whose hashcode is required
     *
     * @return <code>b == true ? 0 : 1</code>
     */
    public static int createHashCode (boolean b) {
        // true gives 0 and false gives 1; these are not the values of Boolean.hashCode.
        return b ? 0 : 1;
    }

    /**
     * A helper method that can be used to support a persistence mechanism for
     * a specific key implementation. It is equivalent to 
     * <code>Long.hashCode</code> and in included here only for uniformity
     * reasons.
     *
     * @param l a long value whose hashcode is required
     *
     * @return <code>(int)(l ^ (l >>> 32))</code>
     *
     * @see java.lang.Long#hashCode
     */
    public static int createHashCode (long l) {
        // Folds the high 32 bits into the low 32. Example: l = 4294967297 has high word 1 and low
        // word 1, so the result is 0.
        return (int)(l ^ (l >>> 32));
    }
    
    /**
     * A helper method that can be used to support a persistence mechanism for
     * a specific key implementation. It is equivalent to 
     * <code>Double.hashCode</code> and in included here only for uniformity
     * reasons.
     *
     * @param d a double value whose hashcode is required
     *
     * @return <code>(int)(l ^ (l >>> 32))</code> where
     *        <code>l = Double.doubleToLongBits(d)</code>
     *
     * @see java.lang.Double#hashCode
     */
    public static int createHashCode (double d) {
        // doubleToLongBits maps every NaN to one bit pattern, so all NaNs hash alike, while 0.0
        // and -0.0 hash differently.
        long l = Double.doubleToLongBits(d);
        return (int)(l ^ (l >>> 32));
    }

    /**
     * A helper method that can be used to support a persistence mechanism for
     * a specific key implementation. It is equivalent to 
     * <code>Float.hashCode</code> and in included here only for uniformity
     * reasons.
     *
     * @param f a float value whose hashcode is required
     *
     * @return <code>Float.floatToIntBits(f)</code>
     *
     * @see java.lang.Float#hashCode
     */
    public static int createHashCode (float f) {
       return Float.floatToIntBits(f);
    }
    
    /**
     * By default a key has no O2ml form; subclasses that have one override this.
     */
    public O2mlKey getO2mlKey () {
        return O2mlKey.NOT_SUPPORTED;
    }
}
