/*
 * Matches when any bit set in the condition BitSet (the first argument) is also set in the
 * attribute BitSet. Any input that is not a BitSet gives false.
 */
package com.nokia.oss.defra.common.evaluator;

import java.util.BitSet;

class BitsSetEvaluator implements Evaluator {

    @Override
    public boolean evaluate(Object pAttributeValue, Object[] pArguments) {
        boolean result = false;
        if (pAttributeValue instanceof BitSet && (pArguments[0] instanceof BitSet)) {
            BitSet bitSetValue = (BitSet) pAttributeValue;
            BitSet conditionValue = (BitSet) pArguments[0];
            // The flip works on a clone, so the caller's BitSet is left unchanged. The flipped
            // range is indices 0 to size()-2, because the end index of flip is exclusive.
            if (getFlipValue()) {
                bitSetValue = (BitSet) bitSetValue.clone();
                bitSetValue.flip(0, bitSetValue.size()-1);
            }
            result = conditionValue.intersects(bitSetValue);
        }

        return result;
    }

    /**
     * <p>Tells whether the attribute bits are flipped before the intersection test.</p>
     * @return false by default
     */
    protected boolean getFlipValue() {
        return false;
    }
    
    
}
