package com.jalrorio.oss.nasda.access.mopath.impl.model;

import com.jalrorio.oss.nasda.access.mopath.Condition;

/**
 * A condition that is not built of other conditions by and, or, not.
 */
public interface PrimaryCondition extends Condition
{
}
