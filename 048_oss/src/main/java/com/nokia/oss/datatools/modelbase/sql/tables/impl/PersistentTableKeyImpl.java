package com.nokia.oss.datatools.modelbase.sql.tables.impl;

import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.tables.PersistentTableKey;

import java.io.Serializable;

/**
   A simple implementation of <code>PersistentTableKey</code>.
 */
public class PersistentTableKeyImpl extends BaseTableKeyImpl implements PersistentTableKey, Serializable {

    private static final long serialVersionUID = 1L;
    public PersistentTableKeyImpl() {
        // The type name "PersistentTable" replaces the "BaseTable" name used by the superclass's
        // no-argument constructor.
        this("PersistentTable");
    }
    /**
       @param type  The type name of this key.
     */
    public PersistentTableKeyImpl(String type) {
        super(type);
    }
    /**
     * @return A new empty <code>PersistentTableKey</code>.
     */
    @Override
    public Object makePrimaryKey() {
        // Returns a new instance of this class, so the result passes this class's check in
        // setPrimaryKey.
        return new PersistentTableKeyImpl();
    }
    /**
     * @param primaryKey  A <code>PersistentTableKey</code>.
     * @exception IllegalArgumentException Thrown when primaryKey is not a <code>PersistentTableKey</code>.
     */
    @Override
    public void setPrimaryKey(Object primaryKey) throws IllegalArgumentException {
        // A null argument is rejected, because instanceof is false for null.
        if (!(primaryKey instanceof PersistentTableKey)) {
            throw new IllegalArgumentException("primaryKey must be a PersistentTableKey");
        } else {
            // The superclasses check the value again, so it must also be a BaseTableKey and a
            // TableKey.
            super.setPrimaryKey(primaryKey);
        }
    }
    /**
     * @return A clone of this <code>PersistentTableKey</code>.
     */
    @Override
    public Object clone() {
        PersistentTableKey myClone = null;

        myClone = (PersistentTableKey) super.clone();

        return myClone;
    }
    /**
     * @param other  The other <code>PersistentTableKey</code> to compare equality to this one.
     * @return true if equal, false if not <code>PersistentTableKey</code> or not equal.
     */
    @Override
    public boolean equals(Object other) {
        if( this == other ) {
            return true;
        } else if( other instanceof PersistentTableKey ) {
            // The superclass checks BaseTableKey and then TableKey again before comparing
            // contents.
            return super.equals( other );
        } else {
            return false;
        }
    }
}
