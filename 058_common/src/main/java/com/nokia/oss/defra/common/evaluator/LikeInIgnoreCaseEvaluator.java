/*
 * Matches when the value fits, ignoring case, any of the wildcard patterns in the array held in
 * the first argument.
 */
package com.nokia.oss.defra.common.evaluator;

import java.lang.reflect.Array;

class LikeInIgnoreCaseEvaluator extends LikeIgnoreCaseEvaluator {

    public LikeInIgnoreCaseEvaluator() {
    }

    @Override
    public boolean evaluate(Object pAttributeValue, Object[] pArguments) {
        boolean found=false;
        Object array=pArguments[0];
        if (array != null) {
            Object[] value = new Object[1];
            int i=0;
            // Patterns are tried in order until one matches: "Core" against {"x*", "c*"} matches
            // on the second. A null array gives false.
            while (!found & i<Array.getLength(array)) {
                value[0] = Array.get(array, i);
                found= super.evaluate(pAttributeValue, value);
                i++;
            }
        }
        return found;
    }
}
