/*
 * Negates the whole case-insensitive range test, so values outside the bounds match, whichever
 * order the bounds come in.
 */
package com.nokia.oss.defra.common.evaluator;

class NotBetweenIgnoreCaseEvaluator extends BetweenIgnoreCaseEvaluator {
    public NotBetweenIgnoreCaseEvaluator() {
    }

    @Override
    public boolean evaluate(Object pAttributeValue, Object[] pArguments) {
        return !super.evaluate(pAttributeValue, pArguments);
    }
}
