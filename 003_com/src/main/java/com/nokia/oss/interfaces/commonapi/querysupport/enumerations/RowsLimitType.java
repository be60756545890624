package com.nokia.oss.interfaces.commonapi.querysupport.enumerations;

import com.nokia.oss.enums.SerializableRootEnumerator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

// enumeration class
public final class RowsLimitType extends SerializableRootEnumerator {

    private static final long serialVersionUID = 1;

    // fields
    public final static int NUMBEROFROWS = 0;
    /**
     * Codes 0..2 are positions in VALUES_ARRAY and must stay contiguous.
     */
    public final static int TIME = 1;
    /**
     * NONE is a valid limit type with code 2, unlike the null returned for unknown input.
     */
    public final static int NONE = 2;

    // static enumerator instance declarations
    public static final RowsLimitType NUMBEROFROWS_LITERAL 
	    = new RowsLimitType(NUMBEROFROWS, "number of rows", "number of rows");
    public static final RowsLimitType TIME_LITERAL 
	    = new RowsLimitType(TIME, "time", "time");
    public static final RowsLimitType NONE_LITERAL 
	    = new RowsLimitType(NONE, "none", "none");
    
    /**
     * Order mirrors the codes because readResolve indexes by them; swapping entries changes what
     * stored values resolve to.
     */
    private static final RowsLimitType[] VALUES_ARRAY = {
	NUMBEROFROWS_LITERAL ,
	TIME_LITERAL ,
	NONE_LITERAL ,
    };

    // all the "values/names/literals" of this enum
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

   // basic access routines
   public static RowsLimitType get(final String literal)
   {
       // Iterate over all the enum values of this enum class
       for (int i = 0; i < VALUES_ARRAY.length; i++)
       {
           final RowsLimitType result = VALUES_ARRAY[i];
           // Exact match, spaces included: "number of rows" resolves, while "numberofrows" or
           // "NUMBEROFROWS" return null.
           if (result.toString().equals(literal))
           {
               return result;
           }
       }
       return null;
   }
   public static RowsLimitType getByName(final String name)
   {
       // Iterate over all the enum values of this enum class      
       for (int i = 0; i < VALUES_ARRAY.length; i++)
       {
           final RowsLimitType result = VALUES_ARRAY[i];
           if (result.getName().equals(name))
           {
               return result;           
          }
       }
       return null;
   } 
   public static RowsLimitType get(final int value)
   {
      switch (value) {
          case NUMBEROFROWS: return NUMBEROFROWS_LITERAL;
          case TIME: return TIME_LITERAL;
          case NONE: return NONE_LITERAL;
          // Codes outside 0..2 return null.
          default: return null;
      }
   }

    // construction  (private for the open typesafe enum design pattern)
    private RowsLimitType(final int value, final String name, final String literal)
    {
      super(value, name, literal);
    }


    // Serializable code  (resolve to the canonical instance)
    public Object readResolve()
    {
      // Swaps in the shared constant so == holds after deserialization; an out-of-range code
      // throws.
      return VALUES_ARRAY[serializableValue];
    }
}
