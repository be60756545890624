/*
 * Negates both membership forms of the parent: the case-sensitive collection check and the
 * case-insensitive array scan. In the array scan, a null value or a null array gives true.
 */
package com.nokia.oss.defra.common.evaluator;

import java.util.Collection;

class NotInIgnoreCaseEvaluator extends InIgnoreCaseEvaluator {

    public NotInIgnoreCaseEvaluator() {
    }

    @Override
    protected boolean evaluate(Object pAttributeValue, Collection pArguments) {
        return !super.evaluate(pAttributeValue, pArguments);
    }

    @Override
    public boolean evaluate(Object pAttributeValue, Object[] pArguments) {
        return !super.evaluate(pAttributeValue, pArguments);
    }

}
