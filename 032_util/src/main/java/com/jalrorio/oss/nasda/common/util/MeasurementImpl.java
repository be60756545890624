package com.jalrorio.oss.nasda.common.util;

import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Default implementation of Measurement.
 */
public class MeasurementImpl implements Measurement, Cloneable 
{
    // Coded to support serialization.
    private static final long serialVersionUID = 1L;
    /**
     * Rounds to at most two decimals and drops trailing zeros: 3.14159 gives "3.14", 2.0 gives
     * "2".
     */
    private static final DecimalFormat DF_2 = new DecimalFormat("#.##");

	
    @Override
	public Object getId()
    {
        return myId;
    }
    
    
    @Override
    public int getCount()
    {
        return myExecCnt;
    }
    
    
    @Override
    public long getAccumulatedValue()
    {
        return mySumValue;
    }
    
    
    @Override
    public int getMin()
    {
        return myMinValue;
    }
    
    
    @Override
    public int getMax()
    {
        return myMaxValue;
    }
    
    
    @Override
    public double getMean()
    {
        // With no records this is 0.0 / 0, which gives NaN.
        return ((double)mySumValue) / myExecCnt;
    }
    
    
    @Override
    public double getVariance()
    {
        final double mean = getMean();
        // Sample variance, (sum of squares - n * mean^2) / (n - 1). For values 2 and 4: sum 6,
        // squares 20, mean 3, (20 - 18) / 1 = 2. With a single record the divisor is zero.
        return ((double)mySquaredSumValue - (double)myExecCnt*mean*mean) / (myExecCnt-1);
    }
    
    
    @Override
    public double getStandardDeviation()
    {
        final double variance = getVariance();
        return Math.sqrt(variance);
    }
    
    
    @Override
    public String getUnitName()
    {
        return myUnitName;
    }
    
    
    @Override
    public String getUnitSymbol()
    {
        return myUnitSymbol;
    }
    
    
    @Override
    public Object clone()
    {
        try
        {
            // The copy is shallow, so the clone and the original share the min/max id sets until
            // one of them resets its set.
            return super.clone();
        }
        catch (final CloneNotSupportedException e)
        {
            // Should never happen.
            return null;
        }
    }
    
    
    @Override
    public int compareTo(final Measurement o)
    {
        // Only MeasurementImpl arguments are accepted; any other Measurement throws
        // ClassCastException.
        final MeasurementImpl b = (MeasurementImpl)o;
        // The larger sum sorts first: a sum of 10 compared with 30 gives a positive result, so this
        // one comes after. Equal sums fall back to the count, also larger first.
        final int result = Long.compare(b.mySumValue, this.mySumValue);
        if (0 != result)
        {
            return result;
        }
        else
        {
            return (b.myExecCnt - this.myExecCnt);
        }
    }
    
    
    @Override
    public String toString()
    {
        final double mean = getMean();
        final double standardDeviation = getStandardDeviation();
        
        final String avg = DF_2.format(mean);
        final String stdDev = DF_2.format(standardDeviation);
        
        final String appendUnitName = (getUnitName() == null) ? "" : (" " + getUnitName());
        final String appendUnitSymbol = (getUnitSymbol() == null) ? "" : (" " + getUnitSymbol());
        
        final StringBuffer sb = new StringBuffer();
        sb.append("number of runs: ");
        sb.append(myExecCnt);
        sb.append(", ");
        sb.append("accumulated");
        sb.append(appendUnitName);
        sb.append(": ");
        sb.append(mySumValue);
        sb.append(appendUnitSymbol);
        sb.append(", ");
        sb.append("average");
        sb.append(appendUnitName);
        sb.append(": ");
        sb.append(avg);
        sb.append(appendUnitSymbol);
        sb.append(", ");
        sb.append("standard deviation: " + stdDev);
        
        return sb.toString();
    }
	
	
    public MeasurementImpl(final Object id)
    {
        this(id, null, null);
    }
    
    
    public MeasurementImpl(final Object id, final String unitName,
            final String unitSymbol)
    {
        ValidateArgument.notNull(id);
        
        this.myId = id;
        this.myUnitName = unitName; 
        this.myUnitSymbol = unitSymbol;
    }


    /**
     * Returns an unmodifiable set containing the ids associated with the current minimum value.
     * Ids are associated with a value if they were passed to the record() method along with the 
     * value or the mean and as long as they represented the current minimum value at the time the 
     * value or mean was recorded.
     * 
     * @return is an unmodifiable set containing the ids associated with the current minimum value.
     * 
     * @see #record(int)
     * @see #record(int, Object)
     */
    public Set<Object> getMinValueIds()
    {
        if (null == myMinValueIds)
        {
            return Collections.emptySet();
        }
        else
        {
            // This is a view, not a copy. It shows later ids added to the same set, but not a set
            // replaced by a new minimum.
            return Collections.unmodifiableSet(this.myMinValueIds);
        }
    }
    
    
    /**
     * Description: Returns an unmodifiable set containing the ids associated with the current maximum value.
     * Ids are associated with a value if they were passed to the record() method along with the 
     * value or the mean and as long as they represented the current maximum value at the time the 
     * value or mean was recorded.
     * 
     * @return is an unmodifiable set containing the ids associated with the current maximum value.
     * 
     * @see #record(int)
     * @see #record(int, Object)
     */
    public Set<Object> getMaxValueIds()
    {
        if (null == myMaxValueIds)
        {
            return Collections.emptySet();
        }
        else
        {
            return Collections.unmodifiableSet(this.myMaxValueIds);
        }
    }
    
    
    /**
     * Description: Records the values sum that was measured for this measurement. It is required to measur 
     * an values sum to calculate the mean value over several invocations and to provide information about the
     * current max value.
     * 
     * @param value is the value or sum of values (representing a mean value) that were measured. 
     * 
     */
    public void record(final int value)
    {
        record(value, null);
    }
    
    
    /**
     * Description: Same than {@link #record(int)} but associates the passed id with the value
     *              if it is the current minimum or maximum value.
     * 
     * 
     * @see #record(int)
     */
    public synchronized void record(final int value, final Object valueId)
    {
        // On the first record the count is still zero, so the value becomes both minimum and
        // maximum whatever the initial zero fields hold. A new minimum drops the ids gathered for
        // the old one.
        if ((value < myMinValue) || (myExecCnt == 0))
        {
            myMinValue = value;
            myMinValueIds = null;
        }
        
        // This runs after the reset above, so an id given with a new minimum starts a fresh set.
        // An id given with a value that equals the current minimum joins the existing set.
        // Duplicate ids collapse in the set.
        if ((value == myMinValue) && (valueId != null))
        {
            if (null == myMinValueIds)
            {
                myMinValueIds = new HashSet<Object>();
            }
            
            myMinValueIds.add(valueId);
        }
        
        if ((value > myMaxValue) || (myExecCnt == 0))
        {
            myMaxValue = value;
            myMaxValueIds = null;
        }
        
        if ((value == myMaxValue) && (valueId != null))
        {
            if (null == myMaxValueIds)
            {
                myMaxValueIds = new HashSet<Object>();
            }
            
            myMaxValueIds.add(valueId);
        }
        
        // The count is raised only after the min/max checks, because those checks use a zero count
        // to detect the first record.
        ++myExecCnt;
        mySumValue += value;
        // The cast widens before multiplying: 50000 * 50000 = 2.5e9 would overflow int but fits in
        // long.
        mySquaredSumValue += ((long) value * value);
    }
	
	
	/**
     * Measurement's context object reference.
     */
    private final Object myId;
    
    
    /**
     * Number of times this measurement was recorded.
     */
    private int myExecCnt;
    
    
    /**
     * Accumulated value of the recorded measures.
     */
    private long mySumValue;
    
    /**
     * Sum of squared values, kept only for the variance.
     */
    private long mySquaredSumValue;
    
    
    /**
     * Minimum value ever recorded for the measurement.
     */
    private int myMinValue;
    /**
     * Ids of records that hit the current minimum. This is null until such an id is given, and
     * null again after a new minimum.
     */
    private Set<Object> myMinValueIds;
    
    
    /**
     * Maximum value ever recorded for the measurement.
     */
    private int myMaxValue;
    private Set<Object> myMaxValueIds;
    

    /**
     * Name of the unit used in the string representation.
     */
    private final String myUnitName;
    /**
     * Symbol printed after each value in toString; null prints nothing.
     */
    private final String myUnitSymbol;
}
