/*
 * Six markup styles, five colours and none, defined as serializable singletons keyed by int codes
 * 0 to 5. Three static lookups map a code, a toString() text or a name to the shared instance, and
 * each returns null when nothing fits. readResolve uses the code as an index into VALUES_ARRAY to
 * restore that instance after deserialization.
 */
package com.nokia.oss.interfaces.commonapi.querysupport.enumerations;

import com.nokia.oss.enums.SerializableRootEnumerator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

// enumeration class
public final class MarkupStyle extends SerializableRootEnumerator {

    private static final long serialVersionUID = 1;

    // fields
	public final static int GREEN = 0;
	/**
	 * Codes match array positions, from GREEN at 0 through NONE at 5. A new style needs its code,
	 * constant, array slot and switch case kept in step.
	 */
	public final static int YELLOW = 1;
	public final static int ORANGE = 2;
	public final static int RED = 3;
	public final static int BLUE = 4;
	public final static int NONE = 5;

    // static enumerator instance declarations
    
    public static final MarkupStyle GREEN_LITERAL 
	    = new MarkupStyle(GREEN, "green", "green");
    
    public static final MarkupStyle YELLOW_LITERAL 
	    = new MarkupStyle(YELLOW, "yellow", "yellow");
    
    public static final MarkupStyle ORANGE_LITERAL 
	    = new MarkupStyle(ORANGE, "orange", "orange");
    
    public static final MarkupStyle RED_LITERAL 
	    = new MarkupStyle(RED, "red", "red");
    
    public static final MarkupStyle BLUE_LITERAL 
	    = new MarkupStyle(BLUE, "blue", "blue");
    
    public static final MarkupStyle NONE_LITERAL 
	    = new MarkupStyle(NONE, "none", "none");
    
    /**
     * VALUES wraps this array read-only, so callers see the styles in code order: green, yellow,
     * orange, red, blue, none.
     */
    private static final MarkupStyle[] VALUES_ARRAY = {
	GREEN_LITERAL,
	YELLOW_LITERAL,
	ORANGE_LITERAL,
	RED_LITERAL,
	BLUE_LITERAL,
	NONE_LITERAL,
    };

    // all the "values/names/literals" of this enum
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

   // basic access routines
   public static MarkupStyle get(final String literal)
   {
       // Iterate over all the enum values of this enum class
       for (int i = 0; i < VALUES_ARRAY.length; i++)
       {
           final MarkupStyle result = VALUES_ARRAY[i];
           // An unknown or null text lets the loop finish, and the method then returns null.
           if (result.toString().equals(literal))
           {
               return result;
           }
       }
       return null;
   }
   public static MarkupStyle getByName(final String name)
   {
       // Iterate over all the enum values of this enum class      
       for (int i = 0; i < VALUES_ARRAY.length; i++)
       {
           final MarkupStyle result = VALUES_ARRAY[i];
           if (result.getName().equals(name))
           {
               return result;           
          }
       }
       return null;
   } 
   public static MarkupStyle get(final int value)
   {
      // Example: get(3) returns RED_LITERAL, while get(6) hits default and returns null.
      switch (value) {
    	  case GREEN: return GREEN_LITERAL;
    	  case YELLOW: return YELLOW_LITERAL;
    	  case ORANGE: return ORANGE_LITERAL;
    	  case RED: return RED_LITERAL;
    	  case BLUE: return BLUE_LITERAL;
    	  case NONE: return NONE_LITERAL;
          default: return null;
      }
   }

    // construction  (private for the open typesafe enum design pattern)
    private MarkupStyle(final int value, final String name, final String literal)
    {
      super(value, name, literal);
    }


    // Serializable code  (resolve to the canonical instance)
    public Object readResolve()
    {
      // A serializableValue above 5 throws ArrayIndexOutOfBoundsException here.
      return VALUES_ARRAY[serializableValue];
    }
}
