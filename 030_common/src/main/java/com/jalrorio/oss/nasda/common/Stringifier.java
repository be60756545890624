package com.jalrorio.oss.nasda.common;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The Stringifier class is used to construct string representations for basic
 * Java datatypes, including primitives, arrays, characters, strings,
 * collections, maps, throwables and arbitrary objects.
 * <p>
 * An instance collects a comma-separated list of (optionally named) items and
 * writes them enclosed in the brackets of its format, optionally preceded by a
 * type name.
 * <p>
 * Strings that consist only of Java identifier characters are written without
 * quotes; other strings are enclosed in double quotes and characters in single
 * quotes, with escapes for nonprintable characters.
 */
public class Stringifier implements TextBuffer.Writable
{
    /**
     * With no type name the output starts straight at the opening bracket, using the default round
     * brackets on a single line.
     */
    public Stringifier()
    {
        this(Format.DEFAULT);
    }

    /**
     * The format is required, and a null format is rejected here rather than when the text is
     * built.
     */
    public Stringifier(final Format format)
    {
        ValidateArgument.notNull(format);
        this.myFormat = format;
    }

    /**
     * Both the type name and the format must be non-null. The name is written directly before the
     * opening bracket, as in Foo(...).
     */
    public Stringifier(final String typeName, final Format format)
    {
        this(format);
        ValidateArgument.notNull(typeName);
        this.myTypeName = typeName;
    }

    public Stringifier(final String typeName)
    {
        this(typeName, Format.DEFAULT);
    }

    /**
     * Only the part of the class name after the last dot is used; see getClassName.
     */
    public Stringifier(final Class<?> cls)
    {
        this(getClassName(cls), Format.DEFAULT);
    }

    public Stringifier(final Class<?> cls, final Format format)
    {
        this(getClassName(cls), format);
    }

    /**
     * A pair of start and end brackets enclosing a list of items.
     */
    public static final class Brackets
    {
        public static final Brackets BRACKETS = new Brackets("(", ")");
        public static final Brackets SQUARE_BRACKETS = new Brackets("[", "]");
        public static final Brackets ANGLE_BRACKETS = new Brackets("<", ">");
        public static final Brackets BRACES = new Brackets("{", "}");

        public Brackets(final String startBracket, final String endBracket)
        {
            ValidateArgument.notNull(startBracket);
            ValidateArgument.notNull(endBracket);
            this.myStartBracket = startBracket;
            this.myEndBracket = endBracket;
        }

        public String getStartBracket()
        {
            return this.myStartBracket;
        }

        public String getEndBracket()
        {
            return this.myEndBracket;
        }

        private final String myStartBracket;
        private final String myEndBracket;
    }

    /**
     * Output format of a Stringifier, consisting of the brackets, whether items
     * are written on separate lines, and the text format of the buffer.
     */
    public static final class Format
    {
        /**
         * These shared formats never change after construction, since the fields can only be set
         * from the constructors.
         */
        public static final Format DEFAULT = new Format(Brackets.BRACKETS);
        public static final Format SQUARE_BRACKETS = new Format(Brackets.SQUARE_BRACKETS);
        public static final Format BRACES = new Format(Brackets.BRACES);
        public static final Format SEPARATE_LINES = new Format(Brackets.BRACKETS, true);

        public Format(final Brackets brackets, final boolean useSeparateLines, final TextBuffer.Format textFormat)
        {
            setBrackets(brackets);
            this.myUseSeparateLines = useSeparateLines;
            setTextFormat(textFormat);
        }

        /**
         * Leaves the text format at TextBuffer.Format.DEFAULT.
         */
        public Format(final Brackets brackets, final boolean useSeparateLines)
        {
            setBrackets(brackets);
            this.myUseSeparateLines = useSeparateLines;
        }

        /**
         * Leaves items on one line and the text format at TextBuffer.Format.DEFAULT.
         */
        public Format(final Brackets brackets)
        {
            setBrackets(brackets);
        }

        public Brackets getBrackets()
        {
            return this.myBrackets;
        }

        public boolean useSeparateLines()
        {
            return this.myUseSeparateLines;
        }

        public TextBuffer.Format getTextFormat()
        {
            return this.myTextFormat;
        }

        private void setBrackets(final Brackets brackets)
        {
            ValidateArgument.notNull(brackets);
            this.myBrackets = brackets;
        }

        private void setTextFormat(final TextBuffer.Format textFormat)
        {
            ValidateArgument.notNull(textFormat);
            this.myTextFormat = textFormat;
        }

        private Brackets myBrackets;
        /**
         * Initializers run before the constructor bodies, so these are the values for whatever a
         * constructor does not set.
         */
        private boolean myUseSeparateLines = Stringifier.DEFAULT_USE_SEPARATE_LINES;
        private TextBuffer.Format myTextFormat = TextBuffer.Format.DEFAULT;
    }

    /**
     * Sets the name used in the next call to the add() methods to specify this
     * field in a toString() operation.
     * 
     * @param name
     *            the name that adds the next field
     */
    public void setName(final String name)
    {
        // The name applies to the next added item only. addItem clears it, so the item after that
        // is unnamed unless setName is called again.
        ValidateArgument.notNull(name);
        this.myName = name;
    }

    /**
     * Adds a character field to the enclosed objects.
     * 
     * @param value
     *            the character to add
     */
    public void add(final char value)
    {
        addItem(asItem(value, DEFAULT_USE_ESCAPE));
    }

    /**
     * Adds an int field to the enclosed objects.
     * 
     * @param value
     *            the int to add
     */
    public void add(final int value)
    {
        addItem(asItem(value));
    }

    /**
     * Adds a long field to the enclosed objects.
     * 
     * @param value
     *            the long to add
     */
    public void add(final long value)
    {
        // Boxed directly, the same as asItem(long).
        addItem(new Long(value));
    }

    /**
     * Adds a boolean field to the enclosed objects.
     * 
     * @param value
     *            the boolean to add
     */
    public void add(final boolean value)
    {
        addItem(asItem(value));
    }

    /**
     * Adds a float field to the enclosed objects.
     * 
     * @param value
     *            the float to add
     */
    public Stringifier add(final float value)
    {
        addItem(asItem(value));
        return this;
    }

    /**
     * Adds a double field to the enclosed objects.
     * 
     * @param value
     *            the double to add
     */
    public Stringifier add(final double value)
    {
        addItem(asItem(value));
        return this;
    }

    /**
     * Adds a string field to the enclosed objects, using quotes and escape
     * characters unless the content is made of Java identifier characters only.
     * 
     * @param value
     *            the string to add
     */
    public Stringifier add(final String value)
    {
        // Identifier-only text stays bare, so count_1 is written as is, while a b is written as "a
        // b". The empty string is always written as "".
        addItem(asItem(value, DEFAULT_USE_ESCAPE));
        return this;
    }

    /**
     * Adds a string field to the enclosed objects using or not using quotes and
     * escape characters.
     * 
     * @param value
     *            the string to add
     */
    public Stringifier add(final String value, final boolean useQuotes, final boolean useEscape)
    {
        // With useQuotes false the text is written raw. There is no identifier check and no
        // escaping, even if it holds quotes or control characters.
        addItem(asItem(value, useQuotes, useEscape));
        return this;
    }

    /**
     * Adds a string field to the enclosed objects using or not using quotes to
     * enclose content for override.
     * 
     * @param value
     *            the string to add, whether or not it should be enclosed in
     *            quotes
     * @param useQuotes
     *            a value indicating whether or not the value should be placed
     *            inside a quoted string
     */
    public Stringifier add(final String value, final boolean useQuotes)
    {
        return add(value, useQuotes, DEFAULT_USE_ESCAPE);
    }

    /**
     * Adds a character field to the enclosed objects. A null character object
     * will add the string "null".
     * 
     * @param value
     *            the character to add
     */
    public Stringifier add(final Character value)
    {
        addItem(asItem(value, DEFAULT_USE_ESCAPE));
        return this;
    }

    /**
     * Adds a character field to the enclosed objects. A null character object
     * will add the string "null".
     * 
     * @param value
     *            the character to add
     */
    public Stringifier add(final Character value, final boolean useEscape)
    {
        addItem(asItem(value, useEscape));
        return this;
    }

    /**
     * Adds a collection field to the enclosed objects. Each element in the
     * collection is added respective to its corresponding type.
     * 
     * @param value
     *            the collection to add
     */
    public Stringifier add(final Collection<?> value)
    {
        addItem(asItem(value));
        return this;
    }

    /**
     * Adds a collection field to the enclosed objects. Each element in the
     * collection is added respective to its corresponding type.
     * 
     * @param value
     *            the collection to add
     */
    public Stringifier add(final Collection<?> value, final boolean useSeparateLines, final boolean useEscape)
    {
        addItem(asItem(value, useSeparateLines, useEscape));
        return this;
    }

    /**
     * Adds a collection field to the enclosed objects. Each element in the
     * collection is added respective to its corresponding type.
     * 
     * @param value
     *            the collection to add
     */
    public Stringifier add(final Collection<?> value, final boolean useSeparateLines)
    {
        return add(value, useSeparateLines, DEFAULT_USE_ESCAPE);
    }

    /**
     * Adds a map field to the enclosed objects. Each element in the map is
     * added respective to its corresponding type. A null map object will add
     * the string "null".
     * 
     * @param value
     *            the map to add
     */
    public Stringifier add(final Map<?, ?> value)
    {
        addItem(asItem(value));
        return this;
    }

    /**
     * Adds a map field to the enclosed objects. Each element in the map is
     * added respective to its corresponding type. A null map object will add
     * the string "null".
     * 
     * @param value
     *            the map to add
     */
    public Stringifier add(final Map<?, ?> value, final boolean useSeparateLines, final boolean useEscape)
    {
        addItem(asItem(value, useSeparateLines, useEscape));
        return this;
    }

    /**
     * Adds a map field to the enclosed objects. Each element in the map is
     * added respective to its corresponding type. A null map object will add
     * the string "null".
     * 
     * @param value
     *            the map to add
     */
    public Stringifier add(final Map<?, ?> value, final boolean useSeparateLines)
    {
        return add(value, useSeparateLines, DEFAULT_USE_ESCAPE);
    }

    /**
     * Adds a throwable field to the enclosed objects.
     * 
     * @param t
     *            the throwable to add
     */
    public Stringifier add(final Throwable t)
    {
        addItem(asItem(t));
        return this;
    }

    /**
     * Adds an Object array field to the enclosed objects. A null array object
     * will add the string "null".
     * 
     * @param value
     *            the array to add
     */
    public Stringifier add(final Object[] value)
    {
        addItem(asItem(value));
        return this;
    }

    /**
     * Adds a character array field to the enclosed objects. A null array object
     * will add the string "null".
     * 
     * @param value
     *            the array to add
     */
    public Stringifier add(final char[] value)
    {
        addItem(asItem(value));
        return this;
    }

    /**
     * Adds a byte array field to the enclosed objects. A null array object will
     * add the string "null".
     * 
     * @param value
     *            the array to add
     */
    public Stringifier add(final byte[] value)
    {
        addItem(asItem(value));
        return this;
    }

    /**
     * Adds a short array field to the enclosed objects. A null array object
     * will add the string "null".
     * 
     * @param value
     *            the array to add
     */
    public Stringifier add(final short[] value)
    {
        addItem(asItem(value));
        return this;
    }

    /**
     * Adds an integer array field to the enclosed objects. A null array object
     * will add the string "null".
     * 
     * @param value
     *            the array to add
     */
    public Stringifier add(final int[] value)
    {
        addItem(asItem(value));
        return this;
    }

    /**
     * Adds a long array field to the enclosed objects. A null array object will
     * add the string "null".
     * 
     * @param value
     *            the array to add
     */
    public Stringifier add(final long[] value)
    {
        addItem(asItem(value));
        return this;
    }

    /**
     * Adds a boolean array field to the enclosed objects. A null array object
     * will add the string "null".
     * 
     * @param value
     *            the array to add
     */
    public Stringifier add(final boolean[] value)
    {
        addItem(asItem(value));
        return this;
    }

    /**
     * Adds a single-precision floating point array field to the enclosed
     * objects. A null array object will add the string "null".
     * 
     * @param value
     *            the array to add
     */
    public Stringifier add(final float[] value)
    {
        addItem(asItem(value));
        return this;
    }

    /**
     * Adds a double-precision floating point array field to the enclosed
     * objects. A null array object will add the string "null".
     * 
     * @param value
     *            the array to add
     */
    public Stringifier add(final double[] value)
    {
        addItem(asItem(value));
        return this;
    }

    /**
     * Adds a generic object field to the enclosed objects.
     * 
     * @param value
     *            the object to add
     */
    public Stringifier add(final Object value)
    {
        // The runtime type selects the rendering. A String passed as Object gets the same
        // identifier check as add(String), and collections and maps found this way are always
        // single-line. Escaping is always on here.
        addItem(asItem(value, true));
        return this;
    }

    /**
     * Prints a character field to a string.
     * 
     * @param value
     *            the character to include
     */
    public static String valueOf(final char value)
    {
        return asItem(value, DEFAULT_USE_ESCAPE).toString();
    }

    /**
     * Prints a string field to a string using quotes and escape characters.
     * 
     * @param value
     *            the string to print. A null object will print the string
     *            "null".
     */
    public static String valueOf(final String value)
    {
        // Unlike add(String), this always quotes, so abc is returned as "abc".
        return asItem(value, true, true).toString();
    }

    /**
     * Prints a collection to a string. A null collection object will print the
     * string "null".
     * 
     * @param value
     *            the collection to print
     * @param useSeparateLines
     *            a value indicating whether or not each element is written on
     *            its own line
     */
    public static String valueOf(final Collection<?> value, final boolean useSeparateLines, final boolean useEscape)
    {
        return asItem(value, useSeparateLines, useEscape).toString();
    }

    /**
     * Prints a collection to a string. A null collection object will print the
     * string "null".
     * 
     * @param value
     *            the collection to print
     * @param useSeparateLines
     *            a value indicating whether or not each element is written on
     *            its own line
     */
    public static String valueOf(final Collection<?> value, final boolean useSeparateLines)
    {
        return valueOf(value, useSeparateLines, DEFAULT_USE_ESCAPE);
    }

    /**
     * Prints a map to a string. Each element in the map is printed respective
     * to its corresponding type. A null map object will print the string
     * "null".
     * 
     * @param value
     *            the map to print
     */
    public static String valueOf(final Map<?, ?> value, final boolean useSeparateLines, final boolean useEscape)
    {
        return asItem(value, useSeparateLines, useEscape).toString();
    }

    /**
     * Prints a map to a string. Each element in the map is printed respective
     * to its corresponding type. A null map object will print the string
     * "null".
     * 
     * @param value
     *            the map to print
     */
    public static String valueOf(final Map<?, ?> value, final boolean useSeparateLines)
    {
        return valueOf(value, useSeparateLines, DEFAULT_USE_ESCAPE);
    }

    /**
     * Prints an object to a string according to its runtime type. A null
     * object will print the string "null".
     * 
     * @param value
     *            the object to print
     */
    public static String valueOf(final Object value)
    {
        // Strings made only of identifier characters come back unchanged, without quotes.
        return asItem(value, DEFAULT_USE_ESCAPE).toString();
    }

    /**
     * Prints a character array field to a string. A null array object will
     * print the string "null".
     * 
     * @param value
     *            the array to print
     */
    public static String valueOf(final char[] value)
    {
        return asItem(value).toString();
    }

    /**
     * Prints a byte array field to a string. A null array object will print the
     * string "null".
     * 
     * @param value
     *            the array to print
     */
    public static String valueOf(final byte[] value)
    {
        return asItem(value).toString();
    }

    /**
     * Prints a short array field to a string. A null array object will print
     * the string "null".
     * 
     * @param value
     *            the array to print
     */
    public static String valueOf(final short[] value)
    {
        return asItem(value).toString();
    }

    /**
     * Prints an integer array field to a string. A null array object will print
     * the string "null".
     * 
     * @param value
     *            the array to print
     */
    public static String valueOf(final int[] value)
    {
        return asItem(value).toString();
    }

    /**
     * Prints a long array field to a string. A null array object will print the
     * string "null".
     * 
     * @param value
     *            the array to print
     */
    public static String valueOf(final long[] value)
    {
        return asItem(value).toString();
    }

    /**
     * Prints a boolean array field to a string. A null array object will print
     * the string "null".
     * 
     * @param value
     *            the array to print
     */
    public static String valueOf(final boolean[] value)
    {
        return asItem(value).toString();
    }

    /**
     * Prints a single-precision floating point array field to a string. A null
     * array object will print the string "null".
     * 
     * @param value
     *            the array to print
     */
    public static String valueOf(final float[] value)
    {
        return asItem(value).toString();
    }

    /**
     * Prints a double-precision floating point array field to a string. A null
     * array object will print the string "null".
     * 
     * @param value
     *            the array to print
     */
    public static String valueOf(final double[] value)
    {
        return asItem(value).toString();
    }

    /**
     * Prints an Object array field to a string. A null array object will print
     * the string "null".
     * 
     * @param value
     *            the array to print
     */
    public static String valueOf(final Object[] value)
    {
        return asItem(value).toString();
    }

    /**
     * Prints the stack trace of a throwable to a string. A null object will
     * print the string "null".
     * 
     * @param t
     *            the throwable to print
     */
    public static String valueOf(final Throwable t)
    {
        // The result is the printed stack trace and spans several lines.
        return asItem(t).toString();
    }

    public String toString()
    {
        // Only toString applies the text format of this Stringifier's format. 200 is just the
        // initial capacity.
        final TextBuffer buf = getBuffer(200, this.myFormat);
        appendTo(buf);
        return buf.toString();
    }

    /**
     * Writes into the caller's buffer under that buffer's own text format. Only the brackets and
     * the line mode come from this format.
     */
    public void appendTo(final TextBuffer buf)
    {
        ValidateArgument.notNull(buf);
        appendTo(buf, this.myTypeName, this.myItems.iterator(), this.myFormat.getBrackets(),
            this.myFormat.useSeparateLines());
    }

    private static String getClassName(final Class<?> cls)
    {
        ValidateArgument.notNull(cls);
        final String name = cls.getName();
        // Strips the package. com.example.Foo gives Foo, and a.b.Outer$Inner gives Outer$Inner. A
        // name without a dot gives lastIndexOf -1, so substring(0) keeps the whole name.
        return name.substring(name.lastIndexOf('.') + 1);
    }

    private void addItem(Object item)
    {
        // The item list starts as the shared empty list, which cannot be added to. The first item
        // replaces it with a private ArrayList, so instances that never get items allocate no
        // list.
        if(this.myItems == Collections.EMPTY_LIST)
            this.myItems = new ArrayList<Object>();
        // A pending name wraps just this item and is then cleared.
        if(this.myName != null)
        {
            item = new NamedItem(this.myName, item);
            this.myName = null;
        }
        this.myItems.add(item);
    }

    // ==================================================
    // (Internal) Nested Classes
    // ==================================================

    private static final class NamedItem extends ItemBase
    {
        /**
         * Written as name: value, e.g. count: 3. The value goes through appendObject, so it may
         * itself be an item.
         */
        NamedItem(final String name, final Object value)
        {
            this.myName = name;
            this.myValue = value;
        }

        public void appendTo(final TextBuffer buf)
        {
            buf.append(this.myName);
            buf.append(": ");
            buf.appendObject(this.myValue);
        }

        private String myName;
        private Object myValue;
    }

    private static final class CharacterItem extends ItemBase
    {
        CharacterItem(final char value, final boolean useEscape)
        {
            this.myValue = value;
            this.myUseEscape = useEscape;
        }

        /**
         * Written in single quotes. The quote passed on tells appendTo which quote character needs
         * escaping.
         */
        public void appendTo(final TextBuffer buf)
        {
            final char quote = '\'';
            buf.append(quote);
            appendTo(buf, this.myValue, quote, this.myUseEscape);
            buf.append(quote);
        }

        static void appendTo(final TextBuffer buf, final char value, final char quote, final boolean useEscape)
        {
            if((value >= 32) && (value <= 126)) // Graphic ASCII characters
            {
                // Only the active quote is escaped, so a double quote in a char item and a single
                // quote in a string item stay bare.
                if(value == '\\')
                    appendEsc(buf, '\\');
                else if(value == quote)
                    appendEsc(buf, quote);
                else
                    buf.append(value);
            }
            else
                // Nongraphic or non-ASCII characters
                switch(value)
                {
                case '\t':
                    appendEsc(buf, 't');
                    break;
                case '\n':
                    appendEsc(buf, 'n');
                    break;
                case '\r':
                    appendEsc(buf, 'r');
                    break;
                default:
                    if(useEscape)
                    {
                        appendEsc(buf, 'u');
                        // A char is at most 0xFFFF, so the hex text has one to four digits. The
                        // padding loop adds four minus that many zeros and never runs a negative
                        // count.
                        final String s = Integer.toHexString(value);
                        // Pad the hex code to four digits
                        for(int i = 4 - s.length(); i > 0; --i)
                            buf.append('0');
                        buf.append(s);
                    }
                    else
                        buf.append(value);
                }
        }

        static void appendEsc(final TextBuffer buf, final char ch)
        {
            buf.append('\\');
            buf.append(ch);
        }

        private char myValue;
        private boolean myUseEscape;
    }

    private static final class QuotedStringItem extends ItemBase
    {
        /**
         * Null is rejected; the asItem methods turn null into the NULL text before reaching this
         * constructor.
         */
        QuotedStringItem(final String value, final boolean useEscape)
        {
            ValidateArgument.notNull(value);
            this.myValue = value;
            this.myUseEscape = useEscape;
        }

        /**
         * Every char goes through the shared char rules with the double quote as the active quote,
         * so a"b becomes "a\"b".
         */
        public void appendTo(final TextBuffer buf)
        {
            final char quote = '"';
            buf.append(quote);
            final char[] s = this.myValue.toCharArray();
            for(int i = 0; i < s.length; ++i)
                CharacterItem.appendTo(buf, s[i], quote, this.myUseEscape);
            buf.append(quote);
        }

        private String myValue;
        private boolean myUseEscape;
    }

    private static final class CollectionItem extends ItemBase
    {
        /**
         * Keeps a reference to the collection. Its elements are read only when the text is
         * written, so later changes to the collection show up.
         */
        CollectionItem(final Collection<?> value, final boolean useSeparateLines, final boolean useEscape)
        {
            ValidateArgument.notNull(value);
            this.myValue = value;
            this.myUseSeparateLines = useSeparateLines;
            this.myUseEscape = useEscape;
        }

        public void appendTo(final TextBuffer buf)
        {
            Stringifier.appendTo(buf, null, getItemIterator(), Brackets.SQUARE_BRACKETS, this.myUseSeparateLines);
        }

        /**
         * Elements are converted lazily as they are iterated, each through the runtime-type
         * dispatch with this item's escape flag. Nested collections, maps and arrays are therefore
         * rendered recursively. The view is read-only.
         */
        private Iterator<Object> getItemIterator()
        {
            final Iterator<?> i = this.myValue.iterator();
            return new Iterator<Object>() {
                @Override
                public boolean hasNext()
                {
                    return i.hasNext();
                }

                @Override
                public Object next()
                {
                    return asItem((Object)i.next(), myUseEscape);
                }

                @Override
                public void remove()
                {
                    throw new UnsupportedOperationException();
                }
            };
        }

        private Collection<?> myValue;
        private boolean myUseSeparateLines;
        private boolean myUseEscape;
    }

    private static final class ItemCollection extends ItemBase
    {
        /**
         * Unlike CollectionItem, the elements are written as they come, so the collection must
         * already yield items or printable values. The primitive-array views supply them.
         */
        ItemCollection(final Collection<?> items)
        {
            this(items, DEFAULT_USE_SEPARATE_LINES);
        }

        ItemCollection(final Collection<?> items, final boolean useSeparateLines)
        {
            ValidateArgument.notNull(items);
            this.myValue = items;
            this.myUseSeparateLines = useSeparateLines;
        }

        public void appendTo(final TextBuffer buf)
        {
            Stringifier.appendTo(buf, null, this.myValue.iterator(),
                Brackets.SQUARE_BRACKETS, this.myUseSeparateLines);
        }

        private Collection<?> myValue;
        private boolean myUseSeparateLines;
    }

    private static final class MapItem extends ItemBase
    {
        MapItem(final Map<?, ?> value)
        {
            this(value, false, true);
        }

        MapItem(final Map<?, ?> value, final boolean useSeparateLines, final boolean useEscape)
        {
            ValidateArgument.notNull(value);
            this.myValue = value;
            this.myUseSeparateLines = useSeparateLines;
            this.myUseEscape = useEscape;
        }

        /**
         * Maps are written in braces, one key = value entry per item.
         */
        public void appendTo(final TextBuffer buf)
        {
            Stringifier.appendTo(buf, null, MapEntryItem.getItemIterator(this.myValue, this.myUseEscape), Brackets.BRACES,
                this.myUseSeparateLines);
        }

        private Map<?, ?> myValue;
        private boolean myUseSeparateLines;
        private boolean myUseEscape;
    }

    private static final class MapEntryItem extends ItemBase
    {
        MapEntryItem(final Map.Entry<?, ?> e, final boolean useEscape)
        {
            this.myEntry = e;
            this.myUseEscape = useEscape;
        }

        /**
         * Key and value are converted separately with the same escape flag, so an entry from a to
         * 1 is written a = 1.
         */
        public void appendTo(final TextBuffer buf)
        {
            buf.appendObject(asItem(this.myEntry.getKey(), this.myUseEscape));
            buf.append(" = ");
            buf.appendObject(asItem(this.myEntry.getValue(), this.myUseEscape));
        }

        /**
         * Wraps each entry lazily while the map is written. Removal through this iterator is not
         * allowed.
         */
        static Iterator<MapEntryItem> getItemIterator(final Map<?, ?> map, final boolean useEscape)
        {
            final Iterator<?> i = map.entrySet().iterator();
            return new Iterator<MapEntryItem>() {
                @Override
                public boolean hasNext()
                {
                    return i.hasNext();
                }

                @Override
                public MapEntryItem next()
                {
                    return new MapEntryItem((Map.Entry<?, ?>)i.next(), useEscape);
                }

                @Override
                public void remove()
                {
                    throw new UnsupportedOperationException();
                }
            };
        }

        private Map.Entry<?, ?> myEntry;
        private boolean myUseEscape;
    }

    // ==================================================
    // (Internal) Static Utility Methods
    // ==================================================

    static private TextBuffer getBuffer(final int capacity, final Format f)
    {
        // The buffer gets the format's text format before anything is appended.
        final TextBuffer buf = new TextBuffer(capacity);
        buf.setFormat(f.getTextFormat());
        return buf;
    }

    ///////////////////////////////////////////////////////////////////////
    // Public Variables
    ///////////////////////////////////////////////////////////////////////

    public static final String NULL = "null";

    ///////////////////////////////////////////////////////////////////////
    // Private Variables
    ///////////////////////////////////////////////////////////////////////

    private String myTypeName;
    private Format myFormat;
    private String myName;
    private List<Object> myItems = Collections.emptyList();

    ///////////////////////////////////////////////////////////////////////
    // Private Methods
    ///////////////////////////////////////////////////////////////////////

    private static void appendTo(final TextBuffer buf, final String typeName, final Iterator<?> itemIterator,
        final Brackets brackets, final boolean useSeparateLines)
    {
        // The layout is an optional type name, the opening bracket, then each item preceded by the
        // prefix and separated by commas, then a trailing space and the closing bracket. An empty
        // iterator writes only the brackets, e.g. Foo().
        if(typeName != null)
            buf.append(typeName);
        buf.append(brackets.getStartBracket());
        if(itemIterator.hasNext())
        {
            Object prefix = TextBuffer.SPACE;
            // In separate-lines mode the indent is raised before the first line break, so each
            // item sits one level deeper.
            if(useSeparateLines)
            {
                buf.incrIndent();
                prefix = TextBuffer.LF;
            }
            buf.appendObject(prefix);
            buf.appendObject(itemIterator.next());
            while(itemIterator.hasNext())
            {
                buf.append(',');
                buf.appendObject(prefix);
                buf.appendObject(itemIterator.next());
            }
            buf.appendSpace();
            // The indent is lowered after the final line break, so the closing bracket starts its
            // own line at the outer level. Raising and lowering both happen only in the non-empty
            // branch, so they always pair up.
            if(useSeparateLines)
            {
                buf.newLine();
                buf.decrIndent();
            }
        }
        buf.append(brackets.getEndBracket());
    }

    private static Object asItem(final char value, final boolean useEscape)
    {
        return new CharacterItem(value, useEscape);
    }

    private static Object asItem(final byte value)
    {
        // Boxed so the array views yield printable values.
        return new Byte(value);
    }

    private static Object asItem(final short value)
    {
        return new Short(value);
    }

    private static Object asItem(final int value)
    {
        // Autoboxed to Integer.
        return value;
    }

    private static Object asItem(final long value)
    {
        return new Long(value);
    }

    private static Object asItem(final boolean value)
    {
        // Uses the shared Boolean constants.
        return value ? Boolean.TRUE : Boolean.FALSE;
    }

    private static Object asItem(final float value)
    {
        return new Float(value);
    }

    private static Object asItem(final double value)
    {
        return new Double(value);
    }

    private static Object asItem(final Character value, final boolean useEscape)
    {
        // A null Character becomes the plain text null, without quotes.
        if(value == null)
            return NULL;
        return asItem(value.charValue(), useEscape);
    }

    private static Object asItem(final String value, final boolean useEscape)
    {
        if(value == null)
            return NULL;
        // An empty string would pass the identifier check with nothing to show, so it is written
        // as two double quotes.
        if(value.length() == 0)
            return "\"\"";
        // Only strings made of Java identifier characters stay unquoted
        final char[] s = value.toCharArray();
        // isJavaIdentifierPart also accepts digits, $ and _, so 123 and a$b stay unquoted. The
        // first other char, such as a space or a dot, makes the whole string quoted.
        for(int i = 0; i < s.length; ++i)
            if(!Character.isJavaIdentifierPart(s[i]))
                return new QuotedStringItem(value, useEscape);
        return value;
    }

    private static Object asItem(final String value, final boolean useQuotes, final boolean useEscape)
    {
        if(value == null)
            return NULL;
        if(useQuotes)
            return new QuotedStringItem(value, useEscape);
        return value;
    }

    private static Object asItem(final Collection<?> value)
    {
        if(value == null)
            return NULL;
        return new CollectionItem(value, false, true);
    }

    private static Object asItem(final Collection<?> value, final boolean useSeparateLines, final boolean useEscape)
    {
        if(value == null)
            return NULL;
        return new CollectionItem(value, useSeparateLines, useEscape);
    }

    private static Object asItem(final Map<?, ?> value)
    {
        if(value == null)
            return NULL;
        return new MapItem(value, false, true);
    }

    private static Object asItem(final Map<?, ?> value, final boolean useSeparateLines, final boolean useEscape)
    {
        if(value == null)
            return NULL;
        return new MapItem(value, useSeparateLines, useEscape);
    }

    /**
     * The order of the checks decides the rendering. An object that is both a Collection and a Map
     * is treated as a Collection, and collections and maps found here are always single-line.
     */
    private static Object asItem(final Object value, final boolean useEscape)
    {
        if(value == null)
            return NULL;
        if(value instanceof String)
            return asItem((String)value, useEscape);
        if(value instanceof Character)
            return asItem((Character)value, useEscape);
        if(value instanceof Collection<?>)
            return asItem((Collection<?>)value, false, useEscape);
        if(value instanceof Map<?, ?>)
            return asItem((Map<?, ?>)value, false, useEscape);
        // A throwable becomes its stack trace as a plain String, which is then written without
        // quotes or escaping.
        if(value instanceof Throwable)
            return asItem((Throwable)value);
        if(value.getClass().isArray())
        {
            // Every array of references is an Object[] and goes the list route, with each inner
            // array dispatched again. This includes multidimensional primitive arrays such as
            // int[][].
            if(value instanceof Object[])
                return asItem((Object[])value);
            if(value instanceof int[])
                return asItem((int[])value);
            if(value instanceof char[])
                return asItem((char[])value);
            if(value instanceof byte[])
                return asItem((byte[])value);
            if(value instanceof short[])
                return asItem((short[])value);
            if(value instanceof long[])
                return asItem((long[])value);
            if(value instanceof boolean[])
                return asItem((boolean[])value);
            if(value instanceof float[])
                return asItem((float[])value);
            if(value instanceof double[])
                return asItem((double[])value);
            throw new UnsupportedOperationException();
        }
        return value;
    }

    private static Object asItem(final char[] value)
    {
        if(value == null)
            return NULL;
        // A read-only view over the array. Elements are converted on each get, so the array is
        // read when the text is written. Chars here always use escaping.
        return new ItemCollection(new AbstractList<Object>() {
            @Override
            public Object get(final int index)
            {
                return asItem(value[index], true);
            }

            @Override
            public int size()
            {
                return value.length;
            }
        });
    }

    private static Object asItem(final byte[] value)
    {
        if(value == null)
            return NULL;
        // The same view as for char[], with each byte boxed.
        return new ItemCollection(new AbstractList<Object>() {
            @Override
            public Object get(final int index)
            {
                return asItem(value[index]);
            }

            @Override
            public int size()
            {
                return value.length;
            }
        });
    }

    private static Object asItem(final short[] value)
    {
        if(value == null)
            return NULL;
        return new ItemCollection(new AbstractList<Object>() {
            @Override
            public Object get(final int index)
            {
                return asItem(value[index]);
            }

            @Override
            public int size()
            {
                return value.length;
            }
        });
    }

    private static Object asItem(final int[] value)
    {
        if(value == null)
            return NULL;
        return new ItemCollection(new AbstractList<Object>() {
            @Override
            public Object get(final int index)
            {
                return asItem(value[index]);
            }

            @Override
            public int size()
            {
                return value.length;
            }
        });
    }

    private static Object asItem(final long[] value)
    {
        if(value == null)
            return NULL;
        return new ItemCollection(new AbstractList<Object>() {
            @Override
            public Object get(final int index)
            {
                return asItem(value[index]);
            }

            @Override
            public int size()
            {
                return value.length;
            }
        });
    }

    private static Object asItem(final boolean[] value)
    {
        if(value == null)
            return NULL;
        return new ItemCollection(new AbstractList<Object>() {
            @Override
            public Object get(final int index)
            {
                return asItem(value[index]);
            }

            @Override
            public int size()
            {
                return value.length;
            }
        });
    }

    private static Object asItem(final float[] value)
    {
        if(value == null)
            return NULL;
        return new ItemCollection(new AbstractList<Object>() {
            @Override
            public Object get(final int index)
            {
                return asItem(value[index]);
            }

            @Override
            public int size()
            {
                return value.length;
            }
        });
    }

    private static Object asItem(final double[] value)
    {
        if(value == null)
            return NULL;
        return new ItemCollection(new AbstractList<Object>() {
            @Override
            public Object get(final int index)
            {
                return asItem(value[index]);
            }

            @Override
            public int size()
            {
                return value.length;
            }
        });
    }

    private static Object asItem(final Object[] value)
    {
        if(value == null)
            return NULL;
        // Arrays.asList gives a fixed-size view backed by the array, so this renders like a
        // collection: square brackets, one line, escaping on.
        return asItem(Arrays.asList(value));
    }

    /*
     * Converts a throwable to its printed stack trace.
     */
    private static String asItem(final Throwable t)
    {
        if(t == null)
            return NULL;
        // The trace is captured in memory through a PrintStream and converted with the platform
        // default charset.
        final OutputStream out = new ByteArrayOutputStream();
        t.printStackTrace(new PrintStream(out));
        return out.toString();
    }

    // ==================================================
    // (Internal) Static Constants
    // ==================================================
    private static final boolean DEFAULT_USE_SEPARATE_LINES = false;
    /**
     * Escaping applies unless a caller turns it off.
     */
    private static final boolean DEFAULT_USE_ESCAPE = true;

    // ==================================================
    // (Internal) Abstract Base Classes
    // ==================================================

    /**
     * Base class of the internal items, whose string form is produced by
     * writing them to a TextBuffer.
     */
    public static abstract class ItemBase implements TextBuffer.Writable
    {
        /**
         * No Stringifier Format is passed, so an item's text never depends on one.
         */
        @Override
        public String toString()
        {
            return TextBuffer.toString(this);
        }
    }
}
