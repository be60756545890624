/*
 * Enumerates a view's check option as the three EMF enumerators CASCADED, LOCAL and NONE, numbered
 * 0 to 2. The int constants are the values they carry, and the private constructor allows no
 * others.
 */
package com.nokia.oss.datatools.modelbase.sql.tables;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * The check option of an updatable view.
 */
public final class CheckType extends AbstractEnumerator
{
	public static final int CASCADED = 0;
	public static final int LOCAL = 1;
	public static final int NONE = 2;

	public static final CheckType CASCADED_LITERAL = new CheckType(CASCADED, "CASCADED", "CASCADED");
	public static final CheckType LOCAL_LITERAL = new CheckType(LOCAL, "LOCAL", "LOCAL");
	public static final CheckType NONE_LITERAL = new CheckType(NONE, "NONE", "NONE");

	private CheckType(int value, String name, String literal)
	{
		super(value, name, literal);
	}

}
