/*
 * Produces Java source text for a Short array by wrapping each entry in a constructor call with a
 * cast, and leaves null or empty arrays to the shared null-value initialization.
 */
package com.nokia.oss.interfaces.uimodule.uicomponents.propertyeditors;

public class ShortArrayJavaInitializationStringBuilder extends DefaultArrayJavaInitializationStringBuilder implements
        ArrayJavaInitializationStringBuilder {

    public String getJavaInitializationString(Object[] arrayValue) {
        if (arrayValue == null || arrayValue.length == 0) {
            return getNullValueInitialization(arrayValue);
        }
        String className = arrayValue[0].getClass().getSimpleName();
        // For Short elements the prefix is new Short((short) and the suffix is ), because an int
        // literal such as 5 cannot be passed directly to the short constructor.
        String entryInitialization = "new " + className + "((" +className.toLowerCase() + ")";
        String entryTermination = ")";
        return constructArrayInitialization(arrayValue, entryInitialization,
                entryTermination);
    }
}
