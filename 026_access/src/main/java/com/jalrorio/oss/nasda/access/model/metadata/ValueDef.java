package com.jalrorio.oss.nasda.access.model.metadata;

import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.TextBuffer;

import java.io.Serializable;

/**
 * This class represents a value definition, which provides both a numeric value
 * and (optionally) a descriptive value text.
 */

public final class ValueDef
    implements Serializable, Comparable<ValueDef>, TextBuffer.Writable
{
    /**
     * Empty text is stored as null, so new ValueDef(1, "") equals new ValueDef(1, null) and
     * getText() never returns an empty string.
     */
    public ValueDef(final long value, final String text)
    {
        // map empty text to null
        final String t = text != null && text.length() == 0 ? null : text;

        myValue = value;
        myText = t;
    }

    public long getValue()
    {
        return myValue;
    }

    /**
     * Returns the descriptive value text (if provided). May be null.
     */

    public String getText()
    {
        return myText;
    }

    @Override
	public boolean equals(final Object o)
    {
        if (o == this)
            return true;

        if (o instanceof ValueDef)
        {
            final ValueDef b = (ValueDef) o;

            return myValue == b.myValue
                && (myText != null ? myText.equals(b.myText) : b.myText == null);
        }

        return false;
    }

    @Override
	public int hashCode()
    {
        // Folds the upper 32 bits of the value into the lower ones so both halves of the long
        // affect the hash.
        final int c1 = (int) (myValue ^ (myValue >> 32));
        final int c2 = myText != null ? myText.hashCode() : 0;

        return c1 * 31 + c2;
    }

    /**
     * Orders by numeric value only. The text is not compared, so definitions with equal values and
     * different texts compare as 0.
     */
    public int compareTo(final ValueDef o)
    {
        final long val = o.myValue;

        if (myValue < val)
            return -1;

        if (myValue == val)
            return 0;

        return 1;
    }

    /** Returns a string representation of this object. */

    @Override
	public String toString()
    {
        return TextBuffer.toString(this);
    }

    public void appendTo(final TextBuffer buf)
    {
        final Stringifier s = new Stringifier(ValueDef.class);

        s.add(myValue);
        s.add(myText);

        s.appendTo(buf);
    }

    private static final long serialVersionUID = 1L;

    private final long myValue;
    private final String myText;
}
