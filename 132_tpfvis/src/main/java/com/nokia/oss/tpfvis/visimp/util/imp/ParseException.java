package com.nokia.oss.tpfvis.visimp.util.imp;

/**
 * A view file or colour definition file does not follow its grammar.
 */
public class ParseException extends Exception {

    private static final long serialVersionUID = 1L;

    public ParseException(String message) {
        super(message);
    }

    /**
     * @param image the text found
     * @param line line of the text, from 1
     * @param column column of the text, from 1
     * @param expected what the grammar allows there
     */
    ParseException(String image, int line, int column, String expected) {
        this("Encountered " + image + " at line " + line + ", column " + column + ". Was expecting: " + expected);
    }
}
