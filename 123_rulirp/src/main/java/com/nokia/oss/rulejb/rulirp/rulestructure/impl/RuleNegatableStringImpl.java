/*
 * Holds a string value with a negation flag; the flag starts false and changes only through
 * setNegated, and each constructor stores only the value.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleNegatableString;

import java.io.Serializable;

/**
 * RuleNegatableStringImpl
 *
 * 
 */
public class RuleNegatableStringImpl implements RuleNegatableString, Serializable {


    private String myValue=null;
    /**
     * @param operator
     * @param value
     */
    public RuleNegatableStringImpl(String operator, String value) {
        myValue=value;
    }
    /**
     * @param value
     */
    public RuleNegatableStringImpl(String value) {
        myValue=value;
    }

    /**
     * False until setNegated is called, so a freshly built value always reads as not negated.
     */
    private boolean myNegated=false;
    private static final long serialVersionUID = 1L;
    /**
     * IsNegated 
     * @return Boolean
     */
    public boolean isNegated() {
        return myNegated;
    }
    /**
     * GetValue
     * @return String
     */
    public String getValue() {
        return myValue;
    }

    /**
     * SetNegated
     * @param b
     */
    public void setNegated(boolean b) {
        myNegated=b;
    }
    /**
     * SetValue
     * @param string
     */
    public void setValue(String string) {
        myValue=string;
    }
}
