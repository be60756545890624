package com.jalrorio.oss.nasda.relationshipservice.notification;

import com.jalrorio.oss.nasda.relationshipservice.irp.Relationship;

import java.io.Serializable;
import java.util.Collection;

/**
 * Relationship event.
 * 
 */
public final class RelationshipEvent implements Serializable {
    public static final String EVENT_DEST = "jms/RELATIONSHIPS.EVENT.TOPIC";
    public static final String MSG_PROP_OP_TYPE = "OP_TYPE";
    /**
     * Operation codes for myOperationType. The constructor does not check that the value is one of
     * them.
     */
    public static final int OP_CREATE = 1;
    public static final int OP_DELETE = 2;

    public static final String UNDEFINED_DN = "UNDEFINED";

    private final int myOperationType;
    private final Collection<Relationship> myRelationships;

    private static final long serialVersionUID = 1L;

    /**
     * Constructor.
     * 
     * @param operationType it should be one of OP_CREATE or OP_DELETE
     * @param rels relationships in question
     */
    public RelationshipEvent(final int operationType, final Collection<Relationship> rels) {
        this.myOperationType = operationType;
        // The collection is stored as passed, not copied, so later changes to it are visible
        // through the event.
        this.myRelationships = rels;
    }

    /**
     * Get the operation type.
     * 
     * @return operation type
     */
    public int getOperationType() {
        return this.myOperationType;
    }

    /**
     * Get the relationship in question
     * 
     * @return relationship
     */
    public Collection<Relationship> getRelationships() {
        return this.myRelationships;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(500);
        sb.append("( operation: ");
        sb.append(this.myOperationType);
        sb.append(", relationship: ");
        sb.append(this.myRelationships);
        sb.append(" )");
        return sb.toString();
    }
}
