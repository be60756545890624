/*
 * Base action contract: an action type string and a RuleRelationParameters link, plus display
 * members inherited from RulePropertyDisplay.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

public interface RuleAction
        extends RulePropertyDisplay
{
    String getActionType();

    void setActionType(String actionType);

    void setRelation(RuleRelationParameters relation);

    RuleRelationParameters getRelation();

    @Deprecated
    void setAttributesFromString(String attributes);

    @Override
    @Deprecated
    String getDisplayAttributes();

}
