package com.nokia.oss.interfaces.commonapi;

/**
 * Base interface for OSS JNBI Managed Entities that are part of an
 * adaptation.
 */
public interface FragmentKey extends AnnotatableKey {
}
