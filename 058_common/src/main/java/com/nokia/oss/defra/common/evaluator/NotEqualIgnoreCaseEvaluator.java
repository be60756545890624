/*
 * Negates the case-insensitive string equality, so a single null side matches but two nulls do
 * not.
 */
package com.nokia.oss.defra.common.evaluator;

class NotEqualIgnoreCaseEvaluator extends EqualIgnoreCaseEvaluator {

    public NotEqualIgnoreCaseEvaluator() {
    }

    @Override
    public boolean evaluate(Object pAttributeValue, Object[] pArguments) {
        return !super.evaluate(pAttributeValue, pArguments);
    }
}
