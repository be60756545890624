/*
 * Holds an id range expression and whether it is negated. The two-argument constructor checks the
 * text against a pattern of comma-separated ids or ranges. The single-argument constructor and
 * setValue store text without checking it.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleIdRange;

import java.io.Serializable;
import java.util.regex.Pattern;

public class RuleIdRangeImpl implements RuleIdRange, Serializable {

    private String myValue = null;

    private boolean myNegated = false;

    private static final long serialVersionUID = 1L;

    public RuleIdRangeImpl(String operator, String value)
            throws IllegalArgumentException {
        // Only "notEqual" sets negation; any other operator leaves it false, and a null operator
        // throws NullPointerException.
        if (operator.equals("notEqual")) { // NOI18N
            myNegated = true;
        }
        // comma separated list of ids or id ranges, e.g. "1-5, 7"
        String regexp = "[0-9]+(-[0-9]+){0,1}((, |,)[0-9]+(-[0-9]+){0,1})*"; // NOI18N
        // The whole string must match: "1-5, 7" and "3,9-12" pass, but "1 - 5" or a trailing comma
        // throws IllegalArgumentException.
        if (Pattern.matches(regexp, value)) {
            myValue = value;
            myValue = value;
        } else {
            IllegalArgumentException exception = new IllegalArgumentException(
                    "Incorrect value for IdRange"); // NOI18N
            throw exception;
        }

    }

    public RuleIdRangeImpl(String value) {
        myValue = value;
    }

    public String getValue() {
        return myValue;
    }

    public void setValue(String value) {
        myValue = value;
    }

    public boolean isNegated() {
        return myNegated;
    }

    public void setNegated(boolean negated) {
        myNegated = negated;
    }

}
