/*
 * Tests whether the value is at most the first argument, using its natural ordering.
 */
package com.nokia.oss.defra.common.evaluator;

class LessThanOrEqualEvaluator implements Evaluator {

    public LessThanOrEqualEvaluator() {
    }

    @Override
    public boolean evaluate(Object pAttributeValue, Object[] pArguments) {
        boolean result=false;
        // A null value gives true whatever the arguments are, as in the less-than rule. A non-null
        // value needs at least one argument, or the result is false. For example, 4 against 4
        // gives true.
        if(pAttributeValue == null) {
            result = true;
        } else {
            if (pArguments!=null && pArguments.length>0) {
                result = evaluate((Comparable)pAttributeValue, pArguments[0]);
            }
        }
        return result;
    }
    
    @SuppressWarnings("unchecked")
    private boolean evaluate(Comparable pAttributeValue, Object pArgument) {
    	return pAttributeValue.compareTo(pArgument)<=0;
    }
    
}
