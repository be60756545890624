/*
 * Lists, as EMF enumerators numbered 0 to 2, the three ways a typed table's self-referencing
 * column gets its values. Each uses the same text for name and literal. The int constants feed the
 * constructor, which is private and so keeps these three the only instances.
 */
package com.nokia.oss.datatools.modelbase.sql.tables;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * How the self-referencing column of a typed table gets its values.
 */
public final class ReferenceType extends AbstractEnumerator
{
	public static final int SYSTEM_GENERATED = 0;
	public static final int USER_DEFINED = 1;
	public static final int DERIVED_SELF_REF = 2;

	public static final ReferenceType SYSTEM_GENERATED_LITERAL = new ReferenceType(SYSTEM_GENERATED, "SYSTEM_GENERATED", "SYSTEM_GENERATED");
	public static final ReferenceType USER_DEFINED_LITERAL = new ReferenceType(USER_DEFINED, "USER_DEFINED", "USER_DEFINED");
	public static final ReferenceType DERIVED_SELF_REF_LITERAL = new ReferenceType(DERIVED_SELF_REF, "DERIVED_SELF_REF", "DERIVED_SELF_REF");

	private ReferenceType(int value, String name, String literal)
	{
		super(value, name, literal);
	}

}
