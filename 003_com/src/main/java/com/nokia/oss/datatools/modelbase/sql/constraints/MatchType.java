package com.nokia.oss.datatools.modelbase.sql.constraints;

import com.nokia.oss.enums.SerializableRootEnumerator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * How a foreign key with several columns matches the referenced key when some of its columns are
 * null (the MATCH clause of a foreign key).
 */
public final class MatchType extends SerializableRootEnumerator {

    private static final long serialVersionUID = 1;

    public final static int SIMPLE = 0;
    public final static int FULL = 1;
    public final static int PARTIAL = 2;

    public static final MatchType SIMPLE_LITERAL = new MatchType(SIMPLE, "SIMPLE");
    public static final MatchType FULL_LITERAL = new MatchType(FULL, "FULL");
    public static final MatchType PARTIAL_LITERAL = new MatchType(PARTIAL, "PARTIAL");

    /**
     * Indexed by the codes above (readResolve relies on it).
     */
    private static final MatchType[] VALUES_ARRAY = {
	SIMPLE_LITERAL,
	FULL_LITERAL,
	PARTIAL_LITERAL,
    };

    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    private MatchType(final int value, final String name)
    {
        super(value, name);
    }

    // Serializable code  (resolve to the canonical instance)
    public Object readResolve()
    {
        return VALUES_ARRAY[serializableValue];
    }
}
