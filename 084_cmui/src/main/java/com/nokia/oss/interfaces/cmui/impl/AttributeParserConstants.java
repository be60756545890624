/*
 * Numeric codes shared by the attribute pattern tokenizer and parser: token kinds, lexical states
 * and printable token names.
 */
package com.nokia.oss.interfaces.cmui.impl;

/**
 * Token literal values and constants.
 */
public interface AttributeParserConstants {

	/**
	 * End of File
	 */
	int EOF = 0;
	/**
	 * Token kinds are numbered 0 to 14, and each value indexes its display string in tokenImage.
	 */
	int VAR_START = 1;
	int FUNC_START = 2;
	int SUB_START = 3;
	int SUB_END = 4;
	int TEXT = 5;
	int VAR_NAME = 6;
	int VAR_END = 7;
	int STRING_1 = 8;
	int STRING_2 = 9;
	int STRING_hash = 10;
	int STRING_3 = 11;
	int STRING_4 = 12;
	int FUNC_NAME = 13;
	int FUNC_END = 14;
	/**
	 * Lexical state.
	 */
	int DEFAULT = 0;
	/**
	 * Lexical states use a separate numbering from token kinds, so the same number can mean a
	 * state and a kind.
	 */
	int VARIABLE = 1;
	int STRING_LITERAL = 2;
	int STRING_LITERAL_WITH_COMMA = 3;
	int STRING_LITERAL_WITH_PIPE = 4;
	int STRING_LITERAL_WITH_SPACE = 5;
	int FUNCTION = 6;
	/**
	 * Literal token values.
	 */
	String[] tokenImage = { "<EOF>", "\"${\"", "\"@\"", "\"(\"", "\")\"",
			"<TEXT>", "<VAR_NAME>", "\"}\"", "<STRING_1>", "<STRING_2>",
			"<STRING_hash>", "<STRING_3>", "<STRING_4>", "<FUNC_NAME>", "<FUNC_END>" };
}
