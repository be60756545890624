/*
 * Writes text so that each line starts with the indent string repeated once per indent level.
 * Every write overload funnels into write(char[], int, int), which splits text at '\n', indents
 * each new line once through doIndent and ends lines through println. println clears the indented
 * flag so the next text gets a fresh indent.
 */
package com.jalrorio.oss.nasda.common.util.io;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Writer;

public class IndentPrintWriter extends PrintWriter {
    public IndentPrintWriter(Writer w) {
        super(w);
    }

    public IndentPrintWriter(OutputStream out) {
        super(out, true);
    }

    /* (non-Javadoc)
     * @see java.io.PrintWriter#write(java.lang.String, int, int)
     */
    @Override
    public void write(String s, int off, int len) {
        char[] buf = new char[len];
        s.getChars(off, off + len, buf, 0);
        this.write(buf, 0, len);
    }

    /* (non-Javadoc)
     * @see java.io.PrintWriter#write(int)
     */
    @Override
    public void write(int c) {
        this.write(new char[] { (char) c }, 0, 1);
    }

    /* (non-Javadoc)
     * @see java.io.PrintWriter#write(char[], int, int)
     */
    @Override
    public void write(char[] buf, int off, int len) {
        // Example with indent 1 and "a\r\nb": writes "    a", a line separator in place of "\r\n",
        // then "    b" with no separator. A '\r' is dropped only when it directly precedes '\n' in
        // the same call, since prevChar restarts at '\0'.
        int end = off + len;
        char prevChar = '\0';
        for (int i = off; i < end; i++) {
            char ch = buf[i];
            if (ch == '\n') {
                doIndent();
                int subLen = i - off;
                if (prevChar == '\r')
                    subLen--;
                super.write(buf, off, subLen);
                this.println();
                off = i + 1;
            }
            prevChar = ch;
        }
        if (end > off) {
            doIndent();
            super.write(buf, off, end - off);
        }
    }

    /* (non-Javadoc)
     * @see java.io.PrintWriter#println()
     */
    @Override
    public void println() {
        super.println();
        // Clearing the flag makes the next written text start with a fresh indent.
        myIndented = false;
    }

    /* (non-Javadoc)
     * @see java.io.PrintWriter#print(java.lang.String)
     */
    @Override
    public void print(String s) {
       super.print(s);
    }

    public void incrIndent() {
        myIndent++;
    }

    public void decrIndent() {
        myIndent--;
    }

    public int getIndent() {
        return myIndent;
    }

    public void setIndent(int level) {
        myIndent = level;
    }

    public String getIndentString() {
        return myIndentString;
    }

    public void setIndentString(String indentString) {
        myIndentString = indentString;
    }

    private final void doIndent() {
        if (!myIndented) {
            // The flag is set before writing because super.write(String) routes back through the
            // overridden write(String, int, int) and so into doIndent. Setting it first stops the
            // indent from recursing.
            myIndented = true;
            for (int i = 0; i < myIndent; i++)
                super.write(myIndentString);
        }
    }
    private int myIndent = 0;
    private boolean myIndented = false;
    private String myIndentString = "    ";
}
