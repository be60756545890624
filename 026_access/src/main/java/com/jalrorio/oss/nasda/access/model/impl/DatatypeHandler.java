package com.jalrorio.oss.nasda.access.model.impl;

import com.jalrorio.oss.nasda.access.model.metadata.ConstraintsDef;
import com.jalrorio.oss.nasda.access.model.metadata.ValueDef;
import com.jalrorio.oss.nasda.access.model.metadata.impl.ParameterDefImpl;
import com.jalrorio.oss.nasda.access.model.metadata.impl.StructuredParameterDefImpl;
import com.jalrorio.oss.nasda.access.model.metadata.util.Datatype;
import com.jalrorio.oss.nasda.access.model.metadata.util.InvalidDatatypeException;
import com.jalrorio.oss.nasda.access.model.metadata.util.InvalidValueException;
import com.jalrorio.oss.nasda.access.model.metadata.util.StringEncoder;
import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.TextBuffer;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Base class for all datatype-specific handlers used for getting
 * particular value in the parameter container representation from the
 * API representation and for reading from/writing into object streams.
 */
abstract class DatatypeHandler {

    /**
     * Get textual description of this handler.
     * Intended for debugging purposes.
     *
     * @return textual description
     */
    @Override
    public final String toString() {
        Stringifier s = new Stringifier(DatatypeHandler.class);
        s.add(myDatatype.getName());
        return s.toString();
    }

    /**
     * Casts input value to other representation used in parameter container
     * (if any).
     *
     * @param parDef Parameter definition.
     * @param val Input value.
     *
     * @return  Value in the parameter container's representation.
     */
    abstract Object getPCValue(ParameterDefImpl parDef, Object val);

    /**
     * Casts parameter container's value to API representation.
     * In most cases this is just returning the input value again.
     * However, for special types, it is required to provide some conversion.
     * Therefore, a non-trivial implementation must exist in the appropriate
     * handler.
     *
     * @param val parameter value.
     *
     * @return Value in the API representation.
     */
    Object getAPIValue(Object val) {
        return val;
    }

    /**
     * Appends a parameter value to the text buffer.
     * By default is just calls TextBuffer.appendObject(Object), however,
     * for special types it may use something different.
     *
     * @param buf		target text buffer; <strong>cannot be null</strong>.
     * @param val		parameter value to append; <strong>cannot be null</strong>.
     */
    void appendValue(TextBuffer buf, Object val) {
        // Converting first makes strings appear as text rather than as their stored byte array.
        buf.appendObject(getAPIValue(val));
    }

    /**
     * Returns true if param values can be considered equal
     *
     * @param aVal a - the value. Cannot be null.
     * @param bVal b - the value. Cannot be null.
     *
     * @return true only if value can be considered equal,
     */
    boolean equals(Object aVal, Object bVal) {
        // Handlers whose stored form lacks content equality override this together with hashCode.
        return aVal.equals(bVal);
    }

    /**
     * Compute standard hashCode value over parameter value.
     *
     * @param val  param value. Cannot be null.
     *
     * @return standard hashCode integer over the param value.
     */
    int hashCode(Object val) {
        return val.hashCode();
    }

    /**
     * Writes value into object output stream.
     *
     * @param out		target object output stream; <strong>cannot be null</strong>.
     * @param val		value; <strong>cannot be null</strong>.
     *
     * @throws IOException whenever attempt to write to out results in an I/O error.
     */
    abstract void write(ObjectOutputStream out, Object val)
    throws IOException;

    /**
     * Reads value from object input stream.
     *
     * @param in		source object input stream; <strong>cannot be null</strong>.
     *
     * @return value in internal representation.
     *
     * @throws IOException whenever attempt to read from in results in an I/O error.
     */
    static Object read(ObjectInputStream in)
    throws IOException {
        // readByte is signed, so typecodes above 127 arrive negative. They match no case and are
        // masked back to 0..255 in the default branch.
        int id = in.readByte();
        Object val;
        switch (id) {
        // Typecode 0 (TC_UNDEF) means no value and yields Java null. TC_NULL instead yields the
        // NULL_VALUE sentinel.
        case 0:
            val = null;
            break;
        case TC_NULL:
            // The same sentinel instance is returned, so identity checks against NULL_VALUE still
            // hold after reading.
            val = NULL_VALUE;
            break;
        case TC_TRUE:
            val = Boolean.TRUE;
            break;
        case TC_FALSE:
            val = Boolean.FALSE;
            break;
        case TC_INT:
            val = getInteger(in.readInt());
            break;
        case TC_INT2:
            // Short payloads are read unsigned, so 224..65535 round-trip. E.g. 40000 is written as
            // short -25536 and read back as 40000.
            val = getInteger(getUShort(in));
            break;
        case TC_LONG:
            val = new Long(in.readLong());
            break;
        case TC_LONG2:
            val = new Long(getUShort(in));
            break;
        case TC_LONG4:
            // The mask restores values whose bit 31 was set. E.g. 3000000000 is written as int
            // -1294967296 and read back unchanged.
            val = new Long(in.readInt() & 0xFFFFFFFFL);
            break;
        case TC_BYTES:
            val = getBytes(in, in.readInt());
            break;
        case TC_BYTES0:
            val = BYTES0;
            break;
        case TC_BYTES1:
            val = getBytes(in, getUByte(in));
            break;
        case TC_BYTES2:
            val = getBytes(in, getUShort(in));
            break;
        case TC_DATE:
            val = new Date(in.readLong());
            break;
        case TC_STRUCT_VAL:
            // The stream constructor must consume exactly what StructuredValueImpl.write produced,
            // or every later value in the stream is misread.
            val = new StructuredValueImpl(in);
            break;
        case TC_LIST:
            // Each list element carries its own typecode and is read recursively, so elements may
            // be of any type, including lists.
            val = getList(in, in.readInt());
            break;
        case TC_LIST1:
            val = getList(in, getUByte(in));
            break;
        case TC_LIST2:
            val = getList(in, getUShort(in));
            break;
        default:
            // Inline small integer: typecode 32 + v for v in 0..223. E.g. byte 232 arrives as -24,
            // is masked back to 232 and yields 200. Codes 18..31 match no case and are rejected.
            id &= 0xFF;
            if (id < TC_INT_VALUES) {
                throw new IllegalArgumentException("invalid typecode: " + id);
            }
            val = id - TC_INT_VALUES;
            break;
        }
        return val;
    }

    /**
     * Handler constructor. It assigns the datatype right and puts the
     * handler to the appropriate array entry.
     *
     * @param datatype		the datatype.
     */
    private DatatypeHandler(Datatype datatype) {
        myDatatype = datatype;
        // Registers the handler in the slot for its datatype id, so ids must lie in 0..5.
        // DATATYPE_HANDLERS must be declared before the handler constants, or it would still be
        // null while they are constructed.
        DATATYPE_HANDLERS[datatype.getId()] = this;
    }

    /**
     * Returns lean integer object either using caching mechanism or just
     * by instantiating if necessary.
     *
     * @param val		integer value.
     *
     * @return lean integer object for the supplied value.
     */
    private static Integer getInteger(int val) {
        // Values below 128 are autoboxed, which the language caches for -128..127. Values 128..999
        // come from INT_CACHE, e.g. 500 is INT_CACHE[372]; larger values get a new object.
        if (val < CACHE_MIN_VAL) {
            return val;
        }
        if (val < CACHE_MAX_VAL) {
            return INT_CACHE[val - CACHE_MIN_VAL];
        }
        return new Integer(val);
    }

    /**
     * Reads bytes from the stream.
     * @param in the stream; <strong>cannot be null</strong>.
     * @param len the bytes length; <strong>cannot be negative</strong>.
     * @return the bytes; <strong>cannot be null</strong>.
     * @throws IOException in case of failure.
     */
    private static byte[] getBytes(ObjectInputStream in, int len)
    throws IOException {
        byte[] val = new byte[len];
        in.readFully(val, 0, len);
        return val;
    }

    /**
     * Reads unsigned byte from the stream.
     * @param in the stream; <strong>cannot be null</strong>.
     * @return the unsigned byte.
     * @throws IOException in case of failure.
     */
    private static int getUByte(ObjectInputStream in) throws IOException {
        return in.readByte() & 0xFF;
    }

    /**
     * Reads unsigned short from the stream.
     * @param in the stream; <strong>cannot be null</strong>.
     * @return the unsigned short.
     * @throws IOException in case of failure.
     */
    private static int getUShort(ObjectInputStream in) throws IOException {
        return in.readShort() & 0xFFFF;
    }
    
    /**
     * Reads list of objects from the stream.
     * @param in the stream; <strong>cannot be null</strong>.
     * @param cnt the list size; <strong>cannot be negative</strong>.
     * @return the objects; <strong>cannot be null</strong>.
     * @throws IOException in case of failure.
     */
    private static List<Object> getList(ObjectInputStream in, int cnt)
    throws IOException {
        List<Object> val = new ArrayList<Object>(cnt);
        for (int i = 0; i < cnt; i++) {
            val.add(read(in));
        }
        return val;
    }

    private static final class IntDatatypeHandler extends DatatypeHandler {
        IntDatatypeHandler() {
            super(Datatype.DATATYPE_INT);
        }

        @Override
        Object getPCValue(ParameterDefImpl parDef, Object val) {
            // A Boolean is accepted for an int parameter only when its enumeration starts with 0
            // and 1. True maps to 1 and false to 0.
            if (val instanceof Boolean &&
                    isBooleanAssignable(parDef.getConstraints())) {
                return ((Boolean) val).booleanValue() ? INT_1 : INT_0;
            }
            return getInteger(Datatype.getInt(val));
        }

        @Override
        void write(ObjectOutputStream out, Object val)
        throws IOException {
            int v = (Integer) val;
            // Only 0..65535 take the short forms. Negative values always use the five-byte TC_INT
            // form.
            if ((v & ~0xFFFF) == 0) {
                // Small values are encoded directly in the typecode byte.
                if (v < 224) {
                    // The limit 224 keeps TC_INT_VALUES + v within one unsigned byte: 32 + 223 =
                    // 255.
                    out.writeByte(TC_INT_VALUES + v);
                }
                else {
                    // 224..65535 use the typecode plus two bytes, which read() takes back
                    // unsigned.
                    out.writeByte(TC_INT2);
                    out.writeShort(v);
                }
            }
            else {
                out.writeByte(TC_INT);
                out.writeInt(v);
            }
        }

        /**
         * Only the first two enumeration entries are checked, in that order, and further entries
         * are allowed. Null constraints, or fewer than two entries, mean no boolean mapping.
         */
        private static boolean isBooleanAssignable(ConstraintsDef constraints) {
            if (constraints != null) {
                ValueDef[] enumDefs = constraints.getEnumDefs();
                if (enumDefs != null && enumDefs.length >= 2 &&
                        enumDefs[0].getValue() == 0 &&
                        enumDefs[1].getValue() == 1) {
                    return true;
                }
            }
            return false;
        }

        private static final Integer INT_0 = Integer.valueOf(0);
        private static final Integer INT_1 = Integer.valueOf(1);
    }

    private static final class LongDatatypeHandler extends DatatypeHandler {
        LongDatatypeHandler() {
            super(Datatype.DATATYPE_LONG);
        }

        @Override
        Object getPCValue(ParameterDefImpl parDef, Object val) {
            return Datatype.getLong(val);
        }

        @Override
        void write(ObjectOutputStream out, Object val)
        throws IOException {
            long v = (Long) val;
            // Any bit above 31 set, which includes every negative value, needs the full eight
            // bytes.
            if ((v & ~0xFFFFFFFFL) != 0) {
                out.writeByte(TC_LONG);
                out.writeLong(v);
            }
            else if ((v & 0xFFFF0000L) != 0) {
                out.writeByte(TC_LONG4);
                out.writeInt((int) v);
            }
            else {
                out.writeByte(TC_LONG2);
                out.writeShort((int) v);
            }
        }
    }

    private static class BooleanDatatypeHandler extends DatatypeHandler {
        BooleanDatatypeHandler() {
            super(Datatype.DATATYPE_BOOLEAN);
        }

        @Override
        Object getPCValue(ParameterDefImpl parDef, Object val) {
            return Datatype.getBoolean(val);
        }

        @Override
        void write(ObjectOutputStream out, Object val)
        throws IOException {
            boolean v = (Boolean) val;
            out.writeByte(v ? TC_TRUE : TC_FALSE);
        }
    }

    private static final class StringDatatypeHandler extends DatatypeHandler {
        StringDatatypeHandler() {
            super(Datatype.DATATYPE_STRING);
        }

        @Override
        Object getPCValue(ParameterDefImpl parDef, Object val) {
            // Strings are held as encoded byte arrays. getAPIValue turns them back into String.
            return StringEncoder.getBytes(Datatype.getString(val));
        }

        @Override
        Object getAPIValue(Object val) {
            return StringEncoder.getString((byte[]) val);
        }

        /**
         * byte[] inherits identity equals and hashCode, so content comparison is delegated to
         * StringEncoder.
         */
        @Override
        boolean equals(Object aVal, Object bVal) {
            return StringEncoder.equals((byte[]) aVal, (byte[]) bVal);
        }

        @Override
        int hashCode(Object val) {
            return StringEncoder.hashCode((byte[]) val);
        }

        @Override
        void write(ObjectOutputStream out, Object val)
        throws IOException {
            byte[] bytes = (byte[]) val;
            int len = bytes.length;
            // The length prefix takes the smallest form: none for 0, one byte up to 255, two up to
            // 65535, else four. E.g. 300 bytes give TC_BYTES2, the length 300, then the bytes.
            if (len == 0) {
                out.writeByte(TC_BYTES0);
            }
            else if ((len & ~0xFF) == 0) {
                out.writeByte(TC_BYTES1);
                out.writeByte(len);
            }
            else if ((len & ~0xFFFF) == 0) {
                out.writeByte(TC_BYTES2);
                out.writeShort(len);
            }
            else {
                out.writeByte(TC_BYTES);
                out.writeInt(len);
            }
            out.write(bytes);
        }
    }

    private static final class DateDatatypeHandler extends DatatypeHandler {
        DateDatatypeHandler() {
            super(Datatype.DATATYPE_DATE);
        }

        @Override
        Object getPCValue(ParameterDefImpl parDef, Object val) {
            return Datatype.getDate(val);
        }

        @Override
        void write(ObjectOutputStream out, Object val)
        throws IOException {
            out.writeByte(TC_DATE);
            out.writeLong(((Date) val).getTime());
        }
    }

    private static final class StructuredValueDatatypeHandler
    extends DatatypeHandler {

        StructuredValueDatatypeHandler() {
            super(Datatype.DATATYPE_STRUCTURE);
        }

        @Override
        Object getPCValue(ParameterDefImpl parDef, Object val) {
            if (val instanceof StructuredValueImpl) {
                StructuredValueImpl strucVal = (StructuredValueImpl) val;
                StructuredParameterDefImpl strucParDef =
                    (StructuredParameterDefImpl) parDef;
                // Definitions are compared by reference, so a value built for any other definition
                // instance is rejected.
                if (strucVal.getDef() !=
                        strucParDef.getParameterContainerDef()) {
                    throw new InvalidDatatypeException(
                        STRUCTURED_VALUE_TYPE, val);
                }
                return strucVal;
            }

            // Null is reported as an invalid value; any other class is reported as an invalid
            // datatype.
            if (val == null) {
                throw new InvalidValueException(
                    STRUCTURED_VALUE_TYPE, val);
            }

            throw new InvalidDatatypeException(
                STRUCTURED_VALUE_TYPE, val);
        }

        @Override
        void write(ObjectOutputStream out, Object val)
        throws IOException {
            // The typecode goes first so that read() can dispatch to the StructuredValueImpl
            // stream constructor.
            out.writeByte(TC_STRUCT_VAL);
            StructuredValueImpl strucVal = (StructuredValueImpl) val;
            strucVal.write(out);
        }
    }

    /** Represents null value. */
    static final Object NULL_VALUE = new Object();

    /**
     * These codes and the inline range from 32 form the stream format. Changing any value makes
     * previously written streams unreadable.
     */
    static final int TC_UNDEF = 0;
    static final int TC_NULL = 1;
    static final int TC_TRUE = 2;
    static final int TC_FALSE = 3;
    static final int TC_INT = 4;
    static final int TC_INT2 = 5;
    static final int TC_LONG = 6;
    static final int TC_LONG2 = 7;
    static final int TC_LONG4 = 8;
    static final int TC_BYTES = 9;
    static final int TC_BYTES0 = 10;
    static final int TC_BYTES1 = 11;
    static final int TC_BYTES2 = 12;
    static final int TC_DATE = 13;
    static final int TC_STRUCT_VAL = 14;
    static final int TC_LIST = 15;
    static final int TC_LIST1 = 16;
    static final int TC_LIST2 = 17;

    /**
     * Codes 32..255 carry the ints 0..223 inline, so this value must stay above every other
     * typecode.
     */
    static final int TC_INT_VALUES = 32;

    /** Cache for all possible datatype handler instances. */
    static final DatatypeHandler[] DATATYPE_HANDLERS  =
        new DatatypeHandler[6];

    static final DatatypeHandler DATATYPE_INT_HANDLER =
        new IntDatatypeHandler();

    static final DatatypeHandler DATATYPE_LONG_HANDLER =
        new LongDatatypeHandler();

    static final DatatypeHandler DATATYPE_BOOLEAN_HANDLER =
        new BooleanDatatypeHandler();

    static final DatatypeHandler DATATYPE_STRING_HANDLER =
        new StringDatatypeHandler();

    static final DatatypeHandler DATATYPE_DATE_HANDLER =
        new DateDatatypeHandler();

    static final DatatypeHandler DATATYPE_STRUCTURED_VALUE_HANDLER =
        new StructuredValueDatatypeHandler();

    private final Datatype myDatatype;

    private static final String STRUCTURED_VALUE_TYPE = "StructuredValue";

    /**
     * Get datatype handler for the given datatype.
     *
     * @param parDef		parameter definition.
     *
     * @return datatype handler for the given datatype.
     */
    static DatatypeHandler getHandler(ParameterDefImpl parDef) {
        // Looked up by datatype id. Ids without a constructed handler give null.
        return DATATYPE_HANDLERS[parDef.getDatatypeId().getId()];
    }

    /**
     * Returns associated datatype.
     * @return  Datatype;
     */
    Datatype getDatatype() {
        return myDatatype;
    }

    private static final byte[] BYTES0 = {};

    /** Min value of cached integer. */
    private static final int CACHE_MIN_VAL = 128;

    /** Max value of cached integer. */
    private static final int CACHE_MAX_VAL = 1000;

    /** Cached objects. */
    private static final Integer[] INT_CACHE = new Integer[CACHE_MAX_VAL - CACHE_MIN_VAL];

    static {
        // INT_CACHE is filled only after the handler constants are constructed, so handler
        // constructors must not call getInteger.
        for (int i = 0; i < INT_CACHE.length; i++) {
            INT_CACHE[i] = Integer.valueOf(i + CACHE_MIN_VAL);
        }
    }

}
