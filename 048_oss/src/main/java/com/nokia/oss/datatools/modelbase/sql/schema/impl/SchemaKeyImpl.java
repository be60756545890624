/*
 * Key type for schemas: a SQLObjectKeyImpl whose default type string is "Schema" and whose
 * overrides accept only SchemaKey for primary keys, clones and equality.
 */
package com.nokia.oss.datatools.modelbase.sql.schema.impl;

import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.schema.SchemaKey;

import java.io.Serializable;

@SuppressWarnings("rawtypes")
public class SchemaKeyImpl extends SQLObjectKeyImpl
    implements SchemaKey, Serializable
{
    private static final long serialVersionUID = 1L;

    public SchemaKeyImpl() {
        this("Schema");
    }

    public SchemaKeyImpl(String type) {
        super(type);
    }

    @Override
    public Object makePrimaryKey() {
        return new SchemaKeyImpl();
    }

    @Override
    public void setPrimaryKey(Object primaryKey)
        throws IllegalArgumentException
    {
        if (!(primaryKey instanceof SchemaKey)) {
            throw new IllegalArgumentException(
                "primaryKey must be a SchemaKey");
        }
        // The superclass then applies its own SQLObjectKey check, so a key must pass both.
        super.setPrimaryKey(primaryKey);
    }

    @Override
    public Object clone() {
        SchemaKey myClone = null;
        myClone = (SchemaKey) super.clone();
        return(myClone);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other){
            return true;
        }
        // A plain SQLObjectKeyImpl is not a SchemaKey, so comparing this key with one returns
        // false here before the inherited comparison runs.
        if (other instanceof SchemaKey){
            return super.equals(other);
        }
        return false;
    }
}
