/*
 * Closed catalogue of nineteen element operators, from arithmetic and trigonometric functions to
 * concatenate, replace and nvl. Each is held as one serializable singleton with an int code and a
 * name and literal given as the same string. Callers resolve an operator by code through the
 * switch in get(int), or by string through get(String) or getByName, and get null for anything
 * unknown. VALUES exposes the same instances in code order as a read-only list. readResolve maps a
 * deserialized object back onto the array entry at its code.
 */
package com.nokia.oss.interfaces.commonapi.querysupport.enumerations;

import com.nokia.oss.enums.SerializableRootEnumerator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

// enumeration class
public final class ElementOperator extends SerializableRootEnumerator {

    private static final long serialVersionUID = 1;

    // fields
    public final static int ABS = 0;
    /**
     * Codes run without gaps from 0 to 18 and must stay equal to array positions. The order is by
     * code, not alphabet: COS comes before CONCATENATE and NVL sits at 11 after POWER.
     * VALUES_ARRAY follows that same order.
     */
    public final static int ADD = 1;
    public final static int CEILING = 2;
    public final static int COS = 3;
    public final static int CONCATENATE = 4;
    public final static int DIVIDE = 5;
    public final static int EXP = 6;
    public final static int FLOOR = 7;
    public final static int LOG = 8;
    public final static int MULTIPLY = 9;
    public final static int POWER = 10;
    public final static int NVL = 11;
    public final static int ROUND = 12;
    public final static int REMAINDER = 13;
    public final static int REPLACE = 14;
    public final static int SIN = 15;
    public final static int SUBTRACT = 16;
    public final static int SQRT = 17;
    public final static int TAN = 18;

    // static enumerator instance declarations
    public static final ElementOperator ABS_LITERAL 
	    = new ElementOperator(ABS, "abs", "abs");
    /**
     * Name and literal are passed as the same lowercase word for every operator.
     */
    public static final ElementOperator ADD_LITERAL 
	    = new ElementOperator(ADD, "add", "add");
    public static final ElementOperator CEILING_LITERAL 
	    = new ElementOperator(CEILING, "ceiling", "ceiling");
    public static final ElementOperator COS_LITERAL 
	    = new ElementOperator(COS, "cos", "cos");
    public static final ElementOperator CONCATENATE_LITERAL 
	    = new ElementOperator(CONCATENATE, "concatenate", "concatenate");
    public static final ElementOperator DIVIDE_LITERAL 
	    = new ElementOperator(DIVIDE, "divide", "divide");
    public static final ElementOperator EXP_LITERAL 
	    = new ElementOperator(EXP, "exp", "exp");
    public static final ElementOperator FLOOR_LITERAL 
	    = new ElementOperator(FLOOR, "floor", "floor");
    public static final ElementOperator LOG_LITERAL 
	    = new ElementOperator(LOG, "log", "log");
    public static final ElementOperator MULTIPLY_LITERAL 
	    = new ElementOperator(MULTIPLY, "multiply", "multiply");
    public static final ElementOperator POWER_LITERAL 
	    = new ElementOperator(POWER, "power", "power");
    public static final ElementOperator NVL_LITERAL 
	    = new ElementOperator(NVL, "nvl", "nvl");
    public static final ElementOperator ROUND_LITERAL 
	    = new ElementOperator(ROUND, "round", "round");
    public static final ElementOperator REMAINDER_LITERAL 
	    = new ElementOperator(REMAINDER, "remainder", "remainder");
    public static final ElementOperator REPLACE_LITERAL 
	    = new ElementOperator(REPLACE, "replace", "replace");
    public static final ElementOperator SIN_LITERAL 
	    = new ElementOperator(SIN, "sin", "sin");
    public static final ElementOperator SUBTRACT_LITERAL 
	    = new ElementOperator(SUBTRACT, "subtract", "subtract");
    public static final ElementOperator SQRT_LITERAL 
	    = new ElementOperator(SQRT, "sqrt", "sqrt");
    public static final ElementOperator TAN_LITERAL 
	    = new ElementOperator(TAN, "tan", "tan");
    
    /**
     * This order sets the lookup order, the VALUES order and the readResolve index. Swapping two
     * entries would make one operator deserialize as the other.
     */
    private static final ElementOperator[] VALUES_ARRAY = {
	ABS_LITERAL ,
	ADD_LITERAL ,
	CEILING_LITERAL ,
	COS_LITERAL ,
	CONCATENATE_LITERAL ,
	DIVIDE_LITERAL ,
	EXP_LITERAL ,
	FLOOR_LITERAL ,
	LOG_LITERAL ,
	MULTIPLY_LITERAL ,
	POWER_LITERAL ,
	NVL_LITERAL ,
	ROUND_LITERAL ,
	REMAINDER_LITERAL ,
	REPLACE_LITERAL ,
	SIN_LITERAL ,
	SUBTRACT_LITERAL ,
	SQRT_LITERAL ,
	TAN_LITERAL ,
    };

    // all the "values/names/literals" of this enum
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

   // basic access routines
   public static ElementOperator get(final String literal)
   {
       // Iterate over all the enum values of this enum class
       for (int i = 0; i < VALUES_ARRAY.length; i++)
       {
           final ElementOperator result = VALUES_ARRAY[i];
           // Linear scan over nineteen entries where the first toString() match wins. A null or
           // unknown string falls through to the null return.
           if (result.toString().equals(literal))
           {
               return result;
           }
       }
       return null;
   }
   public static ElementOperator getByName(final String name)
   {
       // Iterate over all the enum values of this enum class      
       for (int i = 0; i < VALUES_ARRAY.length; i++)
       {
           final ElementOperator result = VALUES_ARRAY[i];
           // Same scan keyed on getName(). For example, getByName("sqrt") returns SQRT_LITERAL
           // after checking entries 0 through 17.
           if (result.getName().equals(name))
           {
               return result;           
          }
       }
       return null;
   } 
   public static ElementOperator get(final int value)
   {
      // Switch on the code: for example, get(11) yields NVL_LITERAL, and get(19) falls to default
      // and returns null.
      switch (value) {
          case ABS: return ABS_LITERAL;
          case ADD: return ADD_LITERAL;
          case CEILING: return CEILING_LITERAL;
          case COS: return COS_LITERAL;
          case CONCATENATE: return CONCATENATE_LITERAL;
          case DIVIDE: return DIVIDE_LITERAL;
          case EXP: return EXP_LITERAL;
          case FLOOR: return FLOOR_LITERAL;
          case LOG: return LOG_LITERAL;
          case MULTIPLY: return MULTIPLY_LITERAL;
          case POWER: return POWER_LITERAL;
          case NVL: return NVL_LITERAL;
          case ROUND: return ROUND_LITERAL;
          case REMAINDER: return REMAINDER_LITERAL;
          case REPLACE: return REPLACE_LITERAL;
          case SIN: return SIN_LITERAL;
          case SUBTRACT: return SUBTRACT_LITERAL;
          case SQRT: return SQRT_LITERAL;
          case TAN: return TAN_LITERAL;
          default: return null;
      }
   }

    // construction  (private for the open typesafe enum design pattern)
    private ElementOperator(final int value, final String name, final String literal)
    {
      // The constructor is private and the class final, so these nineteen constants are the only
      // instances.
      super(value, name, literal);
    }


    // Serializable code  (resolve to the canonical instance)
    public Object readResolve()
    {
      // Relies on serializableValue equalling the array index. A code outside 0 to 18 throws
      // ArrayIndexOutOfBoundsException.
      return VALUES_ARRAY[serializableValue];
    }
}
