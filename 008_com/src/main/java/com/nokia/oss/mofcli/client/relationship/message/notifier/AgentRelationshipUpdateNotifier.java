/*
 * Agent relationship notifier that does not pop up its message at once. Instead it queues the
 * formatted text with the shared delivery service, which delivers it later. The text comes from a
 * removal or a creation bundle entry, filled with the type value, the source DN and the target DN.
 */
package com.nokia.oss.mofcli.client.relationship.message.notifier;

import com.jalrorio.oss.fm.event.model.RelationshipObject;

import org.openide.util.NbBundle;

public class AgentRelationshipUpdateNotifier extends RelationshipUpdateNotifier {

    private RelationshipObject relationshipObject;

    /**
     * Constructor initialize relationship update object.
     * 
     * @param relationshipObject
     */
    AgentRelationshipUpdateNotifier(RelationshipObject relationshipObject) {
        this.relationshipObject = relationshipObject;
    }

    @Override
    public void notifyMessage() {
        // The base class turns the relationship object into message arguments and calls the
        // overload below.
        AgentMessageDeliveryService.getInstance().addMessage(getMessage(relationshipObject));
    }

    /**
     * Return Display message for agent relationship update.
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
            message = NbBundle.getMessage(AgentRelationshipUpdateNotifier.class, "AgentRelationshipUpdateNotifier.AssociationRemovedMessage",
                    relationshipUpdateMessage);
        } else {
            message = NbBundle.getMessage(AgentRelationshipUpdateNotifier.class, "AgentRelationshipUpdateNotifier.AssociationCreatedMessage",
                    relationshipUpdateMessage);
        }
        return message;
    }
}
