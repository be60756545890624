package com.nokia.oss.ods.odsmet;

import java.io.Serializable;

/**
 * An <code>EnumTypeDef</code> object represents an enumeration type.  
 *
 * @product.signature
 */
public interface EnumTypeDef extends Serializable {

    /** Returns all literals of this enumeration.
     *  @return An array of {@link EnumLiteral} objects, or null if there is no literal.
     */
    public EnumLiteral[] getEnumLiterals();

    /** Returns whether this enum type is multi-valued.
     *  @return Returns true if this enum type is multi-valued, otherwise false.
     */
    public boolean isMultiValued();

    /** Returns the enum literal that matches the given value.
     * @param value Identifies the {@link EnumLiteral} object.
     * @return The {@link EnumLiteral} object that matches value.
     */
    public EnumLiteral getLiteralByValue(String value);

    /** Returns the enum literal that matches the given id.
     *  @param id Identifies the {@link EnumLiteral} object.
     *  @return The {@link EnumLiteral} object that matches the given id.
     */
    public EnumLiteral getLiteralById(String id);

    /** Indicates if a default enum literal exists.
     * @return True if there is a default enum literal in this type.
     */
    public boolean isDefaultValuePresent();

    /** Set the default enum literal indicator of this type.
     *  @param flag True if there is a default enum literal in this type.
     */
    public void setDefaultValuePresent (boolean flag);

    /** Returns the Java class that represents the values of this enum type.
     *  @return The Java class that represents the values of this enum type.
     */
    public Class getJavaClass();

    /** Set the name of this enum type.
     *  @param name The name to set to the enum type.
     */
    public void setName(String name);

    /** Returns the name of this enum type.
     *  @return The name of this enum type.
     */
    public String getName();
    
    /** Sets the {@link EnumLiteral} objects of this enum type.
     * @param enumLiterals An array of {@link EnumLiteral} objects that represents this enum type.
     */
    public void setEnumLiterals(EnumLiteral[] enumLiterals);
}
