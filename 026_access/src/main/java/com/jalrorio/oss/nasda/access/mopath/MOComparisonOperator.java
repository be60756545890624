package com.jalrorio.oss.nasda.access.mopath;

import java.io.ObjectStreamException;

/**
 * Class for representing MO specific comparison operators of MO path
 * expressions.
 * <p>
 * &quot;is&quot; operator can be used to compare a MO in MO path Instance or a
 * MO path variable expression against a MO path with the same instance as
 * argument. &quot;is not&quot; is the opposite of &quot;is&quot; operator.
 * 
 */
public final class MOComparisonOperator extends Operator {
    /** &quot;is&quot; operator. */
    public static final MOComparisonOperator IS = new MOComparisonOperator(0,
            "is");

    /** &quot;is not&quot; operator. */
    public static final MOComparisonOperator IS_NOT = new MOComparisonOperator(
            1, "is not");

    /**
     * Private, so IS and IS_NOT are the only instances.
     */
    private MOComparisonOperator(int id, String value) {
        super(id, value);
    }

    /**
     * Maps a deserialized copy back to IS or IS_NOT so identity comparison keeps working.
     */
    private Object readResolve() throws ObjectStreamException {
        return readResolve(theConstants);
    }

    /**
     * Must stay below IS and IS_NOT because static fields initialize in textual order.
     */
    private static MOComparisonOperator[] theConstants = { IS, IS_NOT };

    private static final long serialVersionUID = 1L;
}
