package com.nokia.oss.interfaces.commonapi;

/**
 * Base key interface used by OSS JNBI Managed Entities that can be annotated.
 */
public interface AnnotatableKey extends RootKey {
}
