package com.nokia.oss.interfaces.commonapi;

/**
 * Interface describing content-related fragments of an adaptation. An
 * excerpt of an adaptation. Content fragments contain the actual data that
 * make up the adaptation including state transition rules, resources, and
 * history items. Content fragment data is organized into modules such as PR,
 * FAUL,etc.
 */
public interface ContentFragmentValue extends AdaptationFragmentValue {
    /**
     * Create a new ContentFragmentKey using the values from the
     * AdaptationId, AdaptationRelease, and FragmentUrl attributes of this value
     * object.
     *
     * @return the new key
     */
    public ContentFragmentKey makeContentFragmentKey();

    /**
     * Retrieves the ContentFragmentKey object whose AdaptationId,
     * AdaptationRelease, and FragmentUrl attribute values comprise the unique
     * identification for this ContentFragment value object.
     *
     * @return the key
     */
    public ContentFragmentKey getContentFragmentKey();

    /**
     * Assigns the ContentFragmentKey object whose AdaptationId,
     * AdaptationRelease, and FragmentUrl attribute values comprise the unique
     * identification for this ContentFragment value object.
     *
     * @param key_ the key
     */
    public void setContentFragmentKey(ContentFragmentKey key_);
}
