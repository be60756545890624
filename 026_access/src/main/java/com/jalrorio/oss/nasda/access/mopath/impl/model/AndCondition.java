/*
 * A conjunction node that gets its validation, variables, equality, hash code and text from
 * ConditionList. Because ConditionList compares runtime classes, an AndCondition is never equal to
 * another ConditionList subclass that holds the same list.
 */
package com.jalrorio.oss.nasda.access.mopath.impl.model;

import com.jalrorio.oss.nasda.access.mopath.Condition;

import java.util.Arrays;
import java.util.List;

/**
 * The conjunction of conditions: cond1 and cond2 and ...
 */
public final class AndCondition extends ConditionList
{
    public AndCondition(List<Condition> conditions)
    {
        super(conditions);
    }

    /**
     * The varargs array is wrapped by Arrays.asList, so a call with no arguments fails
     * ConditionList's non-empty check.
     */
    public AndCondition(Condition... conditions)
    {
        this(Arrays.asList(conditions));
    }

    private static final long serialVersionUID = 1L;
}
