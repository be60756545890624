/*
 * Tests whether the value is at least the first argument, using its natural ordering.
 */
package com.nokia.oss.defra.common.evaluator;

class GreaterThanOrEqualEvaluator implements Evaluator {

    public GreaterThanOrEqualEvaluator() {
    }

    @Override
    public boolean evaluate(Object pAttributeValue, Object[] pArguments) {
        boolean result=false;
        // A null value, or null or empty arguments, give false, so two nulls do not match. For
        // example, 5 against 5 gives true.
        if (pAttributeValue != null & pArguments!=null && pArguments.length>0) {
            result = evaluate((Comparable)pAttributeValue, pArguments[0]);
        }
        return result;
    }
    
    private boolean evaluate(Comparable pAttributeValue, Object pArgument) {
    	Comparable cmp = pAttributeValue;
    	return cmp.compareTo(pArgument)>=0;
    }
    
}
