/*
 * Resolves and checks attribute patterns that contain "${" variables or "@" functions by running a
 * pooled AttributeParser. Each call hashes the pattern or access object to one of five slots and
 * locks that slot's ParserLock. It then reuses or creates the slot's parser through
 * accessParserPool and runs match, validate or getSubstitutions. A slot's parser is shared by all
 * these methods, so it may only be used while that slot's lock is held.
 */
package com.nokia.oss.interfaces.cmui.impl;

import com.nokia.oss.interfaces.cmui.AttributeParserFactory;
import com.nokia.oss.interfaces.cmui.exception.AttributeParserException;
import com.nokia.oss.interfaces.cmui.exception.FlexiFunctionException;

import java.util.ArrayList;
import java.util.List;

import javax.oss.AttributeAccess;

import org.openide.ErrorManager;

public class AttributeParserFactoryImpl extends AttributeParserFactory {
    /**
     * A pattern is parsed only if it contains one of these two markers; other text is returned or
     * accepted as it is, without touching the pool.
     */
    private static final String ATTRIBUTE_VALUE = "${";
    private static final String FUNCTION_VALUE = "@";
    private static final String PACKAGENAME = AttributeParserFactoryImpl.class.getPackage().getName();
    /**
     * Number of pooled parsers and locks; the parser in myParsers[i] is guarded by myLocks[i].
     */
    private static final int MODULO = 5;
    private AttributeParser myParsers[] = new AttributeParser[MODULO];
    private ParserLock myLocks[] = new ParserLock[MODULO];

    /**
     * Empty class used only as a monitor, one per slot, so calls that land on different slots can
     * run in parallel.
     */
    private static class ParserLock {
    }
    public AttributeParserFactoryImpl() {
        for (int i = 0; i < myLocks.length; i++) {
            myLocks[i] = new ParserLock();
        }
    }
    
    /**
     * Builds a new parser on every call, outside the pool and its slot locks.
     */
    public synchronized AttributeParser getParser(String pattern, AttributeAccess access) {
        return new AttributeParser(pattern, access, false);
    }

    /**
     * Fill two list, one with the parameters to replace (variable name) and one with functions to be executed.
     */
    @Override
    public void getSubstitutions(final String pattern, List parameterSubstitutions, List functionSubstitutions)
            throws AttributeParserException {
        // When the pattern has no marker, nothing is parsed and the caller's lists keep their
        // contents.
        if ((pattern != null) && ((pattern.indexOf("${") >= 0) || (pattern.indexOf("@") >= 0))) {
            int hash = pattern.hashCode();
            // Here the slot comes from the pattern text. Math.abs of the remainder always gives 0
            // to 4: a hash of -7 gives -7 % 5 = -2, so slot 2.
            int index = Math.abs(hash % MODULO);
            synchronized (myLocks[index]) {
                try {
                    // Listing substitutions needs no access object, so the pooled parser is
                    // reinitialised with null.
                    AttributeAccess access = null;
                    AttributeParser parser = accessParserPool(pattern, access, index, false);
                    parser.getSubstitutions(parameterSubstitutions, functionSubstitutions);
                } catch (ParseException e) {
                    // On a syntax error both lists are emptied, so no entries from before the
                    // failure are returned, and the caller sees no exception.
                    notify(pattern, e);
                    parameterSubstitutions.clear();
                    functionSubstitutions.clear();
                } catch (FlexiFunctionException flexiFunctionException) {
                    // The lists are emptied in the same way, but the function error is rethrown as
                    // an AttributeParserException.
                    parameterSubstitutions.clear();
                    functionSubstitutions.clear();
                    throw new AttributeParserException(flexiFunctionException.getMessage(), flexiFunctionException);
                }
            }
        } else {
            parameterSubstitutions = new ArrayList(0);
            functionSubstitutions = new ArrayList(0);
        }
    }

    /**
     * Matches the given string to a pattern and replaces and executes the required variables and functions. 
     */
    @Override
    public String parse(String pattern, AttributeAccess access) throws AttributeParserException {
        // Starts as the input, so a pattern with no marker, or one that fails to parse, comes back
        // unchanged.
        String resolved = pattern;
        if ((pattern != null) && ((pattern.indexOf(ATTRIBUTE_VALUE) >= 0) || (pattern.indexOf(FUNCTION_VALUE) >= 0))) {
            // Here the slot comes from the access object; a null access maps to slot 0.
            int hash = (access == null) ? 0 : access.hashCode();
            int index = Math.abs(hash % MODULO);
            synchronized (myLocks[index]) {
                try {
                    AttributeParser parser = accessParserPool(pattern, access, index, false);
                    resolved = parser.match();
                } catch (ParseException e) {
                    // Syntax and token errors are logged and swallowed, leaving resolved as the
                    // raw pattern.
                    notify(pattern, e);
                } catch (TokenMgrError e) {
                    notify(pattern, e);
                } catch (FlexiFunctionException flexiFunctionException) {
                    // Only function failures reach the caller, wrapped with their message and
                    // cause.
                    throw new AttributeParserException(flexiFunctionException.getMessage(), flexiFunctionException);
                }
            }
        }
        return resolved;
    }

    /**
     * Checks whether a pattern is valid or not.
     */
    @Override
    public boolean validate(String pattern, AttributeAccess access) {
        // Starts as true, so a pattern with no marker counts as valid.
        boolean valid = true;
        if ((pattern != null) && ((pattern.indexOf(ATTRIBUTE_VALUE) >= 0) || (pattern.indexOf(FUNCTION_VALUE) >= 0))) {
            int hash = (access == null) ? 0 : access.hashCode();
            int index = Math.abs(hash % MODULO);
            synchronized (myLocks[index]) {
                try {
                    AttributeParser parser = accessParserPool(pattern, access, index, false);
                    valid = parser.validate();
                } catch (ParseException e) {
                    // Each kind of failure, function errors included, is logged and reported as
                    // invalid instead of being thrown.
                    notify(pattern, e);
                    valid = false;
                } catch (TokenMgrError e) {
                    notify(pattern, e);
                    valid = false;
                } catch (FlexiFunctionException e) {
                    notify(pattern, e);
                    valid = false;
                }
            }
        }
        return valid;
    }

    /**
     * Takes the slot's parser and reinitialises it with the new pattern, access and launch flag,
     * or creates and stores one on first use. The method is not synchronized, so callers must hold
     * myLocks[index].
     */
    protected AttributeParser accessParserPool(String pattern, AttributeAccess access, int index, final boolean launchType) {
        AttributeParser parser = null;
        if (myParsers[index] == null) {
            parser = new AttributeParser(pattern, access, launchType);
            myParsers[index] = parser;
        } else {
            parser = myParsers[index];
            parser.reinit(pattern, access, launchType);
        }
        return parser;
    }
    
    /**
     * Gives the same pooling for an array of access objects. Both overloads share the myParsers
     * slots, so across calls a slot's parser can switch between single and array access.
     */
    private AttributeParser accessParserPool(String pattern, AttributeAccess [] access, int index, final boolean launchType) {
        AttributeParser parser = null;
        if (myParsers[index] == null) {
            parser = new AttributeParser(pattern, access, launchType);
            myParsers[index] = parser;
        } else {
            parser = myParsers[index];
            parser.reinit(pattern, access, launchType);
        }
        return parser;
    }

    /**
     * Matches the given string to a pattern and replaces and executes the required variables and functions. 
     */
    @Override
    public String parse(String pattern, AttributeAccess [] access, final boolean launchType) throws AttributeParserException {
        String resolved = pattern;
        if ((pattern != null) && ((pattern.indexOf(ATTRIBUTE_VALUE) >= 0) || (pattern.indexOf(FUNCTION_VALUE) >= 0))) {
            // Arrays do not override hashCode, so the slot follows the array's identity; two
            // arrays with equal contents can land on different slots.
            int hash = (access == null) ? 0 : access.hashCode();
            int index = Math.abs(hash % MODULO);
            synchronized (myLocks[index]) {                
                try {
                    // The caller's launchType reaches the parser here, while the single-access
                    // overloads pass false.
                    AttributeParser parser = accessParserPool(pattern, access, index, launchType);
                    resolved = parser.match();
                } catch (ParseException e) {
                    notify(pattern, e);
                } catch (TokenMgrError e) {
                    notify(pattern, e);
                } catch (FlexiFunctionException flexiFunctionException) {
                    throw new AttributeParserException(flexiFunctionException.getMessage(), flexiFunctionException);
                }
            }
        }
        return resolved;
    }

    /**
     * Checks whether a pattern is valid or not.
     */
    @Override
    public boolean validate(String pattern, AttributeAccess [] access, final boolean launchType) {
        boolean valid = true;
        if ((pattern != null) && ((pattern.indexOf(ATTRIBUTE_VALUE) >= 0) || (pattern.indexOf(FUNCTION_VALUE) >= 0))) {
            int hash = (access == null) ? 0 : access.hashCode();
            int index = Math.abs(hash % MODULO);
            synchronized (myLocks[index]) {
                try {
                    AttributeParser parser = accessParserPool(pattern, access, index, launchType);
                    valid = parser.validate();
                } catch (ParseException e) {
                    notify(pattern, e);
                    valid = false;
                } catch (TokenMgrError e) {
                    notify(pattern, e);
                    valid = false;
                } catch (FlexiFunctionException e) {
                    notify(pattern, e);
                    valid = false;
                }
            }
        }
        return valid;
    }

    /**
     * Logs a parse failure at informational level through the package's ErrorManager, annotated
     * with the pattern that caused it, and does not rethrow it.
     */
    private void notify(String pattern, Throwable e) {
        ErrorManager manager = ErrorManager.getDefault().getInstance(PACKAGENAME);
        manager.annotate(e, pattern);
        manager.notify(ErrorManager.INFORMATIONAL, e);
    }
}
