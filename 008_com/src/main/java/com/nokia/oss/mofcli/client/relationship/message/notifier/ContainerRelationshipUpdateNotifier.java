/*
 * Container relationship notifier that shows its message as a pop-up immediately, with no queue or
 * delay. Unlike the agent notifier, it checks only whether an alarm tool is open, so an open
 * explorer alone produces no pop-up. The text comes from a removal or a creation bundle entry,
 * chosen by operation type and filled with the type value, the source DN and the target DN.
 */
package com.nokia.oss.mofcli.client.relationship.message.notifier;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.mofcli.client.message.notifier.PopUpMessageNotifier;
import com.nokia.oss.mofcli.client.utility.ToolStatusUtil;
import com.jalrorio.oss.fm.event.model.RelationshipObject;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.NbBundle;

public class ContainerRelationshipUpdateNotifier extends RelationshipUpdateNotifier {

    private RelationshipObject relationshipObject;

    private static final Logger LOGGER = Logger.getLogger(ContainerRelationshipUpdateNotifier.class.getName());

    /**
     * Constructor initialize relationship update object.
     * 
     * @param relationshipObject
     */
    ContainerRelationshipUpdateNotifier(RelationshipObject relationshipObject) {
        this.relationshipObject = relationshipObject;
    }

    @Override
    public void notifyMessage() {
        try {
            // With no alarm tool open, the message is discarded rather than kept for later.
            if (ToolStatusUtil.isAlarmToolsOpened()) {
                PopUpMessageNotifier.getInstance().notify(getMessage(relationshipObject));
            }
        } catch (AgentException e) {
            LOGGER.log(Level.SEVERE, "Notifyig of WS/MR relationship to user failed.", e);
        }
    }

    /**
     * Return Display message for container relationship update.
     * 
     * @param relationshipUpdateMessage
     *            message arguments
     * @param relOperation
     *            relationship operation
     * @return display message as String
     */
    @Override
    public String getMessage(Object[] relationshipUpdateMessage, Integer relOperation) {
        String message = null;
        // Operation type 2 selects the removal text. Any other value selects the creation text.
        if (isAssociationRemovedMessage(relOperation)) {
            message = NbBundle.getMessage(ContainerRelationshipUpdateNotifier.class,
                    "ContainerRelationshipUpdateNotifier.AssociationRemovedMessage", relationshipUpdateMessage);
        } else {
            message = NbBundle.getMessage(ContainerRelationshipUpdateNotifier.class,
                    "ContainerRelationshipUpdateNotifier.AssociationCreatedMessage", relationshipUpdateMessage);
        }
        return message;
    }
}
