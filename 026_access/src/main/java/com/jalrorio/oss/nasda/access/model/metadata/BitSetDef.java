package com.jalrorio.oss.nasda.access.model.metadata;

import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.TextBuffer;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class BitSetDef implements Serializable, TextBuffer.Writable {
    
    // implementation

	public BitSetDef(BitDef[] bitDefs) {
		ValidateArgument.notNull(bitDefs);
		// The array is kept as given and not copied, so later changes to it alter this definition.
		myBitDefs = bitDefs;
	}

	public List<BitDef> getBitDefs() {
    	// Read-only view backed by the array, not a copy.
    	return Collections.unmodifiableList(asList());
	}
    
    /**
     * Returns the bit definition at the specified position, if any.
     * @return  a <code>BitDef </code> object or null
     */
    public BitDef getBitDef(int pos) {	// maybe null
    	
    	if (pos < 0 || pos > BitDef.MAX_POS)
        	throw new IllegalArgumentException();
    	
    	// Linear scan. If several defs share a position, the first one wins.
    	for (int i = 0; i < myBitDefs.length; i++) { 
    		final BitDef bitDef = myBitDefs[i];
    		if (bitDef.getPosition() == pos)
    			return bitDef;
    	}
    	return null;
	}
    
    /**
     * Returns the bit definition with the specified text, if any.
     * @return  a <code>BitDef </code> object or null
     */
    public BitDef getBitDef(String text) {	// maybe null
    	
    	ValidateArgument.notNull(text);
    	
    	for (int i = 0; i < myBitDefs.length; i++) { 
    		final BitDef bitDef = myBitDefs[i];
    		if (text.equals(bitDef.getText()))
    			return bitDef;
    	}
    	return null;
	}
    
    /*
     * checks whether all bit defs are satisfied with the given value. 
     */
	public boolean isValid(long value) {
    	// Each def's bit is checked against its fixed value and then cleared. Any bit left over
    	// belongs to no def and makes the value invalid. With defs at 0 (fixed true) and 2, 5
    	// (101) is valid, 4 fails at bit 0, and 9 leaves bit 3 set.
    	for (int i = 0; i < myBitDefs.length; i++) {
    		final BitDef bitDef = myBitDefs[i];
    		final int pos = bitDef.getPosition();
    		final Boolean fixedValue = bitDef.getFixedValue();
    		final long mask = (1L << pos);
    		final boolean bitValue = (value & mask) != 0;
    		if (fixedValue != null &&  bitValue != fixedValue)
    			return false;	// invalid
    		value &= (~ mask);
    	}
    	return value == 0;		// all important bits processed
	}
	
	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (o instanceof BitSetDef) {
			final BitSetDef b = (BitSetDef) o;
			return Arrays.equals(myBitDefs, b.myBitDefs);
		} else {
			return false;
		}
	}

    /**
     * Returns the hash code of the sequence of bits.
     * Compares all element bits equal, in the given order.
     * This ensures that <tt>def1.equals(def2)</tt> implies that
     * <tt>def1.hashCode()==def2.hashCode()</tt>.
     */
	@Override
	public final int hashCode() {
        // Uses List.hashCode over the defs in order, which is consistent with the Arrays.equals
        // test in equals.
        return asList().hashCode();
    }

    @Override
	public String toString() {
        return TextBuffer.toString(this);
    }

    // Writable
    
	public void appendTo(TextBuffer buf) {
		final Stringifier s = new Stringifier(BitSetDef.class, Stringifier.Format.SEPARATE_LINES);
        for (int i = 0; i < myBitDefs.length; i++)
        	s.add(myBitDefs[i]);
        s.appendTo(buf);
    }

    // fields

    private BitDef[] myBitDefs;
    
    // implementation
    
    private List<BitDef> asList() {
    	return Arrays.asList(myBitDefs);
    }
    
    private static final long serialVersionUID = 1L;
}
