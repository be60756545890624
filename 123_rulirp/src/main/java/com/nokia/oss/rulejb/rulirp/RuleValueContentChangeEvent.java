/*
 * javax.oss Event carrying RuleValue[] whose content changed; the getter declares
 * IllegalStateException.
 */
package com.nokia.oss.rulejb.rulirp;

public interface RuleValueContentChangeEvent
    extends javax.oss.Event {

    public RuleValue[] getRuleValues()
        throws java.lang.IllegalStateException;

    public void setRuleValues(RuleValue[] clist)
        throws java.lang.IllegalArgumentException;

}
