package com.jalrorio.oss.nasda.common;

import java.util.Arrays;

/**
 * A growable character buffer with capability to insert hard spaces
 * that do not allow breaking lines at their position and insert soft
 * spaces that are replaced with a line break if the line size exceeds
 * a preset limit.
 *
 */
public class TextBuffer extends CharBuffer
{
	/**
	 * Entities implementing this interface are able to serialize themselves
	 * into a <code>TextBuffer</code>.
	 */
	public interface Writable {

		/**
		 * Writes this instance into the specified buffer.
		 */
		void appendTo(TextBuffer buf);
	}

	/**
	 * (breakable) space might be converted to a new line
	 */
	public static final Object SPACE =
		new Writable() { public void appendTo(TextBuffer buf) { buf.appendSpace(); }};

	/**
	 * (not breakable) space always converted to an actual space character
	 */
	public static final Object HARD_SPACE =
		new Writable() { public void appendTo(TextBuffer buf) { buf.appendHardSpace(); }};

	/**
	 * line break
	 */
	public static final Object LF =
		new Writable() { public void appendTo(TextBuffer buf) { buf.newLine(); }};

	/**
	 * separator for a list of items
	 */
	public static final Object[] LIST_SEPARATOR =
	{
    ",",
    SPACE
	};


	/**
	 * Creates a <code>TextBuffer</code> having specified initial capacity.
	 */
	public TextBuffer (int capacity)
	{
		super(capacity);
	}

	/**
	 * Creates a <code>TextBuffer</code> using default initial capacity.
	 */
	public TextBuffer()
	{
		super(1000);
	}


	/**
	 * Sets formatting for this <code>TextBuffer</code>
	 */
	public Format setFormat (Format format)
	{
		if (format == null)
			throw new IllegalArgumentException();

		Format prevFormat = myFormat;
		myFormat = format;

		// Cached for startNonWhitespace. Format has no public setters, so this copy stays in step
		// with myFormat.
		myLineBreakPosition = format.getLineBreakPosition();

		return prevFormat;
	}

	/**
	 * Retrieves a format of this <code>TextBuffer</code>
	 */
	public final Format getFormat() { return myFormat; }


	/**
	 * Appends a part of an input <code>String</code> to this CharBuffer,
	 * indenting each new line.
	 */
	public void append (String s, int offset, int len)
	{
    if (len == 0)
			return;

		startNonWhitespace();

		int	pos;
		int	end = offset+len;

		while (offset < end && (pos = s.indexOf('\n', offset))>=offset && pos<end)
		{
			// println any string preceding the identified '\n'
			if (pos > offset) doIndent();
			super.append(s, offset, pos - offset);
			newLine();

			offset = pos + 1;
		}

		// append the remainder (or full input string if no '\n' found)
		if (end > offset)
		{
			doIndent();
			super.append(s, offset, end - offset);

			// newLine in the loop set the whitespace flag. Text after the last line break must
			// clear it so that a following space takes effect.
			myHasWhitespace = false;
		}
	}

	/**
	 * Appends a character array to this CharBuffer.
	 */
	public void append (char[] s, int offset, int len)
	{
    if (len == 0)
			return;

		startNonWhitespace();

		int end = offset+len;
		for (int i = offset; i < end; i++)
		{
			char c=s[i];

			if (c == '\n')
			{
				if (i > offset) doIndent();
				super.append(s, offset, i - offset);
				newLine();

				offset = i + 1;
			}
		}

		// append the remainder (or full input string if no '\n' found)
		if (end > offset)
		{
			doIndent();
			super.append(s, offset, end - offset);
			myHasWhitespace = false;
		}
	}

	/**
	 * Appends a <code>char</code> to this CharBuffer.
	 * If needed, the buffer size is increased.
	 */
	public void append (char c)
	{
		if (c == '\n')
		{
			newLine();
		}
		else
		{
			startNonWhitespace();
			doIndent();
			super.append(c);
		}
	}

	/**
	 * (breakable) space might be converted to a new line
	 *
	 * @see #appendHardSpace()
	 */
	public final void appendSpace()
	{
		// Only marks a pending separator; startNonWhitespace decides whether it becomes a space or
		// a line break once text follows. Repeated soft spaces collapse to one. A soft space right
		// after a line break or a hard space is dropped.
		if (!myHasWhitespace)
			myIsWhitespaceRequired = true;
	}

	/**
	 * (not breakable) space always converted to an actual space character
	 *
	 * @see #appendSpace()
	 */
	public final void appendHardSpace()
	{
		// Consecutive hard spaces, or one right after a line break, write nothing. Writing one
		// also cancels a pending soft space.
		if (!myHasWhitespace)
		{
			super.append(' ');
			startWhitespace();
		}
	}

	/**
	 * inserts new line
	 */
	public void newLine()
	{
		super.append('\n');

		myIsIndented = false;
		myLineStartPos = length();

		// Clears any pending soft space so that no separator is written at the start of the new
		// line.
		startWhitespace();
	}

	/**
	 * Appends a token in between spaces.
	 * @param s  token to be appended, null not permitted
	 */
	public final void appendWord (String s)
	{
		if (s == null)
			throw new IllegalArgumentException();

		appendSpace();
		append(s);

		// A separator is also requested after the word, so the next text is kept apart from it.
		myIsWhitespaceRequired = true;
	}


	/**
	 * increases indentation by the value specified with {@link Format}
	 */
	public final void incrIndent()
	{
		if (myIndentStrings == null)
			myIndentStrings = new String[10];
		else if (myIndentLevel == myIndentStrings.length)
		{
			// Doubles the capacity when full, e.g. 10 slots grow to 20 when the eleventh level is
			// added.
			String[] newData = new String[myIndentLevel * 2];
			System.arraycopy(myIndentStrings, 0, newData, 0, myIndentLevel);
			myIndentStrings = newData;
		}

		// Each level keeps the indent string in effect when it was added, so a later setFormat
		// changes only the levels added after it.
		myIndentStrings[myIndentLevel++] = myFormat.getIndentString();
	}

	/**
	 * decreases indentation by the value specified with {@link Format}
	 */
	public final void decrIndent()
	{
		if (myIndentLevel == 0)
			throw new IllegalStateException();

		--myIndentLevel;
	}

	/**
	 * retrieves line size measured in characters
	 */
	public int getLineSize()
	{
		return length() - myLineStartPos;
	}


	//
	// CharBuffer methods overridden
	//

	/**
	 * Appends either a <code>String</code> or an instance of {@link Writable}
	 * or its string representation into this <code>TextBuffer</code>.
	 */
	public void appendObject (Object o)
	{
		// Writable values such as SPACE, HARD_SPACE and LF act as commands on this buffer rather
		// than being written as text.
		if (o instanceof Writable)
			((Writable) o).appendTo(this);
		else
			super.appendObject(o);
	}


	/**
	 * Factory method to generate string representation of the input object
	 *
	 * @return string representation of the input object
	 */
	public static String toString (Writable o)
	{
		TextBuffer	buf = new TextBuffer(1000);
		o.appendTo(buf);
		return buf.toString();
	}


	//
	// Supporting methods
	//

	/**
	 * appends leading spaces before new text being inserted
	 */
	private final void doIndent()
	{
		// Indentation is written lazily, once per line, before its first text. Indent changes made
		// after a line break but before that text still apply to the line.
		if (!myIsIndented)
		{
			myIsIndented = true;
			for (int i = 0 ; i < myIndentLevel; i++)
			{
				String s = myIndentStrings[i];
				super.append(s, 0, s.length());
			}
		}
	}

	private void startWhitespace()
	{
		myHasWhitespace = true;
		myIsWhitespaceRequired = false;
	}

	private void startNonWhitespace()
	{
		if (myIsWhitespaceRequired)
		{
			// The break is decided before the next token is written, so a line may run past the
			// limit by one token. With a limit of 80, a line holding 79 characters gets a space
			// and then the token; at 80 it gets a line break instead.
			if (getLineSize() < myLineBreakPosition)
				appendHardSpace();
			else
				newLine();
		}

		myHasWhitespace = false;
	}


	/**
	 * Specifies text formatting, e.g. indentation
	 */
	public static final class Format
	{
	    /**
	     * Value indicating that line break position has not been initialized
	     */
	    public static final int     UNDEF_LINE_BREAK_POS = Integer.MAX_VALUE;

		/**
		 * default text indentation setting with 2 spaces
		 */
		public static final Format INDENT_2 = new Format(2);

		/**
		 * default text indentation setting with 4 spaces
		 */
		public static final Format INDENT_4 = new Format(4);

		/**
		 * default text formatting
		 */
		public static final Format DEFAULT = INDENT_4;

		/**
		 * Creates formatting structure with specified properties
		 *
		 * @param indentString - any arbitrary string appended to denote
		 * one level of indentation
		 *
		 * @param lineBreakPos - preferred line maximal length measured
		 * in characters that can be modified if it cannot be applied
		 * because of some formatting rules
		 */
		public Format(String indentString, int lineBreakPos)
		{
			if (indentString == null)
				throw new IllegalArgumentException();

			myIndentString = indentString;

			setLineBreakPosition(lineBreakPos);
		}

		/**
		 * Creates formatting structure with specified properties
		 *
		 * @param indentSize - number of spaces inserted for one level of
		 * indetation
		 *
		 * @param lineBreakPos - preferred line maximal length measured
		 * in characters that can be modified if it cannot be applied
		 * because of some formatting rules
		 */
		public Format(int indentSize, int lineBreakPos)
		{
			setIndentString(indentSize);

			setLineBreakPosition(lineBreakPos);
		}

		/**
		 * Creates formatting structure with specified properties
		 *
		 * @param indentSize - number of spaces inserted for one level of
		 * indetation

		 */
		public Format(int indentSize)
		{
			// Leaves the line break position at UNDEF_LINE_BREAK_POS, so soft spaces in this
			// format are not wrapped.
			setIndentString(indentSize);
		}

		/**
		 * Retrieves string that is used to decorate indentation levels according
		 * to this format.
		 *
		 * @return indent string
		 */
		public String   getIndentString() { return myIndentString; }
		/**
		 * Retrieves preferred line maximal length in characters
		 *
		 * @return line length
		 */
		public int      getLineBreakPosition()   { return myLineBreakPos; }


		//
		// Internal routines
		//

		private void setIndentString(int indentSize)
		{
			if (indentSize < 0)
				throw new IllegalArgumentException();

			switch (indentSize)
			{
			case 0: myIndentString = ""; break;
			case 2: myIndentString = "  "; break;
			case 4: myIndentString = "    "; break;
			default:
				{
					char[]  s = new char[indentSize];

					Arrays.fill(s, ' ');
					myIndentString = new String(s);
				}
			}
		}

		private void setLineBreakPosition(int lineBreakPos)
		{
			// Must be positive. A limit of 0 would turn every soft space into a line break.
			if (lineBreakPos <= 0)
				throw new IllegalArgumentException();

			myLineBreakPos = lineBreakPos;
		}


		private String	myIndentString = "    ";
		private int		myLineBreakPos = Integer.MAX_VALUE;
	}



	private boolean	myIsIndented = false;

	private int		myLineStartPos;

	private String[] myIndentStrings;
	private int      myIndentLevel;


	private Format	 myFormat = Format.DEFAULT;
	/**
	 * Relies on myFormat being initialised first. With DEFAULT this is UNDEF_LINE_BREAK_POS, so
	 * soft spaces do not turn into line breaks until a format with a limit is set.
	 */
	private int		 myLineBreakPosition = myFormat.getLineBreakPosition();

	/**
	 * true if the text buffer contains non-written space inserted previously
	 */
	private boolean	myHasWhitespace = true;

	/**
	 * flag indicating that whitespace is required at next append()
	 */
	private boolean	myIsWhitespaceRequired = false;
}
