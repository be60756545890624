/*
 * Negates the membership test, so a null value or a null array gives true.
 */
package com.nokia.oss.defra.common.evaluator;

class NotInEvaluator extends InEvaluator {

    public NotInEvaluator() {
    }

    @Override
    public boolean evaluate(Object pAttributeValue, Object[] pArguments) {
        return !super.evaluate(pAttributeValue, pArguments);
    }

}
