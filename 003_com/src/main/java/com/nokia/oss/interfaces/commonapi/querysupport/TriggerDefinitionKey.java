package com.nokia.oss.interfaces.commonapi.querysupport;

import com.nokia.oss.interfaces.commonapi.RootKey;

/**
 * Key interface for TriggerDefinition.  Make sure entities that realize
 * this interface respect the requirements described
 * in RootKey documentation.
 */
public interface TriggerDefinitionKey extends RootKey {

}
