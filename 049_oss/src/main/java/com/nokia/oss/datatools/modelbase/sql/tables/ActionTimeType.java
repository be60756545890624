/*
 * Defines the three trigger timings as EMF enumerators, each pairing an int value with identical
 * name and literal text. Because the constructor is private, these three are the only instances,
 * so they can be compared by identity.
 */
package com.nokia.oss.datatools.modelbase.sql.tables;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * When a trigger fires relative to the event: before, after or instead of it.
 */
public final class ActionTimeType extends AbstractEnumerator
{
	public static final int BEFORE = 0;
	public static final int AFTER = 1;
	public static final int INSTEADOF = 2;

	public static final ActionTimeType BEFORE_LITERAL = new ActionTimeType(BEFORE, "BEFORE", "BEFORE");
	public static final ActionTimeType AFTER_LITERAL = new ActionTimeType(AFTER, "AFTER", "AFTER");
	public static final ActionTimeType INSTEADOF_LITERAL = new ActionTimeType(INSTEADOF, "INSTEADOF", "INSTEADOF");

	private ActionTimeType(int value, String name, String literal)
	{
		super(value, name, literal);
	}

}
