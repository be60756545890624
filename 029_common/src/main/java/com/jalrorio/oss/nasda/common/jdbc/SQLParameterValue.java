/*
 * Wraps one typed SQL parameter value so it can be stored now and written to a statement later.
 * The static factories pick a private subclass for each type. Each subclass keeps the value and,
 * in its two doSetValue overloads, passes it to the matching setter method, either under a
 * parameter name or to a SQLParameterSetter that takes values in call order. Equality and hash
 * codes are based on the value, so instances can be compared or used as keys, and toString gives a
 * readable form.
 */
package com.jalrorio.oss.nasda.common.jdbc;

import com.jalrorio.oss.nasda.common.Stringifier;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Arrays;

abstract class SQLParameterValue {

    static SQLParameterValue getInt(int value) {
        return new IntParValue(value);
    }

    static SQLParameterValue getLong(long value) {
        return new LongParValue(value);
    }

    static SQLParameterValue getString(String value) {
        return new StringParValue(value);
    }

    /**
     * The long is a millisecond count, the form java.sql.Timestamp takes. It is stored raw, handed
     * to setTimestamp unchanged and converted only in toString.
     */
    static SQLParameterValue getTimestamp(long value) {
        return new TimestampParValue(value);
    }

    /**
     * The array reference is stored as given, not copied, so changing the array afterwards changes
     * what gets bound and what equals and hashCode see.
     */
    static SQLParameterValue getBytes(byte[] value) {
        return new BinaryParValue(value);
    }

    static SQLParameterValue getObject(Object value) {
        return new ObjectParValue(value);
    }

    /**
     * Only the type code is kept and it is passed unchanged to setNull, so two nulls with
     * different type codes are not equal.
     */
    static SQLParameterValue getNull(int sqlType) {
        return new NullParValue(sqlType);
    }

    /**
     * Writes the value to vs under parName; each subclass calls the one setter that matches its
     * type.
     */
    abstract void doSetValue(NamedParameterValueSetter vs, String parName) throws SQLException;

    /**
     * Writes the value as the next parameter of parSetter, which takes no name or index, so
     * position comes only from the order of calls.
     */
    abstract void doSetValue(SQLParameterSetter parSetter) throws SQLException;


    private static final class IntParValue extends SQLParameterValue {

        IntParValue(int value) {
            myValue = value;
        }

        @Override
        void doSetValue(NamedParameterValueSetter vs, String parName) throws SQLException {
            vs.setInt(parName, myValue);
        }

        @Override
        void doSetValue(SQLParameterSetter parSetter) throws SQLException {
            parSetter.setInt(myValue);
        }

        @Override
        public String toString() {
            return Integer.toString(myValue);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof IntParValue && myValue == ((IntParValue)o).myValue;
        }

        @Override
        public int hashCode() {
            return myValue;
        }

        private final int myValue;
    }


    private static final class LongParValue extends SQLParameterValue {

        LongParValue(long value) {
            myValue = value;
        }

        @Override
        void doSetValue(NamedParameterValueSetter vs, String parName) throws SQLException {
            vs.setLong(parName, myValue);
        }

        @Override
        void doSetValue(SQLParameterSetter parSetter) throws SQLException {
            parSetter.setLong(myValue);
        }

        @Override
        public String toString() {
            return Long.toString(myValue);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof LongParValue && myValue == ((LongParValue)o).myValue;
        }

        @Override
        public int hashCode() {
            // Folds the high 32 bits into the low 32 with XOR, the same formula as Long.hashCode;
            // for example 1L<<32 gives 0x100000001, which truncates to 1.
            return (int)(myValue ^ (myValue >>> 32));
        }

        private final long myValue;
    }


    private static final class StringParValue extends SQLParameterValue {

        StringParValue(String value) {
            myValue = value;
        }

        @Override
        void doSetValue(NamedParameterValueSetter vs, String parName) throws SQLException {
            vs.setString(parName, myValue);
        }

        @Override
        void doSetValue(SQLParameterSetter parSetter) throws SQLException {
            parSetter.setString(myValue);
        }

        @Override
        public String toString() {
            return myValue;
        }

        /**
         * equals and hashCode call methods on myValue, so they need a non-null string, while
         * toString returns the string itself as is.
         */
        @Override
        public boolean equals(Object o) {
            return o instanceof StringParValue && myValue.equals(((StringParValue)o).myValue);
        }

        @Override
        public int hashCode() {
            return myValue.hashCode();
        }

        private final String myValue;
    }


    private static final class TimestampParValue extends SQLParameterValue {

        TimestampParValue(long value) {
            myValue = value;
        }

        @Override
        void doSetValue(NamedParameterValueSetter vs, String parName) throws SQLException {
            vs.setTimestamp(parName, myValue);
        }

        @Override
        void doSetValue(SQLParameterSetter parSetter) throws SQLException {
            parSetter.setTimestamp(myValue);
        }

        /**
         * Renders the millisecond value through java.sql.Timestamp, which formats it in the JVM's
         * default time zone with fractional seconds.
         */
        @Override
        public String toString() {
            return new Timestamp(myValue).toString();
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof TimestampParValue && myValue == ((TimestampParValue)o).myValue;
        }

        @Override
        public int hashCode() {
            return (int)(myValue ^ (myValue >>> 32));
        }

        private final long myValue;
    }


    private static final class BinaryParValue extends SQLParameterValue {

        BinaryParValue(byte[] value) {
            myValue = value;
        }

        @Override
        void doSetValue(NamedParameterValueSetter vs, String parName) throws SQLException {
            vs.setBytes(parName, myValue);
        }

        @Override
        void doSetValue(SQLParameterSetter parSetter) throws SQLException {
            parSetter.setBytes(myValue);
        }

        @Override
        public String toString() {
            return Stringifier.valueOf(myValue);
        }

        @Override
        public boolean equals(Object o) {
            // Compares contents with Arrays.equals rather than array identity, so two arrays
            // holding the same bytes match; hashCode below is also content-based so the two agree.
            return o instanceof BinaryParValue && Arrays.equals(myValue, ((BinaryParValue)o).myValue);
        }

        @Override
        public int hashCode() {
            // Starts at 17 and multiplies by 37 for each byte, adding the signed byte: for {1, 2}
            // this gives 37*17+1=630, then 37*630+2=23312. An empty array gives 17, and long
            // arrays wrap around as int arithmetic does.
            int c = 17;
            for (int i = 0; i < myValue.length; i++) {
                c = 37 * c + myValue[i];
            }
            return c;
        }

        private final byte[] myValue;
    }


    private static final class ObjectParValue extends SQLParameterValue {

        ObjectParValue(Object value) {
            myValue = value;
        }

        @Override
        void doSetValue(NamedParameterValueSetter vs, String parName) throws SQLException {
            vs.setObject(parName, myValue);
        }

        @Override
        void doSetValue(SQLParameterSetter parSetter) throws SQLException {
            parSetter.setObject(myValue);
        }

        /**
         * toString, equals and hashCode all delegate to the wrapped object, so they need it
         * non-null and follow that object's own notion of equality.
         */
        @Override
        public String toString() {
            return myValue.toString();
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof ObjectParValue && myValue.equals(((ObjectParValue)o).myValue);
        }

        @Override
        public int hashCode() {
            return myValue.hashCode();
        }

        private final Object myValue;
    }


    private static final class NullParValue extends SQLParameterValue {

        NullParValue(int sqlType) {
            mySqlType = sqlType;
        }

        @Override
        void doSetValue(NamedParameterValueSetter vs, String parName) throws SQLException {
            vs.setNull(parName, mySqlType);
        }

        @Override
        void doSetValue(SQLParameterSetter parSetter) throws SQLException {
            parSetter.setNull(mySqlType);
        }

        /**
         * Fixed text, since a null carries no value; the type code is not shown.
         */
        @Override
        public String toString() {
            return "<NULL>";
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof NullParValue && mySqlType == ((NullParValue)o).mySqlType;
        }

        @Override
        public int hashCode() {
            // The type code serves as the hash, consistent with equals comparing only that code.
            return mySqlType;
        }

        private final int mySqlType;
    }
}
