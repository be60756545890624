package com.nokia.oss.desmdl.mdlcor.model;

import com.nokia.oss.desmdl.mdlcor.agent.AgentContext;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.RelationshipAgent;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityList;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;

import org.openide.util.NbBundle;

/**
 * Base class used to implement multiple relationships.  This class has "upcast" methods that allow it to be used by
 * generated classes as either a DomainEntity or an EntityIterator depending on the implementation.
 *
 * @see SingleRelationship
 * @see EntityRelationship
 * @see RelationshipType
 * @see EntityIterator
 * @see EntitySet
 */
public class MultipleRelationshipBody extends RelationshipBody
{
    /** The entities related by this relationship.  Or <code>null</code> if not yet known.  */
    private EntitySet myRelatedEntities;

    //-----------------------------------------------------------------------------------
    // Construction methods.
    //-----------------------------------------------------------------------------------

    /**
     * Constructor that creates a new instance of this class.  The instance will initially be empty
     * <code>myRelatedEntities==null</code>.
     *
     * @param name id of this relationship.
     * @param body DomainEntity body that owns this relationship.
     */
    MultipleRelationshipBody( String name, DomainEntityBody body )
    {
        super( name, body );
    }

    /**
     * Returns a string representation of the containing DomainEntity.
     *
     * @return string representation of the containing DomainEntity.
     */
    public String toString()
    {
        // Example output: "children [ dynamic ]" for a dynamic relationship, or "children [ not
        // set ]" for a static one that was never set.
        StringBuffer buffer = new StringBuffer( getName());
        buffer.append( " [" );

        if( isStatic())
        {
            buffer.append( myRelatedEntities != null ? myRelatedEntities.toString() : "not set" );
        }
        else
        {
            // Dynamic relationships never query the agent here, so toString has no side effects.
            buffer.append( "dynamic" );
        }

        buffer.append( " ]" );

        return buffer.toString();
    }

    /**
     * Determines if another object is equal to this DomainEntity instance.<p>
     *
     * The content of two MultipleRelationshipBody objects is equal if their names are equal and, for static
     * relationships, the objects referred to by <code>myRelatedEntities</code> are equal.  This method then solely
     * depends on the <code>equals</code> methods provided for those objects.<p>
     *
     * @param object The object to performs a comparison with this MultipleRelationshipBody instance.
     *
     * @return true only if the specified object is non-null/MultipleRelationshipBody and its content is <i>deeply</i>
     *         equal to this instance.
     */

    public boolean equals( Object object )
    {
        boolean equal = this == object;

        if( !equal && object instanceof MultipleRelationshipBody )
        {
            MultipleRelationshipBody relationship = (MultipleRelationshipBody) object;

            // Dynamic relationships compare by name only, because their contents live in the
            // agent.
            equal = getName().equals( relationship.getName());
            if( equal && isStatic())
            {
                if( myRelatedEntities == null )
                {
                    equal = relationship.myRelatedEntities == null;
                }
                else
                {
                    equal = myRelatedEntities.equals( relationship.myRelatedEntities );
                }
            }
        }

        return equal;
    }

    /**
     * Returns a hash code value for this object, computed from the relationship name and, for static
     * relationships, the related entities.
     *
     * @return a hash code value for this object.
     */

    public int hashCode()
    {
        int hashCode = getName().hashCode();

        if( isStatic() && myRelatedEntities != null )
        {
            // This matches equals: related entities add to the hash only for static, populated
            // relationships. Example: a name hash of 5 and an entity-set hash of 2 give 5*37+2 =
            // 187. Large values wrap on int overflow.
            hashCode = hashCode * 37 + myRelatedEntities.hashCode();
        }

        return hashCode;
    }

    protected boolean isPopulated()
    {
        // "Populated" means setEntities has succeeded. This is never true for a dynamic
        // relationship, since setEntities rejects those.
        return ( myRelatedEntities != null );
    }

    //-----------------------------------------------------------------------------------
    // Interface methods.
    //-----------------------------------------------------------------------------------

    /**
     * Sets the value of this relationship as a static relationship.  This is an UpCast method intended to be used from
     * this object's sub-classes to "up" cast the protected method <code> setEntities(EntityCollection) </code> as a
     * public way of setting entities.
     *
     * @param entity entity to use as the relationship to this DomainEntity.
     *
     * @throws IllegalArgumentException iff <code>entity.getType() != getType().getTargetEntityType() </code>
     * @throws IllegalStateException iff this relationship has already been set.
     * @throws UnsupportedOperationException iff <code>isStatic()==false</code>, indicating that this was not designated
     *         as an user modifiable relationship.
     * @see #setEntities(EntityCollection)
     */
    public void setEntity( DomainEntity entity )
    {
        // This is wrapped as a one-element set, so it passes the same static, already-set and type
        // checks as setEntities.
        setEntities( new EntitySet( entity ));
    }

    /*---------------------------------------------------------------------------
    *  Property methods.
    *--------------------------------------------------------------------------*/

    /**
     * Sets the related entities of this relationship as a static relationship.  This method is implemented separately
     * by the sub-classes to "upcast" the entities to <code>SingleRelationship</code> or <code>EntityRelationship
     * </code> as appropriately.
     *
     * @param entities entities to use as the relationship to this entity.
     *
     * @throws IllegalArgumentException iff the entity collection is not of the adequate type.
     * @throws IllegalStateException iff the related entities are already set, which means this relationship has
     *         already been set.
     * @throws UnsupportedOperationException iff <code>isStatic()==false</code>, indicating that this was not designated
     *         as an user modifiable relationship.
     * @see #isStatic
     */
    public void setEntities( EntityCollection entities )
    {
        // Check if this is a static relationship.
        if( !isStatic())
        {
            // The checks run in a fixed order: dynamic relationships are rejected first, then an
            // already-set one, then a type mismatch. The messages come from
            // SingleRelationshipBody's bundle, so both classes share the keys.
            String details =
                NbBundle.getMessage( SingleRelationshipBody.class,
                                     "SingleRelationship.DynamicRelationship",
                                     getName());
            throw new UnsupportedOperationException( details);
        }
        else if( myRelatedEntities != null )
        {
            String details =
                NbBundle.getMessage( SingleRelationshipBody.class,
                                     "SingleRelationship.StaticRelationship",
                                     getName());
            // A static relationship can be set only once. There is no path here to replace its
            // entities.
            throw new IllegalStateException( details );
        }

        // Check if the type provided is compliant.
        RelationshipType type = getType();
        // The collection's type id must equal the relationship type's id. entities must be
        // non-null, or this call throws NullPointerException.
        if( !( type.getTypeId().equals( entities.getTypeId() )))
        {
            Object[] args = new Object[] { entities.getTypeId(), getName(), type.getTypeId() };
            String details =
                NbBundle.getMessage( SingleRelationshipBody.class,
                                     "SingleRelationship.IllegalDomainEntityType",
                                     args);
            throw new IllegalArgumentException( details );
        }

        // Cache our related entity.
        myRelatedEntities = new EntitySet( entities );
    }

    /**
     * This provides a simple means for getting the entities related to this <code>DomainEntity</code>.  If this is a
     * static relationship then the entities returned will that provided by {setEntities}.  Otherwise, this method will
     * use the {@link RelationshipAgent Agent} bound to this type of relationship to retrieve the values.<p>
     *
     * If {@link #isStatic} returns <code>true</code>, then this method iterates over the stored entities internally.
     * Otherwise, it will delegate to <code>{@link RelationshipAgent}.getEntity</code>.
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
    public EntityIterator getEntities() throws AgentException, EntityDeletedException
    {
        return getEntities( null );
    }

    public EntityIterator getEntities( String[] aspects ) throws AgentException, EntityDeletedException
    {
        EntityIterator iterator = null;

        if( isStatic())
        {
            // Use the existing list, if none create and empty one.
            if( myRelatedEntities != null )
            {
                iterator = myRelatedEntities.iterator();
            }
            else
            {
                // A static relationship that was never set yields an empty iterator, not null and
                // not an exception.
                iterator = new EntityList( getType().getTargetType().getName()).iterator();
            }
        }
        else
        {
            // Get the corresponding agent and query for related entities.
            RelationshipAgent agent = getAgent();

            // Get a map of raw data from the registry
            EntityBodyIterator bodies = null;
            // Without an aspect list the agent chooses which aspects to load.
            if( aspects == null )
            {
                bodies = agent.getEntities( getBody(), getName());
            }
            else
            {
                bodies = agent.getEntities( getBody(), getName(), aspects );
            }

            // Cache these entities, these entities will be used later.
            AgentContext context = DomainEntityBody.getAgentContext();
            DomainEntityCache cache = context.getDomainEntityCache();
            // Bodies from the agent pass through the shared DomainEntityCache as they are
            // iterated, so the related entities are cached.
            iterator = cache.createCachingIterator( bodies );
        }

        return iterator;
    }

    /**
     * This provides a simple means for getting the entity related to this <code>DomainEntity</code>.  If this is a
     * static relationship then the entity returned will that provided by {setEntity}.  Otherwise, this method will use
     * the {@link RelationshipAgent Agent} bound to this type of relationship to retrieve the value.<p>
     *
     * Note this method only works when the relationship yields at most one entity.  Otherwise, an
     * <code>UnsupportedOperationException</code> is thrown.<p>
     *
     * @return The related {@linkplain DomainEntity entity} or null iff no entities were returned by the relationship.
     *
     * @throws UnsupportedOperationException iff more than one entity is related.
     * @throws AgentException iff this <code>Relationship</code> isn't a static relationship and there's a problem while
     *         querying for related entities.
     * @throws EntityDeletedException iff source <code>DomainEntity</code> has not been instantiated (may have been
     *         deleted)
     * @see #isStatic
     * @see #setEntity(DomainEntity)
     * @see #getEntity(String[])
     */
    public DomainEntity getEntity()
                   throws UnsupportedOperationException, AgentException, EntityDeletedException
    {
        return getEntity( null );
    }

    public DomainEntity getEntity( String[] aspects ) throws AgentException, EntityDeletedException
    {
        DomainEntity entity = null;

        // Use the iterator method to check if we have a single entity returned.
        EntityIterator iterator = getEntities( aspects );
        // At most two elements are read. One is the result, and a second one means the
        // relationship is not single-valued.
        if( iterator.hasNext())
        {
            entity = iterator.next();
        }

        // Check if we have multiple entities returned.
        if( iterator.hasNext())
        {
            // The iterator is released before throwing, so an agent-backed iterator is not left
            // open.
            iterator.release();

            Object[] args = new Object[] { getName() };
            String message =
                NbBundle.getMessage( MultipleRelationshipBody.class,
                                     "MultipleRelationship.MultipleEntries",
                                     args );
            throw new UnsupportedOperationException( message );
        }

        // Return the first (and only) entity in the iterator.
        iterator.release();

        return entity;
    }
}
