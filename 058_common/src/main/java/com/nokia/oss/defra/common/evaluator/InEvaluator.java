/*
 * Matches when the value equals any element of the array held in the first argument.
 */
package com.nokia.oss.defra.common.evaluator;

import java.lang.reflect.Array;

class InEvaluator implements Evaluator {

    public InEvaluator() {
    }

    @Override
    public boolean evaluate(Object pAttributeValue, Object[] pArguments) {
        boolean found=false;
        // Reflection accepts any array type, and elements of primitive arrays are boxed. A
        // non-array argument throws IllegalArgumentException, and a null value or null array gives
        // false.
        Object array=pArguments[0];
        if (pAttributeValue != null && array != null) {
            int i=0;
            while (!found & i<Array.getLength(array)) {
                Object value=Array.get(array, i);
                found=pAttributeValue.equals(value);
                i++;
            }
        }
        return found;
    }

}
