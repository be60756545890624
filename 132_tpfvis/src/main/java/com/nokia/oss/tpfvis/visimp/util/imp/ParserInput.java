package com.nokia.oss.tpfvis.visimp.util.imp;

import java.io.IOException;
import java.io.Reader;

/**
 * Characters of a parser's input with their line and column, and the token the parser looks at.
 * The parsers that use it recognise their own token kinds.
 */
class ParserInput {

    private final Reader reader;
    private int next = -2;
    private int line = 1;
    private int column = 0;

    /** Kind of the current token, one of the parser's constants. */
    int kind;
    /** Text of the current token, without the quotes of a string. */
    String image;
    int tokenLine;
    int tokenColumn;

    ParserInput(Reader reader) {
        this.reader = reader;
    }

    /** The next character without consuming it, -1 at the end. */
    int peek() throws ParseException {
        if (next == -2) {
            try {
                next = reader.read();
            } catch (IOException e) {
                throw new ParseException("The input cannot be read: " + e.getMessage());
            }
        }
        return next;
    }

    int read() throws ParseException {
        int c = peek();
        next = -2;
        if (c == '\n') {
            line++;
            column = 0;
        } else {
            column++;
        }
        return c;
    }

    /** Skips blanks (carriage return, line feed, space, tab, form feed) and marks where the token starts. */
    void skipBlanks() throws ParseException {
        int c = peek();
        while (c == '\r' || c == '\n' || c == ' ' || c == '\t' || c == '\f') {
            read();
            c = peek();
        }
        tokenLine = line;
        tokenColumn = column + 1;
    }

    /** Reads a double-quoted string; a backslash takes the next character as it is. */
    String readString() throws ParseException {
        StringBuilder text = new StringBuilder();
        read();
        int c = read();
        while (c != '"') {
            if (c == -1 || c == '\n') {
                throw new ParseException("<EOF>", tokenLine, tokenColumn, "the end of the string");
            }
            if (c == '\\') {
                c = read();
            }
            text.append((char) c);
            c = read();
        }
        return text.toString();
    }

    /** Skips the rest of the line. */
    void skipLine() throws ParseException {
        int c = peek();
        while (c != -1 && c != '\n') {
            read();
            c = peek();
        }
    }

    ParseException unexpected(String[] tokenImage, String expected) {
        String found = kind == 0 ? tokenImage[0] : "\"" + image + "\"";
        return new ParseException(found, tokenLine, tokenColumn, expected);
    }
}
