package com.nokia.oss.ods.odsrep;

import com.nokia.oss.ods.odsmet.Operator;
import com.nokia.oss.ods.odsmet.Type;
import com.nokia.oss.ods.odsmet.TypeKey;

/**
 * An implementation of Type.
 */
public class TypeImpl
        implements Type {
    /**
     * Fixed so serialized instances stay compatible when the class is recompiled.
     */
    private static final long serialVersionUID = 3256727268884689971L;

    /*
     * Class fields.
     */

    // The value class.
    private Class myValueClass;

    // The Operators.
    private Operator[] myOperators;

    // The array Type.
    private Type       myArrayType;

    // The name of the Type.
    private String     myName;

    // The display name of the Type.
    private String     myDisplayName;

    // The TypeKey of the Type.
    private TypeKey    myKey;

    /*
     * Accessors.
     */

    // Inherit documentation.
    @Override
    public Class getValueClass() {
        return myValueClass;
    }

    public Operator[] getOperators() {
        return myOperators;
    }

    public Type getArrayType() {
        return myArrayType;
    }

    public String getName() {
        return myName;
    }

    public String getDisplayName() {
        return myDisplayName;
    }

    // Inherit documentation.
    @Override
    public TypeKey getKey() {
        if (myKey == null) {
            // The key is built once from the current name and then cached. A later setName does
            // not change an already created key.
            myKey = new TypeKeyImpl(getName());
        }
        return myKey;
    }

    /*
     * Other public methods.
     */

    /**
     * Set the Array Type of the Type to be created.
     * 
     * @param arrayType
     *            the Array Type.
     */
    public void setArrayType(Type arrayType) {
        myArrayType = arrayType;
    }

    /**
     * Set the display name of the Type to be created.
     * 
     * @param displayName
     *            the display name.
     */
    public void setDisplayName(String displayName) {
        myDisplayName = displayName;
    }

    /**
     * Set the name of the Type to be created.
     * 
     * @param name
     *            the name.
     */
    public void setName(String name) {
        // Set this before the first getKey or toString call, since both create the cached key.
        myName = name;
    }

    /**
     * Set the operators of this type.
     * 
     * @param operators
     *            the operators.
     */
    public void setOperators(Operator[] operators) {
        myOperators = operators;
    }

    public static TypeKey makeKeyFromName(String name) {
        // Builds a key the same way getKey does, without needing a TypeImpl instance.
        return new TypeKeyImpl(name);
    }

    /**
     * @param valueClass
     *            the valueClass to set
     */
    public void setValueClass(Class valueClass) {
        myValueClass = valueClass;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getName());
        sb.append(": key=");
        // Calling getKey here also creates and caches the key if it is not yet set.
        sb.append(getKey());
        sb.append(", displayName=");
        sb.append(myDisplayName);
        sb.append(", arrayType=");
        // Only the array type's key is printed, so its full description is not included.
        sb.append(myArrayType == null ? null : myArrayType.getKey());
        return sb.toString();
    }

}
