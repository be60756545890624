/*
 * Key type for SQL model objects, built on RootKeyImpl with the type string "SQLObject" by
 * default; subclasses pass their own type string through the second constructor. Its overrides
 * narrow the inherited key operations so that primary keys, clones and equality all stay within
 * SQLObjectKey.
 */
package com.nokia.oss.datatools.modelbase.sql.schema.impl;

import com.nokia.oss.common.impl.RootKeyImpl;
import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.schema.SQLObjectKey;

import java.io.Serializable;

@SuppressWarnings("rawtypes")
public class SQLObjectKeyImpl extends RootKeyImpl
    implements SQLObjectKey, Serializable
{
    private static final long serialVersionUID = 1L;

    public SQLObjectKeyImpl() {
        this("SQLObject");
    }

    public SQLObjectKeyImpl(String type) {
        super(type);
    }

    @Override
    public Object makePrimaryKey() {
        return new SQLObjectKeyImpl();
    }

    @Override
    public void setPrimaryKey(Object primaryKey)
        throws IllegalArgumentException
    {
        // instanceof is false for null, so a null primary key is rejected here as well.
        if (!(primaryKey instanceof SQLObjectKey)) {
            throw new IllegalArgumentException(
                "primaryKey must be a SQLObjectKey");
        }
        super.setPrimaryKey(primaryKey);
    }

    @Override
    public Object clone() {
        SQLObjectKey myClone = null;
        // The cast throws ClassCastException if the inherited clone does not yield a SQLObjectKey.
        myClone = (SQLObjectKey) super.clone();
        return(myClone);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other){
            return true;
        }
        if (other instanceof SQLObjectKey){
            return super.equals(other);
        }
        return false;
    }
}
