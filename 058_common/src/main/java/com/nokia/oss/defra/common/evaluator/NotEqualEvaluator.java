/*
 * Negates the equality test, so a null value against a non-null argument matches.
 */
package com.nokia.oss.defra.common.evaluator;

class NotEqualEvaluator extends EqualEvaluator {

    public NotEqualEvaluator() {
    }

    @Override
    public boolean evaluate(Object pAttributeValue, Object[] pArguments) {
        return !super.evaluate(pAttributeValue, pArguments);
    }
}
