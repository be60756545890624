/*
 * Represents an SQL operator as a shared constant that wraps one token and writes it with a space
 * on each side. The constants cover arithmetic, concatenation, assignment, logical, range,
 * membership, pattern and bitwise operators. Callers place them between operand items in a buffer,
 * and the padding keeps the operands apart.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLItem;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLObject;

/**
 * SQL operator (+, -, LIKE, AND, OR, etc)
 * 
 */
public class SQLOperator extends SQLObject {

	public static final SQLOperator PLUS = new SQLOperator(SQLToken.PLUS_TOKEN);
	public static final SQLOperator MINUS = new SQLOperator(SQLToken.MINUS_TOKEN);
	public static final SQLOperator MULT = new SQLOperator(SQLToken.ASTERISK_TOKEN);
	public static final SQLOperator DIV = new SQLOperator(SQLToken.SLASH_TOKEN);
	public static final SQLOperator CONCATENATION = new SQLOperator(SQLToken.CONCAT_TOKEN);
	public static final SQLOperator ASSIGN = new SQLOperator(SQLToken.EQUAL_TOKEN);
	public static final SQLOperator AND = new SQLOperator(SQLToken.AND);
	public static final SQLOperator BETWEEN = new SQLOperator(SQLToken.BETWEEN);
	public static final SQLOperator IN = new SQLOperator(SQLToken.IN);
	public static final SQLOperator LIKE = new SQLOperator(SQLToken.LIKE);
	public static final SQLOperator NOT = new SQLOperator(SQLToken.NOT);
	public static final SQLOperator OR = new SQLOperator(SQLToken.OR);
	// bit operators
	public static final SQLOperator BITWISE_AND = new SQLOperator(SQLToken.BITWISE_AND_TOKEN);
	public static final SQLOperator BITWISE_OR = new SQLOperator(SQLToken.BITWISE_OR_TOKEN);
	public static final SQLOperator BITWISE_NOT = new SQLOperator(SQLToken.BITWISE_NOT_TOKEN);

	public static final String OUTER_JOIN = "(+)";

	@Override
	public void appendTo(SQLBuffer buf) {
		// The spaces on both sides keep the operator apart from its operands, e.g. "a + b" rather
		// than "a+b".
		buf.appendSpace();
		myToken.appendTo(buf);
		buf.appendSpace();
	}

	/**
	 * Protected, so further operators come only from subclasses or the constants above. A null
	 * token is rejected at construction.
	 */
	protected SQLOperator(SQLItem token) {
		ValidateArgument.notNull(token);
		this.myToken = token;
	}

	/**
	 * The token is written unchanged on each appendTo.
	 */
	private final SQLItem myToken;

}
