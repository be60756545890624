/*
 * javax.oss Event announcing created tree items, carrying their full RuleTreeItemValue array with
 * event time and application DN names.
 */
package com.nokia.oss.rulejb.rulirp;

public interface RuleTreeItemValueCreateEvent
  extends javax.oss.Event
{
    public static final String EVENT_TIME = "eventTime";
    public static final String APPLICATION_DN = "applicationDN";
    /**
     * The value is "cruleTreeItemValues", which differs from the accessor name getRuleTreeItems.
     */
    public static final String RULE_TREE_ITEM_VALUES = "cruleTreeItemValues";

    public void setRuleTreeItems(RuleTreeItemValue[] clist)
        throws java.lang.IllegalArgumentException;

    public RuleTreeItemValue[] getRuleTreeItems()
        throws java.lang.IllegalStateException;
}
