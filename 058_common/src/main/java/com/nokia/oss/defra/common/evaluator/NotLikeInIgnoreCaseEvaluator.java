/*
 * Matches when the value fits none of the listed patterns, ignoring case; a null pattern array
 * also gives true.
 */
package com.nokia.oss.defra.common.evaluator;

class NotLikeInIgnoreCaseEvaluator extends LikeInIgnoreCaseEvaluator {

    public NotLikeInIgnoreCaseEvaluator() {
    }

    @Override
    public boolean evaluate(Object pAttributeValue, Object[] pArguments) {
        return !super.evaluate(pAttributeValue, pArguments);
    }
}
