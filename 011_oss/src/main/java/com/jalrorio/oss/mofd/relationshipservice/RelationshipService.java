package com.jalrorio.oss.mofd.relationshipservice;

import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.fm.model.ObjectKey;
import com.jalrorio.oss.fm.model.relationship.Type;

public interface RelationshipService {
    /**
     * Lookups through this constant use this exact string.
     */
    public final static String FIXED_NAME_JNDI = "cell/persistent/FM.RelationshipService";

    /**
     * final on these parameters only binds this declaration, and implementations may drop it.
     * areAssociationsDelta has no final.
     */
    public abstract void updateAssociation(final ObjectKey source, final ObjectKey target, final Type type, boolean areAssociationsDelta)
            throws DesktopServiceException;

    /**
     * delete all relationships of the specified type for the given object key
     * 
     * @param key
     * @param type
     * @param removeAssociationFromSource
     *            Currently this relationship service is used for removing type Agent relationship. Agent type relationship is
     *            removed from agent point of view.
     * 
     * @throws DesktopServiceException
     */
    public abstract void removeAssociation(final ObjectKey key, final Type type, final boolean removeAssociationFromSource)
            throws DesktopServiceException;
}
