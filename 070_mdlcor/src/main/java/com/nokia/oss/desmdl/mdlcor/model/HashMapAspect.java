package com.nokia.oss.desmdl.mdlcor.model;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;

import java.util.HashMap;

import org.openide.util.NbBundle;

/**
 * A simple <code>AspectBody</code> implementation.
 * This provides just the basic methods required to get an <code>AspectBody</code> up and running.
 * It is intended to simplify the creation of a <code>HashMapModelTypes</code>.
 * <code>AspectType</code> definition.
 * <br><br>
 * It should be used as follows:
 * <ul>
 * <li> create a sub-class of this class.
 * <li> ensure that the constructor for that sub-class has exactly the following signature:
 *      <code><pre>public MyClass(String aspectId, DomainEntityBody body, long version)</pre></code>
 * <li> in the parent constructor call: <pre>super( aspectId, body, version )</pre>
 * <li> override <code>getModifiableClone</code> to simply <code>return new MyClass( this )</code>.
 * <li> in <code>reset</code> you need to make a local copy of all public fields that are managed
 *      remotely (i.e. that may differ from the Registry.  For example: <pre>
    HashMapAspect gsmAspect = (HashMapAspect) getEntityBody().getAspect( "myAspectId" );

    m_currentMscMode = gsmAspect.m_currentMscMode;
    m_subBtsType = gsmAspect.m_subBtsType;</pre> Assume that
    The two fields above were in sync (they always should be !) then this simple
    approach can be used because the <code>Map</code> passed by the Agent to <code>setAttributes</code>
    is already the right size.  If required, the <code>Map</code> is entirely replaced (with an
    <code>Entity</code> that probably only has the one element {@link #NOT_SUPPORTED NOT_SUPPORTED}.
 * <li> in setAttributes put the attributes values in to the Map
 * <li> override <code>getAttributeValue</code> to read them back from the attMap.
   </ul>
 */
public class HashMapAspect extends AbstractAspect
{
     /** Map containing attribute values. */
    private HashMap myValues = new HashMap();

    /**
     * Create a new instance of this aspect.
     */
    protected HashMapAspect( String aspectId, DomainEntityBody entity, long version )
    {
        // The aspect id, owning entity body and version are passed straight to AbstractAspect.
        // Subclasses must keep this exact (String, DomainEntityBody, long) signature.
        super( aspectId, entity, version );
    }

    /**
     * Create a modifiable clone of this object, for use when creating a transaction.
     */
    protected HashMapAspect( HashMapAspect rhs )
    {
        // The copy is always a modifiable clone.
        this( rhs.getAspectId(), rhs.getEntityBody(), rhs.getAspectVersion() );

        // Do not keep any link to other's collections.
        myValues = new HashMap();

        // Update our managed values.
        copyAttributesFrom( rhs );

        // Ensure it is marked as modifiable.
        setModifiable( true );
    }

    /**
     * Refreshes this transaction copy from the master aspect held by the entity body. putAll
     * overwrites the keys both maps share, but a key missing from the master keeps its local
     * value. The master must be a HashMapAspect, or the cast throws ClassCastException.
     */
    public void reset() throws AgentException, EntityDeletedException
    {
        // Only allow copy resets on a transaction.
        if( !isModifiable() )
        {
            // The aspect id fills the first placeholder of the shared
            // "AbstractAspect.NotModifiable" message.
            Object[] args = new Object[]{ getAspectId() };
            String message = NbBundle.getMessage( HashMapAspect.class, "AbstractAspect.NotModifiable", args );
            throw new UnsupportedOperationException( message );
        }

        // Get our master clone.
        HashMapAspect master = (HashMapAspect) getEntityBody().getAspect( getAspectId() );

        // Update our managed attributes.
        myValues.putAll( master.myValues );
    }

    /**
     * Set the value for a given attribute.
     *
     * @param attribute the id of the attribute to set
     * @param value the value to set the attribute to
     *
     * @throws ModelException iff <code>attribute</code>
     *                        is not valid for this <code>AspectType</code>.
     */
    public void setAttributeValue( String attribute, Object value ) throws ModelException
    {
        // Only allow changes on a transaction.
        if( !isModifiable() )
        {
            Object[] args = new Object[]{ getAspectId() };
            String message = NbBundle.getMessage( HashMapAspect.class, "AbstractAspect.NotModifiable", args );
            throw new UnsupportedOperationException( message );
        }

        // To prevent bugs we make sure the attribute is valid.
        if( getType().hasAttribute( attribute ) )
        {
            // Any value is stored, including null. A null stored here reads back the same as an
            // attribute that was never set.
            myValues.put( attribute, value );
        }
        else
        {
            // Populate the the arguments.
            Object[] args = new Object[]{ getAspectId(), attribute };
            // The pattern is fetched unformatted on purpose. ModelException runs it through
            // MessageFormat with {aspect id, attribute}.
            String message = NbBundle.getMessage( HashMapAspect.class, "AbstractAspect.BadAttribute" );

            throw new ModelException( message, args );
        }
    }

    /**
     * Gets the value for a given attribute.
     *
     * @param attribute the id of the attribute to get the value of.
     *
     * @return the value of the attribute.
     *
     * @throws ModelException iff the <code>attribute</code>
     *                        is not valid for this <code>AspectType</code>.
     */
    public Object getAttributeValue( String attribute ) throws ModelException
    {
        Object value = null;

        // To prevent bugs we make sure the attribute is valid.
        if( getType().hasAttribute( attribute ))
        {
            // A valid attribute that was never set returns null rather than throwing.
            value = myValues.get( attribute );
        }
        else
        {
            // Populate the the arguments.
            Object[] args = new Object[]{ getAspectId(), attribute };
            String message = NbBundle.getMessage( HashMapAspect.class, "AbstractAspect.BadAttribute" );

            throw new ModelException( message, args );
        }

        return value;
    }

    /**
     * The base class is torn down before the local map is cleared. The null check lets a second
     * destroy() call pass without error.
     */
    public void destroy()
    {
        // Call the base class first.
        super.destroy();

        // Delete our managed objects.
        if( myValues != null )
        {
            myValues.clear();
            myValues = null;
        }
    }

    /**
     * Copy the attributes from the argument into "this".
     * <p>
     * This should be the same code as is called during construction.
     */
    protected void copyAttributesFrom( HashMapAspect aspect )
    {
        // Ensure we are modifiable so the Map can be updated.
        setModifiable( true );

        // Copy the map.
        myValues.putAll( aspect.myValues );
    }

    /**
     * To be overridden as follows:
     * <pre>  return new MyAspectBody( this );</pre>
     */
    public AspectBody getModifiableClone()
    {
        // Subclasses must override this. Otherwise the clone is a plain HashMapAspect and loses
        // the subclass type and any subclass fields.
        return new HashMapAspect( this );
    }
}
