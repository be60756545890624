package com.nokia.oss.interfaces.commonapi.querysupport;

import com.nokia.oss.interfaces.commonapi.RootValue;

import java.util.List;

/**
 * Groups triggers. The list is untyped and is documented to hold TriggerValue objects, so element
 * types are checked only at the point of use.
 */
public interface TriggerDefinitionValue extends RootValue {

    public static final String TRIGGER_VALUES = "triggerValues";

    /**
     * Get TriggerValue objects.
     *
     * @return List of TriggerValue objects
     */
    public List getTriggerValues();

    /**
     * Set TriggerValue objects.
     *
     * @param value List of TriggerValue objects
     */
    public void setTriggerValues(List value);

    public TriggerDefinitionKey makeTriggerDefinitionKey();

    /**
     * Return my TriggerDefinition key
     * @return TriggerDefinitionKey
     */
    public TriggerDefinitionKey getTriggerDefinitionKey();

    /**
     * Set my TriggerDefinition key
     * @param key : TriggerDefinitionKey key
     */
    public void setTriggerDefinitionKey(TriggerDefinitionKey key);

}
