package com.nokia.oss.interfaces.commonapi.querysupport.enumerations;

import com.nokia.oss.enums.SerializableRootEnumerator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

// enumeration class
public final class ColumnNumber extends SerializableRootEnumerator {

    private static final long serialVersionUID = 1;

    // fields
    public final static int COLUMNONE = 0;
    /**
     * COLUMNONE is 0 and COLUMNTWO is 1, matching their positions in VALUES_ARRAY.
     */
    public final static int COLUMNTWO = 1;

    // static enumerator instance declarations
    public static final ColumnNumber COLUMNONE_LITERAL 
	    = new ColumnNumber(COLUMNONE, "columnone", "columnone");
    public static final ColumnNumber COLUMNTWO_LITERAL 
	    = new ColumnNumber(COLUMNTWO, "columntwo", "columntwo");
    
    /**
     * Order must follow the codes. readResolve looks instances up by code, so swapping the entries
     * would flip the columns after deserialization.
     */
    private static final ColumnNumber[] VALUES_ARRAY = {
	COLUMNONE_LITERAL ,
	COLUMNTWO_LITERAL ,
    };

    // all the "values/names/literals" of this enum
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

   // basic access routines
   public static ColumnNumber get(final String literal)
   {
       // Iterate over all the enum values of this enum class
       for (int i = 0; i < VALUES_ARRAY.length; i++)
       {
           final ColumnNumber result = VALUES_ARRAY[i];
           // Case-sensitive and exact: only "columnone" or "columntwo" match.
           if (result.toString().equals(literal))
           {
               return result;
           }
       }
       return null;
   }
   public static ColumnNumber getByName(final String name)
   {
       // Iterate over all the enum values of this enum class      
       for (int i = 0; i < VALUES_ARRAY.length; i++)
       {
           final ColumnNumber result = VALUES_ARRAY[i];
           if (result.getName().equals(name))
           {
               return result;           
          }
       }
       return null;
   } 
   public static ColumnNumber get(final int value)
   {
      switch (value) {
          case COLUMNONE: return COLUMNONE_LITERAL;
          case COLUMNTWO: return COLUMNTWO_LITERAL;
          // Any code other than 0 or 1 gives null.
          default: return null;
      }
   }

    // construction  (private for the open typesafe enum design pattern)
    private ColumnNumber(final int value, final String name, final String literal)
    {
      super(value, name, literal);
    }


    // Serializable code  (resolve to the canonical instance)
    public Object readResolve()
    {
      // Returns the canonical instance so identity checks hold; stored codes other than 0 or 1
      // throw.
      return VALUES_ARRAY[serializableValue];
    }
}
