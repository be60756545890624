package com.jalrorio.oss.nasda.common.util;

import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.io.Serializable;

/**
 * Hash table key class for holding a pair of keys. Equality is based on the 
 * natural equality of each key. Serializable.
 * 
 */
public class PairKey<A, B>
	implements Serializable
{
   /**
    * Serialization only succeeds if both keys are serializable themselves.
    */
   private static final long serialVersionUID = 401L;
	
	   
    /**
     * Returns a PairKey initialized with the given object references. These
     * references should implement the <code>hashCode</code> and <code>
     * equals()</code>  methods properly. 
     * 
     * @param o1 is the first object reference.
     * @param o2 is the second object reference.
     * @throws NullPointerException if <code>o1</code> or <code>o2</code> is 
     *         <code>null</code>.
     */
    public PairKey(final A o1, final B o2)
    {
        // Nulls are refused up front because equals and hashCode call methods on both keys.
        ValidateArgument.notNull(o1);
        ValidateArgument.notNull(o2);
        
        myObj1 = o1;
        myObj2 = o2;
    }
    
    
    /**
     * Returns a PairKey initialized with the given object references. These
     * references should implement the <code>hashCode</code> and <code>
     * equals()</code>  methods properly. 
     * 
     * @param o1 is the first object reference.
     * @param o2 is the second object reference.
     * @throws NullPointerException if <code>o1</code> or <code>o2</code> is 
     *         <code>null</code>.
     */
    public static <A, B> PairKey<A, B> get(final A o1, final B o2)
    {
        return new PairKey<A, B>(o1, o2);
    }
    
    
    @Override
    public final boolean equals(final Object o)
    {
        if (o == this)
        {
        	return true;
        }

        // A subclass instance with equal keys is equal too. Both methods are final so subclasses
        // cannot break that symmetry.
        if (! (o instanceof PairKey<?, ?>))
        {
        	return false;
        }
        
        final PairKey<?, ?> pk = (PairKey<?, ?>)o;
        
        // The constructor rejects nulls, so both fields can be used here without null checks.
        return myObj1.equals(pk.myObj1)  &&  myObj2.equals(pk.myObj2);
    }
    
    
    @Override
    public final int hashCode()
    {
        // Combines both hashes in order, so swapping the two keys usually changes the hash.
        // Objects that are equal give equal hashes because the same fields are used.
        int result = 17;
        result = 37 * result + myObj1.hashCode();
        result = 37 * result + myObj2.hashCode();
        
        return result;
    }
    
    
    @Override
    public String toString()
    {
        return toString(null, null);
    }
    
    
    /**
     * Returns the first key.
     * 
     * @return the first key.
     */
    protected final A getFirst()
    {
        return myObj1;
    }
    
    
    /**
     * Returns the second key.
     * 
     * @return the second key.
     */
    protected final B getSecond()
    {
        return myObj2;
    }

    
    /**
     * Returns a string representation of this object using the given names
     * for the wrapped objects. If <code>null</code> is passed for a name, 
     * a default name is used for the corresponding object.
     * 
     * @param name1 is the name used as the first argument in the 
     *        string representation.
     * @param name2 is the name used as the second argument in the 
     *        string representation.
     * @return a string representation of this pair.
     */
    protected String toString(final String name1, final String name2)
    {
        final Stringifier s = new Stringifier(this.getClass());
        
        // A null name keeps the default label for that object.
        if (null != name1)
        {
            s.setName(name1);
        }
        
        s.add(myObj1);
        
        if (null != name2)
        {
            s.setName(name2);
        }
        
        s.add(myObj2);
        
        return s.toString();
    }

    
 
    private final A myObj1;
    private final B myObj2;
}
