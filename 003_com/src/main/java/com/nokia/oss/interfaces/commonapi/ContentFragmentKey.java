package com.nokia.oss.interfaces.commonapi;

/**
 * Key interface for content fragments of an adaptation.
 */
public interface ContentFragmentKey extends AdaptationFragmentKey {
}
