package com.nokia.oss.interfaces.commonapi.querysupport;

/**
 * Key interface for TriggerConditionByReference.  Make sure entities that realize
 * this interface respect the requirements described
 * in RootKey documentation.
 */
public interface TriggerConditionByReferenceKey extends TriggerConditionKey {

}
