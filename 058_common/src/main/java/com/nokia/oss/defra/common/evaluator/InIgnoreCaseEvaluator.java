/*
 * Matches when the value's string form equals, ignoring case, the string form of any element of
 * the array held in the first argument.
 */
package com.nokia.oss.defra.common.evaluator;

import java.lang.reflect.Array;
import java.util.Collection;

class InIgnoreCaseEvaluator implements Evaluator {

    public InIgnoreCaseEvaluator() {
    }

    /**
     * Case-sensitive contains check on a collection, overridden by the negating subclass. The
     * Object[] form below does not go through it.
     */
    protected boolean evaluate(Object pAttributeValue, Collection pArguments) {
        return pArguments.contains(pAttributeValue);
    }

    @Override
    public boolean evaluate(Object pAttributeValue, Object[] pArguments) {
        boolean found=false;
        Object array=pArguments[0];
        if (pAttributeValue != null && array != null) {
            String firstName = pAttributeValue.toString();
            int i=0;
            // Array elements must be non-null. The scan stops at the first match: "Up" against
            // {"down", "UP"} matches at index 1.
            while (!found & i<Array.getLength(array)) {
                String value = Array.get(array, i).toString();
                found=firstName.equalsIgnoreCase(value);
                i++;
            }
        }
        return found;
    }

}
