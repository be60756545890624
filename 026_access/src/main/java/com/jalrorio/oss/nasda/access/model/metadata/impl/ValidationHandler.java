/*
 * Maps validation rule names to handlers and checks a value against a ValidationDef. The public
 * static isValid looks the rule name up in a table filled once from the three handler instances. A
 * rule with no handler passes, a non-String value fails, and a String goes to the handler's own
 * check along with the definition's arguments. DN compares the class abbreviation of a
 * distinguished name's last segment with "class" arguments, IPv4 requires three dots plus a
 * NetUtils check, and IPv6 also accepts anything the IPv4 handler accepts.
 */
package com.jalrorio.oss.nasda.access.model.metadata.impl;

import com.jalrorio.oss.nasda.access.model.metadata.ValidationDef;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class ValidationHandler {

    /**
     * Validate a value according to a validation definition.
     * 
     * @param value
     *            The value.
     * @param validationDef
     *            The validation definition.
     * @return True if the value is valid or no handler exists for the rule,
     *         false otherwise.
     */
    public static boolean isValid(Object value, ValidationDef validationDef) {
        ValidateArgument.notNull(value);
        ValidateArgument.notNull(validationDef);
        String ruleName = validationDef.getRuleName();
        // Lookup uses the exact rule name: "IPv4" finds a handler, while "ipv4" finds none and so
        // the value passes.
        ValidationHandler handler = theValidationHandlerByName.get(ruleName);
        if (handler != null) {
            return handler.isValid(value, validationDef.getArguments());
        }
        else {
            return true;
        }
    }

    ValidationHandler(String name) {
        myName = name;
    }

    final String getName() {
        return myName;
    }

    /**
     * Non-String values fail for every registered rule; this is reached only when a handler
     * exists.
     */
    final boolean isValid(Object value, List<ValidationDef.Arg> args) {
        if (value instanceof String) {
            return isValid((String) value, args);
        }
        else {
            return false;
        }
    }

    abstract boolean isValid(String value, List<ValidationDef.Arg> args);

    private final String myName;

    private static final ValidationHandler DN = new DN();
    private static final ValidationHandler IPV4 = new IPv4();
    private static final ValidationHandler IPV6 = new IPv6();

    private static Map<String, ValidationHandler> theValidationHandlerByName;
    static {
        ValidationHandler[] handlers = { DN, IPV4, IPV6 };
        theValidationHandlerByName = new HashMap<String, ValidationHandler>();
        for (ValidationHandler handler : handlers) {
            theValidationHandlerByName.put(handler.getName(), handler);
        }
    }

    static class DN extends ValidationHandler {

        DN() {
            super("DN");
        }

        @Override
        boolean isValid(String value, List<ValidationDef.Arg> args) {
            // This marker string is accepted as valid without being parsed.
            if ("DN not found".equals(value)) {
                return true;
            }
            Matcher matcher = DN_PATTERN.matcher(value);
            if (matcher.matches()) {
                // A repeated group keeps its last capture, so for "ME-1/Eq-2" this holds "Eq".
                String mocAbbr = matcher.group(1);
                // The first "class" argument whose abbreviation equals the captured one makes the
                // value valid; with no such argument the result is false.
                for (ValidationDef.Arg arg : args) {
                    if ("class".equals(arg.getName())) {
                        String s = arg.getValue();
                        // A value is either a plain abbreviation or a prefix, a colon and the
                        // abbreviation. For example, "Q:Eq" has the colon at position 1 and yields
                        // "Eq". ":Eq" or "Q:" throw, but only if they are reached before a
                        // matching argument.
                        int pos = s.indexOf(':');
                        String valMocAbbr;
                        if (pos == -1) {
                            valMocAbbr = s;
                        }
                        else if (pos <= 0 || pos >= s.length() - 1) {
                            throw new IllegalArgumentException(
                                    "invalid qualified class abbreviation: " + s);
                        }
                        else {
                            valMocAbbr = s.substring(pos + 1);
                        }
                        if (mocAbbr.equals(valMocAbbr)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }

        // Each segment is a class abbreviation, "-" and an instance id,
        // followed by a "/" not at the end of the String, or by the end of
        // the String; group 1 captures the abbreviation of the last segment.
        private static final Pattern DN_PATTERN = Pattern.compile("^(?:([A-Z]\\w*)-[^/]+(?:/(?!$)|$))+");
    }

    static final class IPv4 extends ValidationHandler {

        IPv4() {
            super("IPv4");
        }

        @Override
        boolean isValid(String value, List<ValidationDef.Arg> args) {
            // Both checks must pass, so a string that NetUtils accepts but that lacks three dots
            // is rejected.
            return NetUtils.hasThreeDots(value) && NetUtils.isIPv4Address(value);
        }
    }

    static final class IPv6 extends ValidationHandler {

        IPv6() {
            super("IPv6");
        }

        @Override
        boolean isValid(String value, List<ValidationDef.Arg> args) {
            // Goes through the shared IPV4 handler, so plain IPv4 strings also satisfy an IPv6
            // rule.
            return IPV4.isValid(value, args) || NetUtils.isIPv6Address(value);
        }
    }
}
