package com.nokia.oss.mofmet.metaif.cm;

import com.nokia.oss.mofmet.metaif.common.ModelElement;

/**
 * Read-only view of attribute metadata; AttributeDefImpl provides the setters that populate it.
 */
public interface AttributeDef extends ModelElement {

    public boolean isChangeable();

    /**
     * Is this attribute a key attribute.
     */
    public boolean isKey();

    /**
     * Name and Id of the unit
     */
    public String getUnit();

    /**
     * True if the attribute is visible.
     */
    public boolean isVisible();

    /**
     * Is this attribute defined as a relationship attribute.
     */
    public boolean isRelationshipAttribute();
}
