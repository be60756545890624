/*
 * Tests whether a value lies within an inclusive range given by the first two arguments, with the
 * bounds accepted in either order.
 */
package com.nokia.oss.defra.common.evaluator;

class BetweenEvaluator implements Evaluator {

    public BetweenEvaluator() {
    }

    @Override
    public boolean evaluate(Object pAttributeValue, Object[] pArguments) {
        boolean result=false;
        // A null value, null arguments or fewer than two arguments give false.
        if (pAttributeValue != null & pArguments!=null && pArguments.length>1) {
            result = evaluate(pAttributeValue, (Comparable)pArguments[0], (Comparable)pArguments[1]);
        }
        return result;
    }

    protected boolean evaluate(Object pElement, Comparable pStart, Comparable pEnd) {
        // The bounds are ordered first, so (10, 1) tests the same range as (1, 10), and both 1 and
        // 10 match.
        if(pStart.compareTo(pEnd) <= 0) {
            return pStart.compareTo(pElement) <= 0 && 0 <= pEnd.compareTo(pElement);
        }
        else { // swap
            return pEnd.compareTo(pElement) <= 0 && 0 <= pStart.compareTo(pElement);
        }
    }
}
