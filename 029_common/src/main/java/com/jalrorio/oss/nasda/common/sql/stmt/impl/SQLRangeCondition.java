/*
 * Writes "expr BETWEEN min AND max" from three required expressions, e.g. age BETWEEN 18 AND 65.
 * Equality and hash are value-based over all three, in that order.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLExpr;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLSimpleCondition;

/**
 * SQL BETWEEN condition
 * 
 */
public class SQLRangeCondition extends SQLSimpleCondition {

	/**
	 * All three must be non-null, which lets equals and hashCode call them without checks.
	 */
	public SQLRangeCondition(SQLExpr expr, SQLExpr minExpr, SQLExpr maxExpr) {
		ValidateArgument.notNull(expr);
		ValidateArgument.notNull(minExpr);
		ValidateArgument.notNull(maxExpr);

		myExpr = expr;
		myMinExpr = minExpr;
		myMaxExpr = maxExpr;
	}

	@Override
	public void appendTo(SQLBuffer buf) {
		buf.append(myExpr);
		buf.append(SQLWord.BETWEEN);
		buf.append(myMinExpr);
		buf.append(SQLWord.AND);
		buf.append(myMaxExpr);
	}

	@Override
	public boolean equals(Object o) {
		return o == this || o instanceof SQLRangeCondition
				&& equalsInstance((SQLRangeCondition) o);
	}

	@Override
	public int hashCode() {
		int c1 = myExpr.hashCode();
		int c2 = myMinExpr.hashCode();
		int c3 = myMaxExpr.hashCode();
		// Order matters: swapping min and max gives a different hash and an unequal condition.
		return (c1 * 31 + c2) * 31 + c3;
	}

	private boolean equalsInstance(SQLRangeCondition b) {
		return myExpr.equals(b.myExpr) && myMinExpr.equals(b.myMinExpr)
				&& myMaxExpr.equals(b.myMaxExpr);
	}

	private SQLExpr myExpr;

	private SQLExpr myMinExpr;

	private SQLExpr myMaxExpr;

}
