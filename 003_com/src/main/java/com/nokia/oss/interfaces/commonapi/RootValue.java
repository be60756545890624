package com.nokia.oss.interfaces.commonapi;

import javax.oss.ManagedEntityValue;

/**
 * Base marker interface used by value objects of OSS JNBI Managed Entities.
 */
public interface RootValue extends ManagedEntityValue{
}
