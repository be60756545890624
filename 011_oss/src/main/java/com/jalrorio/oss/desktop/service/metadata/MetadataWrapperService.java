package com.jalrorio.oss.desktop.service.metadata;

import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDef;
import com.jalrorio.oss.fm.model.metadata.ObjectClassNode;
import com.jalrorio.oss.nasda.access.irp.AdaptationFactoryProvider;
import com.jalrorio.oss.nasda.access.model.metadata.AdaptationGroup;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassDef;

import java.util.Collection;

/**
 * This class provides services to get metadata and class definitions relevant to Fault Management.
 * 
 */
public interface MetadataWrapperService {
    /**
     * JNDI name for the service that combines NASDA and FM metadata. The binding and every lookup
     * must use this same string. As a field of an interface it is implicitly static and final.
     */
    public static final String FIXED_NAME_JNDI = "cell/persistent/FM.MetadataWrapperService";

    /**
     * <p>
     * Retrieves all nasda adaptation groups.
     * </p>
     * 
     * @return nasda adaptation groups
     * @throws DesktopServiceException
     *             .
     */
    Collection<AdaptationGroup> getNasdaAdaptationGroups() throws DesktopServiceException;

    /**
     * Gets all nasda {@link MOClassDef}s.
     * 
     * @return Collection of MOClassDefs.
     * @throws DesktopServiceException
     *             .
     */
    Collection<MOClassDef> getAllNasdaClassDefs() throws DesktopServiceException;

    /**
     * Gets nasda {@link AdaptationFactoryProvider}.
     * 
     * @return NasdaAdaptationFactoryProvider.
     * @throws DesktopServiceException
     *             .
     */
    AdaptationFactoryProvider getNasdaAdaptationFactoryProvider() throws DesktopServiceException;

    /**
     * Gets all FM {@link ObjectClassDef}s.
     * 
     * @return Collection of ObjectClassDef
     * @throws DesktopServiceException
     *             .
     */
    Collection<ObjectClassDef> getAllFMClassDefs() throws DesktopServiceException;

    /**
     * Gets all nasda and FM {@link ObjectClassNode}s.
     * 
     * @return Collection of ObjectClassNode.
     * @throws DesktopServiceException
     *             .
     */
    Collection<ObjectClassNode> getNodes() throws DesktopServiceException;
}
