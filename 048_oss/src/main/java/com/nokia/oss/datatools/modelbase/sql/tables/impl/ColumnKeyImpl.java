package com.nokia.oss.datatools.modelbase.sql.tables.impl;

import com.nokia.oss.datatools.modelbase.sql.schema.impl.TypedElementKeyImpl;
import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.tables.ColumnKey;

import java.io.Serializable;

/**
   A simple implementation of <code>ColumnKey</code>.
 */
public class ColumnKeyImpl extends TypedElementKeyImpl implements ColumnKey, Serializable {

	private static final long serialVersionUID = 1L;
	
    public ColumnKeyImpl() {
        // The no-argument form gives the key the type name "Column". Subclasses pass their own
        // name through the String constructor.
        this("Column");
    }
    /**
       @param type  The type name of this key.
     */
    public ColumnKeyImpl(String type) {
        super(type);
    }
    /**
     * @return A new empty <code>ColumnKey</code>.
     */
    @Override
	public Object makePrimaryKey() {
        // Returns a new instance of this class, so the result always passes the type check in
        // setPrimaryKey.
        return new ColumnKeyImpl();
    }
    /**
     * @param primaryKey  A <code>ColumnKey</code>.
     * @exception IllegalArgumentException Thrown when primaryKey is not a <code>ColumnKey</code>.
     */
    @Override
	public void setPrimaryKey(Object primaryKey) throws IllegalArgumentException {
        // A null argument is rejected too, because instanceof is false for null.
        if (!(primaryKey instanceof ColumnKey)) {
            throw new IllegalArgumentException("primaryKey must be a ColumnKey");
        } else {
            super.setPrimaryKey(primaryKey);
        }
    }
    /**
     * @return A clone of this <code>ColumnKey</code>.
     */
    @Override
	public Object clone() {
        ColumnKey myClone = null;

        myClone = (ColumnKey) super.clone();

        return myClone;
    }
    /**
     * @param other  The other <code>ColumnKey</code> to compare equality to this one.
     * @return true if equal, false if not <code>ColumnKey</code> or not equal.
     */
    @Override
	public boolean equals(Object other) {
        if( this == other ) {
            return true;
        } else if( other instanceof ColumnKey ) {
            // Only the type test is added here. The comparison of contents is left to
            // TypedElementKeyImpl.
            return super.equals( other );
        } else {
            return false;
        }
    }
}
