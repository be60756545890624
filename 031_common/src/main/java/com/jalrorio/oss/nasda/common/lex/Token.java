package com.jalrorio.oss.nasda.common.lex;

/*
 * Represents a generic type of token (terminal or non-terminal), resulted from lexical analysis.
 *
 */
public abstract class Token {
}
