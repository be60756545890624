package com.nokia.oss.ods.odsmet;

/**
 * A type is equivalent to a RMI type. It has operators that are definitions of
 * how this type can be compared to other types.
 * 
 * @product.signature
 */
public interface Type extends java.io.Serializable {

    /**
     * Returns the RMI value class (type definition object) corresponding to this type object.
     * The type definition objects are defined either by Java or Arbor ODS.
     *
     * @return A <code>Class</code> object that represents the Java type definition object or Arbor ODS type definition object.
     */    
    public Class getValueClass();

    /**
     * Retrieves the operators of this type object.
     *
     * @return An array of <code>Operator</code> objects that represents the operators of this type object.
     */    
    public Operator[] getOperators();

    /**
     * Returns the array type of this <code>Type</code> object. Each type also has an array type counterpart to
     * directly handle values of type type in logical expressions that contain array operators (for example in).<br> 
     * Values of array types are of the Java type <code>java.util.Collection</code>.
     *
     * @return A <code>Type</code> that represents the array type of this <code>Type</code> object.
     */    
    public Type getArrayType();

    
    /**
     * Returns the name of this Arbor ODS type.
     *
     * @return A <code>String</code> that represents the name of this Arbor ODS type.
     */    
    public String getName();
    
    /**
     * Returns the display name of this <code>Type</code> object.  
     *
     * @return A <code>String</code> that represents the display name of this <code>Type</code> object.
     */    
    public String getDisplayName();
    
    /**
     * Returns the key of this <code>Type</code> object.
     * @return A <code>TypeKey</code> that represents the key of this <code>Type</code> object.
     */    
    public TypeKey getKey();
}
