/*
 * Pairs each comparison operator with a quantifier (any or all) to form twelve shared constants
 * such as "= any" or "< all". Each constant's id is derived from its two parts, and that id is
 * also its position in theConstants. This lets get look up a constant by its parts, and lets
 * deserialization map an incoming object back to the shared instance. The comparison and
 * quantifier parts are transient, so only what the superclass holds travels through serialization.
 */
package com.jalrorio.oss.nasda.access.mopath;

import java.io.ObjectStreamException;

public final class QuantifiedComparisonOperator extends Operator {

    public static final QuantifiedComparisonOperator EQUAL_ANY = new QuantifiedComparisonOperator(Operator.EQUAL, QuantifiedOperator.ANY, "= any");
    public static final QuantifiedComparisonOperator EQUAL_ALL = new QuantifiedComparisonOperator(Operator.EQUAL, QuantifiedOperator.ALL, "= all");

    public static final QuantifiedComparisonOperator NOT_EQUAL_ANY = new QuantifiedComparisonOperator(Operator.NOT_EQUAL, QuantifiedOperator.ANY, "!= any");
    public static final QuantifiedComparisonOperator NOT_EQUAL_ALL = new QuantifiedComparisonOperator(Operator.NOT_EQUAL, QuantifiedOperator.ALL, "!= all");

    public static final QuantifiedComparisonOperator LESS_ANY = new QuantifiedComparisonOperator(Operator.LESS, QuantifiedOperator.ANY, "< any");
    public static final QuantifiedComparisonOperator LESS_ALL = new QuantifiedComparisonOperator(Operator.LESS, QuantifiedOperator.ALL, "< all");

    public static final QuantifiedComparisonOperator LESS_EQUAL_ANY = new QuantifiedComparisonOperator(Operator.LESS_EQUAL, QuantifiedOperator.ANY, "<= any");
    public static final QuantifiedComparisonOperator LESS_EQUAL_ALL = new QuantifiedComparisonOperator(Operator.LESS_EQUAL, QuantifiedOperator.ALL, "<= all");

    public static final QuantifiedComparisonOperator GREATER_ANY = new QuantifiedComparisonOperator(Operator.GREATER, QuantifiedOperator.ANY, "> any");
    public static final QuantifiedComparisonOperator GREATER_ALL = new QuantifiedComparisonOperator(Operator.GREATER, QuantifiedOperator.ALL, "> all");

    public static final QuantifiedComparisonOperator GREATER_EQUAL_ANY = new QuantifiedComparisonOperator(Operator.GREATER_EQUAL, QuantifiedOperator.ANY, ">= any");
    public static final QuantifiedComparisonOperator GREATER_EQUAL_ALL = new QuantifiedComparisonOperator(Operator.GREATER_EQUAL, QuantifiedOperator.ALL, ">= all");

    private static final long serialVersionUID = 1L;
    /**
     * Transient, so a deserialized copy has these as null and is only usable through the constant
     * that readResolve returns in its place.
     */
    private final transient ComparisonOperator myCompOp;
    private final transient QuantifiedOperator myQuantifiedOp;

    public ComparisonOperator getComparisonOperator() {
        return myCompOp;
    }

    public QuantifiedOperator getQuantifiedOperator() {
        return myQuantifiedOp;
    }

    public static QuantifiedComparisonOperator get(ComparisonOperator compOp, QuantifiedOperator qOp) {
        return theConstants[getId(compOp, qOp)];
    }

    private QuantifiedComparisonOperator(ComparisonOperator compOp, QuantifiedOperator qOp, String value) {
        super(getId(compOp, qOp), value);
        myCompOp = compOp;
        myQuantifiedOp = qOp;
    }

    /**
     * Packs the two ids into one index, with two slots per comparison operator and ANY first; for
     * example, a comparison id of 2 with ALL (id 1) gives 2 * 2 + 1 = 5.
     */
    private static int getId(ComparisonOperator compOp, QuantifiedOperator qOp) {
        return compOp.getId() * 2 + qOp.getId();
    }

    private Object readResolve() throws ObjectStreamException {
        return readResolve(theConstants);
    }

    /**
     * Must be declared after the constants so the static initializer fills it with built objects
     * rather than nulls, and its order must follow the ids from getId or get returns the wrong
     * operator.
     */
    private static QuantifiedComparisonOperator[] theConstants = {
        EQUAL_ANY, EQUAL_ALL, NOT_EQUAL_ANY, NOT_EQUAL_ALL,
        LESS_ANY, LESS_ALL, LESS_EQUAL_ANY, LESS_EQUAL_ALL,
        GREATER_ANY, GREATER_ALL, GREATER_EQUAL_ANY, GREATER_EQUAL_ALL
    };

}
