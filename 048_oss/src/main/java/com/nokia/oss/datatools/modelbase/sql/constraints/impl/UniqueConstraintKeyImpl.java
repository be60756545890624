package com.nokia.oss.datatools.modelbase.sql.constraints.impl;

import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.constraints.UniqueConstraintKey;

import java.io.Serializable;

public class UniqueConstraintKeyImpl extends ReferenceConstraintKeyImpl
                                   implements UniqueConstraintKey, Serializable {

//***** Static Attributes

    private static final long serialVersionUID = 1L;

//***** Constructors

    public UniqueConstraintKeyImpl() {
        // "UniqueConstraint" is the type name handed to the superclass.
        this("UniqueConstraint");
    }

    public UniqueConstraintKeyImpl(String type) {
        super( type);
    }

//***** Methods to handle the primary key

    /**
    * This method creates an instance of the associated primary key class.
    */
    public Object makePrimaryKey() {
        return new UniqueConstraintKeyImpl();
    }

    /**
    * This method sets the primary key for this object to primaryKey.
    */
    public void setPrimaryKey (Object primaryKey)
                      throws IllegalArgumentException {
        // A null primaryKey also fails this test and is rejected.
        if (!(primaryKey instanceof UniqueConstraintKey)) {
            throw new IllegalArgumentException (
                     "primaryKey must be a UniqueConstraintKey");
        }
        super.setPrimaryKey (primaryKey);
    }

    /**
     * This method creates and returns a copy of this object.
     */
    public Object clone () {
        UniqueConstraintKey myClone = null;

        myClone = (UniqueConstraintKey) super.clone();
        return myClone;
    }


    /**
    * This method compares two UniqueConstraintKey keys
    */
    public boolean equals(Object other) {

        // Identity is checked first. Any other UniqueConstraintKey is compared by the superclass,
        // and every other object is unequal.
        if (this == other) {
            return true;
        } else if (other instanceof UniqueConstraintKey) {
            return super.equals (other);
        } else {
            return false;
        }
    }
}
