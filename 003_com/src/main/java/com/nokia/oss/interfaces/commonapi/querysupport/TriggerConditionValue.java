package com.nokia.oss.interfaces.commonapi.querysupport;

import com.nokia.oss.interfaces.commonapi.RootValue;
import com.nokia.oss.interfaces.commonapi.querysupport.enumerations.BaseComparisonOperator;

/**
 * Base of trigger conditions. test holds the comparison operator, and the subtypes supply the
 * operand it compares against.
 */
public interface TriggerConditionValue extends RootValue {

    public static final String TEST = "test";

    /**
     * Get test.
     *
     * @return test
     */
    public BaseComparisonOperator getTest();

    /**
     * Set test.
     *
     * @param test
     */
    public void setTest(BaseComparisonOperator test);

    public TriggerConditionKey makeTriggerConditionKey();

    /**
     * Return my TriggerCondition key
     * @return TriggerConditionKey
     */
    public TriggerConditionKey getTriggerConditionKey();

    /**
     * Set my TriggerCondition key
     * @param key : TriggerConditionKey key
     */
    public void setTriggerConditionKey(TriggerConditionKey key);

}
