/*
 * Holds an ordered array of parameter definitions and answers name-to-index lookups through a
 * small open-addressing hash table. The constructor and readObject both call init. init derives a
 * signature hash from names, datatype class names, list flags and nested structured containers,
 * collects the indexes of structured parameters, and picks a lookup table sized to the parameter
 * count. These derived fields are transient, so they are rebuilt rather than serialized. The
 * collection views read the array directly, equality compares the definitions pairwise in order,
 * and the hash code is the signature.
 */
package com.jalrorio.oss.nasda.access.model.metadata.impl;

import com.jalrorio.oss.nasda.access.model.NoSuchParameterException;
import com.jalrorio.oss.nasda.access.model.impl.IncompatibleMetadataException;
import com.jalrorio.oss.nasda.access.model.metadata.ParameterContainerDef;
import com.jalrorio.oss.nasda.access.model.metadata.ParameterDef;
import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.TextBuffer;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;

/**
 * A share-able immutable class for storing parameter definitions and
 * performing parameter id lookups.
 */
public final class ParameterContainerDefImpl implements ParameterContainerDef,
        Serializable, TextBuffer.Writable {

    /**
     * Returned for names that are not present; it is never a valid array index.
     */
    public static final int UNDEF_PAR_ID = -1;

    public static final ParameterDef[] EMPTY_PAR_DEFS = new ParameterDef[0];
    
    public static final ParameterContainerDefImpl EMPTY_PAR_CONTAINER_DEF;
    
    // ParameterContainerDef methods

    public Collection<ParameterDef> getParameterDefs() {
        // no need to copy or make unmodifiable

        return new AbstractParDefList<ParameterDef>() {
            // Each element is the definition itself. The view reads myParDefs on every access, and
            // AbstractList's default add and set throw UnsupportedOperationException.
            ParameterDef get(ParameterDef parDef) {
                return parDef;
            }
        };
    }

    public boolean hasParameter(String parName) {

        return getParameterId(parName) != UNDEF_PAR_ID;
    }

    public ParameterDef getParameterDef(String parName)
            throws NoSuchParameterException {

        int parId = getParameterId(parName);

        // Unknown names throw NoSuchParameterException instead of returning UNDEF_PAR_ID.
        if (parId == UNDEF_PAR_ID) {
            throw new NoSuchParameterException(parName, this);
        }

        return myParDefs[parId];
    }

    public Collection<String> getParameterNames() {

        return new AbstractParDefList<String>() {
            // Names are read from the definitions on each access, not cached.
            String get(ParameterDef parDef) {
                return parDef.getName();
            }
        };
    }

    public int parameterCount() {

        return myParDefs.length;
    }

    // constructors and public methods

    /**
     * Creates an instance from array parDefs. The caller must not modify the
     * array afterwards.
     */
    public ParameterContainerDefImpl(ParameterDef[] parDefs) {

        // The array is kept as given, not copied; init calls getName and getDatatype on every
        // element, so a null entry throws NullPointerException here.
        myParDefs = parDefs;

        init();
    }

    /**
     * Looks up the index for <code>parName</code> in the internal array.
     * 
     * @return the index of <code>parName</code> or <code>UNDEF_PAR_ID</code> if
     *         <code>parName</code> does not exist
     * @throws NullPointerException
     *             if argument <code>parName</code> is null
     */
    public int getParameterId(String parName) {

        // The explicit check makes a null name fail even in an empty container, whose lookup never
        // touches the name.
        if (parName == null) {
            throw new NullPointerException();
        }

        return myParIdLookup.getParameterId(parName, myParDefs);
    }

    /**
     * Gets a <code>ParameterDef</code> specified by a parameter id.
     */
    public ParameterDef getParameterDef(int parId) {

        // There is no range check: an id outside 0 to parameterCount()-1, including UNDEF_PAR_ID,
        // throws ArrayIndexOutOfBoundsException.
        return myParDefs[parId];
    }

    public int[] getStructuredParameterIds() {
        // Returns the internal array itself, not a copy.
        return myStructuredParIds;
    }

    public int getSignature() {

        return mySignature;
    }

    public void verifySignature(int signature) {

        // The caller passes a signature computed elsewhere, and any mismatch throws
        // IncompatibleMetadataException.
        if (signature != mySignature) {
            throw new IncompatibleMetadataException();
        }
    }

    public boolean equals(Object o) {
        // quick identity test first

        return o == this
                || ((o instanceof ParameterContainerDefImpl) && equalsInstance((ParameterContainerDefImpl) o));
    }

    public final int hashCode() {

        // The signature is computed once in init and reused as the hash code.
        return mySignature;
    }

    public String toString() {

        return TextBuffer.toString(this);
    }

    public void appendTo(TextBuffer buf) {

        // Definitions are added in array order, and the whole list is written inside square
        // brackets.
        Stringifier s = new Stringifier(FORMAT);

        for (ParameterDef parDef : myParDefs) {
            s.add(parDef);
        }

        s.appendTo(buf);
    }

    /**
     * Base for the read-only list views: size and indexing go straight to myParDefs, and each
     * subclass only maps one definition to its element type.
     */
    private abstract class AbstractParDefList<T> extends AbstractList<T> {

        public int size() {

            return myParDefs.length;
        }

        public T get(int i) {

            return get(myParDefs[i]);
        }

        abstract T get(ParameterDef parDef);
    }

    // fields

    private final ParameterDef[] myParDefs;

    /**
     * These transient fields are derived from myParDefs and rebuilt by init, both after
     * construction and after deserialization.
     */
    private transient int mySignature;

    private transient ParIdLookup myParIdLookup;

    private transient int[] myStructuredParIds;

    private static final Stringifier.Format FORMAT = new Stringifier.Format(
            Stringifier.Brackets.SQUARE_BRACKETS, true);

    /**
     * Shared empty result when no parameter is structured, so instances need not allocate their
     * own.
     */
    private static final int[] EMPTY_STRUCTURED_PAR_IDS = new int[] {};

    private static abstract class ParIdLookup {

        abstract int getParameterId(String parName, ParameterDef[] parDefs);
    }

    /**
     * Used for empty containers; every name is reported as unknown.
     */
    private static final ParIdLookup UNDEF_PAR_ID_LOOKUP = new ParIdLookup() {
        int getParameterId(String parName, ParameterDef[] parDefs) {
            return UNDEF_PAR_ID;
        }
    };

    // created after the static fields used by init()
    static {
        // init on an empty array stores EMPTY_STRUCTURED_PAR_IDS and UNDEF_PAR_ID_LOOKUP. Static
        // initializers run in textual order, so running this block earlier would store nulls in
        // those fields.
        EMPTY_PAR_CONTAINER_DEF = new ParameterContainerDefImpl(EMPTY_PAR_DEFS);
    }

    /**
     * Open-addressing table with linear probing that stores parameter ids as bytes.
     */
    private static final class ByteParIdLookup extends ParIdLookup {

        /**
         * Ids 0 to 254 fit, but id 255 would equal EMPTY_BUCKET as a byte, so this table holds at
         * most 255 parameters.
         */
        private static final int MAX_PAR_CNT = 255;

        private static final byte EMPTY_BUCKET = -1;

        private final byte[] myBuckets;

        ByteParIdLookup(ParameterDef[] parDefs) {

            // The table size is the next power of two at or above (4n+2)/3, which is at least n+1
            // for n >= 1. One bucket therefore always stays empty, so probing always ends. For
            // example, n=5 gives 7, rounded up to 8.
            int capacity = capacity((parDefs.length * 4 + 2) / 3);

            myBuckets = new byte[capacity];

            Arrays.fill(myBuckets, EMPTY_BUCKET);

            for (int parId = 0; parId < parDefs.length; ++parId) {

                int index = indexFor(parDefs[parId].getName());

                // On a collision the next bucket is tried, wrapping to 0. A duplicate name lands
                // later on the same probe chain, so a lookup returns the lower id.
                while (myBuckets[index] != EMPTY_BUCKET) {
                    index = nextIndex(index);
                }

                myBuckets[index] = (byte) parId;
            }
        }

        int getParameterId(String parName, ParameterDef[] parDefs) {

            int index = indexFor(parName);

            for (byte bucket; (bucket = myBuckets[index]) != EMPTY_BUCKET; index = nextIndex(index)) {

                // The mask undoes sign extension, so ids 128 to 254, stored as negative bytes,
                // come back positive.
                int parId = bucket & 0xFF;

                ParameterDef parDef = parDefs[parId];

                if (parName.equals(parDef.getName())) {
                    return parId;
                }
            }

            return UNDEF_PAR_ID;
        }

        private int indexFor(String parName) {

            // With a power-of-two length the mask replaces a modulo and keeps negative hash codes
            // in range.
            return parName.hashCode() & (myBuckets.length - 1);
        }

        private int nextIndex(int index) {

            return index < myBuckets.length - 1 ? index + 1 : 0;
        }
    }

    /**
     * Same scheme as ByteParIdLookup but with short buckets, used for containers with more than
     * 255 parameters.
     */
    private static final class ShortParIdLookup extends ParIdLookup {

        private static final short EMPTY_BUCKET = -1;

        private final short[] myBuckets;

        ShortParIdLookup(ParameterDef[] parDefs) {

            int capacity = capacity((parDefs.length * 4 + 2) / 3);

            myBuckets = new short[capacity];

            Arrays.fill(myBuckets, EMPTY_BUCKET);

            for (int parId = 0; parId < parDefs.length; ++parId) {

                int index = indexFor(parDefs[parId].getName());

                while (myBuckets[index] != EMPTY_BUCKET) {
                    index = nextIndex(index);
                }

                myBuckets[index] = (short) parId;
            }
        }

        int getParameterId(String parName, ParameterDef[] parDefs) {

            int index = indexFor(parName);

            for (short bucket; (bucket = myBuckets[index]) != EMPTY_BUCKET; index = nextIndex(index)) {

                // The mask undoes sign extension for ids of 32768 and up.
                int parId = bucket & 0xFFFF;

                ParameterDef parDef = parDefs[parId];

                if (parName.equals(parDef.getName())) {
                    return parId;
                }
            }

            return UNDEF_PAR_ID;
        }

        private int indexFor(String parName) {

            return parName.hashCode() & (myBuckets.length - 1);
        }

        private int nextIndex(int index) {

            return index < myBuckets.length - 1 ? index + 1 : 0;
        }
    }

    private void init() {

        ParameterDef[] parDefs = myParDefs;

        // For each parameter the signature folds in the name hash and the datatype's class-name
        // hash with the multiplier 31, and int overflow simply wraps. String hash codes are
        // defined by the language, unlike identity-based Class hashes, so the same definitions
        // give the same value in every JVM.
        int signature = 1;

        int[] structuredParIds = new int[parDefs.length];

        int structuredParIdCnt = 0;

        for (int parId = 0; parId < parDefs.length; ++parId) {

            ParameterDef parDef = myParDefs[parId];

            String parName = parDef.getName();

            Class<?> datatype = parDef.getDatatype();

            signature *= 31;
            signature += parName.hashCode();

            signature *= 31;
            signature += datatype.getName().hashCode();

            // A list parameter adds one more multiply. Only StructuredParameterDefImpl instances
            // also add their nested container's signature and get recorded as structured.
            if (parDef.isList()) {

                signature *= 31;

                if (parDef instanceof StructuredParameterDefImpl) {

                    signature += ((StructuredParameterDefImpl) parDef)
                            .getParameterContainerDef().getSignature();

                    structuredParIds[structuredParIdCnt++] = parId;
                }
            }
        }

        mySignature = signature;

        // Trims the scratch array to the ids found, which are in ascending order.
        myStructuredParIds = structuredParIdCnt > 0 ? Arrays.copyOf(
                structuredParIds, structuredParIdCnt) : EMPTY_STRUCTURED_PAR_IDS;

        myParIdLookup = createParIdLookup(parDefs);
    }

    private static ParIdLookup createParIdLookup(ParameterDef[] parDefs) {

        int cnt = parDefs.length;

        if (cnt == 0) {
            return UNDEF_PAR_ID_LOOKUP;
        }

        // Counts up to 255 fit in byte buckets; larger counts use short buckets.
        if (cnt <= ByteParIdLookup.MAX_PAR_CNT) {
            return new ByteParIdLookup(parDefs);
        }

        return new ShortParIdLookup(parDefs);
    }

    private boolean equalsInstance(ParameterContainerDefImpl b) {

        return Arrays.equals(toArray(), b.toArray());
    }

    /**
     * Builds a fresh array through the list view for the element-wise comparison.
     */
    private ParameterDef[] toArray() {

        Collection<ParameterDef> parDefs = getParameterDefs();

        return parDefs.toArray(new ParameterDef[parDefs.size()]);
    }

    private void readObject(ObjectInputStream in) throws IOException,
            ClassNotFoundException {

        // Default serialization restores the final myParDefs, and init then rebuilds the transient
        // signature, structured ids and lookup table.
        in.defaultReadObject();

        init();
    }

    private static int capacity(int minCapacity) {

        // Returns the smallest power of two not below minCapacity, or 1 when minCapacity is 0 or
        // 1; indexFor's mask needs a power of two.
        int capacity = 1;

        while (capacity < minCapacity) {
            capacity <<= 1;
        }

        return capacity;
    }

    private static final long serialVersionUID = 2L;
}
