package com.jalrorio.oss.nasda.common;

import java.util.Collection;
import java.util.Iterator;

/**
 * <p>A low light replacement for {@code StringBuffer}.</p>
 * 
 * @see StringBuffer
 */
public class CharBuffer {

    /**
     * Only the first myLen chars are content. Chars beyond that are stale data left over from
     * earlier appends or a reset.
     */
    private char[] myBuf;
    private int myLen;


    /**
     * Creates a new instance of <tt>CharBuffer</tt> with the specified
     * initial capacity.
     *
     * @param capacity the initial capacity
     */
    public CharBuffer(int capacity) {
        // A capacity of 0 works, because the first append grows the buffer to the needed size. A
        // negative capacity throws.
        myBuf = new char[capacity];
    }


    /**
     * Creates a new instance of <tt>CharBuffer</tt>. The initial 
     * capacity is set to 100 characters.
     */
    public CharBuffer() {
        this(100);
    }


    /**
     * Resets the internal buffer.
     */
    public final void reset() {
        // Keeps the array and its capacity for reuse. Only the length drops, so the old chars stay
        // in the array.
        myLen = 0;
    }


    /**
     * Returns the number of {@code char} in the buffer.
     *  
     * @return int The number of {@code char} in the buffer.
     */
    public int length() {
        return myLen;
    }


    /**
     * <p>Appends a number of characters from a string into the internal buffer.
     * </p>
     * 
     * @param s The string from which to append characters.
     * @param offset The offset from which to start appending characters.
     * @param len The number of characters to append.
     */
    public void append(String s, int offset, int len) {
        // Grows before copying. If getChars then throws for a bad offset or len, myLen stays
        // unchanged, though the array may already be larger.
        int newLen = myLen + len;
        if (newLen > myBuf.length) {
            expandCapacity(newLen);
        }
        s.getChars(offset, offset + len, myBuf, myLen);
        myLen = newLen;
    }


    /**
     * <p>Appends a string into the internal buffer.</p>
     *
     * @param s the string to append. If null is provided, 
     *              {@link String#valueOf(Object)} will have been used
     *              to get the actual string to append.
     */
    public final void append(String s) {
        if (s == null) {
            // A null string appends the four characters "null".
            s = String.valueOf(s);
        }
        append(s, 0, s.length());
    }


    /**
     * <p>Appends a character to the internal buffer.</p>
     * 
     * @param c The character to append.
     */
    public void append(char c) {
        int newLen = myLen + 1;
        if (newLen > myBuf.length) {
            expandCapacity(newLen);
        }
        myBuf[myLen++] = c;
    }


    /**
     * <p>Appends a number of characters in an array to the internal buffer.
     * </p>
     *
     * @param s The array from which to append characters.
     * @param offset The offset from which to start appending characters.
     * @param len The number of characters to append.
     */
    public void append(char[] s, int offset, int len) {
        int newLen = myLen + len;
        if (newLen > myBuf.length) {
            expandCapacity(newLen);
        }
        // The source is passed in before expandCapacity replaces myBuf. So appending a buffer's
        // own array still reads the old chars: "ab" appended to itself gives "abab".
        System.arraycopy(s, offset, myBuf, myLen, len);
        myLen = newLen;
    }


    /**
     * <p>Appends an array of characters to internal buffer.</p>
     *
     * @param s the array of character to append.
     */
    public final void append(char[] s) {
        append(s, 0, s.length);
    }


    /**
     * <p>Appends an {@code int} to the internal buffer.</p>
     *
     * @param value the {@code int} to append.
     * @see String#valueOf(int)
     */
    public final void append(int value) {
        append(String.valueOf(value));
    }


    /**
     * <p>Appends a {@code long} to the internal buffer.</p>
     *
     * @param value the {@code long} to append.
     * @see String#valueOf(long)
     */
    public final void append(long value) {
        append(String.valueOf(value));
    }


    /**
     * <p>Appends a boolean to the internal buffer.</p>
     *
     * @param value the boolean to append.
     * @see String#valueOf(boolean)
     */
    public final void append(boolean value) {
        append(String.valueOf(value));
    }


    /**
     * <p>Appends a {@code float} to the internal buffer.</p>
     *
     * @param value the {@code float} to append.
     * @see String#valueOf(float)
     */
    public final void append(float value) {
        append(String.valueOf(value));
    }


    /**
     * <p>Appends a {@code double} to the internal buffer.</p>
     *
     * @param value the {@code double} to append.
     * @see String#valueOf(double)
     */
    public final void append(double value) {
        append(String.valueOf(value));
    }


    /**
     * Writable is checked first. Object arrays are flattened recursively with no separators, so
     * nested arrays end up joined. Primitive arrays and everything else go through String.valueOf,
     * and null appends "null". An array that contains itself recurses until the stack overflows.
     */
    public void appendObject(Object o) {
        if (o instanceof Writable) {
            ((Writable) o).appendTo(this);
        } else if (o instanceof Object[]) {
            Object[] values = (Object[]) o;
            for (int i = 0; i < values.length; i++) {
                appendObject(values[i]);
            }
        } else if (o instanceof CharBuffer) {
            CharBuffer buf = (CharBuffer) o;
            // Copies only the valid chars of the other buffer, not its stale tail.
            append(buf.myBuf, 0, buf.myLen);
        } else {
            append(String.valueOf(o));
        }
    }


    /**
     * Puts the separator only between elements, so an empty collection appends nothing. For
     * example, [a, b, c] with "," gives "a,b,c". A null separator joins the elements directly, and
     * a null collection throws.
     */
    public final void appendAll(Collection<?> c, Object separator) {
        if (c == null) {
            throw new IllegalArgumentException();
        }
        Iterator<?> i = c.iterator();
        if (i.hasNext()) {
            appendObject(i.next());
            while (i.hasNext()) {
                if (separator != null) {
                    appendObject(separator);
                }
                appendObject(i.next());
            }
        }
    }


    /**
     * Appends the content of this character buffer to the specified
     * <code>CharBuffer</code>
     * 
     * @param buf the buffer to which to append this buffer to
     */
    public final void appendTo(CharBuffer buf) {
        buf.append(myBuf, 0, myLen);
    }


    /**
     * <p>Checks whether this buffer is empty or not.</p>
     *
     * @return <code>true</code> if the buffer contains no characters, 
     *         <code>false</code> otherwise.
     */
    public boolean isEmpty() {
        return myLen == 0;
    }


    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return new String(myBuf, 0, myLen);
    }


    /**
     * <p>Serializes the format-friendly object, and returns the results as a
     * string.</p>
     *
     * @param o The format-friendly object.
     * @return The string representation of the object.
     */
    public static String toString(Writable o) {
        // Starts at 1000 chars and grows as needed.
        CharBuffer buf = new CharBuffer(1000);
        o.appendTo(buf);
        return buf.toString();
    }


    /**
     * Interface for format-friendly objects. To be appendable to a 
     * <code>CharBuffer</code>, an object must implement 
     * this interface.
     *
     * @see CharBuffer#appendObject(Object)
     */
    public interface Writable {

        /**
         * Directs this object to append itself one or more times to
         * the specified buffer by calling methods such as 
         * <code>append</code> or <code>appendObject</code> on the
         * buffer.
         * 
         * @param buf the buffer to which to append
         */
        public void appendTo(CharBuffer buf);
    }

    private void expandCapacity(int minimumCapacity) {
        // Doubles, unless that is still too small. With length 100, needing 150 gives 200, and
        // needing 250 gives 250. With length 0, or if doubling overflows, the required size is
        // used.
        int newCapacity = myBuf.length * 2;
        if (minimumCapacity > newCapacity) {
            newCapacity = minimumCapacity;
        }
        char[] newBuf = new char[newCapacity];
        System.arraycopy(myBuf, 0, newBuf, 0, myLen);
        myBuf = newBuf;
    }
}
