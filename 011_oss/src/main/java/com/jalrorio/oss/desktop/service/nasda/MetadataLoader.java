package com.jalrorio.oss.desktop.service.nasda;

import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassDef;

import java.util.List;
import java.util.Set;

/**
 * This interface provides MTOSI class definitions and FM license status.
 * 
 */
public interface MetadataLoader {
    /**
     * JNDI name for the service providing MTOSI class definitions and FM license status. Binding
     * and lookup must use this same string.
     */
    public static final String FIXED_NAME_JNDI = "cell/persistent/FM.MetadataLoader";

    /**
     * Retrieves all MTOSI ClassDefinitions.
     * 
     * @return Set of MOClassDef
     * @throws DesktopServiceException
     *             .
     */
    Set<MOClassDef> getAllClassDefs() throws DesktopServiceException;

    /**
     * Gets license status of the license represented by the provided parameters
     * 
     * @param licenseDescriptors
     * @return a List of FMLicenseStatus
     * @throws DesktopServiceException
     */
    List<FMLicenseStatus> getLicenseStatus(List<FMLicenseDescriptor> licenseDescriptors) throws DesktopServiceException;
}
