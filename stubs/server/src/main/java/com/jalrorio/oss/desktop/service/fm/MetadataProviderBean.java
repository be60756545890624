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
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import server.Network;

/**
 * The FM topology's metadata provider bean: serves the object classes of the stand-in network's
 * adaptations (server.Network), one per class and release, and those of the element management's
 * adaptation (the network file's equipment) of the same abbreviations, each with its node of immediate
 * parents and children.
 */
public class MetadataProviderBean implements MetadataProvider {

    private final Map<ObjectClassDefKey, ClassNodeImpl> nodes = new LinkedHashMap<ObjectClassDefKey, ClassNodeImpl>();

    private final Map<ObjectClassDefKey, ObjectClassDef> classDefs = new LinkedHashMap<ObjectClassDefKey, ObjectClassDef>();

    public MetadataProviderBean() {
        Network network = Network.get();
        for (String objectClass : network.classes()) {
            for (String release : network.adaptationReleases(objectClass)) {
                add(network.adaptationId(objectClass), release, network.adaptationRelease(objectClass), objectClass, ObjectClassSource.NASDA);
            }
            List<String> equipment = network.equipmentReleases(objectClass);
            for (String release : equipment) {
                add(network.equipmentId, release, equipment.get(equipment.size() - 1), objectClass, ObjectClassSource.CM);
            }
        }
        // Containment between the classes' definitions of the same release
        for (ObjectClassDef classDef : classDefs.values()) {
            ClassNodeImpl node = nodes.get(classDef.getKey());
            for (String parent : network.parentClasses(classDef.getClassAbbreviation())) {
                ObjectClassDef parentDef = classDef(classDef, parent);
                if (parentDef != null) {
                    node.addParent(parentDef);
                }
            }
            for (String child : network.childClasses(classDef.getClassAbbreviation())) {
                ObjectClassDef childDef = classDef(classDef, child);
                if (childDef != null) {
                    node.addChild(childDef);
                }
            }
        }
    }

    private void add(String adaptationId, String release, String latestRelease, String objectClass, ObjectClassSource source) {
        ObjectClassDef classDef = new ObjectClassDef(ObjectClassDefKey.getKey(AdaptationDefKey.getKey(adaptationId, release), objectClass),
                source, release.equals(latestRelease), new ArrayList<AttributeDefGroup>());
        classDefs.put(classDef.getKey(), classDef);
        nodes.put(classDef.getKey(), new ClassNodeImpl(classDef));
    }

    /**
     * The definition of the class in the release of the given definition: of its adaptation where that
     * has the class, else of the class's own; null where that has none.
     */
    private ObjectClassDef classDef(ObjectClassDef beside, String objectClass) {
        ObjectClassDef found = classDefs.get(ObjectClassDefKey.getKey(AdaptationDefKey.getKey(beside.getAdaptationId(),
                beside.getAdaptationRelease()), objectClass));
        return found != null ? found : classDefs.get(ObjectClassDefKey.getKey(AdaptationDefKey.getKey(
                Network.get().adaptationId(objectClass), beside.getAdaptationRelease()), objectClass));
    }

    /** The roots of the classes that are not the network database's (NASDA's adaptations give those). */
    public Set<ObjectClassDef> getRootClassDefs() throws DesktopServiceException {
        Set<ObjectClassDef> roots = new LinkedHashSet<ObjectClassDef>();
        for (ObjectClassDef classDef : classDefs.values()) {
            if (nodes.get(classDef.getKey()).getParents().isEmpty() && classDef.getObjectClassSource() != ObjectClassSource.NASDA) {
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
