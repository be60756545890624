/*
 * Builds a comparison against a quantified list, writing the left side, the operator, the
 * quantifier and the right side in that order, e.g. x = ANY (1, 2). The two public constructors
 * fix the allowed pairings. One takes a single expression, any comparison operator and an
 * expression list. The other takes a tuple, an equality operator and a list of tuples. Both
 * forward to a private constructor that rejects nulls and stores both sides as plain items.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLComparisonOperator;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLEqualityOperator;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLExpr;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLExprList;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLExprTuple;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLExprTupleList;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLItem;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLQuantifier;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLSimpleCondition;

/**
 * SQL quantified comparison condition like EXPR = ANY (VALUE1, VALUE2, VALUE3)
 * 
 */
public class SQLQuantifiedComparisonCondition extends SQLSimpleCondition {

	public SQLQuantifiedComparisonCondition(SQLExpr expr,
			SQLComparisonOperator compOp, SQLQuantifier quantifier,
			SQLExprList exprList) {
		// The arguments are reordered so the private constructor receives both sides first. The
		// tuple form can use the same constructor because an SQLEqualityOperator is accepted where
		// an SQLComparisonOperator is expected.
		this(expr, exprList, compOp, quantifier);
	}

	public SQLQuantifiedComparisonCondition(SQLExprTuple exprTuple,
			SQLEqualityOperator compOp, SQLQuantifier quantifier,
			SQLExprTupleList exprTupleList) {
		this(exprTuple, exprTupleList, compOp, quantifier);
	}

	@Override
	public void appendTo(SQLBuffer buf) {
		buf.append(myItem1);
		buf.append(myCompOp);
		buf.append(myQuantifier);
		buf.append(myItem2);
	}

	@Override
	public boolean equals(Object o) {
		return o == this || o instanceof SQLQuantifiedComparisonCondition
				&& equalsInstance((SQLQuantifiedComparisonCondition) o);
	}

	@Override
	public int hashCode() {
		int c1 = myItem1.hashCode();
		int c2 = myItem2.hashCode();
		int c3 = myCompOp.hashCode();
		int c4 = myQuantifier.hashCode();
		// Combines the four fields in order using a multiplier of 31. Every field is non-null
		// after construction, so no null checks are needed.
		return ((c1 * 31 + c2) * 31 + c3) * 31 + c4;
	}

	private SQLQuantifiedComparisonCondition(SQLItem item1, SQLItem item2,
			SQLComparisonOperator compOp, SQLQuantifier quantifier) {
		ValidateArgument.notNull(item1);
		ValidateArgument.notNull(item2);
		ValidateArgument.notNull(compOp);
		ValidateArgument.notNull(quantifier);

		myItem1 = item1;
		myItem2 = item2;
		myCompOp = compOp;
		myQuantifier = quantifier;
	}

	/**
	 * Compares all four parts, so the same operands with a different quantifier, e.g. ANY versus
	 * ALL, are unequal.
	 */
	private boolean equalsInstance(SQLQuantifiedComparisonCondition b) {
		return myItem1.equals(b.myItem1) && myItem2.equals(b.myItem2)
				&& myCompOp.equals(b.myCompOp)
				&& myQuantifier.equals(b.myQuantifier);
	}

	private final SQLItem myItem1;

	private final SQLItem myItem2;

	private final SQLComparisonOperator myCompOp;

	private final SQLQuantifier myQuantifier;

}
