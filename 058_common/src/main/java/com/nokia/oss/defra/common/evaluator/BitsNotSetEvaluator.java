/*
 * Reuses the parent's intersection test but has the parent flip a copy of the attribute bits
 * first, so cleared attribute bits are what gets matched.
 */
package com.nokia.oss.defra.common.evaluator;

class BitsNotSetEvaluator extends BitsSetEvaluator {

    @Override
    public boolean evaluate(Object pAttributeValue, Object[] pArguments) {
        return super.evaluate(pAttributeValue, pArguments);
    }

    @Override
    protected boolean getFlipValue() {
        return true;
    }
}
