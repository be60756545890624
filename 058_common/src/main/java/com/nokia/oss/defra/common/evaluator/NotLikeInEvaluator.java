/*
 * Matches when the value fits none of the listed patterns; a null array also gives true.
 */
package com.nokia.oss.defra.common.evaluator;

class NotLikeInEvaluator extends LikeInEvaluator {

    public NotLikeInEvaluator() {
    }

    @Override
    public boolean evaluate(Object pAttributeValue, Object[] pArguments) {
        return !super.evaluate(pAttributeValue, pArguments);
    }
}
