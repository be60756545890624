package com.nokia.oss.rulgui.rulcli.visitors;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RulePropertyDisplay;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleRelationGroup;

/**
 * Part of the visitor pattern for the relation visitors.
 * Each relation visitor implements this interface.
 */

public interface RuleRelationVisitor {

    /**
     * Set the attributes of a RuleRelationGroup from a string (comma separated values as chars).
     *
     * @param myRelationGroup the current RuleRelationGroup.
     * @param myRelationParameters comma separated values of the attributes.
     */
    public void setAttributesFromString(RuleRelationGroup myRelationGroup,String myRelationParameters);

    /**
     * Returns a ComboName for a RuleProperty.
     *
     * @param myRule The giving RuleProperty.
     *
     * @return The combo-name for the giving RuleProperty.
     */
    public String getDisplayString(RulePropertyDisplay myRule);

    /**
     * Get a String-array from comma seperated string of values.
     *
     * @param string The String with the combined values.
     *
     * @return comma-separated values as strings and in the  array
     */
    public String[] getRelationValues(String string);


    /**
     * Getter for the helpId for relations editor. 
     * @return String with helpId.
     */
    public String getHelpId();
}
