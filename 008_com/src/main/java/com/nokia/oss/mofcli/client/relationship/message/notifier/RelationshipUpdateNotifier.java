/*
 * Base for relationship notifiers. It turns a relationship object into a three-element argument
 * array and delegates text selection to the subclass overload.
 */
package com.nokia.oss.mofcli.client.relationship.message.notifier;

import com.jalrorio.oss.fm.event.model.RelationshipObject;
import com.jalrorio.oss.fm.model.relationship.Type;

public abstract class RelationshipUpdateNotifier {

    public abstract void notifyMessage();

    public abstract String getMessage(Object[] relationshipUpdateMessage, Integer relOperation);

    public String getMessage(RelationshipObject relationshipObject) {
        Integer relOperation = relationshipObject.getOperationType();
        Type relType = relationshipObject.getRelationShipType();
        String sourceDn = relationshipObject.getSourceDN();
        String targetDn = relationshipObject.getTargetDN();
        // Bundle placeholders map as follows: {0} is the type value, {1} is the source DN and {2}
        // is the target DN.
        Object[] displayMessage = new Object[] {relType.getValue(), sourceDn, targetDn};
        return getMessage(displayMessage, relOperation);
    }

    // operation type 2 marks a removed association
    protected boolean isAssociationRemovedMessage(Integer relOperation) {
        // A null operation type throws NullPointerException when it is unboxed.
        return (relOperation.intValue() == 2);
    }
}
