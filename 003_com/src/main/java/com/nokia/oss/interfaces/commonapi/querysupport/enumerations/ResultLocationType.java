package com.nokia.oss.interfaces.commonapi.querysupport.enumerations;

import com.nokia.oss.enums.SerializableRootEnumerator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

// enumeration class
public final class ResultLocationType extends SerializableRootEnumerator {

    private static final long serialVersionUID = 1;

    // fields
    public final static int ROW = 0;
    /**
     * Codes 0..2 index VALUES_ARRAY directly; keep them contiguous and in step with the array.
     */
    public final static int COLUMN = 1;
    public final static int PAGE = 2;

    // static enumerator instance declarations
    public static final ResultLocationType ROW_LITERAL 
	    = new ResultLocationType(ROW, "row", "row");
    public static final ResultLocationType COLUMN_LITERAL 
	    = new ResultLocationType(COLUMN, "column", "column");
    public static final ResultLocationType PAGE_LITERAL 
	    = new ResultLocationType(PAGE, "page", "page");
    
    /**
     * readResolve looks instances up here by code, so reordering would turn a stored ROW into
     * another location after deserialization.
     */
    private static final ResultLocationType[] VALUES_ARRAY = {
	ROW_LITERAL ,
	COLUMN_LITERAL ,
	PAGE_LITERAL ,
    };

    // all the "values/names/literals" of this enum
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

   // basic access routines
   public static ResultLocationType get(final String literal)
   {
       // Iterate over all the enum values of this enum class
       for (int i = 0; i < VALUES_ARRAY.length; i++)
       {
           final ResultLocationType result = VALUES_ARRAY[i];
           // Case-sensitive exact match against "row", "column" or "page".
           if (result.toString().equals(literal))
           {
               return result;
           }
       }
       // Anything else, null included, returns null.
       return null;
   }
   public static ResultLocationType getByName(final String name)
   {
       // Iterate over all the enum values of this enum class      
       for (int i = 0; i < VALUES_ARRAY.length; i++)
       {
           final ResultLocationType result = VALUES_ARRAY[i];
           if (result.getName().equals(name))
           {
               return result;           
          }
       }
       return null;
   } 
   public static ResultLocationType get(final int value)
   {
      switch (value) {
          case ROW: return ROW_LITERAL;
          case COLUMN: return COLUMN_LITERAL;
          case PAGE: return PAGE_LITERAL;
          // Codes outside 0..2 return null.
          default: return null;
      }
   }

    // construction  (private for the open typesafe enum design pattern)
    private ResultLocationType(final int value, final String name, final String literal)
    {
      super(value, name, literal);
    }


    // Serializable code  (resolve to the canonical instance)
    public Object readResolve()
    {
      // Returns the canonical instance so identity checks survive deserialization. A code above 2
      // throws ArrayIndexOutOfBoundsException.
      return VALUES_ARRAY[serializableValue];
    }
}
