package com.nokia.oss.desmdl.mdlcor.model;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;

/**
 * Common interface for implementing relationships.  The operations on this <code>Relationship</code> first delegate
 * to the back-end Agent(s) before trying to manage any values locally.  In particular, the {@link #setEntity}
 * method should normally delegate the new relationship to the back-end.<p>
 *
 * Note that because relationship links are not strongly consistent, the methods
 * {@link #getEntity(String[])} and {@link #getEntities(String[])} do not necessarily call the back-end.
 * The following are examples of when relationship values can be cached local (in this <code>Relationship</code>):
 * <ul>
 * <li> the relationship has just been set
 * <li> the relationship has just been retrieved by a previous call to <code>getEntities</code>
 * <li> the relationship is non-null and this <code>Relationship</code> is containment (i.e. isContainment() == true )
 * <li> ... others could be added simply by implementing them.
 * </ul>
 * The {@link #isAlwaysLeaf()} method indicates that a containment entity will always be a leaf.  This allows
 * subsequent calls to <code>isAlwaysLeaf()</code> to avoid calling the back-end.<p>
 *
 * For further information on using <code>Relationship</code> instances, see the {@link DomainEntity} class
 * documentation.
 *
 * @see SingleRelationship
 * @see MultipleRelationship
 * @see RelationshipType
 * @see RelationshipAgent
 * @see DomainEntity
 */
public interface Relationship
{
    /*---------------------------------------------------------------------------
    *  Utility methods.
    *--------------------------------------------------------------------------*/

    /**
     * Returns a string representation of the containing DomainEntity. This provides a simple string
     * representation of the <code>Relationship</code> for debugging purposes.
     *
     * @return String representation of the <code>Relationship</code>
     */
    public String toString();

    /*---------------------------------------------------------------------------
    *  Property methods.
    *--------------------------------------------------------------------------*/

    /**
     * Return the {@link RelationshipType} bound to this <code>Relationship</code>
     *
     * @return the {@link RelationshipType} accessed by this <code>Relationship</code>
     */
    public RelationshipType getType();

    /**
     * Returns the name identifying this relationship.  The name of the relationship defaults to the name of the
     * relationship type that it implements.  It is possible to use this method to retrieve other available
     * relationships (generally containment children).
     *
     * @return id identifying this relationship.
     */
    public String getName();

    /**
     * Determines if this relationship is static or dynamic.
     *
     * @return true iff the relationship is static, meaning that the {#setEntity} method can be used.
     */
    public boolean isStatic();

    /**
     * Determines if this relationship is containment or structural.
     *
     * @return true iff this is a containment type relationship, meaning that the {@link #getForeignKey}
     *         method can be used to retrieve the foreign key.
     * @see #getForeignKey
     */
    public boolean isContainmentRelationship();

    /*---------------------------------------------------------------------------
    *  Operational methods.
    *--------------------------------------------------------------------------*/

    /**
     * This provides a means for retrieving this <code>RelationshipKey</code> for this entity.
     * It is exposed separately from the rest of the <code>EntityKey</code> methods because only some
     * <code>RelationshipType</code> instances are containment and also those only	require one key.
     *
     * @return A <code>RelationshipKey</code> for this entity iff relationship is primary/has a value.
     */
    public RelationshipKey getForeignKey();

    /**
     * Gets whether this entity is a leaf. Exposed as a method because the performance impact can not be predetermined.
     *
     * @return true if this node is a leaf node.
     * @throws AgentException.
     */
    public boolean isAlwaysLeaf() throws AgentException, EntityDeletedException;

    /**
     * This provides a simple means for getting the entity related to this <code>DomainEntity</code>.  If this is a
     * static relationship then the entity returned will that provided by {#setEntity}.  Otherwise, this method will
     * use the {@link RelationshipAgent Agent} bound to this type of relationship to retrieve the value.<p>
     *
     * Note this method only works when the {@linkplain #getMaxMultiplicity maximum multiplicty} for the {@linkplain
     * #getType relationship type} is one (1).  Otherwise, an <code>IllegalStateException</code> is thrown.<p>
     *
     * If {@link #isStatic} returns <code>true</code>, then this method simply delegates to <code>{@link
     * DomainEntity}.getEntity()</code>.  Otherwise, it will delegate to <code>{@link RelationshipAgent}.getEntity
     * </code>.
     *
     * @return The related {@linkplain DomainEntity entity} or null iff multiplicity is zero (0) and no entities were
     *         returned by the relationship.
     *
     * @throws UnsupportedOperationException iff {@link #getMultiplicityMax multiplicty} is not one (1) {@link
     *         #getMultiplicityMin } '..' *).  This method should only be used for relationships with min multiplicity <
     *         max multiplicity and max multiplicity == 1 (0..1 and 1..1).
     * @throws AgentException iff this <code>Relationship</code> isn't a static relationship and there's a problem while
     *         querying for related entities.
     * @throws EntityDeletedException iff source <code>DomainEntity</code> has not been instantiated (may have been
     *         deleted)
     * @see #isStatic
     * @see #setEntity(DomainEntity)
     * @see #getEntity(String[])
     */
    public DomainEntity getEntity() throws AgentException, EntityDeletedException, UnsupportedOperationException;

    /**
     * This provides a simple means for getting the entity related to this <code>DomainEntity</code>.  If this is a
     * static relationship then the entity returned will that provided by {#setEntity}.  Otherwise, this method will
     * use the {@link RelationshipAgent Agent} bound to this type of relationship to retrieve the value.<p>
     *
     * Note this method only works when the {@linkplain #getMaxMultiplicity maximum multiplicty} for the {@linkplain
     * #getType relationship type} is one (1).  Otherwise, an <code>IllegalStateException</code> is thrown.<p>
     *
     * If {@link #isStatic} returns <code>true</code>, then this method simply delegates to <code>{@link
     * DomainEntity}.getEntity(AspectKey[])</code>.  Otherwise, it will delegate to <code>{@link RelationshipAgent}.getEntity(AspectKey)
     * </code>.
     *
     * @param aspects The aspects that need to be retrieved.
     *
     * @return The related {@linkplain DomainEntity entity} or null iff multiplicity is zero (0) and no entities were
     *         returned by the relationship.
     *
     * @throws UnsupportedOperationException iff {@link #getMultiplicityMax multiplicty} is not one (1) {@link
     *         #getMultiplicityMin } '..' *).  This method should only be used for relationships with min multiplicity <
     *         max multiplicity and max multiplicity == 1 (0..1 and 1..1).
     * @throws AgentException iff this <code>Relationship</code> isn't a static relationship and there's a problem while
     *         querying for related entities.
     * @throws EntityDeletedException iff source <code>DomainEntity</code> has not been instantiated (may have been
     *         deleted)
     * @see #isStatic
     * @see #setEntity(DomainEntity)
     * @see #getEntity()
     */
    public DomainEntity getEntity( String[] aspects )
                            throws AgentException, EntityDeletedException, UnsupportedOperationException;

    /**
     * This provides a simple means for getting the entities related to this <code>DomainEntity</code>.  If this is a
     * static relationship then the entities returned will that provided by {#setEntities}.  Otherwise, this method
     * will use the {@link RelationshipAgent Agent} bound to this type of relationship to retrieve the values.<p>
     *
     * If {@link #isStatic} returns <code>true</code>, then this method delegates to <code>{@link
     * SingleRelationshipBody}.getEntity()</code>.  Otherwise, it will delegate to <code>{@link
     * RelationshipAgent}.getEntity</code>.
     *
     * @return Iterator for accessing the related {@linkplain DomainEntity entities}.
     *
     * @throws AgentException iff this <code>Relationship</code> isn't a static relationship and there's a problem while
     *         querying for related entities.
     * @throws EntityDeletedException iff source <code>DomainEntity</code> has not been instantiated (may have been
     *         deleted)
     * @see #isStatic
     * @see #setEntities(EntityCollection)
     * @see #getEntities(String[])
     */
    public EntityIterator getEntities() throws AgentException, EntityDeletedException;

    /**
     * This provides a simple means for getting the entities related to this <code>DomainEntity</code>, with a list of
     * aspects populated.
     * If this is a static relationship then the entities returned will that provided by {#setEntities}.
     * Otherwise, this method will use the {@link RelationshipAgent Agent} bound to this type of relationship to
     * retrieve the values.<p>
     *
     * If {@link #isStatic} returns <code>true</code>, then this method delegates to <code>{@link
     * SingleRelationshipBody}.getEntity()</code>.  Otherwise, it will delegate to <code>{@link
     * RelationshipAgent}.getEntity</code>.
     *
     * @param aspects list of aspects to retrieve for the related entities. Will be retrieved for all related entities.
     *
     * @return Iterator for accessing the related {@linkplain DomainEntity entities}.
     *
     * @throws AgentException iff this <code>Relationship</code> isn't a static relationship and there's a problem while
     *         querying for related entities.
     * @throws EntityDeletedException iff source <code>DomainEntity</code> has not been instantiated (may have been
     *         deleted)
     * @see #isStatic
     * @see #setEntities(EntityCollection)
     * @see #getEntities()
     */
    public EntityIterator getEntities( String[] aspects ) throws AgentException, EntityDeletedException;
}
