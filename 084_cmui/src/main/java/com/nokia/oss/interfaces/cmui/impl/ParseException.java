package com.nokia.oss.interfaces.cmui.impl;

/**
 * A pattern whose tokens do not follow the macro grammar: an unclosed "${" or "(", or an empty
 * variable name, or a variable that the accessed entity does not hold.
 */
public class ParseException extends Exception {
    private static final long serialVersionUID = 1L;

    public ParseException(String message) {
        super(message);
    }
}
