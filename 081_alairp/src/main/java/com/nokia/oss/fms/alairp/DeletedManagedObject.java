package com.nokia.oss.fms.alairp;

/**
 * Marker interface only, no abstract methods.
 * @see ManagedObject
 */
public interface DeletedManagedObject extends ManagedObject {
}
