/*
 * Renders an object array as Java source of the form new Type[]{new Elem(v),...}. The element
 * constructor name comes from the first element's class and each argument from the element's
 * toString. Null and empty arrays get an empty array literal instead.
 */
package com.nokia.oss.interfaces.uimodule.uicomponents.propertyeditors;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * default java initializion string
 *
 */
class DefaultArrayJavaInitializationStringBuilder implements ArrayJavaInitializationStringBuilder {

    @Override
    public String getJavaInitializationString(Object[] values) {
        // For example, null gives "new Object[]{}" and an empty String[] gives "new String[]{}".
        if (values == null || values.length == 0) {
            return getNullValueInitialization(values);
        }

        // Every element is written with the first element's class name; an Integer[] {1, 2} gives
        // "new Integer[]{new Integer(1),new Integer(2)}".
        String newElement = "new " + values[0].getClass().getSimpleName() + "(";
        String closeElement = ")";
        return constructArrayInitialization(values, newElement, closeElement);
    }

    String getNullValueInitialization(Object[] values) {
        if (values == null) {
            return "new Object[]{}";
        }
        return "new " + values.getClass().getSimpleName() + "{}";
    }

    String constructArrayInitialization(Object[] values, String elementBegin, String elementEnd) {
        StringBuffer buffer = new StringBuffer();
        // getSimpleName on an array class already ends in "[]", e.g. "Integer[]".
        String newArray = "new " + values.getClass().getSimpleName() + "{";
        String closeArray = "}";
        buffer.append(newArray);
        buffer.append(constructArrayElementsInitialization(values, elementBegin, elementEnd));
        buffer.append(closeArray);
        return buffer.toString();
    }

    String constructArrayElementsInitialization(Object[] values, String valuePrefix, String valuePostfix) {
        // A null prefix or postfix means bare values, so callers such as
        // ArrayPropertyEditor.stringifyArrayValue may pass null for either side.
        String prefix = valuePrefix == null ? "" : valuePrefix;
        String postfix = valuePostfix == null ? "" : valuePostfix;

        StringBuffer buffer = new StringBuffer();
        List<Object> asList = Arrays.asList(values);

        for (Iterator<Object> iter = asList.iterator(); iter.hasNext();) {
            Object object = iter.next();
            buffer.append(prefix + object.toString() + postfix);
            if (iter.hasNext()) buffer.append(',');
        }
        return buffer.toString();
    }

}
