package com.jalrorio.oss.nasda.access.model.metadata;

import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.TextBuffer;

import java.io.Serializable;

public final class BitDef implements Serializable, Comparable<BitDef>, TextBuffer.Writable {

	/**
	 * Constructor.
	 * @param pos
	 * @param text
	 */
	public BitDef(int pos, String text) {
		// Positions 0..63 cover the bits of a long, which BitSetDef.isValid tests with 1L << pos.
		if (pos < 0 || pos > MAX_POS)
			throw new IllegalArgumentException();
		myPos = pos;
		myText = text;
		myFixedValue = UNDEF_FIXED_VALUE;
	}

	/**
	 * Constructor.
	 * @param pos
	 * @param text
	 * @param fixedValue
	 */
	public BitDef(int pos, String text, boolean fixedValue) {
		this(pos, text);
		// Overwrites the undefined marker set by the delegated constructor: false stores 0 and
		// true stores 1.
		myFixedValue = fixedValue ? 1 : 0;
	}

    /**
     * Returns the position of the bit.
     * @return  an <code>int </code> value
     */
    public int getPosition() {
    	return myPos;
	}
    
    /**
     * Returns the text of the bit.
     * @return  an <code>String </code> object
     */
    public String getText() {
    	return myText;
	}
    
    /**
     * Returns the fixed value of the bit, if any.
     * @return  a <code>Boolean </code> object or null
     */
    public Boolean getFixedValue() {
    	switch (myFixedValue) {
    		case 0: return Boolean.FALSE;
    		case 1: return Boolean.TRUE;
    		default: return null;
    	}
	}
    
    /**
     * Returns true, if the bit has a fixed value.
     * @return  an <code>boolean </code> value
     */
    public boolean isFixed() {
    	return myFixedValue != UNDEF_FIXED_VALUE;
	}
    
	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (o instanceof BitDef) {
			final BitDef b = (BitDef) o;
			return (
				myPos == b.myPos
				&&
				(myText == null ? b.myText == null : myText.equals(b.myText))
				&&
				myFixedValue == b.myFixedValue
			);
		} else {
			return false;
		}
	}

	public int hashCode() {
		final int c1 = myPos;
		final int c2 = (myText != null) ? myText.hashCode() : 0;
		final int c3 = myFixedValue;
		// For example, position 3, no text and fixed true give 31*(31*3 + 0) + 1 = 2884.
		return 31*(31*c1 +c2) +c3;
	}
	
	// Comparable<BitDef>
	
    public int compareTo(BitDef o) {
    	// Orders by position only, so defs with the same position but different text compare as 0.
    	// The subtraction cannot overflow because both positions lie in 0..63.
    	return myPos -o.myPos;
    }
    
    @Override
	public String toString() {
        return TextBuffer.toString(this);
    }

    // Writable
    
	public void appendTo(TextBuffer buf) {
        final Stringifier s = new Stringifier(BitDef.class);
        s.add(myPos);
        s.add(myText);
        // An undefined fixed value is left out of the text form instead of being printed as -1.
        if (myFixedValue != UNDEF_FIXED_VALUE)
        	s.add(myFixedValue);
        s.appendTo(buf);
    }
	
    // fields

    private int myPos;
    private String myText;
    /**
     * Three states: -1 means no fixed value, 0 means fixed false and 1 means fixed true.
     */
    private int myFixedValue;
    
    public static final int MAX_POS = 63;			// maximum bit position
    private static final long serialVersionUID = 1L;

	private static final int UNDEF_FIXED_VALUE = -1;
}
