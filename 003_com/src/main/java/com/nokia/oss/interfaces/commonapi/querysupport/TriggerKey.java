package com.nokia.oss.interfaces.commonapi.querysupport;

import com.nokia.oss.interfaces.commonapi.BasicNamedItemKey;

/**
 * Key interface for Trigger.  Make sure entities that realize
 * this interface respect the requirements described
 * in RootKey documentation.
 */
public interface TriggerKey extends BasicNamedItemKey {

}
