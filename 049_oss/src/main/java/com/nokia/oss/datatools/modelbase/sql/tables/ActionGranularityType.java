package com.nokia.oss.datatools.modelbase.sql.tables;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * Whether a trigger fires once for each row or once for each statement.
 */
public final class ActionGranularityType extends AbstractEnumerator
{
	public static final int ROW = 0;
	public static final int STATEMENT = 1;

	public static final ActionGranularityType ROW_LITERAL = new ActionGranularityType(ROW, "ROW", "ROW");
	public static final ActionGranularityType STATEMENT_LITERAL = new ActionGranularityType(STATEMENT, "STATEMENT", "STATEMENT");

	private ActionGranularityType(int value, String name, String literal)
	{
		super(value, name, literal);
	}

}
