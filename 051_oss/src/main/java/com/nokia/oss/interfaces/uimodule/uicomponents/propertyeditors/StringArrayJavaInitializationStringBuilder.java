/*
 * Produces Java source text for a String array by putting each entry between double quotes, and
 * leaves null or empty arrays to the shared null-value initialization.
 */
package com.nokia.oss.interfaces.uimodule.uicomponents.propertyeditors;

public class StringArrayJavaInitializationStringBuilder extends DefaultArrayJavaInitializationStringBuilder implements
        ArrayJavaInitializationStringBuilder {
    public String getJavaInitializationString(Object[] arrayValue) {
        if (arrayValue == null || arrayValue.length == 0) {
            return getNullValueInitialization(arrayValue);
        }
        // The same quote character both opens and closes each entry, so each element is emitted as
        // a string literal.
        String entryInitialization = "\"";
        String entryTermination = "\"";
        return constructArrayInitialization(arrayValue, entryInitialization,
                entryTermination);
    }
}
