/*
 * Writes the PRIOR keyword before an expression. A binary expression is bracketed so the keyword
 * covers the whole operand, e.g. PRIOR (a + b). Datatype, equality and hash all come from the
 * wrapped expression.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLDatatype;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLExpr;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLObject;

/**
 * Oracle CONNECT BY clause 'PRIOR' operation
 * 
 */
public final class SQLPriorOperation extends SQLObject implements SQLExpr {

	public SQLPriorOperation(SQLExpr expr) {
		ValidateArgument.notNull(expr);
		myExpr = expr;
	}

	@Override
	public void appendTo(SQLBuffer buf) {
		buf.append(SQLWord.PRIOR);
		if (myExpr instanceof SQLBinaryExpr) {
			SQLParenthesizedItem.appendTo(buf, myExpr);
		} else {
			myExpr.appendTo(buf);
		}
	}

	@Override
	public final SQLDatatype getDatatype() {
		// Reports the operand's type unchanged.
		return myExpr.getDatatype();
	}

	@Override
	public boolean equals(Object o) {
		return o == this || o instanceof SQLPriorOperation
				&& myExpr.equals(((SQLPriorOperation) o).myExpr);
	}

	@Override
	public int hashCode() {
		return myExpr.hashCode();
	}

	private final SQLExpr myExpr;

}
