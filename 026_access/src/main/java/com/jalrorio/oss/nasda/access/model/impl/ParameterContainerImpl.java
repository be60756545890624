/*
 * Stores the values of one set of parameters described by a ParameterContainerDefImpl, in an array
 * indexed by parameter id. In that array an empty slot means the parameter is unset and
 * DatatypeHandler.NULL_VALUE means it is set to null. Name-based public methods resolve the name
 * to an id and delegate to package-level id-based methods. Those convert between caller values and
 * stored values through the DatatypeHandler for the parameter's def, element by element for list
 * parameters. ParameterImpl views and the used-parameter sets read the array by id, and each
 * StructuredValueImpl wraps its own container. Serialization writes only the slot values, so after
 * reading, setParameterContainerDef must attach the def, recursing into structured list elements,
 * before any call that looks up a def.
 */
package com.jalrorio.oss.nasda.access.model.impl;

import com.jalrorio.oss.nasda.access.model.CommonModelException;
import com.jalrorio.oss.nasda.access.model.NoSuchParameterException;
import com.jalrorio.oss.nasda.access.model.Parameter;
import com.jalrorio.oss.nasda.access.model.ParameterContainer;
import com.jalrorio.oss.nasda.access.model.StructuredValue;
import com.jalrorio.oss.nasda.access.model.metadata.ParameterContainerDef;
import com.jalrorio.oss.nasda.access.model.metadata.impl.ParameterContainerDefImpl;
import com.jalrorio.oss.nasda.access.model.metadata.impl.ParameterDefImpl;
import com.jalrorio.oss.nasda.access.model.metadata.impl.StructuredParameterDefImpl;
import com.jalrorio.oss.nasda.access.model.metadata.util.Datatype;
import com.jalrorio.oss.nasda.access.model.metadata.util.InvalidDatatypeException;
import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.TextBuffer;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Equality and hashing need the same def instance and treat an unset slot and an explicit null as
 * two different states.
 */
final class ParameterContainerImpl implements ParameterContainer {

    @Override
    public ParameterContainerDef getDef() {
        return myPCDef;
    }

    /**
     * A parameter set to null counts as present, since only empty slots are skipped.
     */
    @Override
    public boolean hasParameters() {
        for (Object val : myValues) {
            if (val != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Example: slots {unset, NULL_VALUE, "x"} give 2, because explicit nulls count and unset slots
     * do not.
     */
    @Override
    public int parameterCount() {
        int cnt = 0;
        for (Object val : myValues) {
            if (val != null) {
                cnt++;
            }
        }
        return cnt;
    }

    /**
     * The returned set is a snapshot of which ids were in use at call time; see
     * UsedParameterIdSet.
     */
    @Override
    public Collection<String> getParameterNames() {
        return new UsedParameterNameSet(this);
    }

    @Override
    public Collection<Parameter> getParameters() {
        return new UsedParameterSet(this);
    }

    @Override
    public boolean hasParameter(String parName) {
        // True also for a parameter set to null; a name the def does not know throws
        // NoSuchParameterException.
        int parId = getParameterId(parName);
        return get(parId) != null;
    }

    @Override
    public Object getValue(String parName) {
        // Unset and explicitly null parameters both return null here, so hasParameter is the way
        // to tell them apart.
        int parId = getParameterId(parName);
        ParameterDefImpl parDef = getParameterDef(parId);
        return getValue(parId, parDef);
    }

    @Override
    public Object getUIValue(String parName) {
        int parId = getParameterId(parName);
        ParameterDefImpl parDef = getParameterDef(parId);
        return getUIValue(parId, parDef);
    }

    @Override
    public void setValue(String parName, Object val) {
        int parId = getParameterId(parName);
        ParameterDefImpl parDef = getParameterDef(parId);
        setValue(parId, parDef, val);
    }

    @Override
    public void setUIValue(String parName, Object val) {
        int parId = getParameterId(parName);
        ParameterDefImpl parDef = getParameterDef(parId);
        setUIValue(parId, parDef, val);
    }

    @Override
    public boolean isValid(String parName) {
        int parId = getParameterId(parName);
        ParameterDefImpl parDef = getParameterDef(parId);
        return isValid(parId, parDef);
    }

    @Override
    public StructuredValue newStructuredValue(String parName) {
        // The new value is built from the nested def of the structured parameter but is not stored
        // in this container, so the caller still has to set it; a non-structured parameter throws
        // CommonModelException.
        int parId = getParameterId(parName);
        StructuredParameterDefImpl parDef = getStructuredParameterDef(parId);
        return new StructuredValueImpl(parDef.getParameterContainerDef());
    }

    @Override
    public void remove(String parName) {
        // Clearing the slot makes the parameter unset, unlike setting NULL_VALUE, so it drops out
        // of hasParameter, parameterCount and the name sets.
        int parId = getParameterId(parName);
        set(parId, null);
    }

    @Override
    public boolean equals(Object o) {
        return (o == this) || (o instanceof ParameterContainerImpl && equalsInstance((ParameterContainerImpl) o));
    }

    @Override
    public int hashCode() {
        // Seeds with the def signature and folds each slot with multiplier 31, using 0 for unset
        // and -1 for explicit null. Example: signature 7 with slots {unset, NULL_VALUE} gives
        // (7*31+0)*31-1 = 6726.
        int hc = myPCDef.getSignature();
        int cnt = myValues.length;
        for (int parId = 0; parId < cnt; parId++) {
            Object val = myValues[parId];
            int k;
            if (val == null) {
                k = 0;
            } else if (val == DatatypeHandler.NULL_VALUE) {
                k = -1;
            } else {
                ParameterDefImpl parDef = getParameterDef(parId);
                k = hashCode(parDef, val);
            }
            hc = (hc * 31) + k;
        }
        return hc;
    }

    ParameterContainerImpl(ParameterContainerDefImpl pcDef) {
        ValidateArgument.notNull(pcDef);
        myPCDef = pcDef;
        int parCnt = pcDef.parameterCount();
        // A def with no parameters shares the single empty array instead of allocating one.
        myValues = (parCnt > 0) ? new Object[parCnt] : NO_VALUES;
    }

    /**
     * Leaves myPCDef null; setParameterContainerDef must follow before any call that looks up a
     * parameter def.
     */
    ParameterContainerImpl(ObjectInputStream in) throws IOException {
        read(in);
    }

    /**
     * Wraps the parameters in a nested Stringifier so that they print one per line as a single
     * entry of s.
     */
    void addParameterContainer(Stringifier s) {
        Stringifier t = new Stringifier(Stringifier.Format.SEPARATE_LINES);
        addParameters(t);
        s.add(t);
    }

    void addParameters(Stringifier s) {
        for (Parameter p : getParameters()) {
            s.add(p);
        }
    }

    /**
     * Defs are compared by reference. Identical slot objects, including two unset slots or two
     * NULL_VALUE markers, match at once; otherwise both slots must hold real values, which are
     * compared through the datatype handler.
     */
    boolean equalsInstance(ParameterContainerImpl b) {
        if (myPCDef != b.myPCDef) {
            return false;
        }
        int cnt = myValues.length;
        for (int parId = 0; parId < cnt; parId++) {
            Object val = myValues[parId];
            Object bVal = b.myValues[parId];
            if (val != bVal) {
                // An unset slot against an explicit null, or either of them against a real value,
                // is a mismatch.
                if (!hasValue(val) || !hasValue(bVal)) {
                    return false;
                }
                ParameterDefImpl parDef = getParameterDef(parId);
                if (!equals(parDef, val, bVal)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Raw slot access with no conversion; an id outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    Object get(int parId) {
        return myValues[parId];
    }

    /**
     * Returns the previous slot content; storing null makes the parameter unset.
     */
    Object set(int parId, Object val) {
        Object oldVal = myValues[parId];
        myValues[parId] = val;
        return oldVal;
    }

    /**
     * Replaces the def and pushes the nested def of each structured parameter into its stored list
     * elements, so a tree read from a stream gets its defs attached from the top down. A stored
     * value that is not a List throws InvalidDatatypeException.
     */
    void setParameterContainerDef(ParameterContainerDefImpl pcDef) {
        myPCDef = pcDef;
        for (int parId : pcDef.getStructuredParameterIds()) {
            Object val = get(parId);
            if (val != null && val != DatatypeHandler.NULL_VALUE) {
                List listVal = asListValue(val);
                setParameterContainerDef(getStructuredParameterDef(parId), listVal);
            }
        }
    }

    void setParameterContainerDef(StructuredParameterDefImpl parDef, List<StructuredValueImpl> listVal) {
        ParameterContainerDefImpl pcDef = parDef.getParameterContainerDef();
        for (StructuredValueImpl elemVal : listVal) {
            elemVal.setParameterContainerDef(pcDef);
        }
    }

    /**
     * Relies on myPCDef being set; on a container just read from a stream it stays null until
     * setParameterContainerDef runs.
     */
    ParameterDefImpl getParameterDef(int parId) {
        return (ParameterDefImpl) myPCDef.getParameterDef(parId);
    }

    StructuredParameterDefImpl getStructuredParameterDef(int parId) {
        ParameterDefImpl parDef = getParameterDef(parId);
        if (parDef instanceof StructuredParameterDefImpl) {
            return (StructuredParameterDefImpl) parDef;
        }
        throw new CommonModelException("parameter is not a structured parameter, parName: " + parDef.getName());
    }

    /**
     * @param parId the parameter id
     * @param parDef the parameter def
     * @return the value
     */
    Object getValue(int parId, ParameterDefImpl parDef) {
        Object val = get(parId);
        // Unset and explicit null are both reported to callers as null.
        if (val == null || val == DatatypeHandler.NULL_VALUE) {
            return null;
        }
        DatatypeHandler datatypeHandler = DatatypeHandler.getHandler(parDef);
        if (parDef.isList()) {
            // Lists come back as a ValueListImpl built from the def, the handler and the stored
            // list, while scalars are converted by the handler's getAPIValue.
            List<Object> listVal = asListValue(val);
            return new ValueListImpl(parDef, datatypeHandler, listVal);
        } else {
            return datatypeHandler.getAPIValue(val);
        }
    }

    /**
     * @param parId the parameter id
     * @param parDef the parameter def
     * @return the ui value
     */
    Object getUIValue(int parId, ParameterDefImpl parDef) {
        Object intValue = getValue(parId, parDef);
        // UI conversion starts from the API value, so unset and null parameters give null without
        // calling the def.
        return (intValue != null) ? parDef.getUIValue(intValue) : null;
    }

    /**
     * @param parId the parameter id
     * @param parDef the parameter def
     * @return true if valid, otherwise false
     */
    boolean isValid(int parId, ParameterDefImpl parDef) {
        // Unset or null parameters count as valid; only a real value is checked by the def.
        Object intValue = getValue(parId, parDef);
        if (intValue != null) {
            return parDef.isValid(intValue);
        }
        return true;
    }

    /**
     * @param parId the parameter id
     * @param parDef the parameter def
     * @param val the value
     */
    void setValue(int parId, ParameterDefImpl parDef, Object val) {
        // Every failure, including a null argument, is rethrown as IllegalArgumentException whose
        // message starts with the parameter name, for example "parName: size, value is null".
        try {
            Object pcVal;
            // Plain null is rejected since an empty slot means unset; an explicit null must be
            // passed as NULL_VALUE, which is stored unchanged.
            if (val == null) {
                throw new IllegalArgumentException("value is null");
            } else if (val == DatatypeHandler.NULL_VALUE) {
                pcVal = DatatypeHandler.NULL_VALUE;
            } else {
                DatatypeHandler datatypeHandler = DatatypeHandler.getHandler(parDef);
                if (parDef.isList()) {
                    // Each element is converted into a new list, so the caller's list is never
                    // kept in the slot, and a value that is not a List throws.
                    Collection<?> listVal = asListValue(val);
                    List<Object> pcListVal = new ArrayList<>(listVal.size());
                    for (Object elemVal : listVal) {
                        pcListVal.add(datatypeHandler.getPCValue(parDef, elemVal));
                    }
                    pcVal = pcListVal;
                } else {
                    pcVal = datatypeHandler.getPCValue(parDef, val);
                }
            }
            set(parId, pcVal);
        } catch (Exception e) {
            throw new IllegalArgumentException("parName: " + parDef.getName() + ", " + e.getMessage(), e);
        }
    }

    /**
     * @param parId the parameter id
     * @param parDef the parameter def
     * @param val the ui value
     */
    void setUIValue(int parId, ParameterDefImpl parDef, Object val) {
        // parDef.getInternalValue turns the UI value into an internal value, which setValue then
        // converts like any other caller value.
        Object intValue = parDef.getInternalValue(val);
        if (intValue instanceof List) {
            intValue = new ArrayList<>((List) intValue);
        }
        setValue(parId, parDef, intValue);
    }

    /**
     * @param buf the buffer to append to
     * @param parId the parameter id
     * @param parDef the parameter def
     */
    void appendValue(TextBuffer buf, int parId, ParameterDefImpl parDef) {
        // getValue already maps unset and explicit null to null, which is printed through
        // appendObject(null).
        Object val = getValue(parId, parDef);
        if (val == null || val == DatatypeHandler.NULL_VALUE) {
            buf.appendObject(null);
        } else if (parDef.isList()) {
            Collection<?> listVal = asListValue(val);
            buf.append('[');
            if (!listVal.isEmpty()) {
                // Structured elements print one per line, indented and separated by a comma and a
                // line feed. Other lists print inline with a space inside each bracket, and an
                // empty list prints as [].
                if (parDef.getDatatypeId() == Datatype.DATATYPE_STRUCTURE) {
                    buf.newLine();
                    buf.incrIndent();
                    buf.appendAll(listVal, STRUCTURED_LIST_SEPARATOR);
                    buf.decrIndent();
                    buf.newLine();
                } else {
                    buf.appendSpace();
                    buf.appendAll(listVal, TextBuffer.LIST_SEPARATOR);
                    buf.appendSpace();
                }
            }
            buf.append(']');
        } else {
            buf.appendObject(val);
        }
    }

    /**
     * Layout: the slot count as a short, then for each slot the tag byte 0 for unset, 1 for
     * explicit null, or the value through the handler, with lists prefixed by a length tag.
     */
    void write(ObjectOutputStream out) throws IOException {
        int cnt = myValues.length;
        out.writeShort(cnt);
        for (int parId = 0; parId < cnt; parId++) {
            Object val = myValues[parId];
            if (val == null) {
                out.writeByte(0);
            } else if (val == DatatypeHandler.NULL_VALUE) {
                out.writeByte(1);
            } else {
                ParameterDefImpl parDef = getParameterDef(parId);
                write(out, parDef, val);
            }
        }
    }

    /**
     * Reads back the layout of write, decoding each slot with DatatypeHandler.read; it sets only
     * the values, not myPCDef, and a count of 0 reuses the shared empty array.
     */
    void read(ObjectInputStream in) throws IOException {
        int cnt = in.readShort();
        if (cnt == 0) {
            myValues = NO_VALUES;
        } else {
            myValues = new Object[cnt];
            for (int parId = 0; parId < cnt; parId++) {
                myValues[parId] = DatatypeHandler.read(in);
            }
        }
    }

    private static final Object[] NO_VALUES = new Object[0];
    /**
     * Expected-type label for InvalidDatatypeException in asListValue.
     */
    private static final String COLLECTION_TYPE = "Collection";
    /**
     * Separator between structured list elements in appendValue: a comma, then a line feed.
     */
    private static final Object[] STRUCTURED_LIST_SEPARATOR = new Object[] { ",", TextBuffer.LF };
    private static final long serialVersionUID = 1L;

    /**
     * One slot per parameter id of myPCDef; it is transient because writeObject and readObject
     * encode it by hand.
     */
    private transient Object[] myValues;
    /**
     * Transient, so readObject does not restore it; it must be reattached through
     * setParameterContainerDef.
     */
    private transient ParameterContainerDefImpl myPCDef;

    /**
     * The def reports -1 for an unknown name, which becomes NoSuchParameterException.
     */
    private int getParameterId(String parName) {
        int parId = myPCDef.getParameterId(parName);
        if (parId == -1) {
            throw new NoSuchParameterException(parName, myPCDef);
        }
        return parId;
    }

    private boolean hasValue(Object val) {
        return val != null && val != DatatypeHandler.NULL_VALUE;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // Both instance fields are transient, so default serialization writes no field data here
        // and the slots follow through write.
        out.defaultWriteObject();
        write(out);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        read(in);
    }

    private void write(ObjectOutputStream out, ParameterDefImpl parDef, Object val) throws IOException {
        DatatypeHandler datatypeHandler = DatatypeHandler.getHandler(parDef);
        if (parDef.isList()) {
            Collection listVal = asListValue(val);
            // Example: 300 elements do not fit a byte (300 & ~0xFF = 256) but do fit a short, so
            // tag 17 and the short 300 are written, followed by each element through the handler.
            int cnt = listVal.size();
            // list tag followed by the size in the narrowest fitting width
            if ((cnt & ~0xFF) == 0) {
                out.writeByte(16);
                out.writeByte(cnt);
            } else if ((cnt & ~0xFFFF) == 0) {
                out.writeByte(17);
                out.writeShort(cnt);
            } else {
                out.writeByte(15);
                out.writeInt(cnt);
            }
            for (Object elemVal : listVal) {
                datatypeHandler.write(out, elemVal);
            }
        } else {
            datatypeHandler.write(out, val);
        }
    }

    /**
     * List values must match in size and element by element in order, using the handler's
     * equality.
     */
    private boolean equals(ParameterDefImpl parDef, Object aVal, Object bVal) {
        DatatypeHandler datatypeHandler = DatatypeHandler.getHandler(parDef);
        if (parDef.isList()) {
            List aListVal = asListValue(aVal);
            List bListVal = asListValue(bVal);
            int cnt = aListVal.size();
            if (cnt != bListVal.size()) {
                return false;
            }
            for (int i = 0; i < cnt; i++) {
                Object aElemVal = aListVal.get(i);
                Object bElemVal = bListVal.get(i);
                if (!datatypeHandler.equals(aElemVal, bElemVal)) {
                    return false;
                }
            }
            return true;
        } else {
            return datatypeHandler.equals(aVal, bVal);
        }
    }

    /**
     * List hashes follow the List.hashCode scheme with the handler's element hash and 0 for null
     * elements; for [a, b] the result is 961 + 31*h(a) + h(b).
     */
    private int hashCode(ParameterDefImpl parDef, Object val) {
        DatatypeHandler datatypeHandler = DatatypeHandler.getHandler(parDef);
        if (parDef.isList()) {
            List listVal = asListValue(val);
            int hc = 1;
            for (Object elemVal : listVal) {
                hc *= 31;
                if (elemVal != null) {
                    hc += datatypeHandler.hashCode(elemVal);
                }
            }
            return hc;
        } else {
            return datatypeHandler.hashCode(val);
        }
    }

    /**
     * Accepts only a List; anything else throws InvalidDatatypeException.
     */
    private static List asListValue(Object val) {
        if (val instanceof List) {
            return (List) val;
        }
        throw new InvalidDatatypeException(COLLECTION_TYPE, val);
    }

    /**
     * Read-only set view built from a snapshot of the ids whose slots are non-null at
     * construction, explicit nulls included. Its membership and size do not follow later changes
     * to the container, but each element is produced from the container when it is iterated, and
     * subclasses decide what to produce for an id.
     */
    private static abstract class UsedParameterIdSet<T> extends AbstractSet<T> {

        @Override
        public final Iterator<T> iterator() {
            // An empty snapshot gets an empty iterator, so Itr can assume there is at least one
            // id.
            if (myParIdCnt > 0) {
                return new Itr();
            }
            return Collections.<T>emptyList().iterator();
        }

        @Override
        public final int size() {
            return myParIdCnt;
        }

        abstract T get(int parId, ParameterContainerImpl pc);

        UsedParameterIdSet(ParameterContainerImpl pc) {
            myPC = pc;
            Object[] values = pc.myValues;
            myParIds = new int[values.length];
            int cnt = 0;
            for (int parId = 0; parId < values.length; parId++) {
                if (values[parId] != null) {
                    myParIds[cnt++] = parId;
                }
            }
            myParIdCnt = cnt;
        }

        private final ParameterContainerImpl myPC;
        private final int[] myParIds;
        private final int myParIdCnt;

        private final class Itr implements Iterator<T> {

            @Override
            public boolean hasNext() {
                // myNextPos becomes -1 once the last snapshot id has been handed out.
                return myNextPos >= 0;
            }

            @Override
            public T next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                int parId = myParIds[myNextPos++];
                if (myNextPos >= myParIdCnt) {
                    myNextPos = -1;
                }
                return get(parId, myPC);
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }

            private int myNextPos;
        }
    }

    static final class UsedParameterNameSet extends UsedParameterIdSet<String> {

        UsedParameterNameSet(ParameterContainerImpl pc) {
            super(pc);
        }

        @Override
        String get(int parId, ParameterContainerImpl pc) {
            // The name is read from the current def when iteration reaches this id.
            return pc.getParameterDef(parId).getName();
        }
    }

    static final class UsedParameterSet extends UsedParameterIdSet<Parameter> {

        UsedParameterSet(ParameterContainerImpl pc) {
            super(pc);
        }

        @Override
        Parameter get(int parId, ParameterContainerImpl pc) {
            // Each call makes a new ParameterImpl bound to the id, so its reads and writes go to
            // the live slot.
            return new ParameterImpl(parId, pc);
        }
    }
}
