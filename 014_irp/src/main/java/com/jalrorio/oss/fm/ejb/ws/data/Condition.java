package com.jalrorio.oss.fm.ejb.ws.data;

import java.io.Serializable;

/**
 * One condition of a search: attribute, operator (a value of OperatorRepository) and value, and
 * whether strings are compared without case. The three-argument form compares with case.
 */
public class Condition implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String attributeName;
    private final String operator;
    private final Object value;
    private final boolean caseInsensitive;

    public Condition(String attributeName, String operator, Object value) {
        this(attributeName, operator, value, false);
    }

    public Condition(String attributeName, String operator, Object value, boolean caseInsensitive) {
        this.attributeName = attributeName;
        this.operator = operator;
        this.value = value;
        this.caseInsensitive = caseInsensitive;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public String getOperator() {
        return operator;
    }

    public Object getValue() {
        return value;
    }

    public boolean isCaseInsensitive() {
        return caseInsensitive;
    }

    @Override
    public String toString() {
        return attributeName + " " + operator + " " + value;
    }
}
