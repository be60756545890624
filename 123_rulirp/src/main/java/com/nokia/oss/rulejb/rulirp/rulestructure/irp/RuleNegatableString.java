/*
 * A string value paired with a negation flag.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

public interface RuleNegatableString
{
    boolean isNegated();

    String getValue();

    void setNegated(boolean negated);

    void setValue(String value);

}
