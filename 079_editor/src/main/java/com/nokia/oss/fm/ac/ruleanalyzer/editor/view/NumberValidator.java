/*
 * Adds a further requirement to the pattern check: the text must parse as a non-negative int.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.editor.view;

public class NumberValidator extends PatternInputValidator {
    public NumberValidator(String pattern) {
        super(pattern);
    }

    public boolean isValid(String text) {
        return super.isValid(text) && inRange(text);
    }

    private boolean inRange(String text) {
        boolean isInRange = false;
        try {
            // Text beyond int range, such as "2147483648", throws here and counts as out of range;
            // "-5" fails the lower bound.
            Integer value = Integer.parseInt(text);
            isInRange = value >= 0 && value <= Integer.MAX_VALUE;
        } catch (NumberFormatException e) {
            isInRange = false;
        }
        return isInRange;
    }
}
