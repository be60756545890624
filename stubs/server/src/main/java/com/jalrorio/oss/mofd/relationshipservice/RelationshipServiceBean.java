package com.jalrorio.oss.mofd.relationshipservice;

import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.fm.model.ObjectKey;
import com.jalrorio.oss.fm.model.relationship.Type;

import server.Network;

/**
 * The FM relationship service bean: sets and removes the relationships of the stand-in network's
 * objects (server.Network), under the names of the NASDA relationships (a maintenance region is MR).
 */
public class RelationshipServiceBean implements RelationshipService {

    /** The source relates to the target besides its others for a delta, else to the target alone. */
    public void updateAssociation(ObjectKey source, ObjectKey target, Type type, boolean areAssociationsDelta)
            throws DesktopServiceException {
        if (!areAssociationsDelta) {
            removeAssociation(source, type, true);
        }
        Network.get().relate(name(type), source.getDN(), target.getDN(), true);
    }

    /** Drops the relationships of the key as their source, or those to it as their target. */
    public void removeAssociation(ObjectKey key, Type type, boolean removeAssociationFromSource) throws DesktopServiceException {
        Network network = Network.get();
        if (removeAssociationFromSource) {
            for (String target : network.related(name(type), key.getDN())) {
                network.relate(name(type), key.getDN(), target, false);
            }
        } else {
            for (String source : network.relating(name(type), key.getDN())) {
                network.relate(name(type), source, key.getDN(), false);
            }
        }
    }

    /** The relationship's name: that of its NASDA relationship definition. */
    public static String name(Type type) {
        return type == Type.MAINTENANCE_REGION ? "MR" : type.name();
    }
}
