/*
 * javax.oss Event reporting a change to attribute values, carrying both the new and the old
 * RuleTreeItemValue arrays. The constants name the event's time, application DN and the two value
 * arrays. Getters declare IllegalStateException, and setters declare IllegalArgumentException.
 */
package com.nokia.oss.rulejb.rulirp;

public interface RuleTreeItemValueAttributeValueChangeEvent
  extends javax.oss.Event
{
    public static final String EVENT_TIME = "eventTime";
    public static final String APPLICATION_DN = "applicationDN";
    /**
     * These strings carry a "C" after "new"/"old" that the accessor names lack, so refer to the
     * constants, not the method names.
     */
    public static final String NEW_RULE_TREE_ITEM_VALUES = "newCRuleTreeItemValues";
    public static final String OLD_RULE_TREE_ITEM_VALUES = "oldCRuleTreeItemValues";

    public RuleTreeItemValue[] getNewRuleTreeItemValues()
        throws java.lang.IllegalStateException;

    public void setNewRuleTreeItemValues(RuleTreeItemValue[] clist)
        throws java.lang.IllegalArgumentException;

    public RuleTreeItemValue[] getOldRuleTreeItemValues()
        throws java.lang.IllegalStateException;

    public void setOldRuleTreeItemValues(RuleTreeItemValue[] clist)
        throws java.lang.IllegalArgumentException;

}
