package com.nokia.oss.datatools.modelbase.sql.schema;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * Whether an identity column is always generated or generated only by default.
 */
public final class GenerateType extends AbstractEnumerator
{
	public static final int ALWAYS = 0;
	public static final int BY_DEFAULT = 1;

	public static final GenerateType ALWAYS_LITERAL = new GenerateType(ALWAYS, "ALWAYS", "ALWAYS");
	public static final GenerateType BY_DEFAULT_LITERAL = new GenerateType(BY_DEFAULT, "BY_DEFAULT", "BY_DEFAULT");

	private static final GenerateType[] VALUES_ARRAY = { ALWAYS_LITERAL, BY_DEFAULT_LITERAL };

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * The value whose literal is exactly the given text, or null.
	 */
	public static GenerateType get(String literal)
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			if (VALUES_ARRAY[i].toString().equals(literal))
			{
				return VALUES_ARRAY[i];
			}
		}
		return null;
	}

	private GenerateType(int value, String name, String literal)
	{
		super(value, name, literal);
	}

}
