/*
 * Normalises a grouping type name to its localized label. Each of the four grouping kinds is
 * accepted either as its fixed English label or as the localized label already loaded from the
 * message bundle. The result is always the localized label, so a value stored in either form maps
 * to the same text.
 */
package com.nokia.oss.rulgui.ruledt.validator;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.visitors.RuleActionVisitor;

public final class GroupTypeConvertionFactory {
    private GroupTypeConvertionFactory(){}
    /**
     * The four localized labels are read once, when the class initialises, from the message bundle
     * tied to RuleActionVisitor, and the comparisons below reuse them.
     */
    private static final String GROUP_SINGLE_MO_SINGLE_AN=PropertiesHandler.getMessage(RuleActionVisitor.class, "grouping.groupSS");
    private static final String GROUP_SINGLE_MO_MULTIPLE_AN=PropertiesHandler.getMessage(RuleActionVisitor.class, "grouping.groupSM");
    private static final String GROUP_MULTIPLE_MO_MULTIPLE_AN=PropertiesHandler.getMessage(RuleActionVisitor.class, "grouping.groupMM");
    private static final String GROUP_MULTIPLE_MO_SINGLE_AN=PropertiesHandler.getMessage(RuleActionVisitor.class, "grouping.groupMS");
    
    /**
     * Returns the localized UI message
     * @param groupName
     * @return localized message for grouping
     */
    public static String getUIGroupingType(String groupName){
        String selectedGroup=null;
        // The checks run in the order single/single, single/multiple, multiple/single,
        // multiple/multiple. The English forms have no space after the comma, so "Single MO,
        // Single AN" falls through to the exception. A null groupName throws NullPointerException
        // from equals.
        if(groupName.equals("Single MO,Single AN") || (groupName.equals(GROUP_SINGLE_MO_SINGLE_AN))){
            selectedGroup=GROUP_SINGLE_MO_SINGLE_AN;
        }else if(groupName.equals("Single MO,Multiple AN") || (groupName.equals(GROUP_SINGLE_MO_MULTIPLE_AN))){
            selectedGroup=GROUP_SINGLE_MO_MULTIPLE_AN;
        }else if(groupName.equals("Multiple MO,Single AN") || (groupName.equals(GROUP_MULTIPLE_MO_SINGLE_AN))){
            selectedGroup=GROUP_MULTIPLE_MO_SINGLE_AN;
        }else if(groupName.equals("Multiple MO,Multiple AN") || (groupName.equals(GROUP_MULTIPLE_MO_MULTIPLE_AN))){
            selectedGroup=GROUP_MULTIPLE_MO_MULTIPLE_AN;
        }else throw new IllegalArgumentException("Invalid group name.");
        
        return selectedGroup;
    }
}
