/*
 * Holds one string-matching condition: a value plus two flags that say whether it is a regular
 * expression and whether the match is negated. The flags come from a GUI operator key or from the
 * setters.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleStringOrRegExp;

import java.io.Serializable;

public class RuleStringOrRegExpImpl implements RuleStringOrRegExp, Serializable{
    private String myValue = null;
    private boolean myNegated = false;
    private boolean myRegexp = false;
    private static final long serialVersionUID = 1L;
    
    /**
     * Each flag is set on its own from the operator key. For example,
     * "RULGUI_UnequalRegExpOperator" sets both flags, "RULGUI_UnequalStringOperator" sets only
     * negation, and any other key leaves both false. A null operator throws NullPointerException.
     */
    public RuleStringOrRegExpImpl(String operator, String value) {
        if (operator.equals("RULGUI_RegExpOperator") || operator.equals("RULGUI_UnequalRegExpOperator")) {
            myRegexp = true;
        }

        if (operator.equals("RULGUI_UnequalRegExpOperator") || operator.equals("RULGUI_UnequalStringOperator")) {
            myNegated = true;
        }
        
        myValue = value;
    }

    /**
     * Both flags stay false, so the value is a plain, non-negated string.
     */
    public RuleStringOrRegExpImpl(String value) {
        myValue = value;
    }

    public boolean isNegated() {
        return myNegated;
    }

    public boolean isRegexp() {
        return myRegexp;
    }

    public String getValue() {
        return myValue;
    }
    
    public void setNegated(boolean negated) {
        myNegated = negated;
    }
    
    public void setRegexp(boolean regexp) {
        myRegexp = regexp;
    }
    
    public void setValue(String value) {
        myValue = value;
    }
}
