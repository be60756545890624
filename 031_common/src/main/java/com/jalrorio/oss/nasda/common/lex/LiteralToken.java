package com.jalrorio.oss.nasda.common.lex;

/**
 * Literal token such as string, integer, and float.
 *
 */
public abstract class LiteralToken extends Token {
}
