package com.jalrorio.oss.desktop.service.fm;

import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.fm.model.metadata.AdaptationDefKey;
import com.jalrorio.oss.fm.model.metadata.AttributeDefGroup;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDef;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDefKey;
import com.jalrorio.oss.fm.model.metadata.ObjectClassNode;
import com.jalrorio.oss.fm.model.metadata.ObjectClassSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import server.Network;

/**
 * The FM topology's metadata provider bean: serves the object classes of the stand-in network's
 * adaptations (server.Network), one per class and release, each with its node of immediate parents
 * and children.
 */
public class MetadataProviderBean implements MetadataProvider {

    private final Map<ObjectClassDefKey, ClassNodeImpl> nodes = new LinkedHashMap<ObjectClassDefKey, ClassNodeImpl>();

    private final Map<ObjectClassDefKey, ObjectClassDef> classDefs = new LinkedHashMap<ObjectClassDefKey, ObjectClassDef>();

    public MetadataProviderBean() {
        Network network = Network.get();
        for (String objectClass : network.classes()) {
            for (String release : network.adaptationReleases(objectClass)) {
                AdaptationDefKey adaptation = AdaptationDefKey.getKey(network.adaptationId(objectClass), release);
                ObjectClassDef classDef = new ObjectClassDef(ObjectClassDefKey.getKey(adaptation, objectClass),
                        ObjectClassSource.NASDA, release.equals(network.adaptationRelease(objectClass)), new ArrayList<AttributeDefGroup>());
                classDefs.put(classDef.getKey(), classDef);
                nodes.put(classDef.getKey(), new ClassNodeImpl(classDef));
            }
        }
        // Containment between the classes' definitions of the same release
        for (ObjectClassDef classDef : classDefs.values()) {
            ClassNodeImpl node = nodes.get(classDef.getKey());
            for (String parent : network.parentClasses(classDef.getClassAbbreviation())) {
                ObjectClassDef parentDef = classDef(parent, classDef.getAdaptationRelease());
                if (parentDef != null) {
                    node.addParent(parentDef);
                }
            }
            for (String child : network.childClasses(classDef.getClassAbbreviation())) {
                ObjectClassDef childDef = classDef(child, classDef.getAdaptationRelease());
                if (childDef != null) {
                    node.addChild(childDef);
                }
            }
        }
    }

    /** The definition of the class in the release of its adaptation; null where that has none. */
    private ObjectClassDef classDef(String objectClass, String release) {
        return classDefs.get(ObjectClassDefKey.getKey(AdaptationDefKey.getKey(Network.get().adaptationId(objectClass), release),
                objectClass));
    }

    public Set<ObjectClassDef> getRootClassDefs() throws DesktopServiceException {
        Set<ObjectClassDef> roots = new LinkedHashSet<ObjectClassDef>();
        for (ObjectClassDef classDef : classDefs.values()) {
            if (nodes.get(classDef.getKey()).getParents().isEmpty()) {
                roots.add(classDef);
            }
        }
        return roots;
    }

    public Set<ObjectClassDef> getAllClassDefs() throws DesktopServiceException {
        return new LinkedHashSet<ObjectClassDef>(classDefs.values());
    }

    public Set<ObjectClassDef> getAllClassDefs(Locale language) throws DesktopServiceException {
        return getAllClassDefs();
    }

    public Set<ObjectClassDef> getChildClassDefs(ObjectClassDefKey parentClassDefKey) throws DesktopServiceException {
        ClassNodeImpl node = nodes.get(parentClassDefKey);
        return node == null ? new LinkedHashSet<ObjectClassDef>() : classDefs(node.getChildren());
    }

    public Set<ObjectClassDef> getParentClassDefs(ObjectClassDefKey childClassDefKey) throws DesktopServiceException {
        ClassNodeImpl node = nodes.get(childClassDefKey);
        return node == null ? new LinkedHashSet<ObjectClassDef>() : classDefs(node.getParents());
    }

    public ObjectClassDef getObjectClassDef(ObjectClassDefKey classDefKey) throws DesktopServiceException {
        return classDefs.get(classDefKey);
    }

    public Collection<ObjectClassNode> getNodes() throws DesktopServiceException {
        return new ArrayList<ObjectClassNode>(nodes.values());
    }

    public ObjectClassDefKey getObjectClassDefKey(String objectClass) throws DesktopServiceException {
        ObjectClassDefKey found = null;
        for (ObjectClassDef classDef : classDefs.values()) {
            if (classDef.getClassAbbreviation().equals(objectClass) && (found == null || classDef.isLatestRelease())) {
                found = classDef.getKey();
            }
        }
        return found;
    }

    public Map<String, ObjectClassDefKey> getObjectClassDefKeys(Set<String> classAbbreviations,
            Map<String, ObjectClassDefKey> collectedKeysByClassAbbreviation) throws DesktopServiceException {
        Map<String, ObjectClassDefKey> keys = new HashMap<String, ObjectClassDefKey>(collectedKeysByClassAbbreviation);
        for (String classAbbreviation : classAbbreviations) {
            if (!keys.containsKey(classAbbreviation)) {
                ObjectClassDefKey key = getObjectClassDefKey(classAbbreviation);
                if (key != null) {
                    keys.put(classAbbreviation, key);
                }
            }
        }
        return keys;
    }

    public Set<String> getFMClassReleases(String classAbbreviation) throws DesktopServiceException {
        Set<String> releases = new LinkedHashSet<String>();
        for (ObjectClassDef classDef : classDefs.values()) {
            if (classDef.getClassAbbreviation().equals(classAbbreviation)) {
                releases.add(classDef.getAdaptationRelease());
            }
        }
        return releases;
    }

    private Set<ObjectClassDef> classDefs(Set<ObjectClassNode.Key> keys) {
        Set<ObjectClassDef> found = new LinkedHashSet<ObjectClassDef>();
        for (ObjectClassDef classDef : classDefs.values()) {
            for (ObjectClassNode.Key key : keys) {
                if (classDef.getAdaptationId().equals(key.getAdaptationId())
                        && classDef.getAdaptationRelease().equals(key.getAdaptationVersion())
                        && classDef.getClassAbbreviation().equals(key.getClassAbbreviation())) {
                    found.add(classDef);
                }
            }
        }
        return found;
    }
}
