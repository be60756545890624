/*
 * Compares string forms ignoring case, so "a" is less than "B". There is no null handling, so the
 * value and the first argument must be non-null.
 */
package com.nokia.oss.defra.common.evaluator;

class LessThanIgnoreCaseEvaluator implements Evaluator {

    public LessThanIgnoreCaseEvaluator() {
    }

    @Override
    public boolean evaluate(Object pAttributeValue, Object[] pArguments) {
        return evaluate(pAttributeValue.toString(), pArguments[0].toString());
    }
    
    private boolean evaluate(String pAttributeValue, String pArgument) {
    	return  pAttributeValue.compareToIgnoreCase(pArgument)<0;
    }
    
}
