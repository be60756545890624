package com.nokia.oss.interfaces.commonapi.querysupport;

/**
 * Key interface for TriggerConditionByValue.  Make sure entities that realize
 * this interface respect the requirements described
 * in RootKey documentation.
 */
public interface TriggerConditionByValueKey extends TriggerConditionKey {

}
