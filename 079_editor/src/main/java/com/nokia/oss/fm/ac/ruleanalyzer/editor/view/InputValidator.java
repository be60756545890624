/*
 * Accepts any non-null text with at least one non-whitespace character, so "  " fails and " a "
 * passes.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.editor.view;

public class InputValidator {
    private static final String EMPTY_STRING = "";

    public boolean isValid(String text) {
        return text != null && !text.trim().equals(EMPTY_STRING);
    }
}
