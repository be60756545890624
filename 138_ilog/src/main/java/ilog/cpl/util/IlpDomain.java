package ilog.cpl.util;

import ilog.cpl.util.internal.IlpNumberConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * A class defining the model or domain of values for a measure in a 
 * dataset. The domain is either a number of values and/or defined by 
 * ranges.
 */
public class IlpDomain {
	/**
	 * These lists are the caller's own when passed to the constructor, and getValues and getRanges
	 * return them directly. Changes made from either side show up in this domain.
	 */
	private List values;
	private List ranges;
	private Class valueType;
	
	/**
	 * Constructor
	 * @param valueType  the type of values that are allowed in this domain.
	 */
	public IlpDomain(Class valueType){
		this.valueType = valueType;
		values = new ArrayList();
		ranges = new ArrayList();
	}
	
	/**
	 * Constructor. Any of the arguments except valueType may be null
	 * @param valueType  the type of values that are allowed in this domain.
	 * @param values  an initial list of values 
	 * @param ranges  an initial list of ranges
	 */
	public IlpDomain(Class valueType, List values, List ranges){
		this.valueType = valueType;
		
		if ( values != null )
			this.values = values;
		else
			this.values = new ArrayList();
		
		if ( ranges != null )
			this.ranges = ranges;
		else
			this.ranges = new ArrayList();
		
	}
	
	/**
	 * 
	 * @return  the list of defined ranges
	 */
	public List getRanges(){
		return ranges;
	}
	
	/**
	 * 
	 * @return  the list of defined values
	 */
	public List getValues(){
		return values;
	}

	/**
	 * 
	 * @return  the type of all values declared in this domain
	 */
	public Class getValueType(){
		return valueType;
	}

	/**
	 * Adds the specified value to the list of values for this domain.
	 * @param value  the object to add
	 */
	public void addValue(Object value){
		values.add(value);
	}
	
	/**
	 * Adds the specified range to the list of ranges for this domain.
	 * @param r  the range to add
	 */
	public void addRange(IlpRange r){
		ranges.add(r);
	}
	
	/**
	 * Adds a range specified by the given values.
	 * @param minValue  the minimum value of the range.  
	 * @param maxValue  the maximum value of the range.
	 */
	public void addRange(Object minValue, Object maxValue){
		ranges.add(new IlpRange(minValue, maxValue));
	}
	
	
	/**
	 * Tests if this object contains the specified value
	 * @param ref  the object test for inclusion
	 * @return  whether or not this model contains the given value
	 */
	public boolean contains(Object ref){
		if (ref != null){ 
			if (values.contains(ref))
				return true;
		}
		
		// A null ref is never looked up among the values. If any range exists it reaches
		// IlpRange.contains, which rejects anything that is not Comparable.
		if (ranges != null){
			// Loops over an array snapshot taken once, up to the size read just after it.
			Object[] ranges_ = ranges.toArray(); 
			int count = ranges.size();
			for(int i=0; i<count; i++){
				if (((IlpRange)ranges_[i]).contains(ref))
					return true;
			}
		}
		
		return false;
	}
		
	/**
	 * Returns a set of values that are contained within this domain.
	 * 
	 * Values contained in this domain are added to the vector. In addition,
	 * ranges are handled in the following manner:
	 * <ul><li> For each range, a set of values are determined to approximate the creation of
	 * a continuum of values in the range. The difference between the values added
	 * is 2, 5 or 10 times a power of 10 chosen from the difference between the top
	 * and bottom of the range. The minimum and maximum values of the range are included
	 * as the end points for the approximate continuum. Ranges that contain only one
	 * value are included as contained.
	 * </ul>
	 * @param valueType  the type of the values added to the vector.
	 * @return  a vector of values of specified valueType contained in this domain.
	 */
	public List getSelectionValues(Class valueType){
		
		// preprocess for a series of values
		Vector selectionValues = new Vector();
		
		// concatenate values and computed values for ranges into a list 		
		if(values != null) {
			for(Iterator myIterator = values.iterator(); myIterator.hasNext() ; ) {
				Object v  = myIterator.next();
				
				// For numeric types a String is parsed and anything else is cast to Number. A
				// value of any other kind throws ClassCastException here.
				if( Number.class.isAssignableFrom(valueType) ) {
					if( v instanceof String )
						v = IlpNumberConverter.convertStringToNumber(valueType, (String) v);
					else 
						v = IlpNumberConverter.convertNumber(valueType, (Number) v);
				}		
				
				selectionValues.add(v);
			}
		}
		
		if(ranges!= null) {
			for(Iterator myRangeIterator = ranges.iterator(); myRangeIterator.hasNext() ; ){
				IlpRange range = (IlpRange) myRangeIterator.next();
				
				// Range bounds must be Numbers. A range with min above max is skipped and adds
				// nothing.
				double from = ((Number)range.getMinValue()).doubleValue();
				double to = ((Number)range.getMaxValue()).doubleValue();
				
				if (from > to) continue;
				double delta = to - from;
				
				if (delta == 0) {
					//add only "from": this range contains only one value
					selectionValues.add(IlpNumberConverter.convertNumber(valueType, new Double(from)));
					continue;
				}
				
				// The step is a round value giving roughly 5 to 25 points. For delta 37: log10 is
				// 1.57, floor 1, minus 1 gives 0, so the base is 1. Since 37 is over 20 and at
				// most 50, the step becomes 5.
				double step = Math.pow(10, (int) Math.floor( Math.log(delta) / Math.log (10) )-1);
				
				if ( delta <= 20 * step )
					step = 2 * step;
				else if ( delta <= 50 * step )
					step = 5 * step;
				else step = 10 * step;
				
				// Integral types round every value, so a step below 1 would produce repeated
				// numbers.
				if(step < 1 && ( valueType == Long.class || valueType == Integer.class || valueType == Short.class || valueType == Byte.class))
					// this patch makes values be computed with integral step only
					step = 1;
				
				
				// compute "start" so that "start" is multiple of step
				double start = Math.ceil( from / step );
				// compute "end" so that "end" is multiple of step
				double end = Math.floor( to / step );
				
				long start1 = (long)start;
				long end1 = (long)end;
				
				
				// The range ends are added only when they fall off the step grid, so no value is
				// added twice. For the range 3 to 40 with step 5 this gives 3, 5, 10, ..., 40.
				if( from < start * step )
					selectionValues.add(IlpNumberConverter.convertNumber(valueType, new Double(from)));
				
				for( long k=start1;k<=end1;k++)
					selectionValues.add(IlpNumberConverter.convertNumber(valueType, new Double(k * step)));
						
				if( to > end * step )
					selectionValues.add(IlpNumberConverter.convertNumber(valueType, new Double(to)));
			}
		}
		
		// All elements must be mutually Comparable. A mix of types left unconverted makes the sort
		// throw.
		Collections.sort(selectionValues);
		return selectionValues;
	}
	
	public boolean equals(Object other){
		if ( this == other ) return true;
	   	if (!(other instanceof IlpDomain))
	   		return false;
	   	
	   	IlpDomain otherDomain = (IlpDomain) other;
	   	
	   	// valueType must not be null. List equality depends on order, so equal sets of values in a
	   	// different order are not equal.
	   	if (!this.valueType.equals(otherDomain.valueType))
	   		return false;
	   	
	   	if (values.equals(otherDomain.getValues()))
	   		return ranges.equals(otherDomain.getRanges());
	   	
	   	return false;
	}
	
	/**
	 * Uses the same fields as equals, so equal domains hash equally.
	 */
	public int hashCode(){
		int result = 0;
		if (values != null)
			result = 22381 * values.hashCode();
		
		if (ranges != null)
			result += 33881 * ranges.hashCode();

		result += valueType.hashCode();
		
		return result;
	}

	public String toString(){
		StringBuffer sb = new StringBuffer();
		
		sb.append("{Values=");
		if ( values != null )
			sb.append(values.toString());
		else
			sb.append("null");
		
		sb.append(" Ranges=");
		if ( ranges != null )
			sb.append(ranges.toString());
		else
			sb.append("null");
			
		sb.append("}");
		
		return sb.toString();
	}

}
