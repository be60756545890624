/*
 * Negates the wildcard match, so a value or pattern that is not a String gives true.
 */
package com.nokia.oss.defra.common.evaluator;

class NotLikeEvaluator extends LikeEvaluator {

    public NotLikeEvaluator() {
    }

    @Override
    public boolean evaluate(Object pAttributeValue, Object[] pArguments) {
        return !super.evaluate(pAttributeValue, pArguments);
    }
}
