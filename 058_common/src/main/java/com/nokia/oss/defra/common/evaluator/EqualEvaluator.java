/*
 * Tests whether the value equals the first argument.
 */
package com.nokia.oss.defra.common.evaluator;

class EqualEvaluator implements Evaluator {

    public EqualEvaluator() {
    }

    @Override
    public boolean evaluate(Object pAttributeValue, Object[] pArguments) {
        // The identity check covers two nulls; otherwise equals decides, so a null value with a
        // non-null argument gives false.
        boolean same = (pAttributeValue == pArguments[0]);
        if(!same && pAttributeValue != null) {
            same = pAttributeValue.equals(pArguments[0]);
        }
        return same;
    }
}
