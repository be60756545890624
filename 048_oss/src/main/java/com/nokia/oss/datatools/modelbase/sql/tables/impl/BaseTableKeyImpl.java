package com.nokia.oss.datatools.modelbase.sql.tables.impl;

import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.tables.BaseTableKey;

import java.io.Serializable;

/**
   A simple implementation of <code>BaseTableKey</code>.
 */
public class BaseTableKeyImpl extends TableKeyImpl implements BaseTableKey, Serializable {

    private static final long serialVersionUID = 1L;
    public BaseTableKeyImpl() {
        // The no-argument form gives the key the type name "BaseTable". Subclasses pass their own
        // name through the String constructor instead.
        this("BaseTable");
    }
    /**
       @param type  The type name of this key.
     */
    public BaseTableKeyImpl(String type) {
        super(type);
    }
    /**
     * @return A new empty <code>BaseTableKey</code>.
     */
    @Override
    public Object makePrimaryKey() {
        // Returns a new instance of this class, so the result always passes the type check in
        // setPrimaryKey.
        return new BaseTableKeyImpl();
    }
    /**
     * @param primaryKey  A <code>BaseTableKey</code>.
     * @exception IllegalArgumentException Thrown when primaryKey is not a <code>BaseTableKey</code>.
     */
    @Override
    public void setPrimaryKey(Object primaryKey) throws IllegalArgumentException {
        // A null argument is rejected here too, because instanceof is false for null.
        if (!(primaryKey instanceof BaseTableKey)) {
            throw new IllegalArgumentException("primaryKey must be a BaseTableKey");
        } else {
            // The superclass checks the value again, so it must also be a TableKey.
            super.setPrimaryKey(primaryKey);
        }
    }
    /**
     * @return A clone of this <code>BaseTableKey</code>.
     */
    @Override
    public Object clone() {
        BaseTableKey myClone = null;

        myClone = (BaseTableKey) super.clone();

        return myClone;
    }
    /**
     * @param other  The other <code>BaseTableKey</code> to compare equality to this one.
     * @return true if equal, false if not <code>BaseTableKey</code> or not equal.
     */
    @Override
    public boolean equals(Object other) {
        if( this == other ) {
            return true;
        } else if( other instanceof BaseTableKey ) {
            // Only the type test is added here. The comparison of contents is left to the
            // superclass.
            return super.equals( other );
        } else {
            return false;
        }
    }
}
