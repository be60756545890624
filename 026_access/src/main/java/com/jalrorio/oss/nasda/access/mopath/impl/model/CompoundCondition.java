package com.jalrorio.oss.nasda.access.mopath.impl.model;

import com.jalrorio.oss.nasda.access.mopath.Condition;

/**
 * A condition built of other conditions: and, or, not.
 */
public interface CompoundCondition extends Condition
{
}
