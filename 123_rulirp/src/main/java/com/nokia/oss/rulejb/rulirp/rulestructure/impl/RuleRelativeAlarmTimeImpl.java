/*
 * Holds a relative alarm time condition as a digit string and an operator name. Every constructor
 * ends in the two-argument one, which checks the value; the defaults are "newerThan" and "0".
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleRelativeAlarmTime;

import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

/**
 * This is a wrapper for relative alarm time condition. The value must consist of digits only;
 * by default it is 0 with the operator "newerThan".
 * 
 * 
 */
public class RuleRelativeAlarmTimeImpl implements RuleRelativeAlarmTime {

    private static final long serialVersionUID = 7069827210064781349L;
    private static final Logger LOGGER = Logger.getLogger(RuleRelativeAlarmTimeImpl.class.getName());

    private String myValue;
    private String operator;

    public RuleRelativeAlarmTimeImpl(String value, String operator) {
        this.operator = operator;

        // matches requires the whole string to be digits, so "120" passes, while "", "-5" and
        // "12a" are logged as severe and rejected with IllegalArgumentException.
        final String regexp = "\\d+";
        if (Pattern.matches(regexp, value)) {
            this.myValue = value;
            myValue = value;
        } else {
            final String errMsg = "Incorrect value for RelativeAlarmTime , value :" + value;
            LOGGER.log(Level.SEVERE, errMsg);
            throw new IllegalArgumentException(errMsg);
        }

    }

    public RuleRelativeAlarmTimeImpl(String value) {
        this(value, "newerThan");
    }

    public RuleRelativeAlarmTimeImpl() {
        this("0", "newerThan");
    }

    @Override
    public String getValue() {
        return myValue;
    }

    /**
     * Only the constructor checks for digits; a value given here is stored as it is.
     */
    @Override
    public void setValue(String value) {
        myValue = value;
    }

    @Override
    public String getOperator() {
        return operator;
    }

    @Override
    public void setOperator(String operator) {
        this.operator = operator;
    }

    /**
     * For the default object this gives RuleRelativeAlarmTimeImpl [myValue=0, operator=newerThan].
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("RuleRelativeAlarmTimeImpl [myValue=");
        builder.append(myValue);
        builder.append(", operator=");
        builder.append(operator);
        builder.append("]");
        return builder.toString();
    }

}
