package com.nokia.oss.desfil.flclie.util;

import org.openide.util.NbBundle;

public class FilterNameValidator {
    private static final String []NOT_ALLOWED_CHARS = {"\\","/"
                                                      ,":","*"
                                                      ,"?","\""
                                                      ,"<", ">"
                                                      ,"|", "\'"};
    private static final int MAX_NAME_LENGTH = 250;

    private FilterNameValidator() {
    }

    /**
     * Returns the localized error message for an invalid name, or an empty string if the name is valid.
     */
    public static String checkValidName(String name) {
        // Holds a bundle key, not display text; it is localized only on return, and an empty key
        // means valid.
        String errorMsg = "";
        // Checked on the trimmed name, so a name of only spaces is reported as blank.
        if ((name == null) || name.trim().isEmpty()) {
            errorMsg = "FilterNameValidator.NameBlankErrorMsg";
        } else {
            String localName = name.trim();
            // Length is measured after trimming: a 252-character name with a leading and trailing
            // space has 250 left and is accepted.
            if (localName.length() > MAX_NAME_LENGTH) {
                errorMsg = "FilterNameValidator.NameTooLongErrorMsg";
            } else {
                errorMsg = isValidChars(localName);
            }
        }
        return (errorMsg.isEmpty() ? "" : getMessage(errorMsg));
    }

    /**
     * Returns the invalid-character key when any listed character is present, and stops at the
     * first match.
     */
    private static String isValidChars(String localName) {
        String errorMsg = "";
        for(int i =0; i < NOT_ALLOWED_CHARS.length; i++) {
            if (localName.contains(NOT_ALLOWED_CHARS[i])) {
                errorMsg = "FilterNameValidator.InvalidCharacterErrorMsg";
                break;
            }
        }
        return errorMsg;
    }

    private static String getMessage(String name) {
        return NbBundle.getMessage(FilterNameValidator.class, name);
    }
}
