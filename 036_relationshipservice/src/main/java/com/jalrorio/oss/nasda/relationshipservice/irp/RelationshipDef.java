package com.jalrorio.oss.nasda.relationshipservice.irp;

import java.io.Serializable;

/**
 * Relationship definition type.
 * 
 * Currently the arity of all relationships is "one to many". Therefore we accept that a forward relationship represents
 * a parent to child relationship and vice versa.
 * 
 */
public final class RelationshipDef implements Serializable {

    /**
     * The shared constants are all forward definitions. Their reverse forms come only from
     * getReverseRelationship.
     */
    public static final RelationshipDef REF_MR = new RelationshipDef("MR");
    public static final RelationshipDef REF_SITE = new RelationshipDef("SITE");
    public static final RelationshipDef REF_WORKING_SET = new RelationshipDef("WORKING_SET");
    public static final RelationshipDef REF_AGENT = new RelationshipDef("AGENT");

    private final String myName;
    private final boolean myIsReverse;

    private static final long serialVersionUID = 1L;

    /**
     * Public creation always yields a forward definition. The reverse flag can be set only through
     * getReverseRelationship.
     */
    public RelationshipDef(final String name) {
        this(name, false);
    }

    /**
     * Get the relationship's name
     * 
     * @return relationship's name
     */
    public String getName() {
        return this.myName;
    }

    /**
     * Tells whether the relationship is reverse of actual net book definition.
     * 
     * @return if the relationship is reverse of actual net book definition
     */
    public boolean isReverseRelationship() {
        return this.myIsReverse;
    }

    /**
     * Get the relationship that is reverse to this one (in terms of
     * relationship's direction).
     * 
     * This operation yields to an immutable relationship instance.
     * 
     * @return reverse of this relationship
     */
    public RelationshipDef getReverseRelationship() {
        // Returns a new instance each time, so compare with equals rather than ==. Calling it
        // twice yields a definition equal to the original.
        return new RelationshipDef(this.myName, !this.myIsReverse);
    }

    @Override
    public boolean equals(final Object o) {
        return (o == this) || ((o instanceof RelationshipDef) && this.equalsInstance((RelationshipDef) o));
    }

    @Override
    public int hashCode() {
        int result = this.myName.hashCode();
        // A forward and a reverse definition of the same name differ in hash by exactly 1 and are
        // never equal.
        result = (result * 31) + (this.myIsReverse ? 1 : 0);

        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(100);

        sb.append("RelationshipDef( ");
        sb.append(this.myName);
        if (this.myIsReverse) {
            sb.append(", reverse");
        }
        sb.append(" )");

        return sb.toString();
    }

    /**
     * Constructor.
     * 
     * @param name name
     * @param isReverse tells whether is reverse of actual net book definition
     */
    private RelationshipDef(final String name, final boolean isReverse) {
        // A name is required because hashCode and equals use it directly.
        if ((name == null) || (name.length() == 0)) {
            throw new IllegalArgumentException();
        }

        this.myName = name;
        this.myIsReverse = isReverse;
    }

    private boolean equalsInstance(final RelationshipDef b) {
        return this.myName.equals(b.myName) && (this.myIsReverse == b.myIsReverse);
    }
}
