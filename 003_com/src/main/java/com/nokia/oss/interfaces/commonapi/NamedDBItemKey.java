package com.nokia.oss.interfaces.commonapi;

/**
 * Key interface for named database items of an adaptation.
 */
public interface NamedDBItemKey extends AnnotatableKey {
}
