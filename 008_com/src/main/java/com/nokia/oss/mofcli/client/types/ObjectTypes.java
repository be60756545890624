package com.nokia.oss.mofcli.client.types;

import com.nokia.oss.desmdl.mdlcor.Enumeration;
import com.nokia.oss.ods.odsmet.EnumerationIF;
import com.nokia.oss.ods.odsmet.EnumerationValue;

/**
 * Enumeration ObjectTypes.
 * 
 * @see com.nokia.oss.desmdl.mdlcor.Enumeration
 */

public final class ObjectTypes
    extends Enumeration
{
    /** Managed object */
    public static final int MANAGED_OBJECT_ID = 0;
    /** Lightwight object */
    public static final int LIGHTWEIGHT_OBJECT_ID = 1;

    /**
     * "mo" and "lwo" are the symbolic names getType(String) matches.
     */
    public static final Type MANAGED_OBJECT = new Type(MANAGED_OBJECT_ID, "mo");
    public static final Type LIGHTWEIGHT_OBJECT = new Type(LIGHTWEIGHT_OBJECT_ID, "lwo");
    
    /**
     * This must stay below both Type constants, because static fields initialize in textual order.
     */
    private static final ObjectTypes theEnumeration = new ObjectTypes(new Type[] { MANAGED_OBJECT, LIGHTWEIGHT_OBJECT });

    /**
     * Constructor.
     */
    private ObjectTypes(Enumeration.Value[] Types)
    {
        super((EnumerationValue[]) Types);
    }

    /**
     * Gets the Type for the numeric value.
     * 
     * @param value
     *            Numeric value.
     * @return Type, if the value matches one of defined Types. <br>
     *         null, else.
     */
    public static Type getType(int value)
    {
        return (Type) theEnumeration.getValue(value);
    }

    /**
     * Gets the Type for the symbolic name.
     * 
     * @param name
     *            Symbolic name.
     * @return Type, if the name matches one of defined Types. <br>
     *         null, else.
     */
    public static Type getType(String name)
    {
        return (Type) theEnumeration.getValue(name);
    }

    /**
     * Returns an EnumerationIF for accessing all Types.
     */
    public static EnumerationIF getEnumeration()
    {
        return theEnumeration;
    }

    /**
     * Definition of an enumeration value in ObjectTypes. <br>
     */
    public static class Type
        extends Enumeration.Value
    {

        Type(int id, String symbol)
        {
            super(ObjectTypes.class, id, symbol);
        }
        
        /**
         * Compares by id, so any Type built with id 0 counts, not only the MANAGED_OBJECT
         * instance.
         */
        public boolean isManagedObject() {
            return MANAGED_OBJECT_ID == intValue();
        }
        
        public boolean isLightweightObject() {
            return LIGHTWEIGHT_OBJECT_ID == intValue();
        }
    }

}
