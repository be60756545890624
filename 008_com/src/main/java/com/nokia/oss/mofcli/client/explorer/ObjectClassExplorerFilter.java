/*
 * Decides which explorer entity paths pass the class filter set in ObjectExplorerSettings.
 * buildTrees turns the included and excluded class hierarchies into prefix trees keyed by
 * ClassDef, and accept walks an entity path down the tree for the current filter type. A settings
 * listener rebuilds the trees when the included hierarchies or the filter status change, then
 * forwards the event to this filter's own listeners. It is attached to the settings only while
 * this filter has at least one listener.
 */
package com.nokia.oss.mofcli.client.explorer;

import com.nokia.oss.desexp.explor.AttributeAccessFilter;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.HashMap;
import java.util.Map;

import javax.oss.AttributeAccess;

public class ObjectClassExplorerFilter implements AttributeAccessFilter {

    private PropertyChangeSupport myPropertyChangeSupport;

    private HierarchyTreeNode myIncludeTree;

    private HierarchyTreeNode myExcludeTree;

    private PropertyChangeListener myListener;

    /**
     * Shared empty node that findExtendedPath returns as a match; it has no kids and is not a
     * leaf, so later path elements can only match through findExtendedPath again.
     */
    private HierarchyTreeNode node = new HierarchyTreeNode();

    public ObjectClassExplorerFilter() {
        myPropertyChangeSupport = new PropertyChangeSupport(this);
        myListener = new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent event) {
                assert event != null;
                if ("includedClassHierarchies".equals(event.getPropertyName())) {
                    buildTrees();
                    // PropertyChangeSupport still fires this event even though both values are
                    // null, because it only suppresses events whose values are non-null and equal.
                    myPropertyChangeSupport.firePropertyChange("includedClassHierarchies", null, null);
                }
                if ("filterStatus".equals(event.getPropertyName())) {
                    buildTrees();
                    myPropertyChangeSupport.firePropertyChange(event.getPropertyName(), event.getOldValue(), event.getNewValue());
                }
            }
        };
        buildTrees();
    }

    public boolean accept(AttributeAccess[] entityPath) {
        boolean accepted = true;
        // With the filter off, every path is accepted.
        if (ObjectExplorerSettings.getDefault().getFilterStatus()) {
            String filterType = ObjectExplorerSettings.getDefault().getFilterType();
            if (filterType.equals("in")) {
                // In include mode a path passes only if each element matches a kid one level
                // deeper; with no included hierarchies nothing passes.
                accepted = false;
                if (!myIncludeTree.isEmpty()) {
                    accepted = findPath(myIncludeTree, entityPath) != null;
                }
            } else {
                if (!myExcludeTree.isEmpty()) {
                    // Any other filter type excludes: with excluded [A,B], the path A,B ends on a
                    // leaf and is rejected, while path A alone (not a leaf) and unmatched paths
                    // are accepted.
                    HierarchyTreeNode node = findPath(myExcludeTree, entityPath);
                    accepted = node != null ? !node.isLeaf() : true;
                }
            }
        }
        return accepted;
    }

    public String getDisplayName() {
        return "";
    }

    /**
     * The settings listener is attached with the first listener, and the synchronized methods keep
     * the count check and the add together.
     */
    public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
        if (myPropertyChangeSupport.getPropertyChangeListeners().length == 0) {
            ObjectExplorerSettings.getDefault().addPropertyChangeListener(myListener);
        }
        myPropertyChangeSupport.addPropertyChangeListener(listener);
    }

    public PropertyChangeListener[] getPropertyChangeListeners() {
        return myPropertyChangeSupport.getPropertyChangeListeners();
    }

    /**
     * Mirrors addPropertyChangeListener by detaching from the settings once the last listener is
     * gone.
     */
    public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
        myPropertyChangeSupport.removePropertyChangeListener(listener);
        if (myPropertyChangeSupport.getPropertyChangeListeners().length == 0) {
            ObjectExplorerSettings.getDefault().removePropertyChangeListener(myListener);
        }
    }

    /**
     * The IllegalArgumentException for non-DomainEntity elements propagates out of findPath and
     * accept.
     */
    private ClassDef getClass(AttributeAccess access) {
        if (access instanceof DomainEntity) {
            DomainEntity entity = (DomainEntity) access;
            return ((MofKey) entity.getKey()).getClassDef();
        } else {
            throw new IllegalArgumentException("" + access);
        }
    }

    private ClassDef getExtendedClass(AttributeAccess access) {
        if (access instanceof DomainEntity) {
            DomainEntity entity = (DomainEntity) access;
            return (ClassDef) entity.getAttributeValue("extendedClassDef");
        } else {
            throw new IllegalArgumentException("" + access);
        }
    }

    void buildTrees() {
        ClassDef[][] included = new ClassDef[0][0];
        ClassDef[][] excluded = new ClassDef[0][0];
        // When the filter is off, both trees are rebuilt empty and the old hierarchies are
        // dropped.
        if (ObjectExplorerSettings.getDefault().getFilterStatus()) {
            included = ObjectExplorerSettings.getDefault().getIncludedClassHierarchies();
            excluded = ObjectExplorerSettings.getDefault().getExcludedClassHierarchies();
        }
        myExcludeTree = calculateHierarchyTree(excluded);
        myIncludeTree = calculateHierarchyTree(included);
    }

    private HierarchyTreeNode calculateHierarchyTree(ClassDef[][] includeHierarchies) {
        HierarchyTreeNode root = new HierarchyTreeNode();
        for (int i = 0; i < includeHierarchies.length; i++) {
            addHierarchyToTree(includeHierarchies[i], root);
        }
        return root;
    }

    private void addHierarchyToTree(ClassDef[] hierarchy, HierarchyTreeNode tree) {
        // Hierarchies that share a prefix share nodes because addKid reuses existing kids.
        for (int i = 0; i < hierarchy.length; i++) {
            ClassDef key = hierarchy[i];
            tree = tree.addKid(key);
            // The OR keeps a node a leaf once any hierarchy ends there: with [A,B] and [A,B,C],
            // both B and C are leaves.
            tree.setLeaf(tree.isLeaf() || (i + 1) == hierarchy.length);
        }
    }

    /**
     * Returns the node reached after consuming every element, or null as soon as one element has
     * no match; an empty path returns the starting node.
     */
    private HierarchyTreeNode findPath(HierarchyTreeNode node, AttributeAccess[] path) {
        int i = 0;
        while ((node != null) && (i < path.length)) {
            // check for extension first
            ClassDef extendedClazz = getExtendedClass(path[i]);
            HierarchyTreeNode kid = null;

            // The extension is tried before the entity's own class, so a hierarchy that lists the
            // extension matches first.
            if (extendedClazz != null) {
                kid = node.getKid(extendedClazz);
            }

            if (kid == null) {
                ClassDef clazz = getClass(path[i]);
                kid = node.getKid(clazz);

                // see if nasda classes can be associated to the class
                if (kid == null) {
                    // When neither class is a kid, an entity from the interfaces adaptation, or a
                    // connectivity entity with no extension, still matches through the shared
                    // empty node.
                    kid = findExtendedPath(clazz, extendedClazz);
                }
            }
            node = kid;
            i++;
        }
        return node;
    }

    private HierarchyTreeNode findExtendedPath(ClassDef clazz, ClassDef extendedClazz) {
        HierarchyTreeNode kid = null;
        String adaptationId = clazz.getAdaptationId();
        
        if (isNasdaInterfacesAdaptation(adaptationId)) {
            kid = node;
        }
        
        // connectivity classes without an "extendedClassDef" attribute are accepted as well
        if ((extendedClazz == null) && isNasdaConnectivityAdaptation(adaptationId)) {    
            kid = node;
        }
        
        return kid;
    }
    
    private boolean isNasdaConnectivityAdaptation(String adaptationId) {
        return "com.jalrorio.netact.nasda.connectivity".equals(adaptationId);
    }
    
    private boolean isNasdaInterfacesAdaptation(String adaptationId) {
        return "com.jalrorio.netact.nasda.interfaces".equals(adaptationId);
    }


    private static class HierarchyTreeNode {

        private boolean myLeaf = false;

        private Map<ClassDef, HierarchyTreeNode> myKids = null;

        public HierarchyTreeNode() {
        }

        public boolean isLeaf() {
            return myLeaf;
        }

        public void setLeaf(boolean leaf) {
            myLeaf = leaf;
        }

        /**
         * Returns the existing kid or creates one, so adding the same hierarchy twice leaves the
         * tree unchanged.
         */
        public HierarchyTreeNode addKid(ClassDef clazz) {
            if (myKids == null) {
                myKids = new HashMap<ClassDef, HierarchyTreeNode>();
            }
            HierarchyTreeNode kid = myKids.get(clazz);
            if (kid == null) {
                kid = new HierarchyTreeNode();
                myKids.put(clazz, kid);
            }
            return kid;
        }

        public HierarchyTreeNode getKid(ClassDef clazz) {
            return myKids != null ? myKids.get(clazz) : null;
        }

        public boolean isEmpty() {
            // A node that never had kids counts as empty, so a root built from no hierarchies is
            // empty.
            return myKids != null ? myKids.isEmpty() : true;
        }

    }

}
