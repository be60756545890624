/*
 * Links ClassDef objects held in the default MetaModel into a parent/child hierarchy, using data
 * fetched through connectors from RemoteConnectionFactory. buildRootClassDefs maps the remote root
 * classes onto MetaModel entries. buildClassDefHierarchy walks every remote node and wires each
 * class to its listed children and parents. setParent handles a single class: it fetches its
 * parents, creates any parent not yet declared, and links both directions. Everything is static,
 * and the only shared state is the MetaModel returned by MetaModel.getDefault().
 */
package com.jalrorio.oss.mofmet.metaif.fm;

import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.mofmet.metaif.cm.impl.ClassDefImpl;
import com.nokia.oss.mofmet.metaif.common.Adaptation;
import com.nokia.oss.mofmet.metaif.remoteconnector.NodesConnectorImpl;
import com.nokia.oss.mofmet.metaif.remoteconnector.ParentClassDefsConnectorImpl;
import com.nokia.oss.mofmet.metaif.remoteconnector.RemoteConnectionFactory;
import com.nokia.oss.mofmet.metaif.remoteconnector.RootClassDefsConnectorImpl;
import com.jalrorio.oss.fm.model.metadata.AdaptationDefKey;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDef;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDefKey;
import com.jalrorio.oss.fm.model.metadata.ObjectClassNode;
import com.jalrorio.oss.mofmet.metaif.exception.MetadataAccessException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FMClassDefHierarchyBuilder {

    private static final Logger logger    = Logger.getLogger(FMClassDefHierarchyBuilder.class.getName());

    /**
     * Returns the root classes as MetaModel ClassDefs. A remote root with no matching MetaModel
     * entry is left out.
     */
    public static List<ClassDef> buildRootClassDefs() throws MetadataAccessException {
        logger.log(Level.INFO, "MOFDMIF0030: Started fetching FM root classes...");

        List<ClassDef> rootClasses = new ArrayList<ClassDef>();
        RootClassDefsConnectorImpl rootClassConnector = RemoteConnectionFactory.getConnector(RootClassDefsConnectorImpl.class);
        Collection<ObjectClassDef> classdefs = rootClassConnector.getRootClassDefs();
        logger.log(Level.FINE, "MOFDMIF0031: Available root classes from FM - {0}", classdefs.size());
        logger.log(Level.FINE, "MOFDMIF0032: Root classes from FM - {0}", classdefs);

        MetaModel model = MetaModel.getDefault();
        // Lookup uses adaptation id, release and abbreviation. For example, three remote roots of
        // which one is not in the model give a result of size two.
        for (ObjectClassDef moClassDef : classdefs) {
            ClassDef classDef = model.getClassDef(moClassDef.getAdaptationId(),
                    moClassDef.getAdaptationRelease(), moClassDef.getClassAbbreviation());
            if (classDef != null) {
                rootClasses.add(classDef);
            }
        }

        logger.log(Level.INFO, "MOFDMIF0033: Available Root classes - {0}", rootClasses.size());
        logger.log(Level.FINE, "MOFDMIF0034: FM root classes - {0}", rootClasses);
        // The caller gets a read-only view and cannot add or remove roots.
        return Collections.unmodifiableList(rootClasses);
    }

    /**
     * Each node's own ClassDef and its children and parents are looked up in the MetaModel, so the
     * classes must already be registered there before this runs.
     */
    public static void buildClassDefHierarchy() throws MetadataAccessException {
        logger.log(Level.INFO, "MOFDMIF0035: Building FM class hierarchy...");
        NodesConnectorImpl nodesConnector = RemoteConnectionFactory.getConnector(NodesConnectorImpl.class);
        Collection<ObjectClassNode> allClassDefs = nodesConnector.getNodes();

        for (ObjectClassNode node : allClassDefs) {
            // The node's own ClassDef is used without a null check. Only the child and parent
            // lookups below filter out absent entries.
            ClassDefImpl classDef = getClassDefFromMetaModel(node.getKey());
            logger.log(Level.FINE, "MOFDMIF0036: Fetching parent and child classes for <{0}>", classDef);
            Collection<ObjectClassNode.Key> classKey = node.getChildren();
            // Only classDef's own lists are updated here. A child gets this class as a parent only
            // through its own node's parent list.
            addChildClasses(classDef, classKey);
            logger.log(Level.FINE, "MOFDMIF0037: Possible children : {0}", classDef.getPossibleChildClasses());
            Collection<ObjectClassNode.Key> parentClasses = node.getParents();
            addParentClasses(classDef, parentClasses);
            logger.log(Level.FINE, "MOFDMIF0038: Possible parents : {0}", classDef.getPossibleParentClasses());

        }
        logger.log(Level.INFO, "MOFDMIF0041: Finished building FM class hierarchy.");
    }

    /**
     * Unlike buildClassDefHierarchy, this method fetches the parents of one class remotely and can
     * create parents the MetaModel does not yet hold.
     */
    public static void setParent(ClassDefImpl classDef) throws MetadataAccessException {
        logger.log(Level.FINE, "MOFDMIF0040: Attaching parent classes for {0}", classDef);
        Adaptation adaptation = classDef.getAdaptation();
        // The remote key is rebuilt from the class's adaptation id, release and abbreviation.
        ObjectClassDefKey classDefKey = createClassDefKey(adaptation.getId(),
                adaptation.getRelease(), classDef.getObjectClassAbbreviation());

        ParentClassDefsConnectorImpl parentClassDefsConnector = RemoteConnectionFactory.getConnector(ParentClassDefsConnectorImpl.class);
        Set<ObjectClassDef> parentClassDefs = parentClassDefsConnector.getParentClassDefs(classDefKey);
        logger.log(Level.FINE, "MOFDMIF0041: Parent classes from FM Service {0}", parentClassDefs);
        for (ObjectClassDef objectClassDef : parentClassDefs) {
            String adaptationId = objectClassDef.getAdaptationId();
            String adaptationRelease = objectClassDef.getAdaptationRelease();
            String classAbbreviation = objectClassDef.getClassAbbreviation();
            ClassDef parentClassDef = null;
            // A declared parent is reused. Otherwise createClassDefAndUpdateHierarchy creates it,
            // so every returned parent ends up with a ClassDef.
            if (MetaModel.getDefault().isClassDefDeclared(adaptationId, adaptationRelease, classAbbreviation)) {
                parentClassDef = MetaModel.getDefault().getClassDef(adaptationId, adaptationRelease, classAbbreviation);
            } else {
                logger.log(Level.FINE, "MOFDMIF0042: Parent class {0} is not available in MetaModel", classAbbreviation);
                parentClassDef = MetaModel.getDefault().createClassDefAndUpdateHierarchy(adaptationId, adaptationRelease, classAbbreviation);
            }
            // The link is made in both directions: the parent is added to classDef and classDef is
            // added to the parent as a child.
            classDef.addParent(parentClassDef);
            ((ClassDefImpl) parentClassDef).addChild(classDef);
        }
        logger.log(Level.FINE, "MOFDMIF0043: Parent classes are {0}", classDef.getPossibleParentClasses());
        logger.log(Level.FINE, "MOFDMIF0044: Finished attaching parent classes for {0}", classDef);
    }

    /**
     * Child keys with no MetaModel entry are skipped silently.
     */
    private static void addChildClasses(ClassDefImpl classDef,
            Collection<ObjectClassNode.Key> classKey) {
        for (ObjectClassNode.Key childMoClassKey : classKey) {
            ClassDefImpl childClassDef = getClassDefFromMetaModel(childMoClassKey);
            if (childClassDef != null) {
                classDef.addChild(childClassDef);
            }
        }
    }

    /**
     * Parent keys with no MetaModel entry are skipped silently, mirroring addChildClasses.
     */
    private static void addParentClasses(ClassDefImpl classDef,
            Collection<ObjectClassNode.Key> parentClasses) {
        for (ObjectClassNode.Key parentMoClassKey : parentClasses) {
            ClassDefImpl parentClassDef = getClassDefFromMetaModel(parentMoClassKey);
            if (parentClassDef != null) {
                classDef.addParent(parentClassDef);
            }
        }
    }

    /**
     * The key's adaptation version is passed as the release argument of getClassDef.
     */
    private static ClassDefImpl getClassDefFromMetaModel(ObjectClassNode.Key key) {
        return (ClassDefImpl) MetaModel.getDefault().
                getClassDef(key.getAdaptationId(), key.getAdaptationVersion(),
                key.getClassAbbreviation());
    }

    /**
     * Builds the adaptation key first and then nests the class name under it, the same scheme
     * FMClassDefLoader uses.
     */
    private static ObjectClassDefKey createClassDefKey(String adaptationId,
            String release, String className) {
        AdaptationDefKey adaptationDefKey = AdaptationDefKey.getKey(adaptationId, release);
        return ObjectClassDefKey.getKey(adaptationDefKey, className);
    }
}
