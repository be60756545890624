package com.nokia.oss.datatools.modelbase.sql.schema;

import com.nokia.oss.enums.SerializableRootEnumerator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * What the database does to referencing rows when a referenced row is updated or deleted (the
 * ON UPDATE / ON DELETE rule of a foreign key, the scope check of a reference column).
 */
public final class ReferentialActionType extends SerializableRootEnumerator {

    private static final long serialVersionUID = 1;

    public final static int NO_ACTION = 0;
    public final static int RESTRICT = 1;
    public final static int CASCADE = 2;
    public final static int SET_NULL = 3;
    public final static int SET_DEFAULT = 4;

    public static final ReferentialActionType NO_ACTION_LITERAL
	    = new ReferentialActionType(NO_ACTION, "NO_ACTION");
    public static final ReferentialActionType RESTRICT_LITERAL
	    = new ReferentialActionType(RESTRICT, "RESTRICT");
    public static final ReferentialActionType CASCADE_LITERAL
	    = new ReferentialActionType(CASCADE, "CASCADE");
    public static final ReferentialActionType SET_NULL_LITERAL
	    = new ReferentialActionType(SET_NULL, "SET_NULL");
    public static final ReferentialActionType SET_DEFAULT_LITERAL
	    = new ReferentialActionType(SET_DEFAULT, "SET_DEFAULT");

    /**
     * Indexed by the codes above (readResolve relies on it).
     */
    private static final ReferentialActionType[] VALUES_ARRAY = {
	NO_ACTION_LITERAL,
	RESTRICT_LITERAL,
	CASCADE_LITERAL,
	SET_NULL_LITERAL,
	SET_DEFAULT_LITERAL,
    };

    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * The value whose literal is exactly the given text, or null.
     */
    public static ReferentialActionType get(final String literal)
    {
        for (int i = 0; i < VALUES_ARRAY.length; i++)
        {
            if (VALUES_ARRAY[i].toString().equals(literal))
            {
                return VALUES_ARRAY[i];
            }
        }
        return null;
    }

    private ReferentialActionType(final int value, final String name)
    {
        super(value, name);
    }

    // Serializable code  (resolve to the canonical instance)
    public Object readResolve()
    {
        return VALUES_ARRAY[serializableValue];
    }
}
