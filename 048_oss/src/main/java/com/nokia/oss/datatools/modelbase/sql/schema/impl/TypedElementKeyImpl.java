/*
 * Key type for typed elements: a SQLObjectKeyImpl with the default type string "TypedElement",
 * narrowing primary keys, clones and equality to TypedElementKey.
 */
package com.nokia.oss.datatools.modelbase.sql.schema.impl;

import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.schema.TypedElementKey;

import java.io.Serializable;

@SuppressWarnings("rawtypes")
public class TypedElementKeyImpl extends SQLObjectKeyImpl
    implements TypedElementKey, Serializable
{
    private static final long serialVersionUID = 1L;

    public TypedElementKeyImpl() {
        this("TypedElement");
    }

    public TypedElementKeyImpl(String type) {
        super(type);
    }

    @Override
    public Object makePrimaryKey() {
        return new TypedElementKeyImpl();
    }

    @Override
    public void setPrimaryKey(Object primaryKey)
        throws IllegalArgumentException
    {
        // Null fails the instanceof test and is rejected; a passing key then also goes through the
        // SQLObjectKey check in the superclass.
        if (!(primaryKey instanceof TypedElementKey)) {
            throw new IllegalArgumentException(
                "primaryKey must be a TypedElementKey");
        }
        super.setPrimaryKey(primaryKey);
    }

    @Override
    public Object clone() {
        TypedElementKey myClone = null;
        // The cast throws ClassCastException if the inherited clone is not a TypedElementKey.
        myClone = (TypedElementKey) super.clone();
        return(myClone);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other){
            return true;
        }
        // A SchemaKeyImpl or a plain SQLObjectKeyImpl is not a TypedElementKey, so either returns
        // false here without reaching the inherited comparison.
        if (other instanceof TypedElementKey){
            return super.equals(other);
        }
        return false;
    }
}
