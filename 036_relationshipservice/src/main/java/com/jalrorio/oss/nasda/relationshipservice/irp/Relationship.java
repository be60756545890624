package com.jalrorio.oss.nasda.relationshipservice.irp;

import java.io.Serializable;

/**
 * Immutable Relationship type.
 * 
 */
public final class Relationship implements Serializable {

    private final RelationshipDef myRelDef;
    private final MOKey mySourceKey;
    private final MOKey myTargetKey;

    private static final long serialVersionUID = 1L;

    /**
     * Constructor
     * 
     * @param relDef relationship definition
     * @param sourceKey source MO key
     * @param targetKey target MO key
     * 
     * @throws IllegalArgumentException if any of parameters is null.
     */
    public Relationship(final RelationshipDef relDef, final MOKey sourceKey, final MOKey targetKey) {
        // All three parts are required because hashCode and equals dereference them without null
        // checks.
        if ((relDef == null) || (sourceKey == null) || (targetKey == null)) {
            throw new IllegalArgumentException();
        }

        this.myRelDef = relDef;
        this.mySourceKey = sourceKey;
        this.myTargetKey = targetKey;
    }

    /**
     * Get the relationship definition.
     * 
     * It uniquely identifies the relationship.
     * 
     * @return the relationship definition
     */
    public RelationshipDef getRelationshipDef() {
        return this.myRelDef;
    }

    /**
     * Get the source MO key
     * 
     * @return source MO key
     */
    public MOKey getSourceKey() {
        return this.mySourceKey;
    }

    /**
     * Get the target MO key
     * 
     * @return target MO key
     */
    public MOKey getTargetKey() {
        return this.myTargetKey;
    }

    @Override
    public boolean equals(final Object o) {
        return (o == this) || ((o instanceof Relationship) && this.equalsInstance((Relationship) o));
    }

    @Override
    public int hashCode() {
        // Order matters: swapping source and target, or using the reverse definition, usually
        // gives a different hash and never an equal relationship unless the parts match. Example:
        // definition hash 1, source hash 2, target hash 3 gives (1*31+2)*31+3 = 1026.
        int result = this.myRelDef.hashCode();
        result = (result * 31) + this.mySourceKey.hashCode();
        result = (result * 31) + this.myTargetKey.hashCode();

        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(100);

        sb.append("Relationship( ");
        sb.append(this.myRelDef);
        sb.append(", ");
        sb.append(this.mySourceKey);
        sb.append(", ");
        sb.append(this.myTargetKey);
        sb.append(" )");

        return sb.toString();
    }

    private boolean equalsInstance(final Relationship b) {
        // Equal only when definition, source key and target key are all equal, including the gid
        // and DN of each key.
        return this.myRelDef.equals(b.myRelDef) && this.mySourceKey.equals(b.mySourceKey)
            && this.myTargetKey.equals(b.myTargetKey);
    }
}
