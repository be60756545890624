/*
 * Holds a value together with its type metadata, an optional attribute type and a validity flag.
 * Copies made with a new value keep the other three parts, and equality compares all four.
 */
package com.nokia.oss.desser.serreg.properties;

import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.TypeMetadata;

import java.beans.PropertyEditorManager;

public class AttributeValue
{
    static
    {
        // Runs once, when the class is first initialised; PropertyEditorManager lookups for this
        // type only find the editor after that.
        PropertyEditorManager.registerEditor(AttributeValue.class, AttributeValuePropertyEditor.class);
    }

    private AttributeType myAttributeType = null;
    private TypeMetadata myTypeMetadata;
    private Object myValue;
    private boolean myValid;

    public AttributeValue(TypeMetadata typeMetadata)
    {
        this(typeMetadata, null);
    }

    /**
     * Throws a NullPointerException if attributeType is null, because its metadata is read before
     * the field is set.
     */
    public AttributeValue(AttributeType attributeType)
    {
        this(attributeType.getTypeMetadata(), null);
        myAttributeType = attributeType;
    }

    /**
     * A value built without a validity flag counts as valid.
     */
    public AttributeValue(TypeMetadata typeMetadata, Object value)
    {
        this(typeMetadata, value, true);
    }

    public AttributeValue(AttributeType attributeType, Object value)
    {
        this(attributeType.getTypeMetadata(), value, true);
        myAttributeType = attributeType;
    }

    public AttributeValue(TypeMetadata typeMetadata, Object value, boolean valid)
    {
        myTypeMetadata = typeMetadata;
        myValue = value;
        myValid = valid;
    }

    public AttributeValue(AttributeType attributeType, Object value, boolean valid)
    {
        myTypeMetadata = attributeType.getTypeMetadata();
        myAttributeType = attributeType;
        myValue = value;
        myValid = valid;
    }

    /**
     * Copies every part of the original except the value, which the caller supplies.
     */
    public AttributeValue(AttributeValue original, Object newValue)
    {
        myAttributeType = original.myAttributeType;
        myTypeMetadata = original.myTypeMetadata;
        myValue = newValue;
        myValid = original.myValid;
    }

    public TypeMetadata getTypeMetadata()
    {
        return myTypeMetadata;
    }

    public AttributeType getAttributeType()
    {
        return myAttributeType;
    }

    public Object getValue()
    {
        return myValue;
    }

    public void setValid(boolean valid)
    {
        myValid = valid;
    }

    public boolean isValid()
    {
        return myValid;
    }

    @Override
    public boolean equals(Object obj)
    {
        boolean same = this == obj;
        if (!same && obj instanceof AttributeValue)
        {
            AttributeValue value = (AttributeValue)obj;
            // The value, attribute type and metadata each match either by reference or by equals
            // called from this side; a null on this side matches only a null.
            boolean sameValue = myValue == value.myValue;
            if (!sameValue && myValue != null)
            {
                sameValue = myValue.equals(value.myValue);
            }

            boolean sameAttribute = myAttributeType == value.myAttributeType;
            if (!sameAttribute && myAttributeType != null)
            {
                sameAttribute = myAttributeType.equals(value.myAttributeType);
            }

            boolean sameType = myTypeMetadata == value.myTypeMetadata;
            if (!sameType && myTypeMetadata != null)
            {
                sameType = myTypeMetadata.equals(value.myTypeMetadata);
            }

            same = sameValue && sameAttribute && sameType
                    && (myValid == value.myValid);
        }
        return same;
    }

    @Override
    public int hashCode()
    {
        // Mixes the value, when present, with the hash of the metadata's value class. For example,
        // a null value gives 43 * 19 = 817 plus that class hash.
        int hash = 19;
        if (myValue != null)
        {
            hash = 43 * hash + myValue.hashCode();
        }
        hash = 43 * hash + myTypeMetadata.getValueClass().hashCode();
        return hash;
    }

    @Override
    public String toString()
    {
        // A null value prints as an empty string.
        return (myValue == null ? "" : myValue.toString());
    }
}
