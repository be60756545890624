package com.nokia.oss.interfaces.commonapi;

/**
 * Key interface for model elements of an adaptation.
 */
public interface ModelElementKey extends NamedItemKey {
}
