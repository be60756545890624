package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

import java.util.List;
import java.util.Set;

/**
 * Relation group keyed by a relation variable. It holds one reference each to a count condition,
 * an MO relation, an order and a time window, and holds alarm relations both as a single object
 * and as a set.
 */
public interface RuleRelationGroup
{
    String getRelationVariable();

    void setRelationVariable(String relationVariable);

    RuleCountCondition getCountCondition();

    void setCountCondition(RuleCountCondition countCondition);

    RuleMORelation getMORelation();

    void setMORelation(RuleMORelation moRelation);

    RuleAlarmRelation getAlarmRelations();

    RuleOrder getOrder();

    void setOrder(RuleOrder order);

    RuleTimeWindow getTimeWindow();

    void setTimeWindow(RuleTimeWindow timeWindow);

    /**
     * Relation type has a setter but no getter here; typeSignature returns a char instead.
     */
    void setRelationType(String relationType);

    List getAlarmMapping();

    void setAlarmMapping(List alarmMapping);

    char typeSignature();

    public void setAlarmRelations(RuleAlarmRelation rar);

    public Set<RuleAlarmRelation> getAlarmRelationSet();

    public void setAlarmRelationSet(Set<RuleAlarmRelation> s);

}
