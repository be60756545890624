/*
 * Fixed set of six comparison operators, each a serializable singleton that pairs an int code with
 * a name and a literal passed as the same string. Lookups go three ways: by code through a switch,
 * by text through toString(), and by name through getName(). Each of them returns null when
 * nothing matches. readResolve swaps a deserialized object for the shared instance by using its
 * code as an index into VALUES_ARRAY.
 */
package com.nokia.oss.interfaces.commonapi.querysupport.enumerations;

import com.nokia.oss.enums.SerializableRootEnumerator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

// enumeration class
public final class BaseComparisonOperator extends SerializableRootEnumerator {

    private static final long serialVersionUID = 1;

    // fields
    public final static int EQUAL = 0;
    /**
     * Each code equals its literal's index in VALUES_ARRAY, and readResolve depends on that. A new
     * operator needs the next free code, an array entry at that index and a switch case.
     */
    public final static int NOTEQUAL = 1;
    public final static int LESSOREQUAL = 2;
    public final static int LESS = 3;
    public final static int GREATEROREQUAL = 4;
    public final static int GREATER = 5;

    // static enumerator instance declarations
    public static final BaseComparisonOperator EQUAL_LITERAL 
	    = new BaseComparisonOperator(EQUAL, "equal", "equal");
    public static final BaseComparisonOperator NOTEQUAL_LITERAL 
	    = new BaseComparisonOperator(NOTEQUAL, "not equal", "not equal");
    public static final BaseComparisonOperator LESSOREQUAL_LITERAL 
	    = new BaseComparisonOperator(LESSOREQUAL, "less or equal", "less or equal");
    public static final BaseComparisonOperator LESS_LITERAL 
	    = new BaseComparisonOperator(LESS, "less", "less");
    public static final BaseComparisonOperator GREATEROREQUAL_LITERAL 
	    = new BaseComparisonOperator(GREATEROREQUAL, "greater or equal", "greater or equal");
    public static final BaseComparisonOperator GREATER_LITERAL 
	    = new BaseComparisonOperator(GREATER, "greater", "greater");
    
    private static final BaseComparisonOperator[] VALUES_ARRAY = {
	EQUAL_LITERAL ,
	NOTEQUAL_LITERAL ,
	LESSOREQUAL_LITERAL ,
	LESS_LITERAL ,
	GREATEROREQUAL_LITERAL ,
	GREATER_LITERAL ,
    };

    // all the "values/names/literals" of this enum
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

   // basic access routines
   public static BaseComparisonOperator get(final String literal)
   {
       // Iterate over all the enum values of this enum class
       for (int i = 0; i < VALUES_ARRAY.length; i++)
       {
           final BaseComparisonOperator result = VALUES_ARRAY[i];
           // Matches on toString(), not getName(). A null literal never matches because
           // equals(null) is false, so the result is null.
           if (result.toString().equals(literal))
           {
               return result;
           }
       }
       return null;
   }
   public static BaseComparisonOperator getByName(final String name)
   {
       // Iterate over all the enum values of this enum class      
       for (int i = 0; i < VALUES_ARRAY.length; i++)
       {
           final BaseComparisonOperator result = VALUES_ARRAY[i];
           if (result.getName().equals(name))
           {
               return result;           
          }
       }
       return null;
   } 
   public static BaseComparisonOperator get(final int value)
   {
      // Example: get(4) returns GREATEROREQUAL_LITERAL, while -1 or 6 fall to default and return
      // null.
      switch (value) {
          case EQUAL: return EQUAL_LITERAL;
          case NOTEQUAL: return NOTEQUAL_LITERAL;
          case LESSOREQUAL: return LESSOREQUAL_LITERAL;
          case LESS: return LESS_LITERAL;
          case GREATEROREQUAL: return GREATEROREQUAL_LITERAL;
          case GREATER: return GREATER_LITERAL;
          default: return null;
      }
   }

    // construction  (private for the open typesafe enum design pattern)
    private BaseComparisonOperator(final int value, final String name, final String literal)
    {
      super(value, name, literal);
    }


    // Serializable code  (resolve to the canonical instance)
    public Object readResolve()
    {
      // A serializableValue outside 0 to 5 throws ArrayIndexOutOfBoundsException here instead of
      // returning null.
      return VALUES_ARRAY[serializableValue];
    }
}
