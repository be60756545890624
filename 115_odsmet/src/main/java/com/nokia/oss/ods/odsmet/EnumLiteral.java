package com.nokia.oss.ods.odsmet;

import java.io.Serializable;

/**
 * An <code>EnumLiteral</code> object represents a literal of an enumeration type.
 * An enumeration type consists of several enum literals.
 *
 * @product.signature
 */
public interface EnumLiteral extends Serializable {

    /**
     * Returns the value of this <code>EnumLiteral</code> object.
     * @return A <code>String</code> object that represents the value of this enum literal.
     */
    public String getValue();

    /**
     * Returns the type of this <code>EnumLiteral</code> object.
     * @return An <code>EnumTypeDef</code> object that represents the type of this enum literal.
     */
    public EnumTypeDef getType();

    /**
     * Returns the ID of this <code>EnumLiteral</code> object.
     * @return A <code>String</code> object that represents the ID of this enum literal.
     */
    public String getId();

    /**
     * Returns the presentation of this <code>EnumLiteral</code> object.
     * @return A <code>String</code> object that represents the presentation of this enum literal.
     */
    public String getPresentation();
}
