package com.nokia.oss.interfaces.cmui.impl;

import com.nokia.oss.interfaces.cmui.FlexibleFunction;
import com.nokia.oss.interfaces.cmui.exception.FlexiFunctionException;

import java.util.ArrayList;
import java.util.List;

import javax.oss.AttributeAccess;
import javax.oss.OssUnsupportedAttributeException;

/**
 * Parser of launch macros. A pattern is text with variables "${name}", replaced by the value of
 * the attribute of that name, and functions "@Name" or "@Name(parameter)", replaced by the result
 * of the flexible function of that name. A parameter runs to the matching ")"; text in single
 * quotes inside it is taken as it stands. With the launch type set, variables and functions are
 * evaluated for all given entities (variable values joined by a space), else for the first.
 */
class AttributeParser implements AttributeParserConstants {
    private String myPattern;
    private AttributeAccess[] myAccesses;
    private boolean myLaunchType;

    AttributeParser(String pattern, AttributeAccess access, boolean launchType) {
        reinit(pattern, access, launchType);
    }

    AttributeParser(String pattern, AttributeAccess[] access, boolean launchType) {
        reinit(pattern, access, launchType);
    }

    void reinit(String pattern, AttributeAccess access, boolean launchType) {
        reinit(pattern, new AttributeAccess[] { access }, launchType);
    }

    void reinit(String pattern, AttributeAccess[] access, boolean launchType) {
        myPattern = pattern;
        myAccesses = access;
        myLaunchType = launchType;
    }

    /**
     * Returns the pattern with its variables and functions replaced.
     */
    String match() throws ParseException, FlexiFunctionException {
        StringBuilder result = new StringBuilder();
        for (Token token : tokens()) {
            if (token.kind == TEXT) {
                result.append(token.image);
            } else if (token.kind == VAR_NAME) {
                result.append(value(token.image));
            } else {
                Object value = myLaunchType ? function(token).perform(myAccesses) : function(token).perform(myAccesses[0]);
                result.append(value == null ? "" : value.toString());
            }
        }
        return result.toString();
    }

    /**
     * True when every variable has a value and every function is enabled for the entities.
     */
    boolean validate() throws ParseException, FlexiFunctionException {
        boolean valid = true;
        for (Token token : tokens()) {
            if (!valid) {
                break;
            }
            if (token.kind == VAR_NAME) {
                for (AttributeAccess access : evaluated()) {
                    valid = valid && attribute(access, token.image) != null;
                }
            } else if (token.kind == FUNC_NAME) {
                FlexibleFunction function = function(token);
                valid = myLaunchType ? function.isEnabled(myAccesses) : function.isEnabled(myAccesses[0]);
            }
        }
        return valid;
    }

    /**
     * Adds the variable names to the parameters and, in order, each function name followed by
     * its parameter (with its parentheses) to the functions. A null list is left out.
     */
    void getSubstitutions(List parameterSubstitutions, List functionSubstitutions)
            throws ParseException, FlexiFunctionException {
        for (Token token : tokens()) {
            if (token.kind == VAR_NAME && parameterSubstitutions != null) {
                parameterSubstitutions.add(token.image);
            } else if (token.kind == FUNC_NAME && functionSubstitutions != null) {
                functionSubstitutions.add(token.image);
                if (token.parameter != null) {
                    functionSubstitutions.add(token.parameter);
                }
            }
        }
    }

    private AttributeAccess[] evaluated() {
        return myLaunchType ? myAccesses : new AttributeAccess[] { myAccesses[0] };
    }

    private String value(String name) throws ParseException {
        StringBuilder value = new StringBuilder();
        for (AttributeAccess access : evaluated()) {
            Object attribute = attribute(access, name);
            if (attribute == null) {
                throw new ParseException("No value for ${" + name + "}");
            }
            if (value.length() > 0) {
                value.append(' ');
            }
            value.append(attribute);
        }
        return value.toString();
    }

    private Object attribute(AttributeAccess access, String name) throws ParseException {
        try {
            return access == null ? null : access.getAttributeValue(name);
        } catch (OssUnsupportedAttributeException e) {
            throw new ParseException("Unknown attribute ${" + name + "}");
        }
    }

    private FlexibleFunction function(Token token) {
        FlexibleFunction function = FlexibleFunctionFactory.instance().createFunction(token.image);
        function.setParameterValue(token.parameter);
        return function;
    }

    /**
     * Splits the pattern into text, variable and function tokens.
     */
    private List<Token> tokens() throws ParseException {
        List<Token> tokens = new ArrayList<Token>();
        String pattern = myPattern;
        int length = pattern.length();
        int pos = 0;
        while (pos < length) {
            if (pattern.startsWith("${", pos)) {
                int end = pattern.indexOf('}', pos + 2);
                if (end < 0) {
                    throw new ParseException("Missing \"}\" after column " + (pos + 1) + " in " + pattern);
                }
                String name = pattern.substring(pos + 2, end).trim();
                if (name.length() == 0) {
                    throw new ParseException("Empty variable at column " + (pos + 1) + " in " + pattern);
                }
                tokens.add(new Token(VAR_NAME, name, null));
                pos = end + 1;
            } else if (pattern.charAt(pos) == '@') {
                int start = ++pos;
                while (pos < length && (Character.isJavaIdentifierPart(pattern.charAt(pos)) || pattern.charAt(pos) == '.')) {
                    pos++;
                }
                if (pos == start) {
                    throw new TokenMgrError("Lexical error at column " + start + ": no function name after \"@\" in " + pattern);
                }
                String name = pattern.substring(start, pos);
                String parameter = null;
                if (pos < length && pattern.charAt(pos) == '(') {
                    int end = parameterEnd(pattern, pos);
                    parameter = pattern.substring(pos, end + 1);
                    pos = end + 1;
                }
                tokens.add(new Token(FUNC_NAME, name, parameter));
            } else {
                int end = pos;
                while (end < length && pattern.charAt(end) != '@' && !pattern.startsWith("${", end)) {
                    end++;
                }
                tokens.add(new Token(TEXT, pattern.substring(pos, end), null));
                pos = end;
            }
        }
        return tokens;
    }

    /**
     * The index of the ")" that closes the "(" at start.
     */
    private static int parameterEnd(String pattern, int start) throws ParseException {
        int depth = 0;
        boolean quoted = false;
        for (int i = start; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            if (c == '\'') {
                quoted = !quoted;
            } else if (!quoted && c == '(') {
                depth++;
            } else if (!quoted && c == ')' && --depth == 0) {
                return i;
            }
        }
        throw new ParseException("Missing \")\" after column " + (start + 1) + " in " + pattern);
    }

    private static final class Token {
        final int kind;
        final String image;
        final String parameter;

        Token(int kind, String image, String parameter) {
            this.kind = kind;
            this.image = image;
            this.parameter = parameter;
        }
    }
}
