package com.jalrorio.oss.nasda.relationshipservice.irp;

import java.io.Serializable;

/**
 * Immutable managed objectkey type.
 * 
 * It is designed to: - uniquely identifiy the managed objects within the system. For example: gid and DN, - make it
 * suitable as a map key.
 * 
 */
public final class MOKey implements Comparable<MOKey>, Serializable {

    private final long myId;
    private final String myDN;

    private static final long serialVersionUID = 1L;

    /**
     * Constructor.
     * 
     * Instances are not allowed to be created with non-identifying information.
     * 
     * @param id gid
     * @param dn DN
     * 
     * @throws IllegalArgumentException if <code>dn</code> is null or has zero length.
     */
    public MOKey(final long id, final String dn) {
        // A DN is required because it is part of equality and is the only sort key. The gid may be
        // any value, including zero or negative.
        if (dn == null || (dn.length() == 0)) {
            throw new IllegalArgumentException();
        }

        this.myId = id;
        this.myDN = dn;
    }

    /**
     * Get the gid.
     * 
     * @return gid
     */
    public final long getId() {
        return this.myId;
    }

    /**
     * Get the DN.
     * 
     * @return DN
     */
    public final String getDN() {
        return this.myDN;
    }

    @Override
    public final boolean equals(final Object o) {
        return (o == this) || ((o instanceof MOKey) && this.equalsInstance((MOKey) o));
    }

    @Override
    public final int hashCode() {
        // Hashes the gid only, which stays consistent with equals because equal keys share a gid.
        // For gid 5 the hash is 5.
        return (int) (this.myId ^ (this.myId >> 32));
    }

    /**
     * Compares by DN only.
     */
    @Override
    public final int compareTo(final MOKey o) {
        // Ordering ignores the gid, so two keys with the same DN but different gids compare as 0
        // while not being equal.
        return this.myDN.compareTo(o.myDN);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(100);

        sb.append("MOKey( ");
        sb.append(this.myId);
        sb.append(", ");
        sb.append(this.myDN);
        sb.append(" )");

        return sb.toString();
    }

    private boolean equalsInstance(final MOKey b) {
        return (this.myId == b.myId) && this.myDN.equals(b.myDN);
    }
}
