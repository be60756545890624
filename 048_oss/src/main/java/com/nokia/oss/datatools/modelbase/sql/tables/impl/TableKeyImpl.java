package com.nokia.oss.datatools.modelbase.sql.tables.impl;

import com.nokia.oss.datatools.modelbase.sql.schema.impl.SQLObjectKeyImpl;
import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.tables.TableKey;

import java.io.Serializable;

/** 
   A simple implementation of <code>TableKey</code>.
 */
public class TableKeyImpl extends SQLObjectKeyImpl implements TableKey, Serializable {

    private static final long serialVersionUID = 1L;
    public TableKeyImpl() {
        // The no-argument form gives the key the type name "Table". Subclasses pass their own name
        // through the String constructor.
        this("Table");
    }
    /**
       @param type  The type name of this key.
     */
    public TableKeyImpl(String type) {
        super(type);
    }
    /**
     * @return A new empty <code>TableKey</code>.
     */
    @Override
    public Object makePrimaryKey() {
        // Returns a new instance of this class, so the result always passes the type check in
        // setPrimaryKey.
        return new TableKeyImpl();
    }
    /**
     * @param primaryKey  A <code>TableKey</code>.
     * @exception IllegalArgumentException Thrown when primaryKey is not a <code>TableKey</code>.
     */
    @Override
    public void setPrimaryKey(Object primaryKey) throws IllegalArgumentException {
        // A null argument is rejected too, because instanceof is false for null.
        if (!(primaryKey instanceof TableKey)) {
            throw new IllegalArgumentException("primaryKey must be a TableKey");
        } else {
            super.setPrimaryKey(primaryKey);
        }
    }
    /** 
     * @return A clone of this <code>TableKey</code>.
     */
    @Override
    public Object clone() {
        TableKey myClone = null;
        
        myClone = (TableKey) super.clone();
        
        return myClone;
    }
    /** 
     * @param other  The other <code>TableKey</code> to compare equality to this one.
     * @return true if equal, false if not <code>TableKey</code> or not equal.
     */
    @Override
    public boolean equals(Object other) {
        if( this == other ) {
            return true;
        } else if( other instanceof TableKey ) {
            // Only the type test is added here. The comparison of contents is left to
            // SQLObjectKeyImpl.
            return super.equals( other );
        } else {
            return false;
        }
    }
}
