/*
 * javax.oss Event carrying RulePackageValue[]; its getter declares IllegalStateException and its
 * setter IllegalArgumentException.
 */
package com.nokia.oss.rulejb.rulirp;

public interface RulePackageChangeEvent
        extends javax.oss.Event {

    public RulePackageValue[] getRulePackages()
        throws java.lang.IllegalStateException;

    public void setRulePackages(RulePackageValue[] clist)
        throws java.lang.IllegalArgumentException;

}
