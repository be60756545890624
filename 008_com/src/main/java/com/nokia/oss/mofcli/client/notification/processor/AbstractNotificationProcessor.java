package com.nokia.oss.mofcli.client.notification.processor;

import com.nokia.oss.desmdl.mdlcor.agent.AgentContext;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityCache;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofcli.client.session.AlarmingObjectDataMapper;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;

import org.openide.util.Lookup;

/**
 * An abstract base class for an implementation of a NotificationProcessor
 */
public abstract class AbstractNotificationProcessor implements NotificationProcessor {

    private static final Logger LOGGER = Logger.getLogger(AbstractNotificationProcessor.class.getName());
    private AgentContext context;
    /**
     * Held for the processor's lifetime; the operation type, the object count and the body are all
     * read from this one message.
     */
    private ObjectMessage message;

    /**
     * Creates instance for {@link  AbstractNotificationProcessor}
     *
     * @param objectMessage notification message
     */
    public AbstractNotificationProcessor(ObjectMessage objectMessage) {
        this.message = objectMessage;
    }

    /**
     * Handles the JMS message according to the operation type
     *
     * @throws JMSException
     */
    @Override
    public void processJMSMessage() throws JMSException {
        // Any code other than 1, 2 or 3 is logged and ignored, so no process method runs for it.
        int operationType = getObjectMessage().getIntProperty("OperationType");
        switch (operationType) {
            case 1:
                processCreate();
                break;
            case 2:
                processUpdate();
                break;
            case 3:
                processDelete();
                break;
            default:
                LOGGER.log(Level.SEVERE, "Invalid operation type: {0}", operationType);
                break;
        }
    }

    /**
     * Gets the object count from the Object message properties
     *
     * @return no of objects in the message
     * @throws JMSException
     */
    @Override
    public int getObjectCount() throws JMSException {
        // The count comes from the numOfObjects property set by the sender, not from counting the
        // body.
        return message.getIntProperty("numOfObjects");
    }

    /**
     * Gets the Object message of the notification
     *
     * @return javax.jms.ObjectMessage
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
        // Looked up lazily and then reused; a null lookup result is not cached, so the next call
        // tries again.
        if (context == null) {
            context = Lookup.getDefault().lookup(AgentContext.class);
        }
        return context;
    }

    /**
     * Handles the create operation type
     *
     * @throws JMSException
     */
    protected abstract void processCreate() throws JMSException;

    /**
     * Handles the update operation type
     *
     * @throws JMSException
     */
    protected abstract void processUpdate() throws JMSException;

    /**
     * Handles the delete operation type
     *
     * @throws JMSException
     */
    protected abstract void processDelete() throws JMSException;

    /**
     * Does the required filtration on ObjectMessage
     *
     * @param objectMessage message to be filtered
     * @throws JMSException
     */
    protected abstract void filter(ObjectMessage objectMessage) throws JMSException;

    /**
     * Creates the mapper instance for the AlarmingObject specific to the list
     * of aspects. The aspects must be supported by the attribute mapper of the
     * entity type. (Otherwise, no attributes are mapped.)
     *
     * @param aspect aspects which needs to be mapper
     * @return AlarmingObjectDataMapper
     */
    AlarmingObjectDataMapper createAODataMapper(final String[] aspect) {
        // Kept as an overridable method so a subclass can supply a different mapper.
        return new AlarmingObjectDataMapper(aspect);
    }

    /**
     * Return the DomainEntity representing the alarming object. All entities
     * have a default key type with a key and a DN String property.
     *
     * @param dn Distinguished Name of the Domain Entity to be updates
     * @param id Managed Object ID
     * @return DomainEntity instance
     */
    DomainEntity getObjDomainEntity(String dn, long id) {
        // The entity type is always MOFCLI_MofObject, and the key is built from a null first part,
        // the id and the DN.
        return DomainEntity.instance("MOFCLI_MofObject", new MofKey(null, id, dn));
    }
}
