package com.nokia.oss.interfaces.commonapi.querysupport;

/**
 * Trigger condition whose operand is another data column, referenced by compareWithValue, rather
 * than a fixed number.
 */
public interface TriggerConditionByReferenceValue extends TriggerConditionValue {

    public static final String COMPARE_WITH_VALUE = "compareWithValue";

    /**
     * Get compareWithValue.
     *
     * @return compareWithValue
     */
    public DataColumnRefValue getCompareWithValue();

    /**
     * Set compareWithValue.
     *
     * @param compareWithValue
     */
    public void setCompareWithValue(DataColumnRefValue compareWithValue);

    /**
     * Creates a key of this subtype, alongside the getter and setter for the held key.
     */
    public TriggerConditionByReferenceKey makeTriggerConditionByReferenceKey();

    /**
     * Return my TriggerConditionByReference key
     * @return TriggerConditionByReferenceKey
     */
    public TriggerConditionByReferenceKey getTriggerConditionByReferenceKey();

    /**
     * Set my TriggerConditionByReference key
     * @param key : TriggerConditionByReferenceKey key
     */
    public void setTriggerConditionByReferenceKey(TriggerConditionByReferenceKey key);

}
