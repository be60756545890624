/*
 * Writes a list of SQL items inside brackets, e.g. (a, b, c), with the separators supplied by the
 * buffer's list append. Three final nested subclasses mark the list as an expression tuple, an
 * expression list or a list of tuples. Each subclass defines equals through the shared private
 * list comparison, so lists of different kinds never compare equal even when they hold the same
 * items. The base class itself defines only hashCode, taken from the list.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLExpr;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLExprList;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLExprTuple;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLExprTupleList;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLItem;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLObject;

import java.util.Arrays;
import java.util.List;

/**
 * Comma-separated list of objects parenthesized together
 * 
 */
public class SQLParenthesizedList extends SQLObject {

	/**
	 * Elements must be non-null. The list is kept by reference, not copied, so later changes the
	 * caller makes to a mutable list show up in the output.
	 */
	public SQLParenthesizedList(List<? extends SQLItem> itemList) {
		ValidateArgument.noNullElements(itemList);
		myItemList = itemList;
	}

	@Override
	public void appendTo(SQLBuffer buf) {
		appendTo(buf, myItemList);
	}

	/**
	 * @param buf
	 *            buffer to append list in
	 * @param itemList
	 *            list to append
	 */
	public static void appendTo(SQLBuffer buf, List<? extends SQLItem> itemList) {
		buf.appendBracketStart();
		buf.appendList(itemList);
		buf.appendBracketEnd();
	}

	@Override
	public int hashCode() {
		return myItemList.hashCode();
	}

	/**
	 * Nested classes can call this because private members are shared within the top-level class.
	 * It compares the lists element by element, in order.
	 */
	private boolean equalsInstance(SQLParenthesizedList b) {
		return myItemList.equals(b.myItemList);
	}

	private final List<? extends SQLItem> myItemList;

	public static final class ExprTuple extends SQLParenthesizedList implements
			SQLExprTuple {

		/**
		 * @param expressions
		 *            expressions (can't be null)
		 */
		public ExprTuple(SQLExpr[] expressions) {
			// Arrays.asList returns a fixed-size view backed by the array, so later writes to the
			// array change the tuple.
			super(Arrays.asList(expressions));
		}

		@Override
		public boolean equals(Object o) {
			// Requires the same subclass, so an ExprTuple and an ExprList with equal items are
			// unequal, although their hash codes match.
			return o == this || o instanceof ExprTuple
					&& super.equalsInstance((ExprTuple) o);
		}

	}

	public static final class ExprList extends SQLParenthesizedList implements
			SQLExprList {

		/**
		 * @param expressions
		 *            expressions (can't be null)
		 */
		public ExprList(List<? extends SQLExpr> expressions) {
			super(expressions);
		}

		@Override
		public boolean equals(Object o) {
			return o == this || o instanceof ExprList
					&& super.equalsInstance((ExprList) o);
		}

	}

	public static final class ExprTupleList extends SQLParenthesizedList
			implements SQLExprTupleList {

		/**
		 * @param exprTuples
		 *            expression tuples (can't be null)
		 */
		public ExprTupleList(List<SQLExprTuple> exprTuples) {
			super(exprTuples);
		}

		@Override
		public boolean equals(Object o) {
			return o == this || o instanceof ExprTupleList
					&& super.equalsInstance((ExprTupleList) o);
		}

	}

}
