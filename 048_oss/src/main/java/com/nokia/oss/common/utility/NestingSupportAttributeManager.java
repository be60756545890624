package com.nokia.oss.common.utility;

import com.nokia.oss.ods.odsoci.AttributeManager;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;

/**
 * Adds support for nested ManagedEntity Objects related attributes in the AttributeManager.
 * Adds the ability to define whether certain attributes are nested or not and which types are
 * the classes for such nested Objects.
 */
public class NestingSupportAttributeManager
    extends com.nokia.oss.ods.odsoci.AttributeManager
{
    /** The internal data structure that indicates which attributes are nested (i.e., are themselves
     * ManagedEntities).
     * Indexed by the position number of the attribute
     */
    private BitSet nestedMEVAttributes;
    /**
     * Indexed by attribute position, like nestedMEVAttributes; both are null until lock() creates
     * them.
     */
    private BitSet derivedAttributes;
    /** HashMap of attribute names and their class representations for attributes that hold
     *  ManagedEntity Objects
     */
    private HashMap nestedTypes;
    
    /**
     * Returns the names of the attributes that are considered nested.
     * @return An array of names of nested attributes.
     */
    public String[] getNestedMEVAttributeNames()
    {
        // The bit sets exist only after lock(), so every accessor refuses to run earlier, with
        // IllegalArgumentException.
        if (!attributesLocked)
            throw new IllegalArgumentException("Attributes are not locked. Call this method after lock() was called.");        
        String[] result = new String[0];
        
        String [] allAttrs = getAttributeNames();
        if (allAttrs != null)
        {
            List list = new ArrayList(allAttrs.length);
            for (int i = 0; i < allAttrs.length; i++)
            {
                // Bit i is read for the i-th name returned by getAttributeNames.
                if (nestedMEVAttributes.get(i))
                {
                    list.add(allAttrs[i]);
                }
            }
            result = (String[])list.toArray(result);
        }
        
        return result;
    }

    /**
     * Marks the specified attributes as nested attributes.  Classes for each attribute (same order)
     * as the String array
     * are specified.
     * @param nestedAttributes A String array of attributes to be treated as nested. for ex: "children".
     * @param nestedAttributeClasses A Class array of ManagedEntityValue implementations that correspond to the nested Objects. 
     *                Of course, the nestedAttributes array index and the nestedAttributeClasses array index must be in sync.
     */
    public void setNestedMEVAttributes(String[] nestedAttributes, java.lang.Class[] nestedAttributeClasses)
    {
        if (!attributesLocked)
            throw new IllegalArgumentException("Attributes are not locked. Call this method after lock() was called.");
        // Both arrays are checked, for null and for equal length, before any attribute is marked.
        if (nestedAttributes == null || nestedAttributeClasses == null || nestedAttributes.length != nestedAttributeClasses.length)
            throw new IllegalArgumentException("Nested attributes are not properly specified");
        
        for (int i = 0; i < nestedAttributes.length; i++) 
        {
            // Marks only accumulate and are never cleared. A subclass and its superclass both call
            // this on the same manager, so their nested attributes combine.
            nestedMEVAttributes.set(getPosition(nestedAttributes[i]));
            // Keyed by name; naming the same attribute again replaces its class.
            nestedTypes.put(nestedAttributes[i], nestedAttributeClasses[i]);
        }
    }

    /**
     * Returns true if the specified attribute name is marked as a nested attribute,
     * false otherwise.
     *
     * @param attName attribute name
     * @return true if the specified attribute name is nested
     */
    public boolean isNestedMEV(String attName)
    {
        if (!attributesLocked)
            throw new IllegalArgumentException("Attributes are not locked. Call this method after lock() was called.");
        
        // A name without a position gives a negative index and returns false instead of throwing.
        int i = getPosition(attName);
        
        return (i >= 0 && nestedMEVAttributes.get(i));
    }
    
    public String[] getDerivedAttributeNames() 
    { 
        if (!attributesLocked)
            throw new IllegalArgumentException("Attributes are not locked. Call this method after lock() was called.");
        
        String [] allAttrs = getAttributeNames();
        List list = new ArrayList(allAttrs.length);
        int pos = -1;
        for (int i = 0; i < allAttrs.length; i++)
        {
            if (derivedAttributes.get(getPosition(allAttrs[i])))
            {
                list.add(allAttrs[i]);
            }
        }

        return (String[])list.toArray(new String[0]); 
    }  
    
    public void setDerivedAttributes(String[] derivedAttributes) 
    { 
        if (!attributesLocked)
            throw new IllegalArgumentException("Attributes are not locked. Call this method after lock() was called.");
        
        if(derivedAttributes == null)
            throw new IllegalArgumentException("null is not a valid attributes array");
        
        for(int i = 0; i < derivedAttributes.length; i++) {
            // Like nested marks, derived marks only add and are never cleared.
            this.derivedAttributes.set(getPosition(derivedAttributes[i]));
        }
    }
    
    public boolean isDerived(String attName) 
    { 
        if (!attributesLocked)
            throw new IllegalArgumentException("Attributes are not locked. Call this method after lock() was called.");
        
        int i = getPosition(attName);
        
        return (i >= 0 && derivedAttributes.get(i));    
    }
    
    /**
     * Returns true if the specified attribute should be marked as dirty, which is the case
     * for nested attributes.
     *
     * @param attName attribute name
     * @return true if the specified attribute should be marked as dirty
     */
    public boolean isDirty(String attName)
    {   
        // Dirtiness is the same as nestedness: exactly the nested attributes count as dirty.
        return this.isNestedMEV(attName);          
    } 
    
   /**
    * Locks the attributes and creates the empty nested, derived and nested type data structures
    * sized for the locked attributes.
    */
    public void lock()
    {
        super.lock();
        // Created after super.lock() so the size matches the final attribute count. Calling lock()
        // again discards all nested and derived marks and registered classes.
        nestedMEVAttributes = new BitSet(getAttributeCount());
        derivedAttributes = new BitSet(getAttributeCount());
        nestedTypes = new HashMap();
    }

    /**
     * Returns the internal map itself, which is null before lock().
     */
    public HashMap getNestedTypes()
    {
        return nestedTypes;
    }
    
}
