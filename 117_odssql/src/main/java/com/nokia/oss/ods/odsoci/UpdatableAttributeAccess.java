package com.nokia.oss.ods.odsoci;

import java.io.Serializable;

/**
 * Attribute access of a value that is read, changed and written back: it still knows what each
 * attribute held before it was changed, so that an update can find the stored row by its old
 * values (for example the old parent folder of a moved item). Such a value travels from the
 * client to the server and back, so it is serializable.
 */
public interface UpdatableAttributeAccess extends Serializable {

    /**
     * @param attributeName the attribute name
     * @return the value the attribute held before its first change since it was populated (or
     *         since the last clean); its current value if it has not been changed
     * @throws IllegalArgumentException if there is no such attribute
     * @throws IllegalStateException if the attribute was never populated
     */
    Object getOriginalAttributeValue(String attributeName)
            throws IllegalArgumentException, IllegalStateException;
}
