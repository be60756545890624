package com.nokia.oss.monfmc.fmclie.ossjimpl;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AbstractAgent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.EntityAgent;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;

/**
 * Agent responsible for "constructing" <code>Alarm</code> entities.
 * @see OssjAlarm
 * @see com.nokia.oss.monfmc.fmclie.model.Alarm
 *
 */

public class OssjAlarmEntityAgent
    extends AbstractAgent
    implements EntityAgent
{

    /**
     * The agent name
     */
    public final static String AGENT_NAME = "MONFMC_AlarmEntityAgent";

    /**
     * The supported entities
     */
    private static final String[] DOMAIN_TYPES = new String[]{ "MONFMC_Alarm" };

    /**
     * Created once in the constructor. Every read in this agent goes through it.
     */
    private OssjRemoteConnector myConnector;

    public OssjAlarmEntityAgent()
    {

        // Uses the agent context available at construction time. The connector is never rebuilt
        // afterwards.
        myConnector = new OssjRemoteConnector(getContext());
    }


    /**
     * Retrieve entities.
     *
     * @param entities the entities of interest.
     * @return data from these entities.
     * @exception ModelException for usual reasons.
     * @exception AgentException for remote errors.
     */
    public EntityBodyIterator getEntities(EntityCollection entities,
                                          String[] aspects)
        throws ModelException, LookupException, AgentException
    {
        // The aspects argument is ignored. Full bodies come back from the same reference query as
        // the one-argument overload.
        return myConnector.queryAlarmsByReferences(entities);
    }


    /**
     * Retrieve entities.
     *
     * @param entities the entities of interest.
     * @return data from these entities.
     * @exception ModelException for usual reasons.
     * @exception AgentException for remote errors.
     */
    public EntityBodyIterator getEntities(EntityCollection entities)
        throws ModelException, AgentException, LookupException
    {
        return myConnector.queryAlarmsByReferences(entities);
    }


    /**
     * Retrieve one entity
     *
     * @param entityRef references to the DII of interest.
     * @return the DII of interest
     * @exception ModelException for usual reasons.
     * @exception AgentException for remote errors.
     */
    public DomainEntityBody getEntity(final DomainEntity entityRef, final String[] aspects)
        throws ModelException, AgentException
    {
        // The aspects list is ignored
        return getEntity(entityRef);
    }


    /**
     * Retrieve one entity
     *
     * @param entityRef references to the DII of interest.
     * @return the DII of interest, or null if not found
     * @exception ModelException for usual reasons.
     * @exception AgentException for remote errors.
     */
    public DomainEntityBody getEntity(final DomainEntity entityRef)
        throws ModelException, AgentException
    {
        // The single reference is wrapped in a one-element "MONFMC_Alarm" set, so the batch
        // reference query also serves single lookups.
        final EntitySet anEntitySet = new EntitySet("MONFMC_Alarm");
		anEntitySet.add(entityRef);
        EntityBodyIterator anEntitySetIter = myConnector.queryAlarmsByReferences(anEntitySet);

        // An empty result means the alarm was not found. This returns null rather than throwing.
        if ( !anEntitySetIter.hasNext() )
		{
			return null;
		}
        // Only the first body is returned, and any further ones are ignored.
        DomainEntityBody anNDUB = anEntitySetIter.next();

        return anNDUB;
    }

    public String[] getSupportedDomainTypes()
    {
        // Only "MONFMC_Alarm" entities are served by this agent.
        return DOMAIN_TYPES;
    }

    /**
     * Deletion is not supported, matching deleteEntities.
     */
    public void deleteEntity(final DomainEntity entityRef)
        throws ModelException, AgentException, LookupException
    {
        throw new UnsupportedOperationException();
    }


    /**
     * Deleting entities is not supported.
     *
     * @param entities of the relationships of interest.
     * @exception UnsupportedOperationException always.
     */
    public void deleteEntities(final EntityCollection entities)
        throws ModelException, AgentException, LookupException
    {
        throw new UnsupportedOperationException();
    }


    /**
     * Creating entities is not supported.
     *
     * @param entityRef the entity type to instantiate.
     * @param aspectBodies array of attribute bodies to use when instantiating the entity.
     * @exception UnsupportedOperationException always.
     */
    public DomainEntity createEntity(DomainEntity entityRef, AspectBody[] aspectBodies)
            throws ModelException, AgentException, LookupException
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Creation templates are not supported.
     *
     * @param type the type of domain entity.
     * @exception UnsupportedOperationException always.
     */
    public DomainEntityBody getCreationTemplate( String type )
        throws ModelException, AgentException, LookupException
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the name of the agent.
     *
     * @return Name of the agent.
     */
    public String getAgentName()
    {
        return AGENT_NAME;
    }

}
