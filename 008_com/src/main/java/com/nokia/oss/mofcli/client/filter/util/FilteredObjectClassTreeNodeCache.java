/*
 * Keeps one shared store of class-filter search results: matched nodes, class names already seen,
 * nodes in cyclic hierarchies, and a flag. Callers add entries during a pass through getInstance
 * and call clearData before the next pass, because nothing is reset automatically.
 */
package com.nokia.oss.mofcli.client.filter.util;

import com.nokia.oss.mofcli.client.filter.model.ObjectClassTreeNode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public final class FilteredObjectClassTreeNodeCache {
    /**
     * Stores each node's toString text, so two nodes with the same text count as one entry.
     */
    private Set<String> classes = new HashSet<String>();
    private Set<ObjectClassTreeNode> classesWithCyclicHierarchy = new HashSet<ObjectClassTreeNode>();
    private List<ObjectClassTreeNode> matchedNodes = new ArrayList<ObjectClassTreeNode>();
    /**
     * Set only by addCyclicDependentNode; the pattern-based variant fills the set without setting
     * this flag.
     */
    private boolean containsCyclicNode = false;
    private static FilteredObjectClassTreeNodeCache cache = null;

    private FilteredObjectClassTreeNodeCache() {

    }

    public static FilteredObjectClassTreeNodeCache getInstance() {
        if (cache == null) {
            cache = new FilteredObjectClassTreeNodeCache();
        }
        return cache;
    }

    public List<ObjectClassTreeNode> getMatchedNodes() {
        return matchedNodes;
    }

    public void addMatchedNodes(ObjectClassTreeNode matchedNode) {
        matchedNodes.add(matchedNode);
    }

    /**
     * Returns false when the node's text is already present, which lets a caller notice a node it
     * has already visited.
     */
    public boolean addClasses(ObjectClassTreeNode node) {
        return classes.add(node.toString());
    }

    public void removeClasses(ObjectClassTreeNode objectClass) {
        if (objectClass != null && objectClass.toString() != null) {
            classes.remove(objectClass.toString());
        }
    }

    /**
     * Adds the node only when its class name contains searchText literally, ignoring case. For
     * example, "cell" matches "BTSCell". This does not set containsCyclicNode.
     */
    public void addCyclicDependentNodeBasedOnPattern(String searchText, ObjectClassTreeNode nextElement) {
        if (checkPattern(searchText,nextElement.getClassName())) {
            classesWithCyclicHierarchy.add(nextElement);
        }
    }

    public void addCyclicDependentNode(ObjectClassTreeNode nextElement) {
        classesWithCyclicHierarchy.add(nextElement);
        containsCyclicNode = true;
    }

    public Set<ObjectClassTreeNode> getClassesWithCyclicHierarchy() {
        return classesWithCyclicHierarchy;
    }

    public boolean containsCyclicNode() {
        return containsCyclicNode;
    }

    /**
     * Empties all three collections and clears the flag in one call.
     */
    public void clearData() {
        matchedNodes.clear();
        classes.clear();
        classesWithCyclicHierarchy.clear();
        containsCyclicNode = false;
    }

    /**
     * Pattern.quote makes regex characters literal, and find accepts a match anywhere in
     * actualText, not only the whole name.
     */
    private boolean checkPattern(String searchText, String actualText) {
        return Pattern.compile(Pattern.quote(searchText), Pattern.CASE_INSENSITIVE).matcher(actualText).find();
    }

}
