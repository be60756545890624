package com.nokia.oss.interfaces.commonapi.querysupport;

import com.nokia.oss.interfaces.commonapi.RootKey;

/**
 * Key interface for TimePeriod.  Make sure entities that realize
 * this interface respect the requirements described
 * in RootKey documentation.
 */
public interface TimePeriodKey extends RootKey {

}
