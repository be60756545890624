/*
 * Describes the datatype of a SQL field or expression as a java.sql.Types code plus a size, and
 * offers shared constants for common types. Factory methods send numeric type codes to a number
 * subclass and VARCHAR to a string subclass. The string subclass reuses cached instances for
 * common lengths, and any other code gets the plain class. Equality and hashing look only at the
 * type code and size. The cache of string types is filled by a static block when the class loads.
 */
package com.jalrorio.oss.nasda.common.sql.stmt;

import java.io.Serializable;
import java.sql.Types;
import java.util.Arrays;

/**
 * Datatype of a SQL field or of a SQL expression.
 */
public class SQLDatatype implements Serializable
{
    /**
     * NULL type. Applicable to a literal defined by NULL only.
     */
    public static final SQLDatatype NULL = new SQLDatatype(Types.NULL, 0);


    /**
     * BINARY type. Arbitrary binary string.
     */
    public static final SQLDatatype BINARY = new SQLDatatype(Types.BINARY, 0);


    /**
     * Any type. Applicable to a parameter marker only.
     */
    public static final SQLDatatype ANY = new SQLDatatype(Types.OTHER, 0);


    /**
     * STRING (VARCHAR2) of an arbitrary size.
     */
    public static final SQLDatatype STRING = new StringType(0);


    /**
     * CLOB type.
     */
    public static final SQLDatatype CLOB = STRING;


    /**
     * Arbitrary NUMBER.
     */
    public static final SQLDatatype NUMBER = new NumberType(0);


    /**
     * Boolean value.
     */
    public static final SQLDatatype NUMBER_1 = new NumberType(Types.TINYINT, 1);


    /**
     * 2-digit decimal.
     */
    public static final SQLDatatype NUMBER_2 = new NumberType(Types.TINYINT, 2);


    /**
     * 3-digit unsigned short.
     */
    public static final SQLDatatype NUMBER_3 = new NumberType(Types.SMALLINT, 3);


    /**
     * 4-digit unsigned short.
     */
    public static final SQLDatatype NUMBER_4 = new NumberType(Types.SMALLINT, 4);


    /**
     * 5-digit unsigned integer.
     */
    public static final SQLDatatype NUMBER_5 = new NumberType(Types.INTEGER, 5);
    /**
     * 6-digit unsigned integer.
     */
    public static final SQLDatatype NUMBER_6 = new NumberType(Types.INTEGER, 6);
    /**
     * 7-digit signed integer.
     */
    public static final SQLDatatype NUMBER_7 = new NumberType(Types.INTEGER, 7);
    /**
     * 8-digit signed integer.
     */
    public static final SQLDatatype NUMBER_8 = new NumberType(Types.INTEGER, 8);
    /**
     * 9-digit signed integer.
     */
    public static final SQLDatatype NUMBER_9 = new NumberType(Types.INTEGER, 9);
    /**
     * 10-digit number.
     */
    public static final SQLDatatype NUMBER_10 = new NumberType(Types.DOUBLE, 10);


    /**
     * TIMESTAMP.
     */
    public static final SQLDatatype TIMESTAMP = new SQLDatatype(Types.TIMESTAMP, 7);


    public int getSqlType()
    {
        return myDataType;
    }


    public int getSize()
    {
        return mySize;
    }


    /**
     * Numeric codes give a NUMBER type, VARCHAR goes through getString, and any other code, CHAR
     * included, gives a plain instance for which isString and isNumber are both false. Example:
     * getDatatype(Types.DOUBLE, 0) equals NUMBER.
     */
    public static SQLDatatype getDatatype(final int datatype, final int size)
    {
        switch (datatype)
        {
            case Types.TINYINT:
            case Types.SMALLINT:
            case Types.INTEGER:
            case Types.BIGINT:
            case Types.FLOAT:
            case Types.REAL:
            case Types.DOUBLE:
            case Types.NUMERIC:
            case Types.DECIMAL:
                return new NumberType(datatype, size);

            case Types.VARCHAR:
                return getString(size);

            default:
                return new SQLDatatype(datatype, size);
        }
    }


    public static SQLDatatype getString(final int size)
    {
        // Binary search needs thePredefinedStringTypeLens in ascending order. Example: size 30
        // sits at index 12 and returns the shared VARCHAR(30); size 31 is not listed and gets a
        // new instance, which still equals any other VARCHAR(31).
        final int index = Arrays.binarySearch(thePredefinedStringTypeLens, (short)size);
        if (index >= 0)
        {
            return thePredefinedStringTypes[index];
        }

        return new StringType(size);
    }


    /**
     * Decided by subclass, not by the type code: STRING, CLOB and every getString result qualify.
     */
    public final boolean isString()
    {
        return this instanceof StringType;
    }


    public final boolean isNumber()
    {
        return this instanceof NumberType;
    }


    @Override
    public boolean equals(final Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (! (o instanceof SQLDatatype))
        {
            return false;
        }
        final SQLDatatype b = (SQLDatatype)o;
        // Only the type code and size are compared, not the subclass, so cached and freshly built
        // string types of one length are equal.
        return (myDataType == b.myDataType) && (mySize == b.mySize);
    }


    @Override
    public int hashCode()
    {
        // Uses the same two fields as equals; for example VARCHAR(30) hashes to 12 * 31 + 30 =
        // 402.
        return (myDataType * 31) + mySize;
    }


    @Override
    public String toString()
    {
        return "SQLDatatype( " + myDataType + ", " + mySize + " )";
    }


    private static final class StringType extends SQLDatatype
    {
        private StringType(final int size)
        {
            super(Types.VARCHAR, size);
        }


        @Override
        public String toString()
        {
            // Prints the size only, so STRING prints as VARCHAR(0).
            return "VARCHAR(" + getSize() + ')';
        }


        private static final long serialVersionUID = 1L;
    }


    private static final class NumberType extends SQLDatatype
    {
        private NumberType(final int datatype, final int size)
        {
            super(datatype, size);
        }


        private NumberType(final int size)
        {
            // Without an explicit code a number is DOUBLE, so NUMBER is DOUBLE with size 0.
            this(Types.DOUBLE, size);
        }


        @Override
        public String toString()
        {
            // Ignores the SQL type code: NUMBER_9 (INTEGER) and NUMBER_10 (DOUBLE) print as
            // NUMBER(9) and NUMBER(10).
            return "NUMBER(" + getSize() + ')';
        }


        private static final long serialVersionUID = 1L;
    }


    /**
     * Private, so instances come only from the constants, the factory methods and the two nested
     * subclasses.
     */
    private SQLDatatype(final int datatype, final int size)
    {
        myDataType = datatype;
        mySize = size;
    }


    private int myDataType;
    private int mySize;


    /**
     * Must stay sorted ascending for the binary search in getString; each entry gets one cached
     * instance.
     */
    private static final short[] thePredefinedStringTypeLens = new short[] {
        1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 15, 20, 30, 32, 35, 40, 50, 80, 200, 255, 256, 400
    };


    /**
     * Holds one shared StringType per length above, at the same index.
     */
    private static final SQLDatatype[] thePredefinedStringTypes = new SQLDatatype[thePredefinedStringTypeLens.length];


    /**
     * Static initializers run in textual order, so this runs after the public constants; none of
     * those may call getString, since the arrays would not exist yet.
     */
    static
    {
        for (int i = 0; i < thePredefinedStringTypeLens.length; i++)
        {
            thePredefinedStringTypes[i] = new StringType(thePredefinedStringTypeLens[i]);
        }
    }


    private static final long serialVersionUID = 1L;
}
