/*
 * Identifier value kept as a String, paired with a negation flag.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

public interface RuleIdRange
{
    String getValue();

    void setValue(String value);

    boolean isNegated();

    void setNegated(boolean negated);

}
