/*
 * Requires non-blank text whose whole content matches the regex compiled once in the constructor;
 * with "\d+", "12" passes but " 12" fails.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.editor.view;

import java.util.regex.Pattern;

public class PatternInputValidator extends InputValidator {
    private Pattern pattern;

    public PatternInputValidator(String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    public boolean isValid(String text) {
        return super.isValid(text) && pattern.matcher(text).matches();
    }
}
