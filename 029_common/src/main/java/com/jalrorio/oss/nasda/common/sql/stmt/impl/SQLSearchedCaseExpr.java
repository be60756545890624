/*
 * Writes a searched CASE expression: CASE, each WHEN clause separated by spaces, an optional ELSE,
 * then END. Its datatype is always reported as ANY rather than derived from the branches. Equality
 * and hash cover the WHEN list and the ELSE expression.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.TextBuffer;
import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLDatatype;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLExpr;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLObject;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLSearchedWhenClause;

import java.util.List;

public class SQLSearchedCaseExpr extends SQLObject implements SQLExpr {

	public SQLSearchedCaseExpr(List<SQLSearchedWhenClause> whenClauses,
			SQLExpr elseExpr) {
		// The list goes through the element-type check and is then stored by reference, so later
		// changes to it appear in the output.
		ValidateArgument.elementsInstanceOfOrNull(whenClauses, SQLSearchedWhenClause.class);

		myWhenClauses = whenClauses;
		myElseExpr = elseExpr;
	}

	@Override
	public SQLDatatype getDatatype() {
		return SQLDatatype.ANY;
	}

	@Override
	public void appendTo(SQLBuffer buf) {
		buf.append(SQLWord.CASE);
		buf.appendAll(myWhenClauses, TextBuffer.SPACE);
		// A null else expression leaves out ELSE entirely, e.g. CASE WHEN x THEN 1 END.
		if (myElseExpr != null) {
			buf.append(SQLWord.ELSE);
			buf.append(myElseExpr);
		}
		buf.append(SQLWord.END);
	}

	@Override
	public boolean equals(Object o) {
		return o == this || o instanceof SQLSearchedCaseExpr
				&& equalsInstance((SQLSearchedCaseExpr) o);
	}

	@Override
	public int hashCode() {
		int c1 = myWhenClauses.hashCode();
		// A missing ELSE hashes as 0 and equals only another missing ELSE.
		int c2 = myElseExpr == null ? 0 : myElseExpr.hashCode();
		return c1 * 31 + c2;
	}

	private boolean equalsInstance(SQLSearchedCaseExpr b) {
		return myWhenClauses.equals(b.myWhenClauses) && (myElseExpr == null ? b.myElseExpr == null
				: myElseExpr.equals(b.myElseExpr));
	}

	private final List<SQLSearchedWhenClause> myWhenClauses;

	private final SQLExpr myElseExpr;

}
