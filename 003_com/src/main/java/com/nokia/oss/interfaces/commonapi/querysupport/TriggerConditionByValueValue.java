package com.nokia.oss.interfaces.commonapi.querysupport;

/**
 * Trigger condition whose operand is the fixed Double value, compared using the inherited test
 * operator.
 */
public interface TriggerConditionByValueValue extends TriggerConditionValue {

    public static final String VALUE = "value";

    /**
     * Get value.
     *
     * @return value
     */
    public Double getValue();

    /**
     * Set value.
     *
     * @param value
     */
    public void setValue(Double value);

    public TriggerConditionByValueKey makeTriggerConditionByValueKey();

    /**
     * Return my TriggerConditionByValue key
     * @return TriggerConditionByValueKey
     */
    public TriggerConditionByValueKey getTriggerConditionByValueKey();

    /**
     * Set my TriggerConditionByValue key
     * @param key : TriggerConditionByValueKey key
     */
    public void setTriggerConditionByValueKey(TriggerConditionByValueKey key);

}
