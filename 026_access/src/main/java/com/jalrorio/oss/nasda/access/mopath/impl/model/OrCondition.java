/*
 * Disjunction node whose list storage, checks and equality all come from ConditionList; this class
 * only adds the two constructors.
 */
package com.jalrorio.oss.nasda.access.mopath.impl.model;

import com.jalrorio.oss.nasda.access.mopath.Condition;

import java.util.Arrays;
import java.util.List;

/**
 * The disjunction of conditions: cond1 or cond2 or ...
 */
public final class OrCondition extends ConditionList
{
    public OrCondition(List<Condition> conditions)
    {
        super(conditions);
    }

    /**
     * The varargs form wraps the array with Arrays.asList and passes it on to the list
     * constructor.
     */
    public OrCondition(Condition... conditions)
    {
        this(Arrays.asList(conditions));
    }

    private static final long serialVersionUID = 1L;
}
