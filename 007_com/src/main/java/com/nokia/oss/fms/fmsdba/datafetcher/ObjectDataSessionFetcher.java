/*
 * Gives subclasses the object-instance accessor, looking it up on first use under "ejblocal:" plus
 * the interface's full class name and keeping it in a field for later calls. The getter is
 * synchronized so that concurrent first callers share a single lookup.
 */
package com.nokia.oss.fms.fmsdba.datafetcher;

import com.jalrorio.oss.fm.ejb.exceptions.FMServiceException;
import com.jalrorio.oss.fm.ejb.interfaces.ObjectInstanceDataAccessorLocal;

import java.util.logging.Logger;

import javax.naming.NamingException;

abstract class ObjectDataSessionFetcher extends AbstractSessionFetcher implements ObjectDataFetcher {

    private static final String CLASS_NAME = ObjectDataSessionFetcher.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(ObjectDataSessionFetcher.class.getName());

    private ObjectInstanceDataAccessorLocal objectInstanceDataAccessorLocal;

    protected synchronized ObjectInstanceDataAccessorLocal getObjectInstanceDataAccessor() throws FMServiceException {
        LOGGER.entering(CLASS_NAME,"getObjectInstanceDataAccessor");
        try {
            if (objectInstanceDataAccessorLocal == null) {
                // If lookupSession throws, the field stays null and the next call tries the lookup
                // again; the NamingException is handed to the inherited logAndThrowException.
                objectInstanceDataAccessorLocal = lookupSession("ejblocal:".concat(ObjectInstanceDataAccessorLocal.class
                        .getName()), ObjectInstanceDataAccessorLocal.class);
            }
        } catch (NamingException e) {
            logAndThrowException("ObjectInstanceDataAccessorLocal lookup failed", e);
        }
        LOGGER.exiting(CLASS_NAME,"getObjectInstanceDataAccessor");
        return objectInstanceDataAccessorLocal;
    }
}
