package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

/*
 The strings and regexp in RuleIRP internal representation.
 */
public interface RuleStringOrRegExp {

    public boolean isNegated();

    /**
     * Tells whether getValue is to be read as a regular expression instead of a plain string.
     */
    public boolean isRegexp();

    public String getValue();

    public void setNegated(boolean isNegated);

    public void setRegexp(boolean isRegexp);

    public void setValue(String value);

}
