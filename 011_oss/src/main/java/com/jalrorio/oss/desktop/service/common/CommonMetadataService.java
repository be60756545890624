package com.jalrorio.oss.desktop.service.common;

import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDefKey;

import java.util.Map;
import java.util.Set;

/**
 * This class provides unified interface to get FM and NASDA meta data.
 * 
 */
public interface CommonMetadataService {
    /**
     * JNDI name for this service. Implementations are bound under this exact string and clients
     * look them up by it, so both sides must change together if it is renamed.
     */
    public static final String FIXED_NAME_JNDI = "cell/persistent/FM.CommonMetadataService";

    /**
     * This method is intended to get {@link ObjectClassDefKey}, which involves
     * FM and NASDA metadata.
     * 
     * @param classAbbreviation
     * 
     * @return ObjectClassDefKey
     * @throws DesktopServiceException
     */
    ObjectClassDefKey getObjectClassDefKey(String classAbbreviation) throws DesktopServiceException;

    /**
     * This method is intended to get multiple {@link ObjectClassDefKey}, which
     * involves FM and NASDA metadata.
     * 
     * @param classAbbreviations
     * @return Map of ObjectClassDefKeys by class abbreviation
     * @throws DesktopServiceException
     */
    Map<String, ObjectClassDefKey> getObjectClassDefKey(Set<String> classAbbreviations)
            throws DesktopServiceException;

}
