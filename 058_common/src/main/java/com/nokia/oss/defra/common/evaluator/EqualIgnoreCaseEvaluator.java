/*
 * Compares the string forms of the value and the first argument ignoring case, so the Integer 5
 * equals the String "5".
 */
package com.nokia.oss.defra.common.evaluator;

class EqualIgnoreCaseEvaluator implements Evaluator {

    public EqualIgnoreCaseEvaluator() {
    }

    @Override
    public boolean evaluate(Object pAttributeValue, Object[] pArguments) {
        boolean same = (pAttributeValue == pArguments[0]);
        // Two nulls match through the identity check, while one null on its own gives false.
        if(!same && pAttributeValue != null && pArguments[0] != null) {
            same = pAttributeValue.toString().equalsIgnoreCase(pArguments[0].toString());
        }
        return same;
    }
}
