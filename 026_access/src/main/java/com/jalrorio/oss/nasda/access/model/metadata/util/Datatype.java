/*
 * Converts loosely typed values into one of six fixed kinds (Integer, Long, Boolean, String, Date,
 * StructuredValue). Each kind is a singleton nested subclass whose id, value class and name are
 * set once through the private constructor. Callers look a kind up by numeric id, through an array
 * ordered by id, or by exact value class, through a map built from that array. Each parseValue
 * delegates to the shared static getX converters, which reject null with InvalidValueException and
 * unsupported types with InvalidDatatypeException. Only the id is serialized, and readResolve maps
 * a deserialized instance back to its singleton.
 */
package com.jalrorio.oss.nasda.access.model.metadata.util;

import com.jalrorio.oss.nasda.access.model.StructuredValue;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Enum of supported data types.
 * 
 */
public abstract class Datatype implements Serializable
{
    // possible values: Integer, Long, Boolean, String, Date or StructuredValue
    public static final Datatype DATATYPE_INT = IntegerType.theInstance;
    public static final Datatype DATATYPE_LONG = LongType.theInstance;
    public static final Datatype DATATYPE_BOOLEAN = BooleanType.theInstance;
    public static final Datatype DATATYPE_STRING = StringType.theInstance;
    public static final Datatype DATATYPE_DATE = DateType.theInstance;
    public static final Datatype DATATYPE_STRUCTURE = StructuredValueType.theInstance;

    /**
     * These names serve both as each datatype's getName/toString value and as the datatype label
     * in the exceptions.
     */
    private static final String BOOLEAN_TYPE = "Boolean";
    private static final String INTEGER_TYPE = "Integer";
    private static final String LONG_TYPE = "Long";
    private static final String STRING_TYPE = "String";
    private static final String DATE_TYPE = "Date";
    private static final String STRUCTURED_VALUE_TYPE = "StructuredValue";

    /**
     * Ids double as indexes into theDatatypes, so each id must equal its singleton's position in
     * the array built in the static block.
     */
    private static final int ID_INT = 0;
    private static final int ID_LONG = 1;
    private static final int ID_BOOLEAN = 2;
    private static final int ID_STRING = 3;
    private static final int ID_DATE = 4;
    private static final int ID_STRUCTURE = 5;

    /**
     * Valid ids are 0 to 5; any other id throws ArrayIndexOutOfBoundsException rather than a
     * datatype exception.
     */
    public static Datatype getDatatype(int datatypeId)
    {
        return theDatatypes[datatypeId];
    }

    /**
     * Matches the exact class only: Integer.class gives DATATYPE_INT, while Short.class or a
     * subclass of StructuredValue gives null.
     */
    public static Datatype getDatatype(Class<?> cls)
    {
        return theDatatypeByValueClass.get(cls);
    }

    public final int getId()
    {
        return myDatatypeId;
    }

    public final Class<?> getValueClass()
    {
        return myValueClass;
    }

    public final String getName()
    {
        return myName;
    }

    /**
     * Only the StructuredValue datatype is non-scalar.
     */
    public final boolean isScalar()
    {
        return (myDatatypeId != ID_STRUCTURE);
    }

    /**
     * Returns the value as this datatype's value class or throws InvalidValueException, possibly
     * its InvalidDatatypeException subclass.
     */
    public abstract Object parseValue(Object val);

    /**
     * Numbers go through range and fraction checks and strings are trimmed and parsed, so Long 7
     * gives 7 and " 12 " gives 12.
     */
    public static int getInt(Object val)
    {
        if (val instanceof Number)
        {
            return getInt((Number) val);
        }
        else if (val instanceof String)
        {
            return getInt((String) val);
        }
        else if (val == null)
        {
            throw new InvalidValueException(INTEGER_TYPE, val);
        }
        else
        {
            throw new InvalidDatatypeException(INTEGER_TYPE, val);
        }
    }

    /**
     * Only surrounding whitespace is trimmed, so " 42 " gives 42, while "4.0" or "abc" throws with
     * the untrimmed original string.
     */
    public static int getInt(String val)
    {
        try
        {
            return Integer.parseInt(val.trim());
        }
        catch (NumberFormatException e)
        {
            throw new InvalidValueException(INTEGER_TYPE, val);
        }
    }

    /**
     * Mirrors getInt(Object) for the long range: Double 4.0 gives 4, and a Boolean throws
     * InvalidDatatypeException.
     */
    public static long getLong(Object val)
    {
        if (val instanceof Number)
        {
            return getLong((Number) val);
        }
        else if (val instanceof String)
        {
            return getLong((String) val);
        }
        else if (val == null)
        {
            throw new InvalidValueException(LONG_TYPE, val);
        }
        else
        {
            throw new InvalidDatatypeException(LONG_TYPE, val);
        }
    }

    public static long getLong(String val)
    {
        try
        {
            return Long.parseLong(val.trim());
        }
        catch (NumberFormatException e)
        {
            throw new InvalidValueException(LONG_TYPE, val);
        }
    }

    /**
     * Numbers and strings are read as an int that must be 0 or 1, so "1" gives true, Integer 0
     * gives false, and "true" or 2 throws InvalidValueException.
     */
    public static boolean getBoolean(Object val)
    {
        if (val instanceof Boolean)
        {
            return (Boolean) val;
        }
        if (val == null)
        {
            throw new InvalidValueException(BOOLEAN_TYPE, val);
        }
        int intVal;
        try
        {
            // Errors from getInt are rethrown under the Boolean label; the
            // InvalidDatatypeException catch must come first because it subclasses
            // InvalidValueException.
            intVal = getInt(val);
        }
        catch (InvalidDatatypeException e)
        {
            throw new InvalidDatatypeException(BOOLEAN_TYPE, val);
        }
        catch (InvalidValueException e)
        {
            throw new InvalidValueException(BOOLEAN_TYPE, val);
        }
        // A Double 1.0 also reaches this switch as 1, because getInt accepts whole-valued doubles.
        switch (intVal)
        {
        case 0:
            return false;
        case 1:
            return true;
        default:
            throw new InvalidValueException(BOOLEAN_TYPE, val);
        }
    }

    /**
     * Numbers use their own toString, so Double 2.0 becomes "2.0"; Booleans, Dates and other types
     * throw InvalidDatatypeException.
     */
    public static String getString(Object val)
    {
        if (val instanceof String)
        {
            return (String) val;
        }
        else if (val instanceof Number)
        {
            return ((Number) val).toString();
        }
        else if (val == null)
        {
            throw new InvalidValueException(STRING_TYPE, val);
        }
        else
        {
            throw new InvalidDatatypeException(STRING_TYPE, val);
        }
    }

    /**
     * Strings are parsed by the shared DateTimeFormat, and its IllegalArgumentException becomes
     * the cause of an InvalidValueException.
     */
    public static Date getDate(Object val)
    {
        if (val instanceof Date)
        {
            return (Date) val;
        }
        else if (val instanceof String)
        {
            try
            {
                return theDateTimeFormatter.parse((String) val);
            }
            catch (IllegalArgumentException e)
            {
                throw new InvalidValueException(DATE_TYPE, val, e);
            }
        }
        else if (val == null)
        {
            throw new InvalidValueException(DATE_TYPE, val);
        }
        else
        {
            throw new InvalidDatatypeException(DATE_TYPE, val);
        }
    }

    /**
     * Hashes by id; the inherited identity equals fits because each subclass has one instance and
     * readResolve returns it after deserialization.
     */
    public int hashCode()
    {
        return myDatatypeId;
    }

    public final String toString()
    {
        return myName;
    }

    /**
     * Being private, this constructor lets only the nested subclasses extend Datatype and create
     * instances.
     */
    private Datatype(int datatypeId, Class valueClass, String name)
    {
        myDatatypeId = datatypeId;
        myValueClass = valueClass;
        myName = name;
    }

    /**
     * Integer, Short and Byte always fit; Long 3000000000 fails the range check, while Double 2.5
     * already fails inside getLong, so its exception carries the Long label.
     */
    private static int getInt(Number val)
    {
        if (val instanceof Integer || val instanceof Short || val instanceof Byte)
        {
            return val.intValue();
        }
        long longVal = getLong(val);
        // converting other Number types to int
        if (longVal < Integer.MIN_VALUE || longVal > Integer.MAX_VALUE)
        {
            throw new InvalidValueException(INTEGER_TYPE, val);
        }
        else
        {
            return (int) longVal;
        }
    }

    /**
     * A value passes when its type is integral or the round trip loses nothing: Double 4.0 gives 4
     * and 4 == 4.0 holds, whereas 4.5 gives 4 and throws, and NaN never compares equal.
     */
    private static long getLong(Number val)
    {
        long longVal = val.longValue();
        // accepts: Long, Integer, Short and Byte
        // converting: Double, Float
        if ((val instanceof Long) || (val instanceof Integer) || (val instanceof Short) || (val instanceof Byte) || (longVal == val.doubleValue()))
        {
            return longVal;
        }
        else
        {
            throw new InvalidValueException(LONG_TYPE, val);
        }
    }

    /**
     * Each nested subclass keeps its one instance in theInstance, which the DATATYPE_ constants
     * and theDatatypes reference.
     */
    private static final class IntegerType extends Datatype
    {
        static final Datatype theInstance = new IntegerType();

        private IntegerType()
        {
            super(ID_INT, Integer.class, INTEGER_TYPE);
        }

        /**
         * Deserialization restores only the id, so returning the singleton brings back the
         * transient value class and name.
         */
        private Object readResolve() throws ObjectStreamException
        {
            return theInstance;
        }

        /**
         * Any non-Integer value is converted by getInt and autoboxed.
         */
        public Object parseValue(Object val)
        {
            if (val instanceof Integer)
            {
                return val;
            }
            else
            {
                return getInt(val);
            }
        }
        private static final long serialVersionUID = 1L;
    }

    private static final class LongType extends Datatype
    {
        static final Datatype theInstance = new LongType();

        private LongType()
        {
            super(ID_LONG, Long.class, LONG_TYPE);
        }

        private Object readResolve() throws ObjectStreamException
        {
            return theInstance;
        }

        public Object parseValue(Object val)
        {
            if (val instanceof Long)
            {
                return val;
            }
            else
            {
                return new Long(getLong(val));
            }
        }
        private static final long serialVersionUID = 1L;
    }

    private static final class BooleanType extends Datatype
    {
        static final Datatype theInstance = new BooleanType();

        private BooleanType()
        {
            super(ID_BOOLEAN, Boolean.class, BOOLEAN_TYPE);
        }

        private Object readResolve() throws ObjectStreamException
        {
            return theInstance;
        }

        public Object parseValue(Object val)
        {
            if (val instanceof Boolean)
            {
                return val;
            }
            else
            {
                // Returns the shared Boolean constants instead of allocating a new Boolean.
                return (getBoolean(val) ? Boolean.TRUE : Boolean.FALSE);
            }
        }
        private static final long serialVersionUID = 1L;
    }

    private static final class StringType extends Datatype
    {
        static final Datatype theInstance = new StringType();

        private StringType()
        {
            super(ID_STRING, String.class, STRING_TYPE);
        }

        private Object readResolve() throws ObjectStreamException
        {
            return theInstance;
        }

        public Object parseValue(Object val)
        {
            return getString(val);
        }
        private static final long serialVersionUID = 1L;
    }

    private static final class DateType extends Datatype
    {
        static final Datatype theInstance = new DateType();

        private DateType()
        {
            super(ID_DATE, Date.class, DATE_TYPE);
        }

        private Object readResolve() throws ObjectStreamException
        {
            return theInstance;
        }

        /**
         * String input yields the Timestamp built by DateTimeFormat, which is still a Date.
         */
        public Object parseValue(Object val)
        {
            return getDate(val);
        }
        private static final long serialVersionUID = 1L;
    }

    private static final class StructuredValueType extends Datatype
    {
        static final Datatype theInstance = new StructuredValueType();

        private StructuredValueType()
        {
            super(ID_STRUCTURE, StructuredValue.class, STRUCTURED_VALUE_TYPE);
        }

        private Object readResolve() throws ObjectStreamException
        {
            return theInstance;
        }

        /**
         * Structures get no conversion; only an existing StructuredValue is accepted.
         */
        public Object parseValue(Object val)
        {
            if (val instanceof StructuredValue)
            {
                return val;
            }
            else if (val == null)
            {
                throw new InvalidValueException(STRUCTURED_VALUE_TYPE, val);
            }
            else
            {
                throw new InvalidDatatypeException(STRUCTURED_VALUE_TYPE, val);
            }
        }
        private static final long serialVersionUID = 1L;
    }

    /**
     * One formatter instance serves every getDate call.
     */
    private static final DateTimeFormat theDateTimeFormatter = new DateTimeFormat();
    private static final Datatype[] theDatatypes;
    private static final Map<Class, Datatype> theDatatypeByValueClass;

    static
    {
        // The order must follow ID_INT through ID_STRUCTURE, since getDatatype(int) indexes this
        // array by id.
        theDatatypes = new Datatype[] { IntegerType.theInstance, LongType.theInstance, BooleanType.theInstance, StringType.theInstance, DateType.theInstance, StructuredValueType.theInstance };
        theDatatypeByValueClass = new HashMap();
        for (Datatype datatype : theDatatypes)
        {
            // The six value classes differ, so no entry overwrites another.
            theDatatypeByValueClass.put(datatype.getValueClass(), datatype);
        }
    }

    /**
     * The only serialized field; the transient class and name return through readResolve.
     */
    private final int myDatatypeId;
    private final transient Class myValueClass;
    private final transient String myName;
    private static final long serialVersionUID = 1L;
}
