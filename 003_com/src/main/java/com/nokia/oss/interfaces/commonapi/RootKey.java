package com.nokia.oss.interfaces.commonapi;

import javax.oss.ManagedEntityKey;

/**
 * Base marker interface used by OSS JNBI Managed Entities.
 */
public interface RootKey extends ManagedEntityKey {
}
