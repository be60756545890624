/*
 * Chooses a notifier by relationship type. The agent type gets the queued, delayed notifier, and
 * every other type gets the immediate container notifier.
 */
package com.nokia.oss.mofcli.client.relationship.message.notifier;

import com.jalrorio.oss.fm.event.model.RelationshipObject;
import com.jalrorio.oss.fm.model.relationship.Type;

public final class RelationshipUpdateNotifierFactory {

    private RelationshipUpdateNotifierFactory() {
    }

    /**
     * Returns appropriate RelationshipUpdateNotifier class instances.
     * 
     * @param relationshipObject
     * @return RelationshipUpdateNotifier specific instance.
     */
    public static RelationshipUpdateNotifier getRelationshipUpdateNotifier(RelationshipObject relationshipObject) {

        RelationshipUpdateNotifier relationshipUpdateNotifier = null;

        // Calling equals on the constant means a null type does not throw and falls through to the
        // container notifier.
        if (Type.AGENT.equals(relationshipObject.getRelationShipType())) {
            relationshipUpdateNotifier = new AgentRelationshipUpdateNotifier(relationshipObject);
        } else {
            relationshipUpdateNotifier = new ContainerRelationshipUpdateNotifier(relationshipObject);
        }

        return relationshipUpdateNotifier;
    }
}
