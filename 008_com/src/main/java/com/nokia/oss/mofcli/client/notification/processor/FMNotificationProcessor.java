package com.nokia.oss.mofcli.client.notification.processor;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityCache;
import com.nokia.oss.mofcli.client.impl.UpdateAspectIterator;
import com.nokia.oss.mofcli.client.notification.filter.ObjectNotificationFilter;
import com.nokia.oss.mofcli.client.session.AlarmingObjectDataMapper;
import com.nokia.oss.mofcli.client.util.ObjectsUnderDeletionCache;
import com.jalrorio.oss.fm.event.model.AlarmingObjectEvent;
import com.jalrorio.oss.fm.event.model.AlarmingObjectLiteEvent;
import com.jalrorio.oss.fm.event.model.AlarmingObjectLiteInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;

/**
 * This class is the notification processor for FM(Fault Management) operations.
 *
 */
public class FMNotificationProcessor extends ObjectNotificationProcessor {

    private static final Logger LOGGER = Logger.getLogger(FMNotificationProcessor.class.getName());
    /**
     * Used only for delete mapping; updates fetch just the containment aspect in
     * mapAlarmingObjects.
     */
    private static final String[] ASPECTS = new String[]{
        "ContainmentAspect#Nasda",
        "AlarmStates",
        "MaintenanceModeAttributes",
        "UnknownStatus"
    };

    /**
     * Creates instance for {@link FMNotificationProcessor}
     *
     * @param objectMessage FM notification message
     */
    public FMNotificationProcessor(ObjectMessage objectMessage) throws JMSException {
        super(objectMessage);
    }

    /**
     * {@inheritDoc }
     *
     * <p>
     * The FM messages are a bit different than CM, so this filter method uses
     * the ObjectNotificationFilter to perform the actual filtering operation
     *
     * @param objectMessage FM notification message
     * @throws JMSException
     */
    @Override
    public void filter(ObjectMessage objectMessage) throws JMSException {

        // Base filtering runs first. aoLiteInfoList is reassigned only for a lite event; any other
        // body leaves it as the base filter left it.
        super.filter(objectMessage);
        Serializable serializable = objectMessage.getObject();

        if (serializable instanceof AlarmingObjectLiteEvent) {
            AlarmingObjectLiteEvent aoLiteEvent = (AlarmingObjectLiteEvent) serializable;
            // The operation type is read again so creates are filtered by parent expansion,
            // updates by cache presence, and deletes pass through.
            int operationType = objectMessage.getIntProperty("OperationType");
            ObjectNotificationFilter filter = new ObjectNotificationFilter();
            aoLiteInfoList = filter.accept(aoLiteEvent, operationType);
        } else {
            LOGGER.log(Level.FINE, "ObjectMessage is NOT an AlarmingObjectLiteEvent");
        }
    }

    /**
     * Only update and delete operations are processed for FM notifications.
     * Create operations are only logged.
     *
     * @throws JMSException
     */
    @Override
    protected void processCreate() throws JMSException {
        // Creates are dropped here, even though the filter keeps creates whose parent is expanded.
        LOGGER.log(Level.WARNING, "Not handling create notifications for object type FM");
    }

    /**
     * Handles the update operation type
     *
     * @throws JMSException
     */
    @Override
    protected void processUpdate() throws JMSException {

        // Null means there is nothing to update: every DN was under deletion, or the body fetch
        // failed.
        DomainEntityBody[] debs = mapAlarmingObjects(aoLiteInfoList);
        if (debs != null) {
            DomainEntityCache dec = getDomainEntityCache();
            for (DomainEntityBody deb : debs) {
                try {
                    dec.update(deb);
                } catch (AgentException | RuntimeException e) {
                    LOGGER.log(Level.SEVERE, "Unable to update domain entity to cache", e);
                }
            }
        }
    }

    /**
     * Return an iterator to fetch missing update aspects of the domain entity
     * cache. The aspects must be supported by the attribute mapper of the
     * entity type. (Otherwise, no attributes are mapped.)
     *
     * @param dns - list of dns need to be fetched.
     * @param aspects - aspects for which it needs to be fetched from MOF
     * @return UpdateAspectIterator
     */
    UpdateAspectIterator createUpdateAspectIterator(final List<String> dns, final String[] aspects) {
        return new UpdateAspectIterator(dns, aspects);
    }

    /**
     * Map the received AlarmingObjectInfos as domain entity bodies.
     *
     * @param aoLiteInfos AlarmingObjectLiteInfos collection
     * @return DomainEntityBody array
     */
    private DomainEntityBody[] mapAlarmingObjects(final Collection<AlarmingObjectLiteInfo> aoLiteInfos) {

        // The set collapses duplicate DNs so each entity is fetched once. For example, three infos
        // naming two distinct DNs give an array of two. HashSet does not keep the event's order.
        Set<String> dnSet = new HashSet<>();
        for (AlarmingObjectLiteInfo aoLiteInfo : aoLiteInfos) {
            if (!ObjectsUnderDeletionCache.getInstance().isUnderDeletion(aoLiteInfo.getDn())) {
                dnSet.add(aoLiteInfo.getDn());
            } else {
                LOGGER.log(Level.FINE, "Object {0} is under deletion, hence not updating to cache...", aoLiteInfo.getDn());
            }
        }

        DomainEntityBody[] debs = null;
        if (dnSet.isEmpty()) {
            return debs;
        }

        List<String> dns = new ArrayList<>(dnSet);
        // Sized to the distinct DN count; fetchBodies fills it in place.
        debs = new DomainEntityBody[dns.size()];
        String[] aspects = new String[]{
            "ContainmentAspect#Nasda"
        };

        final UpdateAspectIterator updateIterator = createUpdateAspectIterator(dns, aspects);
        try {
            updateIterator.fetchBodies(updateIterator.getDnList(), debs);
        } catch (AgentException | RuntimeException e) {
            LOGGER.log(Level.SEVERE, "Error occured while fetching the domain entity bodies", e);
            // On failure the whole batch is discarded rather than returning a partly filled array.
            debs = null;
        }
        return debs;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void processDelete(final Serializable serializable, final DomainEntityCache dec) {
        // The cast requires an AlarmingObjectEvent body; any other type throws ClassCastException.
        AlarmingObjectEvent aoEvent = (AlarmingObjectEvent) serializable;
        AlarmingObjectDataMapper aoDataMapper = createDataMapper(aoEvent, ASPECTS);
        super.processDelete(dec, aoDataMapper);
    }
}
