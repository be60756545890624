/*
 * Stores a bitset parameter's value as one long whose bit positions come from a BitSetDef. Callers
 * address bits by position or by name; both routes first resolve a BitDef through the def and
 * reject unknown ones, then the package-private BitDef methods apply a single-bit mask to the
 * long. getBits exposes the defined bits as a list of Entry objects that read and write through to
 * the same long, so changes made through an entry show up in get and getInternalValue.
 */
package com.jalrorio.oss.nasda.access.model;

import com.jalrorio.oss.nasda.access.model.metadata.BitDef;
import com.jalrorio.oss.nasda.access.model.metadata.BitSetDef;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.List;

/**
 * Represents a value of a bitset parameter.
 * <p>
 * Provides methods for:
 * <ul>
 * <li>getting individual bits by position and name</li>
 * <li>setting and clearing individual bits by position and name</li>
 * <li>getting all defined bits as entries</li>
 * </ul>
 *
 */
public final class BitSetValue implements Serializable
{
    private final BitSetDef myBitSetDef;
    /**
     * Mutable bit store; bit n is set when (myValue & 1L << n) != 0.
     */
    private long myValue;

    private static final long serialVersionUID = 1L;

    public BitSetValue(BitSetDef bitSetDef, long value)
    {
        myBitSetDef = bitSetDef;
        myValue = value;
    }

    public BitSetValue(BitSetDef bitSetDef)
    {
        // Starts with every bit cleared.
        this(bitSetDef, 0L);
    }

    public boolean get(int pos)
    {
        return get(getBitDef(pos));
    }

    public boolean get(String text)
    {
        return get(getBitDef(text));
    }

    public void set(int pos)
    {
        set(getBitDef(pos));
    }

    public void set(String text)
    {
        set(getBitDef(text));
    }

    public void clear(int pos)
    {
        clear(getBitDef(pos));
    }

    public void clear(String text)
    {
        clear(getBitDef(text));
    }

    public List<Entry> getBits()
    {
        return new Values();
    }

    public Number getInternalValue()
    {
        // Returns the raw long, e.g. 5 when bits 0 and 2 are set.
        return new Long(myValue);
    }

    public boolean equals(Object o)
    {
        if(o == this) {
            return true;
        }

        if(o instanceof BitSetValue) {
            BitSetValue b = (BitSetValue) o;
            // Both the bits and the definition must match, so equal longs from different bitset
            // definitions are unequal.
            return myValue == b.myValue && myBitSetDef.equals(b.myBitSetDef);
        }
        else {
            return false;
        }
    }

    public int hashCode()
    {
        // Folds the high 32 bits into the low 32; the def is left out, which stays consistent with
        // equals because equal objects share myValue.
        return (int) (myValue ^ (myValue >> 32));
    }

    public String toString()
    {
        // Yields one entry per defined bit, in the form [0:true, 2:false].
        return getBits().toString();
    }

    boolean get(BitDef bitDef)
    {
        // Example: myValue 5 (binary 101) and position 2 give mask 4, so the result is true.
        return (myValue & bitmask(bitDef)) != 0;
    }

    void set(BitDef bitDef)
    {
        myValue |= bitmask(bitDef);
    }

    void clear(BitDef bitDef)
    {
        // Clears only the masked bit: 5 & ~4 leaves 1.
        myValue &= ~bitmask(bitDef);
    }

    private BitDef getBitDef(int pos)
    {
        BitDef bitDef = myBitSetDef.getBitDef(pos);
        // An unknown position throws IllegalArgumentException before the long is touched.
        if(bitDef == null) {
            throw new IllegalArgumentException("pos: " + pos);
        }
        return bitDef;
    }

    private BitDef getBitDef(String text)
    {
        BitDef bitDef = myBitSetDef.getBitDef(text);
        if(bitDef == null) {
            throw new IllegalArgumentException("text: " + text);
        }
        return bitDef;
    }

    static long bitmask(int pos)
    {
        // Java uses only the low six bits of a long shift count, so positions map onto bits 0 to
        // 63.
        return 1L << pos;
    }

    static long bitmask(BitDef bitDef)
    {
        return 1L << bitDef.getPosition();
    }

    /**
     * Each entry is bound to its outer BitSetValue; get, set and clear act on that instance's
     * long.
     */
    public final class Entry
    {
        private BitDef myBitDef;

        public BitDef getBitDef()
        {
            return myBitDef;
        }

        public boolean get()
        {
            return BitSetValue.this.get(myBitDef);
        }

        public void set()
        {
            BitSetValue.this.set(myBitDef);
        }

        public void clear()
        {
            BitSetValue.this.clear(myBitDef);
        }

        public String toString()
        {
            Boolean val = get() ? Boolean.TRUE : Boolean.FALSE;
            return myBitDef.getPosition() + ":" + val.toString();
        }

        Entry(BitDef bitDef)
        {
            myBitDef = bitDef;
        }
    }

    private final class Values extends AbstractList<Entry>
    {
        private List<BitDef> myBitDefs;

        Values()
        {
            // Reads the definition list once; size and get index into it, and get builds a fresh
            // Entry on each call.
            myBitDefs = myBitSetDef.getBitDefs();
        }

        public Entry get(int index)
        {
            BitDef bitDef = myBitDefs.get(index);
            return new Entry(bitDef);
        }

        public int size()
        {
            return myBitDefs.size();
        }
    }
}
