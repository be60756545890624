package com.nokia.oss.interfaces.uimodule.uicomponents.format;

import javax.swing.text.Document;

/**
 * Text field which is prepared for hex entries. Extends FixedLengthTextField and only accepts
 * typed input that matches an unsigned hex integer.
 * 
 */
public class UnsignedHexIntegerTextField extends FixedLengthTextField {

    private static final long serialVersionUID = 3094326948523695017L;

    /**
     * Default constructor.
     */
    public UnsignedHexIntegerTextField() {
    }

    /**
     * Constructor with length.
     */
    public UnsignedHexIntegerTextField(int length) {
        // length becomes the document limit. The default constructor leaves it at
        // Integer.MAX_VALUE.
        super(length);
    }

    /**
     * Constructor with text content and length.
     */
    public UnsignedHexIntegerTextField(String text, int length) {
        super(text, length);
    }

    /**
     * Constructor with columns and length.
     */
    public UnsignedHexIntegerTextField(int cols, int length) {
        super(cols, length);
    }

    /**
     * Constructor with text content, columns and length.
     */
    public UnsignedHexIntegerTextField(String text, int cols, int length) {
        super(text, cols, length);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Document createDefaultModel() {
        // Puts the hex check in front of the length limit kept by FixedLengthDocument.
        return new UnsignedHexIntegerDocument();
    }
}
