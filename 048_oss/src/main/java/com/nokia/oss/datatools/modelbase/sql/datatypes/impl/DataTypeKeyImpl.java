package com.nokia.oss.datatools.modelbase.sql.datatypes.impl;

import com.nokia.oss.datatools.modelbase.sql.schema.impl.SQLObjectKeyImpl;
import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.datatypes.DataTypeKey;

import java.io.Serializable;

public class DataTypeKeyImpl extends SQLObjectKeyImpl
                                   implements DataTypeKey, Serializable {

//***** Static Attributes

    private static final long serialVersionUID = 1L;

//***** Constructors

    public DataTypeKeyImpl() {
        // "DataType" is the type name handed to the superclass.
        this("DataType");
    }

    public DataTypeKeyImpl(String type) {
        super( type);
    }

//***** Methods to handle the primary key

    /**
    * This method creates an instance of the associated primary key class.
    */
    public Object makePrimaryKey() {
        return new DataTypeKeyImpl();
    }

    /**
    * This method sets the primary key for this object to primaryKey.
    */
    public void setPrimaryKey (Object primaryKey)
                      throws IllegalArgumentException {
        // null fails this test too, so a null primary key is rejected.
        if (!(primaryKey instanceof DataTypeKey)) {
            throw new IllegalArgumentException (
                     "primaryKey must be a DataTypeKey");
        }
        super.setPrimaryKey (primaryKey);
    }

    /**
     * This method creates and returns a copy of this object.
     */
    public Object clone () {
        DataTypeKey myClone = null;

        myClone = (DataTypeKey) super.clone();
        return myClone;
    }


    /**
    * This method compares two DataTypeKey keys
    */
    public boolean equals(Object other) {

        // Identity is checked first. Only other DataTypeKey instances reach the superclass
        // comparison; everything else is unequal.
        if (this == other) {
            return true;
        } else if (other instanceof DataTypeKey) {
            return super.equals (other);
        } else {
            return false;
        }
    }
}
