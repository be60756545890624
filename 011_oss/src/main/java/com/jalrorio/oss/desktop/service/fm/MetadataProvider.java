package com.jalrorio.oss.desktop.service.fm;

import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDef;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDefKey;
import com.jalrorio.oss.fm.model.metadata.ObjectClassNode;

import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * This class provides services to get metadata relevant to Fault Management.
 * 
 */
public interface MetadataProvider {
    /**
     * JNDI name under which the FM metadata provider is bound and looked up. Interface fields are
     * implicitly public static final, so every implementing class inherits this constant. Renaming
     * it breaks lookups until both the binding and its clients use the new string.
     */
    public static final String FIXED_NAME_JNDI = "cell/persistent/FM.MetadataProvider";

    /**
     * Gets root {@link ObjectClassDef}s.
     * 
     * @return a set of {@link ObjectClassDef}
     * @throws DesktopServiceException
     */
    Set<ObjectClassDef> getRootClassDefs() throws DesktopServiceException;

    /**
     * Gets all {@link ObjectClassDef}s.
     * 
     * @return a set of {@link ObjectClassDef}
     * @throws DesktopServiceException
     */
    Set<ObjectClassDef> getAllClassDefs() throws DesktopServiceException;

    /**
     * Gets a set of ObjectClassDefs for the given language.
     * 
     * @return a set of @see {@link ObjectClassDef}.
     */
    Set<ObjectClassDef> getAllClassDefs(Locale language) throws DesktopServiceException;

    /**
     * Gets child classes of a {@link ObjectClassDef}.
     * 
     * @param parentClassDefKey
     * @return Set of child {@link ObjectClassDef}
     * @throws DesktopServiceException
     */
    Set<ObjectClassDef> getChildClassDefs(ObjectClassDefKey parentClassDefKey) throws DesktopServiceException;

    /**
     * Gets parent classes of a {@link ObjectClassDef}.
     * 
     * @param childClassDefKey
     * @return Set of parent {@link ObjectClassDef}
     * @throws DesktopServiceException
     */
    Set<ObjectClassDef> getParentClassDefs(ObjectClassDefKey childClassDefKey) throws DesktopServiceException;

    /**
     * Gets a {@link ObjectClassDef}.
     * 
     * @param classDefKey
     *            ObjectClassDefKey
     * @return ObjectClassDef
     * @throws DesktopServiceException
     */
    ObjectClassDef getObjectClassDef(ObjectClassDefKey classDefKey) throws DesktopServiceException;

    /**
     * Gets all {@link ObjectClassNode}s.
     * 
     * @return Collection of ObjectClassNode
     * @throws DesktopServiceException
     */
    Collection<ObjectClassNode> getNodes() throws DesktopServiceException;

    /**
     * Gets {@link ObjectClassDefKey} for specified <code>objectClass</code>.
     * 
     * @param objectClass
     * @return ObjectClassDefKey
     */
    ObjectClassDefKey getObjectClassDefKey(String objectClass) throws DesktopServiceException;

    /**
     * Gets {@link ObjectClassDefKey}s for specified <code>classAbbreviations</code>.
     * 
     * @param classAbbreviations
     * @param collectedKeysByClassAbbreviation
     * @return Map of ObjectClassDefKey
     * @throws DesktopServiceException
     */
    Map<String, ObjectClassDefKey> getObjectClassDefKeys(
        Set<String> classAbbreviations,
        Map<String, ObjectClassDefKey> collectedKeysByClassAbbreviation)
        throws DesktopServiceException;

    /**
     * Gets available releases for specified <code>classAbbreviation</code>.
     * 
     * @param classAbbreviation
     * @return Set of release
     * @throws DesktopServiceException
     */
    Set<String> getFMClassReleases(String classAbbreviation) throws DesktopServiceException;

}
