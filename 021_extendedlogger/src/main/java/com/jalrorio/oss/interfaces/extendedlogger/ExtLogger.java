package com.jalrorio.oss.interfaces.extendedlogger;

import java.text.MessageFormat;
import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.logging.Filter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>
 * A Logger extended to support message keys from a resource bundle with
 * {@link MessageFormat} argument substitution and message IDs.
 * <p>
 * This class also provides convenience logging methods for two common use
 * cases: when entering or exiting a function. These methods use the parameter
 * values as the message arguments, and they provide defaults for how the
 * parameters should be logged as well.
 *
 * @param <M>
 *            an enum with associated message keys for this logger
 */
public class ExtLogger<M extends Enum<M> & MessageKeys> extends Logger {

	/**
	 * For the example value "ABCD1000-ABCD1999", the subsystem is ABCD and the allowed numbers run
	 * from 1000 to 1999 inclusive.
	 */
	private static final String ID_RANGE_ERROR_MSG = "Expecting a property " + "ID_RANGE" + " which specifies the "
			+ "range of valid ids, e.g. ABCD1000-ABCD1999";

	/**
	 * Bundle key that holds the id range. It is the one key exempt from the per-message text
	 * format check.
	 */
	public static final String ID_RANGE = "ID_RANGE";
	protected static final String ENTERING_ID = "ENTERING";
	protected static final String EXITING_ID = "EXITING";

	protected static final String NO_PARAMETERS_MSG = " - no parameters";
	protected static final String NO_RETVAL_MSG = " - no return value";

	/**
	 * With 5, enteringInterface("a", new int[] {1, 2}) counts 3 entries and is listed in full at
	 * FINE. Six or more entries need FINER for the full list.
	 */
	protected static final int DEFAULT_PARAMNUM_THRESHOLD_INTERFACELOG = 5;
	/**
	 * With 0, any call with at least one entry logs only counts at FINER, and the full list needs
	 * FINEST. A call with no entries still logs " - no parameters".
	 */
	protected static final int DEFAULT_PARAMNUM_THRESHOLD_METHODLOG = 0;

	protected static final String INTERFACE_FUNCTION_ID = "interface method";
	protected static final String METHOD_FUNCTION_ID = "method";

	int interfaceLogParamNumThreshold = DEFAULT_PARAMNUM_THRESHOLD_INTERFACELOG;
	int methodLogParamNumThreshold = DEFAULT_PARAMNUM_THRESHOLD_METHODLOG;

	/**
	 * Level checks, handlers, filter, parent and bundle are read from and written to this
	 * underlying logger, not the wrapper's inherited fields.
	 */
	private final Logger myLogger;

	private Class<M> messageClass;

	/**
	 * Get a Logger named after the given package, using the resource bundle
	 * of the given message keys.
	 *
	 * @param pkg
	 *            the package that this logger relates to - note that this is not
	 *            the same as a common prefix for all the class names in this
	 *            package, rather the package which that file declares.
	 * @param messageFormatKeys
	 *            an enumeration which implements {@link MessageKeys} interface
	 * @return the Logger
	 */
	public static <M extends Enum<M> & MessageKeys> ExtLogger<M> getLogger(Package pkg, Class<M> messageFormatKeys) {
		// The bundle name is resolved before the logger is fetched. So an enum whose first
		// constant returns null throws MissingResourceException first. Logger.getLogger also
		// throws IllegalArgumentException if a logger of this name already uses a different
		// bundle.
		Logger logger = Logger.getLogger(pkg.getName(), getResourceBundleName(messageFormatKeys));
		return new ExtLogger<M>(logger, messageFormatKeys);
	}

	/**
	 * Get a Logger named after the given class, using the resource bundle of
	 * the given message keys.
	 *
	 * @param clazz
	 *            the class that this logger relates to.
	 * @param messageFormatKeys
	 *            an enumeration which implements {@link MessageKeys} interface
	 * @return the Logger
	 */
	public static <M extends Enum<M> & MessageKeys> ExtLogger<M> getLogger(Class<?> clazz,
			Class<M> messageFormatKeys) {
		// Same rules as the package form; the logger name is the fully qualified class name.
		Logger logger = Logger.getLogger(clazz.getName(), getResourceBundleName(messageFormatKeys));
		return new ExtLogger<M>(logger, messageFormatKeys);
	}

	/**
	 * Get a Logger named after the given package and sub name, using the
	 * resource bundle of the given message keys.
	 *
	 * @param pkg
	 *            the package that this logger relates to - note that this is not
	 *            the same as a common prefix for all the class names in this
	 *            package, rather the package which that file declares.
	 * @param subPackage
	 *            the name of a sub/component name of the package that the
	 *            logger relates to
	 * @param messageFormatKeys
	 *            an enumeration which implements {@link MessageKeys} interface
	 * @return the Logger
	 */
	public static <M extends Enum<M> & MessageKeys> ExtLogger<M> getLogger(Package pkg, String subPackage,
			Class<M> messageFormatKeys) {
		// subPackage is appended after a dot as is, so a null subPackage gives a name ending in
		// ".null".
		Logger logger = Logger.getLogger(pkg.getName() + "." + subPackage, getResourceBundleName(messageFormatKeys));
		return new ExtLogger<M>(logger, messageFormatKeys);
	}

	/**
	 * Not supported, since the logger name must contain the package.
	 *
	 * @param name
	 *            the logger name
	 * @return never returns
	 * @throws UnsupportedOperationException
	 *             always
	 */
	@Deprecated
	public static ExtLogger<?> getLogger(String name) {
		// Static methods are hidden, not overridden, so this only catches calls made through
		// ExtLogger. Logger.getLogger(String) stays usable.
		throw new UnsupportedOperationException(
				"The package must be contained in the logger name, use one of the " + "other getLogger methods.");
	}

	/**
	 * Get a Logger named after the given package, without a resource bundle.
	 *
	 * @param pkg
	 *            the package that this logger relates to - note that this is not
	 *            the same as a common prefix for all the class names in this
	 *            package, rather the package which that file declares.
	 * @return the Logger
	 */
	public static ExtLogger<?> getLogger(Package pkg) {
		// An existing logger of this name is returned with whatever bundle it already has. The key
		// class is still the keyless enum.
		Logger logger = Logger.getLogger(pkg.getName());
		return new ExtLogger<EmptyMessageKeys>(logger, EmptyMessageKeys.class);
	}

	/**
	 * Get a Logger named after the given package and sub name, without a
	 * resource bundle.
	 *
	 * @param pkg
	 *            the package that this logger relates to - note that this is not
	 *            the same as a common prefix for all the class names in this
	 *            package, rather the package which that file declares.
	 * @param subPackage
	 *            the name of a sub/component name of the package that the
	 *            logger relates to
	 * @return the Logger
	 */
	public static ExtLogger<?> getLogger(Package pkg, String subPackage) {
		Logger logger = Logger.getLogger(pkg.getName() + "." + subPackage);
		return new ExtLogger<EmptyMessageKeys>(logger, EmptyMessageKeys.class);
	}

	/**
	 * Log a message at FINE level with arguments.
	 * <p>
	 * Other than not taking log level of INFO, this method behaves exactly like
	 * {@link #info(String, Object...)}
	 *
	 * @param message
	 *            the message key in the ResourceBundle
	 * @param arguments
	 *            the arguments for substitution in the text based on the
	 *            message key
	 * @see #info(String, Object...)
	 */
	public void fine(String message, Object... arguments) {
		// A call with only a key, fine("KEY"), does not reach here. The inherited
		// Logger.fine(String) is more specific and is chosen instead; the same holds for finer and
		// finest.
		logExtended(Level.FINE, message, null, arguments);
	}

	/**
	 * Log a message at FINE level with arguments, and an exception.
	 * <p>
	 * The throwable will be appended to the log message in log files.
	 * <p>
	 * Other than not taking log level of INFO, this method behaves exactly like
	 * {@link #info(String, Throwable, Object...)}
	 *
	 * @param message
	 *            the message key in the ResourceBundle
	 * @param e
	 *            the {@link Throwable} parameter.
	 * @param arguments
	 *            the arguments for substitution in the text based on the
	 *            message key
	 * @see #info(String, Object...)
	 * @see #info(String, Throwable, Object...)
	 */
	public void fine(String message, Throwable e, Object... arguments) {
		logExtended(Level.FINE, message, e, arguments);
	}

	/**
	 * Log a message at FINER level with arguments.
	 * <p>
	 * Other than not taking log level of INFO, this method behaves exactly like
	 * {@link #info(String, Object...)}
	 *
	 * @param message
	 *            the message key in the ResourceBundle
	 * @param arguments
	 *            the arguments for substitution in the text based on the
	 *            message key
	 * @see #info(String, Object...)
	 */
	public void finer(String message, Object... arguments) {
		logExtended(Level.FINER, message, null, arguments);
	}

	/**
	 * Log a message at FINER level with arguments, and an exception.
	 * <p>
	 * The throwable will be appended to the log message in log files.
	 * <p>
	 * Other than not taking log level of INFO, this method behaves exactly like
	 * {@link #info(String, Throwable, Object...)}
	 *
	 * @param message
	 *            the message key in the ResourceBundle
	 * @param e
	 *            the {@link Throwable} parameter.
	 * @param arguments
	 *            the arguments for substitution in the text based on the
	 *            message key
	 * @see #info(String, Object...)
	 * @see #info(String, Throwable, Object...)
	 */
	public void finer(String message, Throwable e, Object... arguments) {
		logExtended(Level.FINER, message, e, arguments);
	}

	/**
	 * Log a message at FINEST level with arguments.
	 * <p>
	 * Other than not taking log level of INFO, this method behaves exactly like
	 * {@link #info(String, Object...)}
	 *
	 * @param message
	 *            the message key in the ResourceBundle
	 * @param arguments
	 *            the arguments for substitution in the text based on the
	 *            message key
	 * @see #info(String, Object...)
	 */
	public void finest(String message, Object... arguments) {
		logExtended(Level.FINEST, message, null, arguments);
	}

	/**
	 * Log a message at FINEST level with arguments, and an exception.
	 * <p>
	 * The throwable will be appended to the log message in log files.
	 * <p>
	 * Other than not taking log level of INFO, this method behaves exactly like
	 * {@link #info(String, Throwable, Object...)}
	 *
	 * @param message
	 *            the message key in the ResourceBundle
	 * @param e
	 *            the {@link Throwable} parameter.
	 * @param arguments
	 *            the arguments for substitution in the text based on the
	 *            message key
	 * @see #info(String, Object...)
	 * @see #info(String, Throwable, Object...)
	 */
	public void finest(String message, Throwable e, Object... arguments) {
		logExtended(Level.FINEST, message, e, arguments);
	}

	/**
	 * Log the message at FINE in general, and log exception as well if FINEST
	 * is enabled.
	 * <p>
	 * This avoids repeating the full stack trace every time unless FINEST is
	 * enabled.
	 *
	 * @param message
	 *            the message, which is also logged alone when FINEST is not
	 *            enabled.
	 * @param e
	 *            the {@link Throwable} parameter.
	 * @param arguments
	 *            the arguments for substitution in the text based on the
	 *            message key
	 */
	public void fineWithExceptionIfFinest(String message, Throwable e, Object... arguments) {
		// This produces two separate records: the message at FINE without the exception, then a
		// FINEST record carrying only the exception. The arguments are not passed to the second
		// record.
		fine(message, arguments);
		if (isFinestEnabled()) {
			// If FINEST is enabled then FINE is too, so the message record has always been
			// attempted before this one.
			finest("", e);
		}
	}

	/** {@inheritDoc} */
	@Override
	public void info(String msg) {
		// Overridden so a key-only call goes through logExtended with the bundle attached.
		// Otherwise info("KEY") would resolve to the inherited non-varargs method instead of
		// info(String, Object...).
		logExtended(Level.INFO, msg, null);
	}

	/**
	 * Log a message at INFO level with arguments.
	 * <p>
	 * Arguments are handled by substituting the arguments in the given
	 * position in the underlying message. The message format must be a valid
	 * key in the specified {@link ResourceBundle}. When this is defined in
	 * property files, strings should be fully escaped.
	 * <p>
	 * For example with the logger properties <tt>MyClass.RESOURCEBUNDLE=com.acme.MyMessages</tt>
	 * and the message resource <tt>MESSAGE_1: Today's date is '{0}', the
	 * time is '{1}' and status is {2}.</tt>
	 * <p>
	 * The following call can be carried out
	 * <p>
	 * <pre>
	 * log.info(&quot;MESSAGE_1&quot;, date, time, status);
	 * </pre>
	 *
	 * @param msg
	 *            the message key in the ResourceBundle
	 * @param arguments
	 *            the arguments for substitution in the text based on the
	 *            message key
	 */
	public void info(String msg, Object... arguments) {
		logExtended(Level.INFO, msg, null, arguments);
	}

	/**
	 * Log a message at INFO level with arguments, and an exception.
	 * <p>
	 * Arguments are handled by substituting the arguments in the given
	 * position in the underlying message. The message format must be a valid
	 * key in the specified {@link ResourceBundle}. When this is defined in
	 * property files, strings should be fully escaped.
	 * <p>
	 * The throwable will be appended to the log message in log files.
	 * <p>
	 * For example with the logger properties <tt>MyClass.RESOURCEBUNDLE=com.acme.MyMessages</tt>
	 * and the message resource <tt>MESSAGE_1: Today's date is '{0}', the
	 * time is '{1}' and status is {2}.</tt>
	 * <p>
	 * The following call can be carried out
	 * <p>
	 * <pre>
	 * log.info(&quot;MESSAGE_1&quot;, exception, date, time, status);
	 * </pre>
	 *
	 * @param message
	 *            the message key in the ResourceBundle
	 * @param e
	 *            the {@link Throwable} parameter.
	 * @param arguments
	 *            the arguments for substitution in the text based on the
	 *            message key
	 */
	public void info(String message, Throwable e, Object... arguments) {
		// A Throwable given right after the key always binds here as the exception, not as {0}. To
		// format a Throwable as an argument, it must follow another argument.
		logExtended(Level.INFO, message, e, arguments);
	}

	/**
	 * Log a message at INFO level with specified parameters.
	 * <p>
	 * Arguments are handled by substituting the arguments in the given
	 * position in the underlying message. The message format must be a valid
	 * key in the specified {@link ResourceBundle}. When this is defined in
	 * property files, strings should be fully escaped.
	 *
	 * @param key
	 *            the message key, as an enum
	 * @param arguments
	 *            the arguments for substitution in the text based on the
	 *            message format
	 */
	public void info(M key, Object... arguments) {
		// The enum constant's name is the bundle key. A null key throws NullPointerException here.
		logExtended(Level.INFO, key.name(), null, arguments);
	}

	/**
	 * Log a message at INFO level with specified parameters and arguments, and
	 * an exception.
	 * <p>
	 * The throwable will be appended to the log message in log files.
	 *
	 * @param key
	 *            the message key, as an enum
	 * @param e
	 *            the {@link Throwable} parameter.
	 * @param arguments
	 *            the arguments for substitution in the text based on the
	 *            message format
	 */
	public void info(M key, Throwable e, Object... arguments) {
		logExtended(Level.INFO, key.name(), e, arguments);
	}

	/** {@inheritDoc} */
	@Override
	public void warning(String msg) {
		logExtended(Level.WARNING, msg, null);
	}

	/**
	 * Log a message at WARNING level with arguments.
	 * <p>
	 * Other than not taking log level of INFO, this method behaves exactly like
	 * {@link #info(String, Object...)}
	 *
	 * @param msg
	 *            the message key in the ResourceBundle
	 * @param arguments
	 *            the arguments for substitution in the text based on the
	 *            message key
	 * @see #info(String, Object...)
	 */
	public void warning(String msg, Object... arguments) {
		logExtended(Level.WARNING, msg, null, arguments);
	}

	/**
	 * Log a message at WARNING level with arguments, and an exception.
	 * <p>
	 * The throwable will be appended to the log message in log files.
	 * <p>
	 * Other than not taking log level of INFO, this method behaves exactly like
	 * {@link #info(String, Throwable, Object...)}
	 *
	 * @param message
	 *            the message key in the ResourceBundle
	 * @param e
	 *            the {@link Throwable} parameter.
	 * @param arguments
	 *            the arguments for substitution in the text based on the
	 *            message key
	 * @see #info(String, Object...)
	 * @see #info(String, Throwable, Object...)
	 */
	public void warning(String message, Throwable e, Object... arguments) {
		logExtended(Level.WARNING, message, e, arguments);
	}

	/**
	 * Log a message at WARNING level with specified parameters.
	 * <p>
	 * Other than not taking log level of INFO, this method behaves exactly like
	 * {@link #info(Enum, Object...)}.
	 *
	 * @param key
	 *            the message key, as an enum
	 * @param arguments
	 *            the arguments for substitution in the text based on the
	 *            message format
	 * @see #info(String, Object...)
	 */
	public void warning(M key, Object... arguments) {
		logExtended(Level.WARNING, key.name(), null, arguments);
	}

	/**
	 * Log a message at WARNING level with specified parameters and arguments,
	 * and an exception.
	 * <p>
	 * The throwable will be appended to the log message in log files.
	 * <p>
	 * Other than not taking log level of INFO, this method behaves exactly like
	 * {@link #info(Enum, Throwable, Object...)} .
	 *
	 * @param key
	 *            the message key, as an enum
	 * @param e
	 *            the {@link Throwable} parameter.
	 * @param arguments
	 *            the arguments for substitution in the text based on the
	 *            message format
	 * @see #info(String, Object...)
	 * @see #info(Enum, Throwable, Object...)
	 */
	public void warning(M key, Throwable e, Object... arguments) {
		logExtended(Level.WARNING, key.name(), e, arguments);
	}

	/** {@inheritDoc} */
	@Override
	public void severe(String msg) {
		logExtended(Level.SEVERE, msg, null);
	}

	/**
	 * Log a message at SEVERE level with arguments.
	 * <p>
	 * Other than not taking log level of INFO, this method behaves exactly like
	 * {@link #info(String, Object...)}
	 *
	 * @param message
	 *            the message key in the ResourceBundle
	 * @param arguments
	 *            the arguments for substitution in the text based on the
	 *            message key
	 * @see #info(String, Object...)
	 */
	public void severe(String message, Object... arguments) {
		logExtended(Level.SEVERE, message, null, arguments);
	}

	/**
	 * Log a message at SEVERE level with arguments, and an exception.
	 * <p>
	 * The throwable will be appended to the log message in log files.
	 * <p>
	 * Other than not taking log level of INFO, this method behaves exactly like
	 * {@link #info(String, Throwable, Object...)}
	 *
	 * @param message
	 *            the message key in the ResourceBundle
	 * @param e
	 *            the {@link Throwable} parameter.
	 * @param arguments
	 *            the arguments for substitution in the text based on the
	 *            message key
	 * @see #info(String, Object...)
	 * @see #info(String, Throwable, Object...)
	 */
	public void severe(String message, Throwable e, Object... arguments) {
		logExtended(Level.SEVERE, message, e, arguments);
	}

	/**
	 * Log a message at SEVERE level with specified parameters.
	 * <p>
	 * Other than not taking log level of INFO, this method behaves exactly like
	 * {@link #info(Enum, Object...)}.
	 *
	 * @param key
	 *            the message key, as an enum
	 * @param arguments
	 *            the arguments for substitution in the text based on the
	 *            message format
	 * @see #info(String, Object...)
	 */
	public void severe(M key, Object... arguments) {
		logExtended(Level.SEVERE, key.name(), null, arguments);
	}

	/**
	 * Log a message at SEVERE level with specified parameters and arguments,
	 * and an exception.
	 * <p>
	 * The throwable will be appended to the log message in log files.
	 * <p>
	 * Other than not taking log level of INFO, this method behaves exactly like
	 * {@link #info(Enum, Throwable, Object...)} .
	 *
	 * @param key
	 *            the message key, as an enum
	 * @param e
	 *            the {@link Throwable} parameter.
	 * @param arguments
	 *            the arguments for substitution in the text based on the
	 *            message format
	 * @see #info(String, Object...)
	 * @see #info(Enum, Throwable, Object...)
	 */
	public void severe(M key, Throwable e, Object... arguments) {
		logExtended(Level.SEVERE, key.name(), e, arguments);
	}

	/**
	 * <p>
	 * Log a message at FINE level to indicate that execution is entering a
	 * function that acts as an interface.
	 * <p>
	 * The parameters are listed in detail (collections and arrays element by
	 * element) when their number, counting the elements of collections, maps
	 * and arrays, does not exceed the threshold set by
	 * {@link #setInterfaceLogParamNumThreshold(int)}, or when FINER is
	 * enabled. Otherwise only the number of parameters is logged.
	 * <p>
	 * An invocation of this method should be paired with an invocation of
	 * {@link #exitingInterface(Object...)}.
	 *
	 * @param params
	 *            the actual parameters passed in to the method.
	 *
	 * @see #setInterfaceLogParamNumThreshold(int)
	 * @see #exitingInterface(Object...)
	 * @see #enteringMethod(Object...)
	 */
	public void enteringInterface(Object... params) {
		// Interface calls log at FINE and list details above the threshold only when FINER is on.
		// The method variants use FINER and FINEST instead.
		functionLog(true, interfaceLogParamNumThreshold, Level.FINE, Level.FINER, INTERFACE_FUNCTION_ID, params);
	}

	/**
	 * <p>
	 * Log a message at FINE level to indicate that execution is leaving a
	 * function that acts as an interface.
	 * <p>
	 * The return values are listed in detail (collections and arrays element
	 * by element) when their number, counting the elements of collections,
	 * maps and arrays, does not exceed the threshold set by
	 * {@link #setInterfaceLogParamNumThreshold(int)}, or when FINER is
	 * enabled. Otherwise only the number of return values is logged.
	 * <p>
	 * An invocation of this method should be paired with an invocation of
	 * {@link #enteringInterface(Object...)}.
	 * <p>
	 * Passing a null array or no arguments denotes no return value.
	 *
	 * @param retVal
	 *            the actual return values passed from the method.
	 *
	 * @see #setInterfaceLogParamNumThreshold(int)
	 * @see #enteringInterface(Object...)
	 * @see #exitingMethod(Object...)
	 */
	public void exitingInterface(Object... retVal) {
		// With the default threshold, exitingInterface() and exitingInterface((Object[]) null)
		// both log " - no return value". The first goes through the zero-count path, the second
		// through the null check.
		functionLog(false, interfaceLogParamNumThreshold, Level.FINE, Level.FINER, INTERFACE_FUNCTION_ID, retVal);
	}

	/**
	 * <p>
	 * Log a message at FINER level to indicate that execution is entering a
	 * function.
	 * <p>
	 * The parameters are listed in detail (collections and arrays element by
	 * element) when their number, counting the elements of collections, maps
	 * and arrays, does not exceed the threshold set by
	 * {@link #setMethodLogParamNumThreshold(int)}, or when FINEST is enabled.
	 * Otherwise only the number of parameters is logged.
	 * <p>
	 * An invocation of this method should be paired with an invocation of
	 * {@link #exitingMethod(Object...)}.
	 *
	 * @param params
	 *            the actual parameters passed in to the method.
	 *
	 * @see ExtLogger#setMethodLogParamNumThreshold(int)
	 * @see ExtLogger#exitingMethod(Object...)
	 */
	public void enteringMethod(Object... params) {
		functionLog(true, methodLogParamNumThreshold, Level.FINER, Level.FINEST, METHOD_FUNCTION_ID, params);
	}

	/**
	 * <p>
	 * Log a message at FINER level to indicate that execution is leaving a
	 * function.
	 * <p>
	 * The return values are listed in detail (collections and arrays element
	 * by element) when their number, counting the elements of collections,
	 * maps and arrays, does not exceed the threshold set by
	 * {@link #setMethodLogParamNumThreshold(int)}, or when FINEST is enabled.
	 * Otherwise only the number of return values is logged.
	 * <p>
	 * An invocation of this method should be paired with an invocation of
	 * {@link #enteringMethod(Object...)}.
	 * <p>
	 * Passing a null array or no arguments denotes no return value.
	 *
	 * @param retVal
	 *            the actual return values passed from the method.
	 *
	 * @see #enteringMethod(Object...)
	 * @see #setMethodLogParamNumThreshold(int)
	 */
	public void exitingMethod(Object... retVal) {
		functionLog(false, methodLogParamNumThreshold, Level.FINER, Level.FINEST, METHOD_FUNCTION_ID, retVal);
	}

	/**
	 * <p>
	 * Set the threshold for detailed logging of method parameters.
	 * <p>
	 * With no more than this number of parameters (counting the elements of
	 * collections, maps and arrays), {@link #enteringMethod(Object...)} and
	 * {@link #exitingMethod(Object...)} show the details of parameters and
	 * return values at FINER level. Above it, the FINEST level is needed.
	 *
	 * @param newValue
	 *            number threshold up to which level FINER results in a
	 *            detailed output of parameters and return values.
	 * @see #enteringMethod(Object...)
	 * @see #exitingMethod(Object...)
	 */
	public void setMethodLogParamNumThreshold(int newValue) {
		// Negative values are accepted. A call with no entries then logs a count, e.g. "ENTERING
		// method - 0 parameters", unless FINEST is on.
		methodLogParamNumThreshold = newValue;
	}

	/**
	 * <p>
	 * Set the threshold for detailed logging of interface parameters.
	 * <p>
	 * With no more than this number of parameters (counting the elements of
	 * collections, maps and arrays), {@link #enteringInterface(Object...)} and
	 * {@link #exitingInterface(Object...)} show the details of parameters and
	 * return values at FINE level. Above it, the FINER level is needed.
	 *
	 * @param newValue
	 *            number threshold up to which level FINE results in a
	 *            detailed output of parameters and return values.
	 * @see #enteringInterface(Object...)
	 * @see #exitingInterface(Object...)
	 */
	public void setInterfaceLogParamNumThreshold(int newValue) {
		interfaceLogParamNumThreshold = newValue;
	}

	/**
	 * Builds one record whose text has a {n} placeholder per logged value and whose parameters are
	 * those values in the same order. For example, enteringInterface("a", new int[] {1, 2}) gives
	 * "ENTERING interface method - parameters: (p#0)[{0}] (p#1)[(e#0)[{1}] (e#1)[{2}]]" with
	 * parameters "a", 1, 2.
	 */
	private void functionLog(boolean entering, int paramNumberThreshold, Level logLevel, Level logLevelAll,
			String functionId, Object... params) {
		// To make our lives easy, return if not loggable
		if (!isLoggable(logLevel)) {
			// Returning before counting avoids walking large collections when the record would be
			// dropped anyway.
			return;
		}

		StringBuilder msg = new StringBuilder(1000);

		// First create the message
		String entryString = entering ? ENTERING_ID : EXITING_ID;
		// Stays null in the count-only and empty cases, so those records carry no parameters and
		// their text has no placeholders.
		AbstractCollection<Object> paramsToLog = null;
		msg.append(entryString).append(" ").append(functionId);
		if (params != null) {
			String keyForParameters = entering ? "parameters" : "return values";
			int numberOfParams = getNumberOfParams(params);
			// Details are listed when the count is at or below the threshold, or whenever the
			// detail level is loggable, whatever the count.
			if ((numberOfParams > paramNumberThreshold) && (!isLoggable(logLevelAll))) {
				// We do not need to list the parameters themselves; only the
				// counts will do.
				msg.append(" - ").append(params.length).append(" ").append(keyForParameters);
				if (numberOfParams != params.length) {
					msg.append(", ").append(numberOfParams).append(" sub entries");
				}
			} else {
				// Also reached when entries were passed but all are empty, e.g. a single empty
				// array. That call is logged as having no parameters.
				if (numberOfParams == 0) {
					msg.append(entering ? NO_PARAMETERS_MSG : NO_RETVAL_MSG);
				} else {
					paramsToLog = new ArrayList<Object>();
					msg.append(" - ").append(keyForParameters).append(":");
					// Runs across all parameters, so each placeholder index matches the position
					// of its value in paramsToLog.
					int msgParamNum = 0;
					for (int paramNum = 0; paramNum < params.length; ++paramNum) {
						msg.append(" (p#").append(paramNum).append(")").append("[");
						// Only AbstractCollection subclasses and Object, long and int arrays are
						// unwound, one level deep. Maps, other collections, other primitive arrays
						// and nested arrays get a single placeholder each.
						if (params[paramNum] instanceof AbstractCollection<?>) {
							msgParamNum = unwindCollection(msg, paramsToLog, msgParamNum,
									((AbstractCollection<?>) params[paramNum]));
						} else if (params[paramNum] instanceof Object[]) {
							msgParamNum = unwindObjectsArray(msg, paramsToLog, msgParamNum, (Object[]) params[paramNum]);
						} else if (params[paramNum] instanceof long[]) {
							msgParamNum = unwindLongArray(msg, paramsToLog, msgParamNum, (long[]) params[paramNum]);
						} else if (params[paramNum] instanceof int[]) {
							msgParamNum = unwindIntArray(msg, paramsToLog, msgParamNum, (int[]) params[paramNum]);
						} else {
							// Values, null included, go into the parameters rather than the text,
							// so braces or quotes inside them cannot disturb the pattern.
							msg.append("{").append(msgParamNum++).append("}");
							paramsToLog.add(params[paramNum]);
						}
						msg.append("]");
					}
				}
			}
		} else {
			msg.append(entering ? NO_PARAMETERS_MSG : NO_RETVAL_MSG);
		}

		// Then actually log it
		LogRecord record = new LogRecord(logLevel, msg.toString());
		record.setParameters(paramsToLog == null ? null : paramsToLog.toArray());
		record.setLoggerName(myLogger.getName());
		// Inferred here so that log(record) sees a source class outside this class and keeps it.
		inferCaller(record);
		log(record);
	}

	/**
	 * Appends one "(e#i)[{n}]" per element, separated by spaces, and boxes each value. Returns the
	 * next free placeholder index.
	 */
	private int unwindIntArray(StringBuilder msg, AbstractCollection<Object> paramsToLog, int msgParamNum,
			int[] intArray) {
		for (int cNum = 0; cNum < intArray.length; ++cNum) {
			if (cNum != 0) {
				msg.append(" ");
			}
			msg.append("(e#").append(cNum).append(")").append("[{").append(msgParamNum++).append("}]");
			paramsToLog.add(intArray[cNum]);
		}
		return msgParamNum;
	}

	/**
	 * Same layout and return value as unwindIntArray, for long values.
	 */
	private int unwindLongArray(StringBuilder msg, AbstractCollection<Object> paramsToLog, int msgParamNum,
			long[] longArray) {
		for (int cNum = 0; cNum < longArray.length; ++cNum) {
			if (cNum != 0) {
				msg.append(" ");
			}
			msg.append("(e#").append(cNum).append(")").append("[{").append(msgParamNum++).append("}]");
			paramsToLog.add(longArray[cNum]);
		}
		return msgParamNum;
	}

	/**
	 * Same layout as unwindIntArray. Elements that are themselves arrays or collections stay
	 * single values.
	 */
	private int unwindObjectsArray(StringBuilder msg, AbstractCollection<Object> paramsToLog, int msgParamNum,
			Object[] objectsArray) {
		for (int cNum = 0; cNum < objectsArray.length; ++cNum) {
			if (cNum != 0) {
				msg.append(" ");
			}
			msg.append("(e#").append(cNum).append(")").append("[{").append(msgParamNum++).append("}]");
			paramsToLog.add(objectsArray[cNum]);
		}
		return msgParamNum;
	}

	/**
	 * Placeholders are written for size() elements first, then all elements are added. Count and
	 * order therefore depend on addAll adding exactly size() elements in iteration order.
	 */
	private int unwindCollection(StringBuilder msg, AbstractCollection<Object> paramsToLog, int msgParamNum,
			AbstractCollection<?> coll) {
		for (int cNum = 0; cNum < coll.size(); ++cNum) {
			if (cNum != 0) {
				msg.append(" ");
			}
			msg.append("(e#").append(cNum).append(")").append("[{").append(msgParamNum++).append("}]");
		}
		paramsToLog.addAll(coll);
		return msgParamNum;
	}

	/**
	 * A map counts as its size here but is logged as one placeholder. So a map can push the count
	 * over the threshold without adding detail.
	 */
	private int getNumberOfParams(Object... params) {
		// Count the params, counting the elements of collections, maps and
		// arrays individually
		int numberOfParams = 0;
		for (Object p : params) {
			if (p instanceof AbstractCollection) {
				numberOfParams += ((AbstractCollection<?>) p).size();
			} else if (p instanceof AbstractMap) {
				numberOfParams += ((AbstractMap<?, ?>) p).size();
			} else if (p instanceof Object[]) {
				numberOfParams += ((Object[]) p).length;
			} else if (p instanceof long[]) {
				numberOfParams += ((long[]) p).length;
			} else if (p instanceof int[]) {
				numberOfParams += ((int[]) p).length;
			} else {
				// Null and any value not matched above count as one.
				numberOfParams += 1;
			}
		}
		return numberOfParams;
	}

	/**
	 * Formats the message text of the given key with {@link MessageFormat}
	 * using the provided arguments.
	 *
	 * @param key
	 *            is an enum element implementing {@link MessageKeys} whose
	 *            name is the message key in the resource bundle's properties
	 *            file.
	 * @param arguments
	 *            the values to be used in the substitutions in message text.
	 * @return message text with substitutions, the raw text if there are no
	 *         arguments, or the key name if there is no resource bundle.
	 */
	public String formatMessage(M key, Object... arguments) {
		// Without a bundle, the key name itself is returned or used as the pattern.
		String message = key.name();
		ResourceBundle bundle = getResourceBundle();
		if (bundle != null) {
			// getString throws MissingResourceException when the key is absent.
			message = bundle.getString(key.name());
		}
		// Without arguments the raw text is returned, so MessageFormat quoting is not applied.
		// "It''s {0}" comes back unchanged; with argument "x" it becomes "It's x".
		if (arguments == null || arguments.length == 0) {
			return message;
		}
		return MessageFormat.format(message, arguments);
	}

	/**
	 * Check if a message of FINE level would actually be logged by this
	 * logger.
	 *
	 * @return true if FINE is loggable
	 */
	public boolean isFineEnabled() {
		// Checks the underlying logger's level, not this wrapper's.
		return myLogger.isLoggable(Level.FINE);
	}

	public boolean isFinerEnabled() {
		return myLogger.isLoggable(Level.FINER);
	}

	public boolean isFinestEnabled() {
		return myLogger.isLoggable(Level.FINEST);
	}

	/**
	 * Check if a message of the given level would actually be logged by this
	 * logger.
	 *
	 * @param level
	 *            the level to check
	 * @return true if the level is loggable
	 */
	@Override
	public boolean isLoggable(Level level) {
		// Every level check in this class goes to the underlying logger, whose level setLevel
		// changes.
		return myLogger.isLoggable(level);
	}

	@Override
	public void setLevel(Level newLevel) throws SecurityException {
		myLogger.setLevel(newLevel);
	}

	@Override
	public Level getLevel() {
		return myLogger.getLevel();
	}

	@Override
	public void log(LogRecord record) {
		// Fill in the real caller if the record has no source class or points
		// at this logger class.
		final String className = record.getSourceClassName();
		if (className == null) {
			inferCaller(record);
		} else if (this.getClass().getName().equals(className)) {
			inferCaller(record);
		}
		// The underlying logger's filter, handlers and parent chain process the record.
		myLogger.log(record);
	}

	/**
	 * Pass the log message with its arguments, exception and the resource
	 * bundle to the underlying logger, if the level is loggable.
	 *
	 * @param level
	 *            the log level
	 * @param message
	 *            the message key in the ResourceBundle
	 * @param e
	 *            the {@link Throwable} to attach, may be null
	 * @param arguments
	 *            the arguments for substitution in the message text
	 */
	public void logExtended(Level level, String message, Throwable e, Object... arguments) {
		// Checked before building the record, so nothing is allocated when the level is off.
		if (myLogger.isLoggable(level)) {
			LogRecord record = new LogRecord(level, message);
			record.setParameters(arguments);
			record.setThrown(e);
			// The underlying logger's bundle lets a formatter resolve the message as a key.
			// Records from functionLog carry no bundle.
			record.setResourceBundle(myLogger.getResourceBundle());
			record.setLoggerName(myLogger.getName());
			log(record);
		}
	}

	/**
	 * This method checks whether all keys of the given {@link MessageKeys}
	 * enum are defined in the resource bundle, checks the {@value #ID_RANGE}
	 * property, and checks that each message has a unique, correctly formatted
	 * id and is a valid pattern for {@link MessageFormat}.
	 *
	 * @throws AssertionError
	 *             in case of errors.
	 */
	public void assertMessagesAreDefined() {
		// A logger without a bundle passes only when its key class is the keyless enum.
		ResourceBundle resourceBundle = myLogger.getResourceBundle();
		if (resourceBundle == null) {
			if (messageClass.equals(EmptyMessageKeys.class)) {
				return;
			}
		}
		// Errors from all three checks are collected first, so one AssertionError lists every
		// problem.
		StringBuilder errors = new StringBuilder();
		checkKeysAreDefinedInBundle(resourceBundle, errors);
		// A null range skips only the per-message range checks. Format, uniqueness and pattern
		// checks still run.
		IdRange idRange = getIdRange(resourceBundle, errors);
		checkMessagePatternsAndIdsAreUnique(resourceBundle, idRange, errors);
		if (errors.length() > 0) {
			throw new AssertionError(errors.toString());
		}
	}

	private StringBuilder checkKeysAreDefinedInBundle(ResourceBundle resourceBundle, StringBuilder errors) {
		List<String> missingTags = new ArrayList<String>();
		// Set of all bundle keys. Keys that are in the bundle but not in the enum are not reported
		// here.
		Set<String> tagsInBundle = new HashSet<String>(Collections.list(resourceBundle.getKeys()));
		M[] keys = messageClass.getEnumConstants();
		for (int i = 0; i < keys.length; i++) {
			String tag = keys[i].name();
			if (!tagsInBundle.contains(tag)) {
				missingTags.add(tag);
			}
		}

		if (missingTags.size() > 0) {
			errors.append("* Following messages have no text definition in the resource bundle ")
					.append(getResourceBundleName()).append(":");
			for (String tag : missingTags) {
				errors.append(" ").append(tag);
			}
			errors.append("\n");
		}
		return errors;
	}

	/**
	 * Returns the {@link IdRange} object, which contains a subsystem name in
	 * capital letters, lower and upper bounds, or null if {@value #ID_RANGE}
	 * property is not defined or has invalid format. Problems found are
	 * appended to the given errors.
	 */
	IdRange getIdRange(ResourceBundle resourceBundle, StringBuilder errors) {
		try {
			String idRange = resourceBundle.getString(ID_RANGE);
			// Requires exactly four ASCII uppercase letters and four digits on each side of a
			// single hyphen. matches() needs the whole value to fit, so trailing text fails.
			Pattern pattern = Pattern.compile("^(\\p{Upper}{4})(\\d{4})-(\\p{Upper}{4})(\\d{4})");
			Matcher matcher = pattern.matcher(idRange);
			if (matcher.matches()) {
				String subsystemId = matcher.group(1);
				// Four digits always fit in an int, and leading zeros drop, e.g. "0099" gives 99.
				int lowerBound = Integer.valueOf(matcher.group(2));
				String subsystemId2 = matcher.group(3);
				int upperBound = Integer.valueOf(matcher.group(4));
				if (!subsystemId.equals(subsystemId2)) {
					errors.append("* ID_RANGE property defines two different subsystem ids in resource bundle "
							+ getResourceBundleName() + ". " + ID_RANGE_ERROR_MSG + "\n");
				}
				// Returned even when the two ids differ; the first id is then used for the
				// per-message check.
				return new IdRange(subsystemId, lowerBound, upperBound);
			}
			errors.append("* " + ID_RANGE + " property has invalid format in resource bundle "
					+ getResourceBundleName() + ". " + ID_RANGE_ERROR_MSG + "\n");
		} catch (MissingResourceException ex) {
			errors.append("* ID_RANGE property is not defined in resource bundle " + getResourceBundleName() + ". "
					+ ID_RANGE_ERROR_MSG + "\n");
		}
		return null;
	}

	private void checkMessagePatternsAndIdsAreUnique(ResourceBundle resourceBundle, IdRange idRange,
			StringBuilder errors) {
		Set<String> numbers = new HashSet<String>();
		for (String key : Collections.list(resourceBundle.getKeys())) {
			// ID_RANGE is not a message and would fail the text format check.
			if (ID_RANGE.equals(key)) {
				continue; // exception for ID_RANGE property
			}
			String text = resourceBundle.getString(key);
			// The text must start with an id such as "ABCD0123: ". Since . does not match line
			// breaks, a text containing a newline also fails.
			if (!text.matches("^\\p{Upper}{4}\\d{4}: .*")) {
				errors.append("* Message text does not have the format \n"
						+ "<subsystem id of 4 uppercase letters><running number of 4 digits in the reserved range>\n"
						+ "followed by colon and space (e.g. \"ABCD0123: \", see logging guidelines) : \"" + text
						+ "\" Resource bundle: " + getResourceBundleName() + "\n");
				// Texts without a valid id skip the remaining checks, so each adds only this one
				// error.
				continue;
			}

			// The pattern above guarantees at least eight leading characters, so these substrings
			// are in range.
			String subsystemId = text.substring(0, 4);
			String msgNumber = text.substring(4, 8);
			if (idRange != null) {
				checkSubsystemIdAndMsgNumberAccordingToIdRange(idRange, errors, subsystemId, msgNumber);
			}
			// Uniqueness is by the four-digit number alone, so "ABCD0001" and "EFGH0001" in one
			// bundle clash.
			if (!numbers.add(msgNumber)) {
				errors.append(
						"* The message number " + msgNumber + " is not unique in the resource bundle " + getResourceBundleName() + "\n");
			}

			// applyPattern throws IllegalArgumentException for an invalid pattern, e.g. "ABCD0001:
			// {0" with an unclosed brace.
			MessageFormat mf = new MessageFormat("");
			try {
				mf.applyPattern(text);
			} catch (Exception ex) {
				errors.append("* The message text \"" + text + "\" is an invalid pattern for MessageFormat: "
						+ ex.getMessage() + "\n");
			}

		}
	}

	private void checkSubsystemIdAndMsgNumberAccordingToIdRange(IdRange idRange, StringBuilder errors,
			String subsystemId, String msgNumber) {
		if (!subsystemId.equals(idRange.subsystemId)) {
			errors.append("* The subsystem name in \"" + subsystemId + msgNumber + "\" differs from subsystem name \""
					+ idRange.subsystemId + "\" given in the " + ID_RANGE + " property of the resource bundle " + getResourceBundleName() + "\n");
		}
		// The number is four digits, so parsing cannot fail. Both bounds are inclusive.
		int msgNumberInt = Integer.valueOf(msgNumber);
		if (msgNumberInt < idRange.lowerBound || msgNumberInt > idRange.upperBound) {
			errors.append("* The message number " + msgNumber + " is not within the allowed range of numbers specified in the "
					+ ID_RANGE + " property of the resource bundle " + getResourceBundleName() + "\n");
		}
	}

	/**
	 * Sets the source class and method of the record to the first stack frame
	 * outside this logger class, after the frames of this logger class.
	 */
	private void inferCaller(LogRecord record) {
		// The throwable only captures the current stack and is never thrown.
		StackTraceElement[] stack = (new Throwable()).getStackTrace();
		int ix = 0;
		final String thisCName = getClass().getName();
		// Skip frames until this logger class is reached
		while (ix < stack.length) {
			StackTraceElement frame = stack[ix];
			String cname = frame.getClassName();
			// Stops at the first frame whose class name equals the runtime class name, normally
			// inferCaller itself.
			if (cname.equals(thisCName)) {
				break;
			}
			ix++;
		}
		// The first frame after that which is outside this class is the caller
		while (ix < stack.length) {
			StackTraceElement frame = stack[ix];
			String cname = frame.getClassName();
			// Takes the first later frame of another class. If there is none, the record's source
			// fields stay as they were.
			if (!cname.equals(thisCName)) {
				record.setSourceClassName(cname);
				record.setSourceMethodName(frame.getMethodName());
				break;
			}
			ix++;
		}
	}

	/**
	 * Protected constructor, used by the getLogger factory methods.
	 *
	 * @param logger
	 *            the underlying logger that calls are delegated to
	 * @param messageClass
	 *            the enum of message keys of this logger
	 */
	protected ExtLogger(Logger logger, Class<M> messageClass) {
		// The wrapper gets the underlying logger's name and bundle name, so inherited Logger
		// methods that read its own fields agree with it.
		super(logger.getName(), logger.getResourceBundleName());
		myLogger = logger;
		this.messageClass = messageClass;
		// super is used because the overridden setParent changes the underlying logger's parent.
		// Calling that here would make the logger its own parent.
		super.setParent(logger);
	}

	@Override
	public void setFilter(Filter newFilter) throws SecurityException {
		myLogger.setFilter(newFilter);
	}

	@Override
	public void setParent(Logger parent) {
		// Reparents the underlying logger; the wrapper's own parent stays the underlying logger.
		myLogger.setParent(parent);
	}

	@Override
	public Filter getFilter() {
		return myLogger.getFilter();
	}

	@Override
	public Logger getParent() {
		// Returns the underlying logger's parent, not the wrapper's.
		return myLogger.getParent();
	}

	@Override
	public void addHandler(Handler handler) throws SecurityException {
		myLogger.addHandler(handler);
	}

	@Override
	public Handler[] getHandlers() {
		return myLogger.getHandlers();
	}

	@Override
	public String getName() {
		return myLogger.getName();
	}

	@Override
	public ResourceBundle getResourceBundle() {
		return myLogger.getResourceBundle();
	}

	@Override
	public String getResourceBundleName() {
		return myLogger.getResourceBundleName();
	}

	@Override
	public boolean getUseParentHandlers() {
		return myLogger.getUseParentHandlers();
	}

	@Override
	public void removeHandler(Handler handler) throws SecurityException {
		myLogger.removeHandler(handler);
	}

	@Override
	public void setUseParentHandlers(boolean useParentHandlers) {
		myLogger.setUseParentHandlers(useParentHandlers);
	}

	private static <M extends Enum<M> & MessageKeys> String getResourceBundleName(Class<M> messageClass) {
		// Only the first constant's bundle is used. An enum without constants throws
		// ArrayIndexOutOfBoundsException here.
		Object[] enums = messageClass.getEnumConstants();
		String bundle = ((MessageKeys) enums[0]).getBundle();
		if (bundle == null) {
			// The strings "null" and "no key" fill the exception's class name and key fields.
			throw new MissingResourceException("getBundle() method returns null, but resource bundle name must be set",
					"null", "no key");
		}
		return bundle;
	}
}
