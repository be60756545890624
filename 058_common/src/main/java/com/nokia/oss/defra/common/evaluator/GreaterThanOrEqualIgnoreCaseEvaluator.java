/*
 * Tests whether the value's string form is at least the first argument's, ignoring case, so "abc"
 * against "ABC" holds. Both must be non-null.
 */
package com.nokia.oss.defra.common.evaluator;

class GreaterThanOrEqualIgnoreCaseEvaluator implements Evaluator {

    public GreaterThanOrEqualIgnoreCaseEvaluator() {
    }

    @Override
    public boolean evaluate(Object pAttributeValue, Object[] pArguments) {
    	String cmp = pAttributeValue.toString();
    	return cmp.compareToIgnoreCase(pArguments[0].toString())>=0;
    }
    
}
