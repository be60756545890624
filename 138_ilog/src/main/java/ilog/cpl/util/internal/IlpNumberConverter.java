package ilog.cpl.util.internal;

/** 
 * General purpose number conversion functions.
 */
public abstract class IlpNumberConverter 
	{
    
	/** Converts a Number to another specified Number class  
	 * @throws RuntimeException if the conversion is not possible.
	 */
	public static Object convertNumber( Class selectedClass, Number val ) 
	{
		// Only exact wrapper classes are accepted; int.class or Number.class throws. Narrowing
		// truncates or wraps: Double 3.9 gives Integer 3, Integer 300 gives Byte 44.
		if( selectedClass == Double.class ){
	    return new Double( val.doubleValue() );
		} else if( selectedClass == Float.class ){
	    return new Float( val.floatValue() );
		} else if( selectedClass == Long.class ){
	    return new Long( val.longValue() );
		} else if( selectedClass == Integer.class ){
	    return new Integer( val.intValue() );
		} else if( selectedClass == Short.class ){
	    return new Short( val.shortValue() );
		}else if( selectedClass == Byte.class ){
	    return new Byte( val.byteValue() );
		} else {
	    throw new RuntimeException( "could not convert to "+selectedClass.getName()+": "+val );
		}
	}

	/** Converts a String to  specified Number class
	 * @throws RuntimeException if the value cannot be licitely converted.
	 */
	public static Object convertStringToNumber( Class selectedClass, String val )
	{
		// Bad text throws NumberFormatException, unlike convertNumber, which wraps: "300" to Byte
		// and "3.5" to Integer both fail.
		if( selectedClass == Double.class ){
	    return new Double( val );
		} else if( selectedClass == Float.class ){
	    return new Float( val );
		} else if( selectedClass == Long.class ){
	    return new Long( val );
		} else if( selectedClass == Integer.class ){
	    return new Integer( val );
		} else if( selectedClass == Short.class ){
	    return new Short( val );
		}else if( selectedClass == Byte.class ){
	    return new Byte( val );
		} else {
	    throw new RuntimeException( "could not convert to "+selectedClass.getName()+": "+val );
		}
	}
}
