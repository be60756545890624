/*
 * Wraps the relationship change entries of one notification. The getter returns the collection
 * passed in, so it is shared with the caller and not copied.
 */
package com.jalrorio.oss.fm.event.model;

import java.io.Serializable;
import java.util.Collection;

/**
 * Notification of changed relationships.
 */
public class RelationshipObjectEvent implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Collection<RelationshipObjectInfo> relationshipObjectInfos;

    public RelationshipObjectEvent(Collection<RelationshipObjectInfo> relationshipObjectInfos) {
        this.relationshipObjectInfos = relationshipObjectInfos;
    }

    public Collection<RelationshipObjectInfo> getRelationshipObjectInfos() {
        return relationshipObjectInfos;
    }
}
