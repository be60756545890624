package com.nokia.oss.interfaces.commonapi.querysupport;

import com.nokia.oss.interfaces.commonapi.BasicNamedItemValue;
import com.nokia.oss.interfaces.commonapi.querysupport.enumerations.MarkupStyle;

import java.util.List;

/**
 * <p>A Trigger object defines marking of data parts, depending on the data values.
 */
public interface TriggerValue extends BasicNamedItemValue {

    /**
     * Conditions of this trigger, in an untyped list documented to hold TriggerConditionValue
     * objects.
     */
    public static final String TRIGGER_CONDITION_VALUES = "triggerConditionValues";

    /**
     * Get TriggerConditionValue objects.
     *
     * @return List of TriggerConditionValue objects
     */
    public List getTriggerConditionValues();

    /**
     * Set TriggerConditionValue objects.
     *
     * @param value List of TriggerConditionValue objects
     */
    public void setTriggerConditionValues(List value);

    /**
     * Column whose data is marked, referenced through a DataColumnRefValue rather than by name.
     */
    public static final String APPLY_TO_VALUE = "applyToValue";

    /**
     * Get applyToValue.
     *
     * @return applyToValue
     */
    public DataColumnRefValue getApplyToValue();

    /**
     * Set applyToValue.
     *
     * @param applyToValue
     */
    public void setApplyToValue(DataColumnRefValue applyToValue);

    /**
     * Markup style used to mark the data when the trigger's conditions hold.
     */
    public static final String VISUALIZATION = "visualization";

    /**
     * Get visualization.
     *
     * @return visualization
     */
    public MarkupStyle getVisualization();

    /**
     * Set visualization.
     *
     * @param visualization
     */
    public void setVisualization(MarkupStyle visualization);

    /**
     * Creates a key of this type. getTriggerKey and setTriggerKey access the key held by the
     * value.
     */
    public TriggerKey makeTriggerKey();

    /**
     * Return my Trigger key
     * @return TriggerKey
     */
    public TriggerKey getTriggerKey();

    /**
     * Set my Trigger key
     * @param key : TriggerKey key
     */
    public void setTriggerKey(TriggerKey key);

}
