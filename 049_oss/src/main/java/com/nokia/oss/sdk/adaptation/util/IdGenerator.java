package com.nokia.oss.sdk.adaptation.util;

/**
 * ResourceUniqueIdGenerator scans its roots before answering, while SimpleIncorrectIdGenerator
 * only increments the given id.
 */
public interface IdGenerator {
    /**
     * Creates a new ID from a given oldId. newId MUST be different from oldId. If oldId is null or
     * empty, another ID will be returned that is probably needed to set some value or attribute of
     * the same EObject.
     * This method should be used very carefully, especially if it will be used in model transformations
     * since it does not GUARANTY unique IDs in a certain model.
     *
     * The same old Id passed twice will not likely produce the same new Id.
     *
     * @param oldId
     *            existing old Id, oldId may be null
     * @return a newId that MUST be different from oldId.
     */
    public String createNewId(String oldId);

}
