/*
 * javax.oss Event announcing removed tree items; unlike the create event, it carries only
 * RuleTreeItemKey[] and no values.
 */
package com.nokia.oss.rulejb.rulirp;

public interface RuleTreeItemValueRemoveEvent
  extends javax.oss.Event
{
    public static final String EVENT_TIME = "eventTime";
    public static final String APPLICATION_DN = "applicationDN";
    /**
     * The value is "cruleTreeItemKeys", with a leading "c" the accessor names lack.
     */
    public static final String RULE_TREE_ITEM_KEYS = "cruleTreeItemKeys";

    public RuleTreeItemKey[] getRuleTreeItemKeys()
      throws java.lang.IllegalStateException;

    public void setRuleTreeItemKeys(RuleTreeItemKey[] clist)
      throws java.lang.IllegalArgumentException;
}
