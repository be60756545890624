/*
 * Describes one relationship change as a type, a source and a target distinguished name, and an
 * operation code. All are fixed at construction and returned unchanged by the getters.
 */
package com.jalrorio.oss.fm.event.model;

import com.jalrorio.oss.fm.model.relationship.Type;

import java.io.Serializable;

/**
 * A relationship between two objects and the operation done on it (2 marks a removal).
 */
public class RelationshipObject implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Type relationShipType;
    private final String sourceDN;
    private final String targetDN;
    /**
     * Boxed Integer, so it may be null. Compare it with equals, or unbox it after a null check,
     * since == on Integer compares references outside the small cached range.
     */
    private final Integer operationType;

    public RelationshipObject(Type relationShipType, String sourceDN, String targetDN, Integer operationType) {
        this.relationShipType = relationShipType;
        this.sourceDN = sourceDN;
        this.targetDN = targetDN;
        this.operationType = operationType;
    }

    public Type getRelationShipType() {
        return relationShipType;
    }

    public String getSourceDN() {
        return sourceDN;
    }

    public String getTargetDN() {
        return targetDN;
    }

    public Integer getOperationType() {
        return operationType;
    }
}
