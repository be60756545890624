package com.nokia.oss.interfaces.cmui.impl;

/**
 * A character that no token of the current lexical state accepts, for example an "@" that no
 * function name follows.
 */
public class TokenMgrError extends Error {
    private static final long serialVersionUID = 1L;

    public TokenMgrError(String message) {
        super(message);
    }
}
