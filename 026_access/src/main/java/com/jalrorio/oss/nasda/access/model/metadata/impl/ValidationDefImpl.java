/*
 * Holds a validation rule as a non-empty rule name plus an ordered list of name/value arguments,
 * both set once in the constructor. Equality and hash codes come from the rule name and the
 * argument list, and ArgImpl does the same from its name and value, so definitions built from
 * equal arguments in the same order compare equal. toString goes through TextBuffer, which calls
 * back into appendTo, where a Stringifier renders the rule name and, only when there are any, the
 * arguments.
 */
package com.jalrorio.oss.nasda.access.model.metadata.impl;

import com.jalrorio.oss.nasda.access.model.metadata.ValidationDef;
import com.jalrorio.oss.nasda.access.model.util.UnmodifiableList;
import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.TextBuffer;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.List;

public final class ValidationDefImpl implements ValidationDef, TextBuffer.Writable {

    /**
     * Shared zero-length array passed by the one-argument constructor, so a rule-only definition
     * gets an empty argument list.
     */
    public static final Arg[] EMPTY_ARGS = new Arg[0];

    @Override
    public String getRuleName() {
        return myRuleName;
    }

    @Override
    public List<Arg> getArguments() {
        return myArgs;
    }

    public ValidationDefImpl(String ruleName) {
        this(ruleName, EMPTY_ARGS);
    }

    /**
     * The rule name must be non-empty and the array non-null; the array is turned into the list
     * that getArguments returns.
     */
    public ValidationDefImpl(String ruleName, Arg[] args) {
        ValidateArgument.notEmpty(ruleName);
        ValidateArgument.notNull(args);
        myRuleName = ruleName;
        myArgs = UnmodifiableList.getList(args);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        else if (o instanceof ValidationDefImpl) {
            ValidationDefImpl b = (ValidationDefImpl) o;
            return myRuleName.equals(b.myRuleName) && myArgs.equals(b.myArgs);
        }
        else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal definitions produce equal
        // hash codes.
        return myRuleName.hashCode() * 31 + getArguments().hashCode();
    }

    @Override
    public String toString() {
        return TextBuffer.toString(this);
    }

    public void appendTo(TextBuffer buf) {
        Stringifier s = new Stringifier(ValidationDef.class);
        s.add(myRuleName, false); 
        // An empty argument list is skipped, so a rule-only definition prints with just its name.
        if (!myArgs.isEmpty()) {
            s.add(myArgs);
        }
        s.appendTo(buf);
    }

    private final String myRuleName;
    private final List<Arg> myArgs;
    
    public static final class ArgImpl implements Arg {

        /**
         * Both name and value must be non-null, which lets equals and hashCode dereference them
         * without null checks.
         */
        public ArgImpl(String name, String value) {
            ValidateArgument.notNull(name);
            ValidateArgument.notNull(value);
            myName = name;
            myValue = value;
        }
        
        @Override
        public String getName() {
            return myName;
        }

        @Override
        public String getValue() {
            return myValue;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            else if (o instanceof ArgImpl) {
                ArgImpl b = (ArgImpl) o;
                return myName.equals(b.myName) && myValue.equals(b.myValue);
            }
            else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            return myName.hashCode() * 31 + myValue.hashCode();
        }

        @Override
        public String toString() {
            // Renders as name, colon, value, for example "class: ME".
            return myName + ": " + myValue;
        }

        private String myName;
        private String myValue;
        private static final long serialVersionUID = 1L;
    }

    private static final long serialVersionUID = 1L;
}
