/*
 * Negates the case-insensitive wildcard match; inputs that are not Strings fail that match and so
 * give true.
 */
package com.nokia.oss.defra.common.evaluator;

class NotLikeIgnoreCaseEvaluator extends LikeIgnoreCaseEvaluator {

    public NotLikeIgnoreCaseEvaluator() {
    }

    @Override
    public boolean evaluate(Object pAttributeValue, Object[] pArguments) {
        return !super.evaluate(pAttributeValue, pArguments);
    }
}
