/*
 * Tests whether the value compares greater than the first argument, using the value's natural
 * ordering.
 */
package com.nokia.oss.defra.common.evaluator;

class GreaterThanEvaluator implements Evaluator {

    public GreaterThanEvaluator() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public boolean evaluate(Object pAttributeValue, Object[] pArguments) {
        boolean result=false;
        // A null value, null arguments or an empty array give false. The value must be Comparable
        // and accept the argument's type, or a ClassCastException escapes.
        if (pAttributeValue != null & pArguments!=null && pArguments.length>0) {
            result = evaluate((Comparable<Object>)pAttributeValue, pArguments[0]);
        }
        return result;
    }
    
    @SuppressWarnings("unchecked")
    private boolean evaluate(Comparable<Object> pAttributeValue, Object pArgument) {
    	return pAttributeValue.compareTo(pArgument)>0;
    }
    
}
