/*
 * Tests, ignoring case, whether the string form of a value lies within the inclusive range of the
 * string forms of the first two arguments.
 */
package com.nokia.oss.defra.common.evaluator;

class BetweenIgnoreCaseEvaluator implements Evaluator {

    public BetweenIgnoreCaseEvaluator() {
    }

    @Override
    public boolean evaluate(Object pAttributeValue, Object[] pArguments) {
        // There is no guard here, so the caller must pass a non-null value and at least two
        // non-null arguments.
        return evaluate(pAttributeValue.toString(), pArguments[0].toString(), pArguments[1].toString());
    }

    protected boolean evaluate(String pElement, String pStart, String pEnd) {
        // Bounds in either order give the same range. For example ("m", "a") tests "a" to "m", so
        // "B" matches.
        if(pStart.compareToIgnoreCase(pEnd) <= 0) {
            return pStart.compareToIgnoreCase(pElement) <= 0 && 0 <= pEnd.compareToIgnoreCase(pElement);
        }
        else { // swap
            return pEnd.compareToIgnoreCase(pElement) <= 0 && 0 <= pStart.compareToIgnoreCase(pElement);
        }
    }
}
