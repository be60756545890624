/*
 * Negates only the inner range check, so a null value or too few arguments still give false.
 */
package com.nokia.oss.defra.common.evaluator;

class NotBetweenEvaluator extends BetweenEvaluator {

    public NotBetweenEvaluator() {
    }

    @Override
    protected boolean evaluate(Object pElement, Comparable pStart, Comparable pEnd) {
        return !super.evaluate(pElement, pStart, pEnd);
    }
}
