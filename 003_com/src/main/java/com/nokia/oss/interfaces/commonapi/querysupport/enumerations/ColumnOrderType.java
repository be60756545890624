package com.nokia.oss.interfaces.commonapi.querysupport.enumerations;

import com.nokia.oss.enums.SerializableRootEnumerator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

// enumeration class
public final class ColumnOrderType extends SerializableRootEnumerator {

    private static final long serialVersionUID = 1;

    // fields
    public final static int LEFT = 0;
    public final static int RIGHT = 1;
    public final static int LEFTMOST = 2;
    /**
     * Codes 0..3 double as indexes into VALUES_ARRAY. A new value must take the next free number
     * and go last in the array.
     */
    public final static int RIGHTMOST = 3;

    // static enumerator instance declarations
    public static final ColumnOrderType LEFT_LITERAL 
	    = new ColumnOrderType(LEFT, "left", "left");
    public static final ColumnOrderType RIGHT_LITERAL 
	    = new ColumnOrderType(RIGHT, "right", "right");
    public static final ColumnOrderType LEFTMOST_LITERAL 
	    = new ColumnOrderType(LEFTMOST, "leftmost", "leftmost");
    public static final ColumnOrderType RIGHTMOST_LITERAL 
	    = new ColumnOrderType(RIGHTMOST, "rightmost", "rightmost");
    
    /**
     * readResolve indexes by code, so this order must mirror LEFT=0 through RIGHTMOST=3.
     */
    private static final ColumnOrderType[] VALUES_ARRAY = {
	LEFT_LITERAL ,
	RIGHT_LITERAL ,
	LEFTMOST_LITERAL ,
	RIGHTMOST_LITERAL ,
    };

    // all the "values/names/literals" of this enum
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

   // basic access routines
   public static ColumnOrderType get(final String literal)
   {
       // Iterate over all the enum values of this enum class
       for (int i = 0; i < VALUES_ARRAY.length; i++)
       {
           final ColumnOrderType result = VALUES_ARRAY[i];
           // Case-sensitive exact match; "Left" returns null.
           if (result.toString().equals(literal))
           {
               return result;
           }
       }
       // No match, including null input, returns null.
       return null;
   }
   public static ColumnOrderType getByName(final String name)
   {
       // Iterate over all the enum values of this enum class      
       for (int i = 0; i < VALUES_ARRAY.length; i++)
       {
           final ColumnOrderType result = VALUES_ARRAY[i];
           if (result.getName().equals(name))
           {
               return result;           
          }
       }
       return null;
   } 
   public static ColumnOrderType get(final int value)
   {
      switch (value) {
          case LEFT: return LEFT_LITERAL;
          case RIGHT: return RIGHT_LITERAL;
          case LEFTMOST: return LEFTMOST_LITERAL;
          case RIGHTMOST: return RIGHTMOST_LITERAL;
          // Codes outside 0..3 return null.
          default: return null;
      }
   }

    // construction  (private for the open typesafe enum design pattern)
    private ColumnOrderType(final int value, final String name, final String literal)
    {
      super(value, name, literal);
    }


    // Serializable code  (resolve to the canonical instance)
    public Object readResolve()
    {
      // Restores the single shared instance, keeping == valid after deserialization. An
      // out-of-range code throws ArrayIndexOutOfBoundsException.
      return VALUES_ARRAY[serializableValue];
    }
}
