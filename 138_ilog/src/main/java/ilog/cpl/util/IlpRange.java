package ilog.cpl.util;

import ilog.views.util.internal.IlvComparatorUtil;

import java.util.logging.Level;

/**
 * Represents a Range defined by a minimum and maximum values.
 * <p>
 * This class describes the interval
 * of values in a domain of a dimension.
 * The objects referred to by the minimum and maximum values 
 * should know how to compare themselves to others. In particular 
 * they should implement the Comparable interface.
 */
public class IlpRange {
	private Object minValue;
	private Object maxValue;
	
	/**
	 * 
	 * @param minVal  the minimum value of the range
	 * @param maxVal  the maximum value of the range
	 */
	public IlpRange(Object minVal, Object maxVal){
		
		if ( minVal == null )
			IlpUtilLoggers.ilog_cpl_util_range.log(Level.FINER, "Minimum value is set to null");
		if ( maxVal == null )
			IlpUtilLoggers.ilog_cpl_util_range.log(Level.FINER, "Maximum value is set to null");
		// A null bound, or bounds of different classes, is only logged. Both bounds then stay
		// null.
		if ( minVal == null || maxVal == null )
			return;
		
		// The classes must match exactly, so an Integer and a Long cannot be mixed.
		if ( !minVal.getClass().equals(maxVal.getClass())){
			IlpUtilLoggers.ilog_cpl_util_range.log(Level.FINER, "Minimum value and maximum value are of different types");
			return;
		}
		
		this.minValue = minVal;
		this.maxValue = maxVal;
		
		// Bounds that are not Comparable, or that are inverted, are still stored and only logged.
		// An inverted range contains no value, since min <= ref <= max cannot hold.
		if ( ! (minVal instanceof Comparable ) )
			IlpUtilLoggers.ilog_cpl_util_range.log(Level.FINE, "Values {0} and {1} do not implement the Comparable interface", new Object[] {minVal, maxVal});
		else if ( IlvComparatorUtil.compare((Comparable) minVal, (Comparable) maxVal) > 0 )
			IlpUtilLoggers.ilog_cpl_util_range.log(Level.FINER, "Minimum value is larger than maximum value");
	}

	/**
	 * 
	 * @return  the minimum value
	 */
	public Object getMinValue(){
		return minValue;
	}

	/**
	 * 
	 * @return  the maximum value
	 */
	public Object getMaxValue(){
		return maxValue;
	}

	/**
	 * Determines whether the specified object is contained in this range.
	 * @param ref  an object to test.
	 * @return  whether ref is within the range 
	 * @throws IllegalArgumentException if ref does not implement Comparable 
	 */
	public boolean contains(Object ref){
		
		// ref must be Comparable, so a null ref always throws.
		if (! (ref instanceof Comparable))
			throw new IllegalArgumentException("Value must be Comparable");
		
		Comparable min = (Comparable) this.minValue;
		Comparable max = (Comparable) this.maxValue;
		
		// Both bounds are inclusive: the range (1-5) contains 1 and 5.
		return ( IlvComparatorUtil.compare(min, ref) <= 0 && IlvComparatorUtil.compare(max, ref) >= 0 );
	}
	
	/**
	 * Whether the specified object is equal to this object. Objects are equal
	 * if and only if they specify the same range.
	 * @param other  an object to test for equality
	 * @return  whether the new object is equal to this object
	 */
	public boolean equals(Object other){
		if (this == other) return true;
		if (!(other instanceof IlpRange))
			return false;
		
		IlpRange range = (IlpRange) other;
		
		// Null-safe comparison of each bound. Two ranges whose bounds are both null are equal.
		boolean r = minValue == null ? range.minValue == null : range.minValue == null ? false : minValue.equals(range.minValue) ;
		boolean r2 = maxValue == null ? range.maxValue == null : range.maxValue == null ? false : maxValue.equals(range.maxValue) ;
		
		return r && r2;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		// Built from the same bounds as equals, so equal ranges hash equally.
		int result = 0;
		if (minValue != null)
			result = 22381 * minValue.hashCode(); 
		if (maxValue != null)
			result += 33881 * maxValue.hashCode(); 
		
		return result;
	}


	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		
	  StringBuffer buffer = new StringBuffer();

	  buffer.append("(");
	  if (minValue != null)
	    buffer.append(minValue.toString());
	  else
	    buffer.append("null");

	  // Example output: "(1-5)". A negative maximum gives a form like "(-5--1)".
	  buffer.append("-");
	  if (maxValue != null)
	    buffer.append(maxValue.toString());
	  else
	    buffer.append("null");


	  buffer.append(")");
	  return buffer.toString();
	}

}
