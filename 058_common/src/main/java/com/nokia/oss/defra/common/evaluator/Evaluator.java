package com.nokia.oss.defra.common.evaluator;

/**
 * Evaluator is used to evaluate a condition.
 *
 */
public interface Evaluator {
 
    /**
     * @param pAttributeValue value to test
     * @param pArguments operands of the condition
     * @return whether the condition holds
     */
    boolean evaluate(Object pAttributeValue, Object[] pArguments);

}
