package com.jalrorio.oss.desktop.service.nasda;

import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.desktop.service.exception.DuplicateManagedObjectException;
import com.jalrorio.oss.fm.model.metadata.ObjectClassSource;
import com.jalrorio.oss.nasda.access.model.ManagedObject;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * This interface provides services to manage ManagedObjects.
 * 
 */
public interface ManagedObjectWriter {
    /**
     * JNDI name for the managed object writer. Implementations are bound under this string and
     * clients look them up by it. As an interface constant it is implicitly public static final,
     * so it cannot be reassigned, and every implementing class inherits it.
     */
    public static final String FIXED_NAME_JNDI = "cell/persistent/FM.ManagedObjectWriter";

    /**
     * Create a {@link ManagedObject} with specified parameters.
     * 
     * @param adaptationId
     * @param adaptationVersion
     * @param classAbbreviation
     * @return the created ManagedObject.
     * @throws DesktopServiceException
     *             .
     */
    ManagedObject createManagedObject(String adaptationId, String adaptationVersion, String classAbbreviation)
            throws DesktopServiceException;

    /**
     * Adds a {@link ManagedObject}.
     * 
     * @param managedObject
     *            to be added, must not be <code>null</code>.
     * @return added managedObject.
     * @throws DuplicateManagedObjectException
     *             if duplicated managed objects detected.
     * @throws DesktopServiceException
     *             if other exception detected.
     */
    ManagedObject addManagedObject(ManagedObject managedObject)
            throws DuplicateManagedObjectException, DesktopServiceException;

    /**
     * Deletes a collection of ManagedObjects spanning their DataSources.
     * 
     * @param dns
     * @throws DesktopServiceException
     *             if other exception detected.
     */
    void deleteManagedObjects(List<String> dns) throws DesktopServiceException;

    /**
     * Deletes a collection of ManagedObjects given DNs and their source.
     * 
     * @param dnsBySource
     * @throws DesktopServiceException
     */
    void deleteManagedObjects(Map<ObjectClassSource, Collection<String>> dnsBySource) throws DesktopServiceException;

}
