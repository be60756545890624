/*
 * Chooses the validator for an attribute from its client regex pattern. No pattern gives the
 * non-blank check alone, and a pattern gives a full-match check. A pattern on one of the
 * NUMBER_ATTRIBUTES names also adds an int range check. A numeric name without a pattern therefore
 * gets only the non-blank check.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.editor.view;

import com.nokia.oss.fm.ac.rulexsd.jaxbclasses.Attribute;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class InputValidatorProvider {
    public static final Set<String> NUMBER_ATTRIBUTES = new HashSet<String>(Arrays.asList(new String[] { "alarmNumber", "pcCode", "relativeAlarmTime" }));

    private InputValidatorProvider() {
    }

    public static InputValidator getValidator(Attribute attribute) {
        InputValidator validator = null;
        String regexPattern = attribute.getClientInfo().getRegexPattern();
        if (regexPattern == null) {
            validator = new InputValidator();
        } else {
        	if(isNumberAttribute(attribute)) {
        		validator =  new NumberValidator(regexPattern);
        	} else {
        		validator = new PatternInputValidator(regexPattern);
        	}
        }
        return validator;
    }

    private static boolean isNumberAttribute(Attribute attribute) {
        return NUMBER_ATTRIBUTES.contains(attribute.getName());
    }

   
}
