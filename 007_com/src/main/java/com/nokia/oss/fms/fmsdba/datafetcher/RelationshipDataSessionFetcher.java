/*
 * Gives relationship fetchers the relationship accessor, looking it up on first use under
 * "ejblocal:" plus the interface's full class name and keeping it in a field for later calls.
 * Synchronizing the getter makes concurrent first callers share one lookup.
 */
package com.nokia.oss.fms.fmsdba.datafetcher;

import com.jalrorio.oss.fm.ejb.exceptions.FMServiceException;
import com.jalrorio.oss.fm.ejb.interfaces.RelationshipDataAccessorLocal;

import java.util.logging.Logger;

import javax.naming.NamingException;

abstract class RelationshipDataSessionFetcher extends AbstractSessionFetcher {

    private static final String CLASS_NAME = RelationshipDataSessionFetcher.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(RelationshipDataSessionFetcher.class.getName());

    private RelationshipDataAccessorLocal relationshipDataAccessorLocal;

    protected synchronized RelationshipDataAccessorLocal getRelationshipDataAccessor() throws FMServiceException {
        LOGGER.entering(CLASS_NAME,"getRelationshipDataAccessor");
        try {
            if (relationshipDataAccessorLocal == null) {
                // A failed lookup leaves the field null, so a later call retries; the
                // NamingException is passed to the inherited logAndThrowException.
                relationshipDataAccessorLocal = lookupSession("ejblocal:".concat(RelationshipDataAccessorLocal.class.getName()),
                        RelationshipDataAccessorLocal.class);
            }
        } catch (NamingException e) {
            logAndThrowException("RelationshipDataAccessorLocal lookup failed", e);
        }
        LOGGER.exiting(CLASS_NAME,"getRelationshipDataAccessor");
        return relationshipDataAccessorLocal;
    }
}
