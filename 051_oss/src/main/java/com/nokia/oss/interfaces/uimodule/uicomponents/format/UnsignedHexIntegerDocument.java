package com.nokia.oss.interfaces.uimodule.uicomponents.format;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

/**
 * This class is a document storing only unsigned integers in hex format.
 * 
 */
public class UnsignedHexIntegerDocument extends FixedLengthDocument {

    private static final long serialVersionUID = 7002580954680997014L;

    /**
     * Regex pattern only matching hex numbers.
     */
    protected static final Pattern HEX_PATTERN = Pattern.compile("\\p{XDigit}+");

    /**
     * {@inheritDoc}
     */
    @Override
    public void insertString(int aOffset, String aString, AttributeSet aAttributeSet) throws BadLocationException {
        // At least one hex digit is required, upper or lower case, so an empty string is ignored.
        // Removal is not overridden, so deletions are never filtered.
        Matcher lDecimalMatcher = HEX_PATTERN.matcher(aString);
        if (lDecimalMatcher.matches()) {
            super.insertString(aOffset, aString, aAttributeSet);
        }
    }

    /**
     * Protected constructor for factory pattern usage.
     */
    protected UnsignedHexIntegerDocument() {
    }

}
