package com.jalrorio.oss.nasda.common.tracing;

import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.TextBuffer;
import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.logging.FileFormatter;
import com.jalrorio.oss.nasda.common.logging.SystemOutHandler;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * Utility class for generating low-level trace (i.e., for debugging).
 */
public class Tracer {
    /**
     * This system property can be defined to specify the maximum length of a
     * value before it is truncated when tracing.  The position of the
     * <code>...</code> marking a truncation might vary depending on the type
     * of value being traced.  The value 100000 is used by default; a value of
     * zero or less results in unlimited tracing.
     */
    public static final String MAX_VALUE_LENGTH_PROPERTY =
        "com.jalrorio.oss.nasda.Tracer.maxValueLen";

    public static final TraceStringifier DEFAULT_TRACE_STRINGIFIER = new TraceStringifier() {
        public String toString(final Object o) {
            return Stringifier.valueOf(o);
        }
    };

    /** The logger to which to write trace records. */
    private final Logger myLogger;

    /**
     * A value of zero or less turns off truncation in valueOf.
     */
    final int myMaxValueLen;

    /**
     * The key is the exact runtime class. A stringifier registered for a superclass or interface
     * is not used for its subclasses.
     */
    private Map<Class<?>, TraceStringifier> myStringifierByClass;

    private TraceStringifier myDefaultStringifier;


    // **************************************** CONSTRUCTORS ****************************************

    /**
     * Creates a new <code>Tracer</code> instance.
     *
     * @param logger the logger to which to write trace records.
     */
    public Tracer(final Logger logger) {
        // theMaxValueLenDefault is read once, when the class is initialized, so later changes to
        // the system property have no effect.
        this(logger, theMaxValueLenDefault);
    }

    public Tracer(final Logger logger, final int maxValueLen) {
        myLogger = logger;
        myMaxValueLen = maxValueLen;
        myStringifierByClass = new HashMap<Class<?>, TraceStringifier>();
        myDefaultStringifier = DEFAULT_TRACE_STRINGIFIER;
    }


    // **************************************** STATIC METHODS ****************************************

    /**
     * Returns a <code>Tracer</code> instance that is customized with values
     * obtained from system properties.
     * <ul>
     * <li><code><i>&lt;traceName&gt;</i>.logger</code>: if defined, the name
     * of a logger that already exists.</li>
     * <li><code><i>&lt;traceName&gt;</i>.file</code>: if the
     * <code><i>&lt;traceName&gt;</i>.logger</code> property is not defined,
     * this property can be used to set the name of the file to which to send
     * trace logging messages (if this property is not defined, logging messages
     * will be written to <code>System.out</code>).</li>
     * <li><code><i>&lt;traceName&gt;</i>.maxValueLen</code>: the maximum length
     * of a value before it is truncated when tracing.</li>
     * </ul>
     *
     * @param traceName a name for the <code>Tracer</code> we are creating;
     *   it is used as the prefix of the system property names above.
     *
     * @return the requested <code>Tracer</code>.
     *
     * @throws RuntimeException if the trace file cannot be opened.
     */
    public static Tracer getTracer(final String traceName) {
        // A named logger is used as it is, with its own level and handlers. The .file property is
        // then ignored.
        final String loggerName = System.getProperty(traceName + ".logger");
        final Logger logger;
        if (loggerName != null) {
            logger = Logger.getLogger(loggerName);
        } else {
            // Create a new Logger.
            logger = Logger.getAnonymousLogger();
            // With level ALL, isLoggable is true for every level, so this tracer always traces.
            logger.setLevel(Level.ALL);

            final Handler handler;
            final String name = System.getProperty(traceName + ".file");
            if (name != null) {
                try {
                    // Opened in append mode, so earlier trace output is kept. The name is a
                    // FileHandler pattern, so % sequences in it are expanded.
                    handler = new FileHandler(name, true);
                } catch (final IOException e) {
                    throw new RuntimeException(e);
                }
            }else{
                handler = new SystemOutHandler();
            }
            
            handler.setFormatter(new FileFormatter());
            handler.setLevel(Level.ALL);

            logger.addHandler(handler);

            // Don't use the parent logger's handlers.
            logger.setUseParentHandlers(false);
        }
        // A missing or non-numeric property falls back to the default without any error.
        final Integer maxValueLen =
            Integer.getInteger(traceName + ".maxValueLen", theMaxValueLenDefault);

        return new Tracer(logger, maxValueLen);
    }


    // **************************************** METHODS ****************************************

    /**
     * Checks to see if the underlying logger will log a message at the given
     * <code>java.util.logging.Level</code>.
     *
     * @param logLevel the <code>java.util.logging.Level</code> to check.
     *
     * @return <code>true</code> if a message will be logged at
     *   <code>logLevel</code>; <code>false</code> otherwise.
     */
    public boolean isLoggable(final Level logLevel) {
        return myLogger.isLoggable(logLevel);
    }

    /**
     * Logs a <code>java.util.logging.LogRecord</code>.
     *
     * @param lr the <code>java.util.logging.LogRecord</code> to log.
     */
    public void log(final LogRecord lr) {
        myLogger.log(lr);
    }


    /**
     * Stringifies a value using this Tracer's maximum value length (see
     * {@link #MAX_VALUE_LENGTH_PROPERTY}).
     *
     * @param o the object to stringify.
     *
     * @return a stringified representation of <code>o</code>.
     */
    public String valueOf(Object o) {
        // A value of zero or less skips truncation, and the structure-walking below, entirely.
        if (myMaxValueLen > 0) {
            final TextBuffer buf = new TextBuffer(1000);
            appendValue(buf, o, myMaxValueLen);
            return buf.toString();
        }
        else {
            return toString(o);
        }
    }

    /**
     * Setters and getStringifier synchronize on this Tracer, so the plain HashMap and the default
     * stringifier are read and written under one lock.
     */
    public synchronized void setDefaultStringifier(final TraceStringifier stringifier) {
        ValidateArgument.notNull(stringifier);
        myDefaultStringifier = stringifier;
    }

    public synchronized void setStringifier(final Class<?> clz, final TraceStringifier stringifier) {
        ValidateArgument.notNull(clz);
        ValidateArgument.notNull(stringifier);
        myStringifierByClass.put(clz, stringifier);
    }

    // **************************************** PROTECTED ****************************************

    protected String toString(Object o) {
        // Null has no class to look up, so it always goes to Stringifier.valueOf and never through
        // a registered stringifier.
        if (o == null) {
            return Stringifier.valueOf(o);
        }

        final TraceStringifier stringifier = getStringifier(o.getClass());
        return stringifier.toString(o);
    }


    protected synchronized TraceStringifier getStringifier(final Class<?> clz) {
        TraceStringifier stringifier = myStringifierByClass.get(clz);
        if (stringifier == null) {
            stringifier = myDefaultStringifier;
        }

        return stringifier;
    }

    /**
     * maxLen is the remaining character budget. Once it goes negative, "..." has been written and
     * nothing more is appended. Collections, maps, entries and Object[] are walked here, so
     * stringifiers registered for those classes are bypassed. Primitive arrays fall through to
     * toString.
     */
    private int appendValue(final TextBuffer buf, final Object value, int maxLen) {
        if (maxLen >= 0) {
            if (value instanceof Collection) {
                maxLen = appendValues(buf, (Collection<?>) value, maxLen, '[', ']');
            }
            else if (value instanceof Map) {
                maxLen = appendValues(buf, ((Map<?, ?>) value).entrySet(), maxLen, '{', '}');
            }
            else if (value instanceof Map.Entry) {
                final Map.Entry<?, ?> entry = (Map.Entry<?, ?>) value;
                maxLen = appendValue(buf, entry.getKey(), maxLen);
                // The " = " separator costs 3 characters.
                maxLen = reduceMaxLen(buf, maxLen, 3);
                if (maxLen >= 0) {
                    buf.append(" = ");
                    maxLen = appendValue(buf, entry.getValue(), maxLen);
                }
            }
            else if (value instanceof Object[]) {
                maxLen = appendValue(buf, Arrays.asList((Object[]) value), maxLen);
            }
            else {
                // Handle a regular value.
                String s = toString(value);
                final int len = s.length();
                // The budget is reduced by the full length, so an overlong value goes negative and
                // gets "...". With maxLen 5 and "abcdefgh", the output is "abcde..." and the
                // method returns -3.
                if (len > maxLen) {
                    s = s.substring(0, maxLen);
                }
                buf.append(s);
                maxLen = reduceMaxLen(buf, maxLen, len);
            }
        }
        return maxLen;
    }

    /**
     * Costs are 2 for the brackets, 2 for the spaces around the items, and 2 per ", ". For
     * example, "[ a, b ]" costs 2+2+1+2+1 = 8. An empty collection gives "[]" and costs 2.
     */
    private int appendValues(final TextBuffer buf, final Collection<?> values, int maxLen,
                             final char bracketStart, final char bracketEnd) {
        // Reduce max len for the bracketStart and bracketEnd characters.
        maxLen = reduceMaxLen(buf, maxLen, 2);

        // If even the brackets do not fit, only the "..." from reduceMaxLen is written.
        if (maxLen >= 0) {
            buf.append(bracketStart);

            final Iterator<?> valueIter = values.iterator();
            if (valueIter.hasNext()) {
                // Reduce max len for the spaces before and after the first item.
                maxLen = reduceMaxLen(buf, maxLen, 2);

                if (maxLen >= 0) {
                    buf.appendSpace();
                    maxLen = appendValue(buf, valueIter.next(), maxLen);

                    if (maxLen >= 0) {
                        // Later items are built in a scratch buffer, so an item that overflows is
                        // dropped whole and replaced by "...". Only the first item can appear
                        // partly.
                        final TextBuffer itemBuf = new TextBuffer(1000);

                        while (valueIter.hasNext()) {
                            buf.append(',');
                            buf.appendSpace();
                            itemBuf.reset();
                            // Reduce max len for the comma and the space.
                            maxLen = appendValue(itemBuf, valueIter.next(), maxLen - 2);
                            if (maxLen < 0) {
                                // Mark the remaining items as truncated.
                                buf.append("...");
                                break;
                            }
                            buf.appendObject(itemBuf);
                        }
                    }

                    // The closing space and bracket are written even after truncation, e.g. "[
                    // abc... ]", since their cost was reserved up front.
                    buf.appendSpace();
                }
            }

            buf.append(bracketEnd);
        }

        return maxLen;
    }

    /**
     * "..." is appended only when the budget first drops below zero. Calls made with an already
     * negative budget change nothing.
     */
    private static int reduceMaxLen(final TextBuffer buf, int maxLen, final int len) {
        if (maxLen >= 0) {
            maxLen -= len;
            if (maxLen < 0) {
                buf.append("...");
            }
        }
        return maxLen;
    }

    /** System-wide default max value length.*/
    private static final int theMaxValueLenDefault =
        Integer.getInteger(MAX_VALUE_LENGTH_PROPERTY, 100000);

    // **************************************** INTERFACES ****************************************

    public interface TraceStringifier {
        String toString(Object o);
    }
}
