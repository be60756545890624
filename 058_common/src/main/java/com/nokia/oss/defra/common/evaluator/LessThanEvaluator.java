/*
 * Tests whether the value sorts before the first argument, using its natural ordering.
 */
package com.nokia.oss.defra.common.evaluator;

class LessThanEvaluator implements Evaluator {

    public LessThanEvaluator() {
    }

    @Override
    public boolean evaluate(Object pAttributeValue, Object[] pArguments) {
        boolean result=false;
        // A null value counts as less than anything and gives true, even with no arguments. A
        // non-null value with null or empty arguments gives false.
        if(pAttributeValue == null) {
            result = true;
        } 
        else {
            if (pArguments!=null && pArguments.length>0) {
                result = evaluate((Comparable)pAttributeValue, pArguments[0]);
            }
        }
        return result;
    }
    
    @SuppressWarnings("unchecked")
    private boolean evaluate(Comparable pAttributeValue, Object pArgument) {
    	return pAttributeValue.compareTo(pArgument)<0;
    }
    
}
