/*
 * Matches when the value fits any of the wildcard patterns in the array held in the first
 * argument, testing each with the parent's match.
 */
package com.nokia.oss.defra.common.evaluator;

import java.lang.reflect.Array;

class LikeInEvaluator extends LikeEvaluator {

    public LikeInEvaluator() {
    }

    @Override
    public boolean evaluate(Object pAttributeValue, Object[] pArguments) {
        boolean found=false;
        Object array=pArguments[0];
        if (array != null) {
            // One single-element array is reused to pass each pattern to the parent. A non-string
            // pattern fails, and the scan stops at the first match.
            Object[] value = new Object[1];
            int i=0;
            while (!found & i<Array.getLength(array)) {
                value[0] = Array.get(array, i);
                found= super.evaluate(pAttributeValue, value);
                i++;
            }
        }
        return found;
    }

}
