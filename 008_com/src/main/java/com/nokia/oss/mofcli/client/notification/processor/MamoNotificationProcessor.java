package com.nokia.oss.mofcli.client.notification.processor;

import com.nokia.oss.desmdl.mdlcor.agent.AgentContext;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.event.EventDispatcher;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityCache;
import com.nokia.oss.desmdl.mdlcor.model.ObjectFilterCache;
import com.nokia.oss.mofcli.client.impl.UpdateAspectIterator;
import com.jalrorio.oss.fm.ejb.data.MaMoValue;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;

import org.openide.util.Lookup;

/**
 * This class is the notification processor for MaMo (Maintenance Mode)
 * operation.
 * Any time maintenance mode is turned ON/OFF this notification is received.
 * </p>
 * Updates the domain entity with the MaMo attribute in the domain entity
 * cache.
 *
 */
public class MamoNotificationProcessor implements NotificationProcessor {

    private static final Logger LOGGER = Logger.getLogger(MamoNotificationProcessor.class.getName());
    /**
     * Static, so the first non-null lookup is shared by every instance of this processor.
     */
    private static AgentContext agentContext = null;
    private ObjectMessage message;
    /**
     * Looked up lazily for each instance, unlike the static agent context.
     */
    private ObjectFilterCache objectsFilterCache = null;

    /**
     * Creates instance for {@link MamoNotificationProcessor}
     *
     * @param objectMessage Mamo notification message
     */
    public MamoNotificationProcessor(ObjectMessage objectMessage) {
        this.message = objectMessage;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void processJMSMessage() throws JMSException {
        // The body must be a MaMoValue array; any other body throws ClassCastException.
        final MaMoValue[] maMoValues = (MaMoValue[]) getObjectMessage().getObject();
        processMamoValues(maMoValues);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getObjectCount() throws JMSException {
        return message.getIntProperty("numOfObjects");
    }

    /**
     * Gets the Object message of the notification
     *
     * @return ObjectMessage - the ObjectMessage
     */
    @Override
    public ObjectMessage getObjectMessage() {
        return message;
    }

    /**
     * Gets the Domain Entity cache instance through Agent Context
     *
     * @return the DomainEntityCache instance
     */
    protected DomainEntityCache getDomainEntityCache() {
        return getAgentContext().getDomainEntityCache();
    }

    /**
     * Gets the Agent Context instance through Lookup
     *
     * @return the AgentContext instance
     */
    protected AgentContext getAgentContext() {
        if (agentContext == null) {
            agentContext = Lookup.getDefault().lookup(AgentContext.class);
        }
        return agentContext;
    }

    /**
     * Gets instance of ObjectFilterCache
     *
     * @return instance of ObjectFilterCache
     */
    protected ObjectFilterCache getObjectsFilterCache() {
        if (objectsFilterCache == null) {
            objectsFilterCache = Lookup.getDefault().lookup(ObjectFilterCache.class);
        }
        return objectsFilterCache;
    }

    /**
     * Processes array of MamoValues, which internally further processes an array of Distinguished Names from the
     * MaMoValues.
     *
     * @param maMoValues - Array of MaMoValues
     */
    private void processMamoValues(final MaMoValue[] maMoValues) {
        List<String> distinguishedNames = new ArrayList<>();
        // Only DNs known to the filter cache are fetched. Duplicates are not removed here, unlike
        // the FM path.
        for (MaMoValue maMoValue : maMoValues) {
            String dn = maMoValue.getFqDistinguishedName();
            if (isDnPresentInCache(dn)) {
                distinguishedNames.add(dn);
            } else {
                LOGGER.log(Level.FINE, "MaMo notification for {0} is not processed as it is not used in any tools.", dn);
            }
        }
        if (!distinguishedNames.isEmpty()) {
            // The containment aspect is fetched together with the maintenance mode attributes.
            String[] aspects = new String[]{"MaintenanceModeAttributes",
                "ContainmentAspect#Nasda"};
            // Sized to the kept DNs; fetchBodies fills it in place.
            DomainEntityBody[] result = new DomainEntityBody[distinguishedNames.size()];
            final UpdateAspectIterator iterator = new UpdateAspectIterator(distinguishedNames, aspects);
            try {
                iterator.fetchBodies(iterator.getDnList(), result);
            } catch (AgentException e) {
                LOGGER.log(Level.SEVERE, "Error occured while fetching the domain entity bodies", e);
            }
            for (DomainEntityBody domainEntityBody : result) {
                try {
                    // Blocks before every single update until the dispatcher has room, which paces
                    // cache updates to its capacity.
                    waitForEventDispatcher();
                    getDomainEntityCache().update(domainEntityBody);
                } catch (AgentException e) {
                    LOGGER.log(Level.SEVERE, "Error occured while updating the cache", e);
                }
            }
        }
    }

    /**
     * Checks whether the DN is used by the objects filter cache.
     *
     * @param dn Distinguished Name to check
     * @return true if the DN is valid in the filter cache
     */
    protected boolean isDnPresentInCache(final String dn) {
        return getObjectsFilterCache().isValidDn(dn);
    }
    
    private void waitForEventDispatcher(){
        // A free capacity of zero or less counts as full. The loop polls every 500 ms, and after
        // an interruption it keeps waiting.
        while (EventDispatcher.getDefault().getFreeCapacity() <= 0) {
            try {
                Thread.sleep(500);
                LOGGER.log(Level.WARNING, "MOFDCLI6002:Update to cache is delayed, as EventDispatcher does not have free capacity");
            } catch (InterruptedException ignore) {
                LOGGER.log(Level.WARNING, "MOFDCLI6003:Interrupted Exception occured");
            }
        }
    }
}
