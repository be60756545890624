package com.nokia.oss.mofcli.client.notification.processor;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityCache;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.mofcli.client.relationship.message.notifier.RelationshipUpdateNotifier;
import com.nokia.oss.mofcli.client.relationship.message.notifier.RelationshipUpdateNotifierFactory;
import com.nokia.oss.mofcli.client.session.AlarmingObjectDataMapper;
import com.nokia.oss.mofcli.client.util.ObjectsUnderDeletionCache;
import com.jalrorio.oss.fm.event.model.AlarmingObjectEvent;
import com.jalrorio.oss.fm.event.model.RelationshipObject;
import com.jalrorio.oss.fm.event.model.RelationshipObjectEvent;
import com.jalrorio.oss.fm.event.model.RelationshipObjectInfo;
import com.jalrorio.oss.fm.model.AlarmingObject;
import com.jalrorio.oss.fm.model.relationship.Type;
import com.jalrorio.oss.mofcli.client.exceptions.ParentObjNotAvailableException;

import java.io.Serializable;
import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;

/**
 * This notification processor handles the nasda CRUD operation.
 *
 */
public class NasdaNotificationProcessor extends ObjectNotificationProcessor {

    private static final Logger LOGGER = Logger.getLogger(NasdaNotificationProcessor.class.getName());

    /**
     * Creates instance for {@link  NasdaNotificationProcessor}
     *
     * @param objectMessage object message
     */
    public NasdaNotificationProcessor(ObjectMessage objectMessage) throws JMSException {
        super(objectMessage);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void processUpdate() throws JMSException {
        ObjectMessage objectMessage = getObjectMessage();
        final Serializable serializable = objectMessage.getObject();
        final DomainEntityCache dec = getDomainEntityCache();
        // The body type, not the operation type, decides between the relationship path and the
        // object path.
        processObjOrRelUpdate(serializable, dec);
    }

    /**
     * Processes the updates which can be either related to objects or
     * relationships. Incase of relationship event are processed other wise
     * passed to Object Notification Processor.
     *
     * @param serializable received event
     * @param dec domain entity cache
     */
    private void processObjOrRelUpdate(final Serializable serializable, final DomainEntityCache dec) {
        Class<? extends Serializable> eventClass = serializable.getClass();

        // The exact class is compared, so subclasses of either event type fall to the unknown
        // branch and are only logged.
        if (eventClass == RelationshipObjectEvent.class) {
            processRelationshipUpdate((RelationshipObjectEvent) serializable, dec);
        } else if (eventClass == AlarmingObjectEvent.class) {
            super.processUpdate(serializable,dec);
        } else {
            LOGGER.log(Level.WARNING, "Unknown event: {0}", serializable);
        }
    }

    /**
     * Processes the Relationship event messages and updates respectively.
     *
     * @param roEvent type RelationshipObjectEvent
     * @param dec domain entity cache
     */
    private void processRelationshipUpdate(final RelationshipObjectEvent roEvent, final DomainEntityCache dec) {
        Collection<RelationshipObjectInfo> roInfos = roEvent.getRelationshipObjectInfos();
        // Relationship updates map both the containment and the relationship aspects of the
        // managed object.
        AlarmingObjectDataMapper aoDataMapper = createAODataMapper(new String[]{
            "ContainmentAspect#Nasda", "RelationshipAspect#Nasda"
        });

        for (RelationshipObjectInfo roInfo : roInfos) {
            if (isUpdateRequired(roInfo)) {
                try {
                    // The cast holds because isUpdateRequired rejects any managed object that is
                    // not an AlarmingObject: getDn returns null, and null counts as under
                    // deletion.
                    DomainEntityBody deb = aoDataMapper.mapBody((AlarmingObject) roInfo.getManagedObject());
                    dec.update(deb);
                } catch (ParentObjNotAvailableException e) {
                    // A missing parent is logged at INFO and does not stop the notification below.
                    LOGGER.log(Level.INFO, e.getMessage());
                } catch (AgentException | EntityDeletedException e) {
                    LOGGER.log(Level.WARNING, "Unable to update domain entity in the cache", e);
                }
                // Runs whenever an update was required, even if the cache update above failed.
                notifyRelationUpdate(roInfo.getRelationshipObject());
            }
        }
    }

    /**
     * Update is required or not by comparing to RelationshipObjet and
     * ManagedObject
     *
     * @param roInfo instance of RelationshipObjectInfo
     * @return true if update is required or false if update is not required
     */
    private Boolean isUpdateRequired(final RelationshipObjectInfo roInfo) {
        // Working-set relationships and objects under deletion get neither a cache update nor a
        // notification.
        return !isWorkingsetRelationship(roInfo.getRelationshipObject())
                && !isUnderDeletion(getDn(roInfo.getManagedObject()));
    }

    private boolean isWorkingsetRelationship(final RelationshipObject ro) {
        return (Type.WORKING_SET.equals(ro.getRelationShipType()));
    }

    private String getDn(final Object obj) {
        // Null for anything that is not an AlarmingObject.
        String dn = null;
        if (obj instanceof AlarmingObject) {
            dn = ((AlarmingObject) obj).getDN();
        }
        return dn;
    }

    private boolean isUnderDeletion(final String dn) {
        // A null DN is treated as under deletion, so objects without a DN are skipped.
        return dn == null || ObjectsUnderDeletionCache.getInstance().isUnderDeletion(dn);
    }

    /**
     * Process relationship update notification
     *
     * @param relationshipObject RelationshipObject
     */
    private void notifyRelationUpdate(final RelationshipObject relationshipObject) {
        RelationshipUpdateNotifier notifier = getRelationshipNotifier(relationshipObject);
        notifier.notifyMessage();
    }

    /**
     * get RelationshipUpdateNotifier which sends notification for the
     * recipient.
     *
     * @param relationshipObject is relationship object
     * @return RelationshipUpdateNotifier for the relationship object
     */
    RelationshipUpdateNotifier getRelationshipNotifier(final RelationshipObject relationshipObject) {
        // Kept as an overridable method so a subclass can supply a different notifier.
        return RelationshipUpdateNotifierFactory.getRelationshipUpdateNotifier(relationshipObject);
    }
}
