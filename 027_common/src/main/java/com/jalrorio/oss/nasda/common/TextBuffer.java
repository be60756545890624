/*
 * Text builder on top of CharBuffer that adds indentation, line tracking and soft spacing. Each
 * write of visible text first resolves a pending soft space, writing a space or a line break
 * depending on whether the current line has reached the format's break position. It then writes
 * the current indent once per line, before the first visible character. Newlines reset the indent
 * and whitespace state. Writable objects render themselves through appendObject, so the SPACE,
 * HARD_SPACE and LF markers can be mixed with ordinary values.
 */
package com.jalrorio.oss.nasda.common;

import java.util.Arrays;

public class TextBuffer extends CharBuffer {

    public interface Writable {

        void appendTo(TextBuffer buf);
    }

    public TextBuffer(int capacity) {
        super(capacity);
    }

    public TextBuffer() {
        this(1000);
    }

    /**
     * @return previous format.
     */
    public Format setFormat(Format format) {
        if (format == null) {
            throw new IllegalArgumentException();
        }
        Format prevFormat = myFormat;
        myFormat = format;
        // The break position is cached so startNonWhitespace can read it on every write.
        myLineBreakPosition = format.getLineBreakPosition();
        return prevFormat;
    }

    public final Format getFormat() {
        return myFormat;
    }

    @Override
    public void append(String s, int offset, int len) {
        if (len == 0) {
            return;
        }
        startNonWhitespace();

        final int end = offset + len;
        int pos;
        // indexOf returns -1 when no newline remains, which fails the >= offset test; pos < end
        // stops newlines beyond the slice from being consumed.
        while (offset < end && (pos = s.indexOf('\n', offset)) >= offset && pos < end) {
            // Empty segments get no indent, so blank lines stay empty; "a\n\nb" at one level of
            // four spaces gives "    a", an empty line and "    b".
            if (pos > offset) {
                doIndent();
            }
            super.append(s, offset, pos - offset);
            newLine();
            offset = pos + 1;
        }
        // Write the final stuff - Not ending with newline
        if (end > offset) {
            doIndent();
            super.append(s, offset, end - offset);
            myHasWhitespace = false;
        }
    }

    @Override
    public void append(char[] s, int offset, int len) {
        if (len == 0) {
            return;
        }
        startNonWhitespace();

        final int end = offset + len;
        // Same splitting as the String overload, done by scanning the array instead of indexOf.
        for (int i = offset; i < end; i++) {
            char c = s[i];
            if (c == '\n') {
                if (i > offset) {
                    doIndent();
                }
                super.append(s, offset, i - offset);
                newLine();
                offset = i + 1;
            }
        }
        // Write the final stuff - Not ending with newline
        if (end > offset) {
            doIndent();
            super.append(s, offset, end - offset);
            myHasWhitespace = false;
        }
    }

    @Override
    public void append(char c) {
        // A newline skips startNonWhitespace, so a pending soft space is dropped rather than
        // written at the end of the line.
        if (c == '\n') {
            newLine();
        } else {
            startNonWhitespace();
            doIndent();
            super.append(c);
        }
    }

    public final void appendSpace() {
        // Only marks the space as pending, and only if whitespace was not just written;
        // startNonWhitespace later turns it into a space or a line break.
        if (!myHasWhitespace) {
            myIsWhitespaceRequired = true;
        }
    }

    public final void appendHardSpace() {
        // Written at once, without indenting; the check keeps consecutive spaces from doubling.
        if (!myHasWhitespace) {
            super.append(' ');
            startWhitespace();
        }
    }

    public void newLine() {
        super.append('\n');
        myIsIndented = false;
        // Records where the new line begins so getLineSize counts only this line, indent included.
        myLineStartPos = length();
        startWhitespace();
    }

    public final void appendWord(String s) {
        if (s == null) {
            throw new IllegalArgumentException();
        }
        appendSpace();
        append(s);
        // Does not start whitespace.
        myIsWhitespaceRequired = true;
    }

    public final void incrIndent() {
        if (myIndentStrings == null) {
            myIndentStrings = new String[10];
        } else if (myIndentLevel == myIndentStrings.length) {
            String[] newData = new String[myIndentLevel * 2];
            System.arraycopy(myIndentStrings, 0, newData, 0, myIndentLevel);
            myIndentStrings = newData;
        }
        // Each level stores the indent string the format had when the level was opened, so a later
        // setFormat affects only levels opened afterwards. The array starts at 10 slots and
        // doubles when full: opening the 11th level grows it to 20.
        myIndentStrings[myIndentLevel++] = myFormat.getIndentString();
    }

    public final void decrIndent() {
        if (myIndentLevel == 0) {
            throw new IllegalStateException();
        }
        // Only the level drops; indent already written on the current line stays, and the change
        // shows from the next line.
        myIndentLevel--;
    }

    public int getLineSize() {
        return length() - myLineStartPos;
    }

    @Override
    public void appendObject(Object o) {
        if (o instanceof Writable) {
            ((Writable) o).appendTo(this);
        } else {
            super.appendObject(o);
        }
    }

    public static String toString(Writable o) {
        TextBuffer buf = new TextBuffer(1000);
        o.appendTo(buf);
        return buf.toString();
    }

    // A Space. Will break line if no space available on line.
    public static final Object SPACE = new Writable() {

        @Override
        public void appendTo(TextBuffer buf) {
            buf.appendSpace();
        }
    };

    // A Hard space. Always stays on same line.
    public static final Object HARD_SPACE = new Writable() {

        @Override
        public void appendTo(TextBuffer buf) {
            buf.appendHardSpace();
        }
    };

    public static final Object LF = new Writable() {

        @Override
        public void appendTo(TextBuffer buf) {
            buf.newLine();
        }
    };

    public static final class Format {

        /**
         * Integer.MAX_VALUE is never reached by a line size, so with this value soft spaces never
         * break lines.
         */
        public static final int UNDEF_LINE_BREAK_POS = Integer.MAX_VALUE;

        public static final Format INDENT_2 = new Format(2);
        public static final Format INDENT_4 = new Format(4);
        public static final Format DEFAULT = INDENT_4;

        public Format(String indentString, int lineBreakPos) {
            if (indentString == null) {
                throw new IllegalArgumentException();
            }
            myIndentString = indentString;
            setLineBreakPosition(lineBreakPos);
        }

        public Format(int indentSize, int lineBreakPos) {
            setIndentString(indentSize);
            setLineBreakPosition(lineBreakPos);
        }

        public Format(int indentSize) {
            setIndentString(indentSize);
        }

        public String getIndentString() {
            return myIndentString;
        }

        public int getLineBreakPosition() {
            return myLineBreakPos;
        }

        private void setIndentString(int indentSize) {
            if (indentSize < 0) {
                throw new IllegalArgumentException();
            }
            // Other sizes build a string of that many spaces.
            switch (indentSize) {
            case 0:
                myIndentString = "";
                break;
            case 2:
                myIndentString = "  ";
                break;
            case 4:
                myIndentString = "    ";
                break;
            default:
                char[] s = new char[indentSize];
                Arrays.fill(s, ' ');
                myIndentString = new String(s);
                break;
            }
        }

        private void setLineBreakPosition(int lineBreakPos) {
            if (lineBreakPos <= 0) {
                throw new IllegalArgumentException();
            }
            myLineBreakPos = lineBreakPos;
        }

        private String myIndentString = "    ";

        private int myLineBreakPos = UNDEF_LINE_BREAK_POS;
    }

    public static final Object[] LIST_SEPARATOR = { ",", SPACE };

    private void doIndent() {
        // myIsIndented makes the indent appear once per line; newLine clears it.
        if (!myIsIndented) {
            myIsIndented = true;
            for (int i = 0; i < myIndentLevel; i++) {
                String s = myIndentStrings[i];
                super.append(s, 0, s.length());
            }
        }
    }

    private void startWhitespace() {
        myHasWhitespace = true;
        myIsWhitespaceRequired = false;
    }

    private void startNonWhitespace() {
        if (myIsWhitespaceRequired) {
            // The choice rests on the current line length alone, before the next text is written:
            // with break position 80, a line of 79 characters gets a space and one of 80 gets a
            // line break, so the following text can run past the position.
            if (getLineSize() < myLineBreakPosition) {
                appendHardSpace();
            } else {
                newLine();
            }
        }
        myHasWhitespace = false;
    }

    private String[] myIndentStrings;
    private int myIndentLevel;
    private boolean myIsIndented = false;
    private int myLineStartPos;
    private Format myFormat = Format.DEFAULT;
    private int myLineBreakPosition = Format.UNDEF_LINE_BREAK_POS;
    /**
     * Starts true so a soft space requested at the very beginning is ignored.
     */
    private boolean myHasWhitespace = true;
    private boolean myIsWhitespaceRequired = false;
}
