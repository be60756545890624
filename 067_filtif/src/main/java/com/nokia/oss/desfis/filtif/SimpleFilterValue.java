/*
 * Declares a filter value made of conditions, kept as a basic list, a join list and a combined
 * list. Methods add, replace, remove and look up conditions, and factories create each condition
 * kind.
 */
package com.nokia.oss.desfis.filtif;

import com.nokia.oss.ods.odsmet.AttributeKey;
import com.nokia.oss.ods.odsmet.RelationshipKey;

import java.util.List;

public interface SimpleFilterValue extends FilterValue
{
    public static final String BASIC_CONDITIONS = "basicConditions";
    public static final String JOIN_CONDITIONS = "joinConditions";
    public static final String CONDITIONS = "conditions";

    /**
     * These are raw Lists, so the compiler does not check that their elements are conditions.
     */
    public List getBasicConditions();
    public void setBasicConditions(List conditions);
    public List getJoinConditions();
    public void setJoinConditions(List join_conditions);
    public List getConditions();
    public void setConditions(List conditions);
    public void addOrReplaceBasicCondition(BasicCondition condition);
    public void addBasicCondition(BasicCondition condition);
    public void removeCondition(Condition condition);
    public void addJoinCondition(JoinCondition condition);
    /**
     * Takes an AttributeKey, a different type from the DbAttributeKey that BasicCondition holds.
     */
    public BasicCondition findConditionForAttribute(AttributeKey attributeKey);
    public JoinCondition findConditionForRelationship(RelationshipKey relationshipKey);
    /**
     * The relational, list and range conditions made here are basic conditions; the join condition
     * is not.
     */
    public RelationalCondition makeRelationalCondition();
    public ListCondition makeListCondition();
    public RangeCondition makeRangeCondition();
    public JoinCondition makeJoinCondition();
}
