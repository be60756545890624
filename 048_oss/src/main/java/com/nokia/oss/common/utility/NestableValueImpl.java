package com.nokia.oss.common.utility;

import com.nokia.oss.ods.odsoci.ArrayWriter;
import com.nokia.oss.ods.odsoci.AttributeManager;
import com.nokia.oss.ods.odsoci.ManagedEntityValueImpl;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.oss.ManagedEntityValue;

/**
 * This is a utility class for ManagedEntityValues that contain nested
 * ManagedEntity Objects, which includes nested Collections as well as arrays.
 * It provides value based equals, hashCode and toString implementations.
 */
public abstract class NestableValueImpl
    extends ManagedEntityValueImpl
{
    /**
     * Returns true if the parameter indicates the name of an attribute that holds nested ManagedEntity Objects.<br>
     * 
     * @param attName Attribute name
     * @return true if the parameter indicates an attribute that holds nested ManagedEntity Objects
     */
    public boolean isNestedMEV(String attName)
    {
        // With any other manager no attribute counts as nested. The nesting manager throws
        // IllegalArgumentException if called before lock().
        AttributeManager att = getAttributeManager();
        if (att instanceof NestingSupportAttributeManager)
        {
            return ((NestingSupportAttributeManager)getAttributeManager()).isNestedMEV(attName);
        }
        else
        {
            return false;
        }
    }
    
    /**
     * Returns true if the parameter indicates the name of an attribute that is derived from other
     * attributes.<br>
     * 
     * @param attName Attribute name
     * @return true if the parameter indicates a derived attribute
     */
    public boolean isDerivedAttribute(String attName)
    {
        AttributeManager att = getAttributeManager();
        if(att instanceof NestingSupportAttributeManager)
        {
            return ((NestingSupportAttributeManager)getAttributeManager()).isDerived(attName);
        }
        else
        {
            return false;
        }
    }     
    
    /**
     * Returns a Class for an attribute that holds ManagedEntity objects.
     * @param attName the name of the attribute of interest
     * @return the Class registered for this attribute, or null if none is registered
     */
    public Class getNestedMEVClass(String attName)
    {
        //No need to check for isValueAttribute(attName) because HashMap get returns null obj if not found
        return (Class)((NestingSupportAttributeManager)getAttributeManager()).getNestedTypes().get(attName);   
    }
    
    /**
     * Returns an array of names of the attributes that hold nested ManagedEntityValues
     * @return an array of attribute names
     */
    public String[] getNestedMEVAttributeNames()
    {
        // Returns an empty array rather than null, which toString relies on when it passes the
        // result to Arrays.asList.
        AttributeManager att = getAttributeManager();
        if (att instanceof NestingSupportAttributeManager)
        {
            return ((NestingSupportAttributeManager)getAttributeManager()).getNestedMEVAttributeNames();
        }
        else
        {
            return new String[0];
        }
    }   

    
    // A ManagedEntityValue may contain references to other ManagedEntityValues, such as 'childrenValues',
    //   which in turn may contain references back to this instance.  A deep equals would then recurse
    //   endlessly.  To break the cycle, each thread keeps a list of the pairs that are currently being
    //   compared.  Before comparing, the pair is looked up in the list; if it is already there, the
    //   comparison is already under way and is not started again.  Otherwise the pair is pushed to the
    //   front of the list and removed again when the comparison is done.

    /** The pairs of values currently being compared on this thread. */
    private static final ThreadLocal endlessRecursionInEqualsBreak = new ThreadLocal()
    {
        protected Object initialValue()
        {
            return new LinkedList();
        }
    };        
    
    /**
     * Compares another object to this, returning true if the populated attributes of the two objects are equal.
     * Note that this is a value comparison; in particular, an object and its clone should be equal,
     * but not the same object identity.
     * 
     * @param obj the instance to be compared with this
     */        
    public boolean equals(Object obj)
    {
        boolean equal;
        if (this == obj)
        {
            equal = true;
        }
        else
        {
            // Class is not compared: two different NestableValueImpl subclasses are equal when
            // their populated attribute maps are.
            equal = (obj instanceof NestableValueImpl);
            if (equal)
            {
                NestableValueImpl other = (NestableValueImpl) obj;
                
                // Compare populated attribute maps
                Map thisMap = this.getAllPopulatedAttributes();
                Map otherMap = other.getAllPopulatedAttributes();
                
                // A null map counts as empty, so two values with nothing populated are equal.
                if (thisMap == null)
                {
                    thisMap = new HashMap();
                }
                if (otherMap == null)
                {
                    otherMap = new HashMap();
                }
                
                // The size check comes first, so maps that cannot be equal skip the recursion
                // guard entirely.
                equal = thisMap.size() == otherMap.size();
                if (equal)
                {
                    LinkedList ongoingComps = (LinkedList) endlessRecursionInEqualsBreak.get();       
                    boolean needToCompare = true;
                    // Pairs are matched by identity and in either order, since equals is what is
                    // being computed.
                    for (Iterator alreadyCompItr = ongoingComps.iterator(); needToCompare && alreadyCompItr.hasNext(); )
                    {
                        NestableValueImpl[] upperAlreadyComparing = (NestableValueImpl[]) alreadyCompItr.next();
                        needToCompare = !((upperAlreadyComparing[0] == this && upperAlreadyComparing[1] == other) ||
                                          (upperAlreadyComparing[1] == this && upperAlreadyComparing[0] == other));
                    }
                    
                    // If this pair is already being compared further up, equal stays true from the
                    // size check; the outer comparison decides the real result.
                    if (needToCompare)
                    {
                        NestableValueImpl[] weCompareThese = new NestableValueImpl[] { this, other };
                        ongoingComps.addFirst(weCompareThese);
                        try
                        {
                            equal = thisMap.equals(otherMap);
                        }
                        finally
                        {
                            // The finally block pops the pair even when a nested comparison
                            // throws, so no stale pair stays on the thread. Nested calls push and
                            // pop in LIFO order, so the popped entry must be our own.
                            Object doneComparingThese = ongoingComps.removeFirst();
                            if (doneComparingThese != weCompareThese)
                            {
                                throw new IllegalStateException("Internal contract broken in equals.");
                            }
                        }
                    }
                }
            }
        }
        
        return equal;
    }
    /**
     * Per-thread flag that breaks cycles in hashCode: the outermost call hashes keys and values,
     * and nested calls made while hashing those values hash keys only.
     */
    private static final ThreadLocal hashCodeDeep = new ThreadLocal()
    {
        @Override
        protected Object initialValue()
        {
            return Boolean.TRUE;
        }
    };
    public int hashCode()
    {
        int result = 0;

        // Only the call that finds the flag true clears it and restores it afterwards; nested
        // calls see false and leave it alone.
        boolean deep = ((Boolean) hashCodeDeep.get()).booleanValue();
        
        // calculate hash code of populated attribute map:
        Map populatedAttributes = this.getAllPopulatedAttributes();
        if (populatedAttributes != null) {
            if (deep)
            {
                hashCodeDeep.set(Boolean.FALSE);
            }
            try
            {
                for(Iterator i = populatedAttributes.entrySet().iterator(); i.hasNext(); )
                {
                    Map.Entry entry = (Map.Entry)i.next();
                    
                    Object key = entry.getKey();
                    // The result is a sum of per-entry terms, so it does not depend on map
                    // iteration order. Example: {a=v} at the outer level gives 37*"a".hashCode() +
                    // 499*v.hashCode(); inside v, only the 37*key terms are added.
                    if (key != null)
                        result += 37 * key.hashCode();
                        
                    Object value = entry.getValue();
                    if (deep && value != null)
                        result += 499 * value.hashCode();
                }
            }
            finally
            {
                if (deep)
                {
                    hashCodeDeep.set(Boolean.TRUE);
                }
            }
        }
        
        return result;
    }
    
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();

        buffer.append(getClass().getName());
        buffer.append(": ");
        String[] populated = this.getPopulatedAttributeNames();
        String[] nestedArray = getNestedMEVAttributeNames();
        List nested = Arrays.asList(nestedArray);
        
        // The loop runs only for a non-empty array. The break before the separator avoids a
        // trailing "; ".
        if (populated != null && populated.length > 0)
        {
            for (int i = 0; ; ++i)
            {
                buffer.append(populated[i]);
                buffer.append("=");
                Object obj = getAttributeValue(populated[i]);
                if (obj == null)
                    buffer.append("null");
                else
                {
                	// Nested attributes are shown as a size, key or class name instead of being
                	// printed recursively, so values that refer to each other do not recurse here.
                	if (nested.contains(populated[i]))
                	{
	                	if (obj.getClass().isArray())
	                	{
	                		buffer.append("<Array size=").append(((Object[]) obj).length).append(">");
	                	}
	                	else if (obj instanceof ManagedEntityValue)
	                	{
	                		ManagedEntityValue managedEntityKeyValue = (ManagedEntityValue)obj;
	        				try
							{
	        					// Reading the key may throw; NullPointerException and
	        					// IllegalStateException are replaced by marker text, and any other
	        					// exception propagates.
	        					buffer.append(managedEntityKeyValue.getManagedEntityKey());
							}
							catch (NullPointerException e)
							{
								buffer.append("<key is undefined>");
							}
							catch (IllegalStateException e)
							{
								buffer.append("<key is not populated>");
							}
	                	}
	                	else if (obj instanceof Collection)
	        			{
	        				buffer.append("<").append(obj.getClass().getName()).append(" size=").append(((Collection) obj).size()).append(">");
	        			}
	                	else
	                	{
	                		buffer.append("<").append(obj.getClass().getName()).append(">");
	                	}
                	}
                	else
                	{
	                	// Non-nested arrays are written out element by element through
	                	// ArrayWriter.
	                	if (obj.getClass().isArray())
	        				buffer.append(com.nokia.oss.ods.odsoci.ArrayWriter.toStringArray(obj));
	        			else
	        				buffer.append(obj.toString());
                	}
                }
                if (i+1 == populated.length)
                    break;
                buffer.append("; ");
            }
        }
        return buffer.toString();
    } 
}
