/*
 * Pairs a relationship change with a managed object. The object is held as Serializable so the
 * entry can be serialized, and it is handed back typed as Object.
 */
package com.jalrorio.oss.fm.event.model;

import java.io.Serializable;

/**
 * One changed relationship in a notification, with the managed object at its source.
 */
public class RelationshipObjectInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private final RelationshipObject relationshipObject;
    private final Serializable managedObject;

    public RelationshipObjectInfo(RelationshipObject relationshipObject, Serializable managedObject) {
        this.relationshipObject = relationshipObject;
        this.managedObject = managedObject;
    }

    public RelationshipObject getRelationshipObject() {
        return relationshipObject;
    }

    /**
     * Callers must cast the result to the concrete type they expect.
     */
    public Object getManagedObject() {
        return managedObject;
    }
}
