package com.nokia.oss.desfil.flclie.filter;

import com.nokia.oss.desfil.flclie.visitors.FilterVisitor;
import com.nokia.oss.desmdl.mdlcor.model.RelationshipType;

/**
 * A <code>Filter</code> that contains another <code>Filter</code>.
 *
 * @see Filter
 * @see FilterBase
 */
public class RelationshipFilter extends SingleCompositeFilter {

    /** Property notifier for <code>setRelation()</code>. */
    public static final String RELATION_PROPERTY = "relation"; //$NON-NLS-0$

    /** The relation. */
    private RelationshipType myRelation;
    
    /** the DesMdlHelpID */
    private String helpId;

    /**
     * Initialize this instance with a pre-determined <code>Filter</code> list.
     *
     * @param relation
     *            to traverse
     * @param filter
     *            to apply after traversing the filter
     */
    public RelationshipFilter(final RelationshipType relation, final Filter filter) {
        // A null filter is stored as a one-element array holding null, not as an empty list.
        super(filter);
        myRelation = relation;
    }
    
    /**
     * Initialize this instance with a pre-determined relationshipType and filter that is to be set later.
     *
     * @param relation
     *            to traverse
     */
    public RelationshipFilter(final RelationshipType relation) {
        // Leaves the filter list empty until setFilters is called.
        myRelation = relation;
    }

    /**
     * Initialize this instance with no relation and a <code>null</code> filter.
     */
    public RelationshipFilter() {
        // Gives a null relation and a list holding one null filter. equals and hashCode accept
        // a null relation.
        this(null, null);
    }

    /**
     * Get the relation.
     *
     * @return traversed relation
     */
    public RelationshipType getRelation() {
        return myRelation;
    }

    /**
     * Sets the relation.
     *
     * @param relation
     *            new relation to traverse
     */
    public void setRelation(final RelationshipType relation) {
        final RelationshipType old = myRelation;
        myRelation = relation;
        firePropertyChange(RELATION_PROPERTY, old, myRelation);
    }

    /** {@inheritDoc} */
    @Override
	public void accept(final FilterVisitor visitor) {
        visitor.visitRelationshipFilter(this);
    }

    /** {@inheritDoc}. */
    @Override
	public boolean equals(final Object obj) {
        boolean same = this == obj;
        if (! same && obj instanceof RelationshipFilter) {
            final RelationshipFilter other = (RelationshipFilter) obj;
            // Relations may be null; the children are then compared by the composite
            // equals.
            same = (myRelation == null ? other.myRelation == null : myRelation.equals(other.myRelation))
                    && super.equals(obj);
        }
        return same;
    }

    /**
     * @see Object#hashCode()
     */
    @Override
	public int hashCode() {
        // Only the relation is hashed. Equal filters always have equal relations, so this stays
        // consistent with equals.
        return myRelation == null ? 0 : myRelation.hashCode();
    }

    /**
     * Gets the help id of the filter.
     *
     * @return a <code>String</code> that represents the help id of the filter
     */
    public String getHelpId() {
        return helpId;
    }

    /**
     * Sets the help id for this filter.
     *
     * @param helpId the id.
     */
    public void setHelpId(String helpId) {
        this.helpId = helpId;
    }

}
