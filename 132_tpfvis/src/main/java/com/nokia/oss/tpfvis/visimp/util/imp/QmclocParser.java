package com.nokia.oss.tpfvis.visimp.util.imp;

import java.io.Reader;
import java.util.HashMap;

/**
 * Reads the colour definitions of a qmcloc definition file. The file is a list of entries
 * <pre>
 *   ( kind name value ... )
 * </pre>
 * where kind is colour, font, action, bitmap, symbol, objtype or defaultsize, name an identifier
 * and each value a double-quoted string, a word starting with '#' or a digit (e.g. #60ff60) or an
 * identifier. A '!' starts a comment that runs to the end of the line. Only colour entries are
 * kept: their name maps to their first value.
 */
public final class QmclocParser implements QmclocParserConstants {

    private static final String[] KEYWORDS = { "colour", "font", "action", "bitmap", "symbol", "objtype", "defaultsize" };

    private final ParserInput in;

    private QmclocParser(Reader reader) {
        in = new ParserInput(reader);
    }

    /**
     * @param reader the definition file
     * @return colour name to colour value
     * @throws ParseException if the file does not follow the grammar
     */
    public static HashMap parse(Reader reader) throws ParseException {
        return new QmclocParser(reader).definitions();
    }

    private HashMap definitions() throws ParseException {
        HashMap colours = new HashMap();
        next();
        while (in.kind != EOF) {
            expect(START, "\"(\"");
            if (in.kind < COLOUR || in.kind > DEFAULTSIZE) {
                throw in.unexpected(tokenImage, "one of colour, font, action, bitmap, symbol, objtype, defaultsize");
            }
            int entryKind = in.kind;
            next();
            if (in.kind != ID) {
                throw in.unexpected(tokenImage, tokenImage[ID]);
            }
            String name = in.image;
            next();
            String firstValue = null;
            while (in.kind == VALUE || in.kind == ID) {
                if (firstValue == null && in.kind == VALUE) {
                    firstValue = in.image;
                }
                next();
            }
            expect(END, "\")\"");
            if (entryKind == COLOUR && firstValue != null) {
                colours.put(name, firstValue);
            }
        }
        return colours;
    }

    private void expect(int kind, String expected) throws ParseException {
        if (in.kind != kind) {
            throw in.unexpected(tokenImage, expected);
        }
        next();
    }

    private void next() throws ParseException {
        in.skipBlanks();
        int c = in.peek();
        while (c == '!') {
            in.skipLine();
            in.skipBlanks();
            c = in.peek();
        }
        if (c == -1) {
            in.kind = EOF;
            in.image = "";
        } else if (c == '(' || c == ')') {
            in.read();
            in.kind = c == '(' ? START : END;
            in.image = String.valueOf((char) c);
        } else if (c == '"') {
            in.image = in.readString();
            in.kind = VALUE;
        } else {
            StringBuilder word = new StringBuilder();
            while (c != -1 && c != '(' && c != ')' && c != '"' && c != '!' && !Character.isWhitespace((char) c)) {
                word.append((char) in.read());
                c = in.peek();
            }
            in.image = word.toString();
            char first = in.image.charAt(0);
            if (first == '#' || first == '-' || Character.isDigit(first)) {
                in.kind = VALUE;
            } else {
                in.kind = ID;
                for (int i = 0; i < KEYWORDS.length; i++) {
                    if (KEYWORDS[i].equals(in.image)) {
                        in.kind = COLOUR + i;
                    }
                }
            }
        }
    }
}
