package com.nokia.oss.tpfvwc.vwclie.notification;

import com.nokia.oss.desmdl.mdlcor.agent.AgentContext;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityCache;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodySet;
import com.nokia.oss.tpfvis.visirp.ViewItemValue;
import com.nokia.oss.tpfvwc.vwclie.model.ViewDomainEntityBody;
import com.nokia.oss.tpfvwc.vwclie.model.ViewEntityKeyImp;
import com.nokia.oss.tpfvwc.vwclie.view.ViewEntityKey;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *
 * View Manager generates ViewItemAttributeValueChangeEvent and ViewValueContentChangeEvent events.
 * This abstract base class processes these events which in turn update the upper aspects and chache of TPFVWC.
 *
 *
 */

public abstract class ChangeEventProcessor {
    private static final String CLASS_NAME = ChangeEventProcessor.class.getName();

    private static final Logger LOGGER = Logger.getLogger(CLASS_NAME);

    public abstract String[] getChangedAspect();

    /**
     * Process View Change event.
     *
     * @param itemValues
     *        Changed ViewItemValues
     * @param changedAspects
     *        list of changed aspects
     * @throws AgentException
     */
    protected void processChangeEvent(final ViewItemValue[] itemValues,
            final String[] changedAspects) throws AgentException
    {
        LOGGER.entering(CLASS_NAME, "Entering process change event.");
        if (itemValues.length == 0)
        {
            LOGGER.log(Level.FINE, "Changed view content is empty.");
            return;
        }
        final Map<String, EntityBodyCollection> aspectsToEntityBody =
            createBodyWithSupportedAspects(itemValues, changedAspects);
        loadAspects(aspectsToEntityBody);
        updateMDLCache(aspectsToEntityBody);
        LOGGER.exiting(CLASS_NAME, "Exiting process change event.");
    }

    /**
     * Update loaded aspects.
     *
     * @param aspectsToEntityBody
     *        aspects and it's content
     * @throws AgentException
     */
    private void loadAspects(
            final Map<String, EntityBodyCollection> aspectsToEntityBody)
            throws AgentException
    {
        String aspectName = null;
        for (Map.Entry<String, EntityBodyCollection> aspectToBodyEntry : aspectsToEntityBody
                .entrySet())
        {
            aspectName = aspectToBodyEntry.getKey();
            getAgentContext().getAgentRegistry()
                    .getAspectAgent("TPFVWC_View", aspectName)
                    .loadAspect(aspectToBodyEntry.getValue(), aspectName);
        }
    }

    /**
     * Update chache.
     *
     * @param aspectsToEntityBody
     *        aspects and it's content
     * @throws AgentException
     */
    private void updateMDLCache(
            final Map<String, EntityBodyCollection> aspectsToEntityBody)
            throws AgentException
    {
        final DomainEntityCache cache =
            getAgentContext().getDomainEntityCache();
        EntityBodyIterator bodyIter = null;
        for (Map.Entry<String, EntityBodyCollection> aspectToBodyEntry : aspectsToEntityBody
                .entrySet())
        {
            bodyIter = aspectToBodyEntry.getValue().iterator();
            while (bodyIter.hasNext())
            {
                final DomainEntityBody body = bodyIter.next();
                cache.update(body);
            }
        }
    }

    /**
     * Create domain entity for TPFVIS view items and add to changed set.
     *
     * @param itemValues
     *        changed ViewItemValues
     * @param changedAspects
     *        list of changed aspects
     * @return Map of aspect name and aspect content
     */
    private Map<String, EntityBodyCollection>
        createBodyWithSupportedAspects(
            final ViewItemValue[] itemValues, final String[] changedAspects)
    {
        final Map<String, EntityBodyCollection> aspectsToEntityBody =
            new HashMap<String, EntityBodyCollection>();
        for (ViewItemValue viewItemValue : itemValues)
        {
            LOGGER.log(Level.FINE, "Change event for View : {0}",
                    viewItemValue);
            final ViewEntityKey key =
                new ViewEntityKeyImp(viewItemValue.getKey());
            final DomainEntityBody body = ViewDomainEntityBody.instance(key);
            for (String changedAspect : changedAspects)
            {
                EntityBodyCollection collection =
                    aspectsToEntityBody.get(changedAspect);
                if (isNull(collection))
                {
                    collection = getEntityBodySet();
                    aspectsToEntityBody.put(changedAspect, collection);
                }
                collection.add(body);
            }
        }
        return aspectsToEntityBody;
    }

    private AgentContext getAgentContext()
    {
        return AgentUtility.getAgentContext();
    }

    private boolean isNull(final Object object)
    {
        return object == null;
    }

    /**
     * Create EntityBodySet instance.
     *
     * @return EntityBodySet for given entity name
     */
    EntityBodySet getEntityBodySet()
    {
        return new EntityBodySet("TPFVWC_View");
    }

}
