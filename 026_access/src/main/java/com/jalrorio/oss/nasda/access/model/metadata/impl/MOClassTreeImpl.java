/*
 * Builds a read-only tree of managed-object classes. init turns class keys and parent-child
 * relationships into nodes, with a synthetic ROOT at node index 0, and orders them level by level.
 * Each node keeps sorted child, parent and descendant node sets, and getSubTree copies nodes into
 * a smaller tree. The content is transient and filled lazily: getContent asks the
 * AdaptationFactoryResolver to load when it is still null, and every public query goes through it.
 * The resolver also supplies the replacement object when an instance is deserialized.
 */
package com.jalrorio.oss.nasda.access.model.metadata.impl;

import com.jalrorio.oss.nasda.access.model.NoSuchMOClassException;
import com.jalrorio.oss.nasda.access.model.impl.KeyProvider;
import com.jalrorio.oss.nasda.access.model.impl.UnmodifiableKeyedValueMap;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassKey;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassTree;
import com.jalrorio.oss.nasda.access.model.metadata.util.DistinctObjectMap;
import com.jalrorio.oss.nasda.access.model.relationship.Relationship;
import com.jalrorio.oss.nasda.access.model.relationship.RelationshipFactory;
import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Read-only MOClassTree implementation which can be initialized using
 * {@link #init(Collection, RelationshipFactory)}
 */
final class MOClassTreeImpl implements MOClassTree, Serializable {

    // MOClassTree method implementations

    @Override
    public Node getNode(MOClassKey mocKey)
    {
        // Throws NoSuchMOClassException instead of returning null when the key is not in the tree.
        return getNodeImpl(mocKey);
    }

    public Node getRootNode()
    {
        // Looks up the synthetic ROOT key, which init always adds as the first node.
        return getNodeImpl(MOClassKey.ROOT);
    }

    @Override
    public Set<MOClassKey> getParentClassKeys(MOClassKey mocKey)
    {
        // The key set for parents, children and descendants follows node index order, because each
        // NodeSet is sorted by index when it is built.
        return getNodeImpl(mocKey).getParentClassKeys();
    }

    @Override
    public Set<MOClassKey> getChildClassKeys(MOClassKey mocKey)
    {
        return getNodeImpl(mocKey).getChildClassKeys();
    }

    @Override
    public Set<MOClassKey> getDescendantClassKeys(MOClassKey mocKey)
    {
        return getNodeImpl(mocKey).getDescendantClassKeys();
    }

    @Override
    public boolean isRoot(MOClassKey mocKey)
    {
        // True when ROOT is among this class's parents, so it holds for the top-level classes and
        // not for ROOT itself.
        return getNodeImpl(mocKey).isRoot();
    }

    @Override
    public boolean isLeaf(MOClassKey mocKey)
    {
        return getNodeImpl(mocKey).isLeaf();
    }

    @Override
    public MOClassTree getSubTree(Collection<MOClassKey> mocKeys)
    {
        ValidateArgument.elementsInstanceOf(mocKeys, MOClassKey.class);
        // Keys not present in this tree are ignored by Content.getSubTree rather than rejected.
        return getContent().getSubTree(mocKeys);
    }

    @Override
    public String toString()
    {
        return getContent().toString();
    }

    // package-private methods

    MOClassTreeImpl(AdaptationFactoryResolver resolver)
    {
        // The resolver is required here because getContent calls it whenever the content has not
        // been loaded yet.
        ValidateArgument.notNull(resolver);
        myResolver = resolver;
    }

    /**
     * Initializes this MOClassTree using the given mocKeys and relFactory.
     *
     * @param mocKeys the MOCKeys
     * @param relFactory the relationships
     */
    void init(Collection<MOClassKey> mocKeys, RelationshipFactory relFactory)
    {
        // No locking is done, the caller must synchronize

        int nodeCnt = mocKeys.size() + 1;

        // First build the MOC composite tree.

        // Create a leveled map by adaptation id and MOC abbreviation.
        Map<String, Map<String, MOCInfo>> mocInfoMap = new HashMap<String, Map<String,MOCInfo>>();
        // Create an array of MOCInfos
        MOCInfo[] mocInfos = new MOCInfo[nodeCnt];
        // Add the ROOT node
        int mocIndex = 0;
        // ROOT takes mocIndex 0, so child keys start at 1 and nodeCnt is mocKeys.size() + 1.
        MOCInfo rootMOCInfo = addMOCInfo(mocInfoMap, mocInfos, MOClassKey.ROOT, mocIndex++);
        // Add child nodes
        for (MOClassKey mocKey : mocKeys) {
            // mocIndex records the input order, which later fixes the order of siblings within a
            // level.
            addMOCInfo(mocInfoMap, mocInfos, mocKey, mocIndex++);
        }
        // Link parents and children
        Collection<MOClassKey> undefMocKeys = new ArrayList<MOClassKey>();
        // Only child relationships are linked, and the generic Relationship.CHILD constant is
        // skipped. A link is made only when both ends resolve to a known MOCInfo.
        for (Relationship rel : relFactory.getRelationships()) {
            if (relFactory.isChild(rel) && rel != Relationship.CHILD) {
                // A source or target whose adaptation id or abbreviation is unknown comes back
                // null, and the relationship is then ignored.
                MOCInfo parentMocInfo = getMOCInfo(mocInfoMap, rel.getSourceClassKey(), undefMocKeys);
                MOCInfo childMocInfo = getMOCInfo(mocInfoMap, rel.getTargetClassKey(), undefMocKeys);
                if (parentMocInfo != null && childMocInfo != null) {
                    parentMocInfo.addChild(childMocInfo);
                    childMocInfo.addParent(parentMocInfo);
                }
            }
        }
        // We have the composite tree.

        // Then build the MOClassTree.

        // Node indexes are assigned breadth-first, level by level starting at the root.
        // A MOC reachable at several depths is placed only once, at its deepest level.

        MOCInfosLevel mocInfosLevel = new MOCInfosLevel();
        // Marks the MOCInfos on the current descent path by mocIndex, so a cycle in the
        // relationships ends the recursion instead of looping.
        boolean[] hasAncestor = new boolean[nodeCnt];

        // Sort MOCInfo's childMocInfos list
        for (int i = 0; i < mocInfos.length; i++) {
            // Children are put in mocIndex order so the breadth-first walk visits siblings, and
            // fills each level's list, in input order.
            MOCInfo mocInfo = mocInfos[i];
            if (mocInfo.childMocInfos != null) {
                Collections.sort(mocInfo.childMocInfos);
            }
        }

        // Starts at level 1 with ROOT and creates one MOCInfosLevel for each deeper level it
        // reaches.
        mocInfosLevel.setBreadthFirst(rootMOCInfo, hasAncestor);

        int nodeIndex = 0;

        // Levels are visited shallowest first, each in list order, so ROOT gets index 0 and every
        // node on a deeper level gets a higher index than any node above it.
        for (; mocInfosLevel != null; mocInfosLevel = mocInfosLevel.nextMOCInfosLevel) {
            MOCInfoElem root = mocInfosLevel;
            // Each level object is the sentinel of its circular list, so the walk stops when it
            // comes back to it.
            for (MOCInfoElem e = root.next; e != root; e = e.next) {
                MOCInfo mocInfo = (MOCInfo)e;
                mocInfo.node.setIndex(nodeIndex++);
            }
        }

        // Put all the nodes in an array, take care of shared node set lists (descendants,
        // children, parents).

        DistinctObjectMap<NodeSet> distinctNodeSets = new DistinctObjectMap<NodeSet>(200);

        // This array is in mocIndex order, not node index order, and the key map is built from it.
        NodeImpl[] nodes = new NodeImpl[nodeCnt];
        for (int i = 0; i < mocInfos.length; i++) {
            MOCInfo mocInfo = mocInfos[i];
            NodeImpl node = mocInfo.node;
            // Node indexes must already be set here, because getNodeSet sorts nodes by index.
            nodes[i] = node;
            // Take care of shared NodeSets (descendants, children, parents)
            node.setChildNodes(getNodeSet(mocInfo.childMocInfos, distinctNodeSets));
            node.setParentNodes(getNodeSet(mocInfo.parentMocInfos, distinctNodeSets));
            // getDescendants returns null for a class without children, and getNodeSet maps that
            // to the shared empty set.
            node.setDescendantNodes(getNodeSet(mocInfo.getDescendants(nodeCnt), distinctNodeSets));
        }
        // Content is assigned only after every node is complete, so getContent never hands out a
        // half-built tree.
        myContent = new Content(nodeCnt, new UnmodifiableKeyedValueMap<MOClassKey, NodeImpl>(nodes, MOC_KEY_FROM_NODE));
    }

    // private methods

    private MOClassTreeImpl(Content content)
    {
        // A subtree has its content from the start, so getContent never needs the null resolver.
        myResolver = null;
        myContent = content;
    }

    private static MOCInfo addMOCInfo(Map<String, Map<String, MOCInfo>> mocInfoMap,
                                      MOCInfo[] mocInfos, MOClassKey mocKey, int mocIndex)
    {
        String adaptId = mocKey.getAdaptationId();
        String mocAbbr = mocKey.getClassAbbreviation();
        MOCInfo mocInfo = new MOCInfo(mocKey, mocIndex);
        // The slot is filled even when the key duplicates an earlier one, but the map put below
        // replaces the earlier entry, so relationships attach only to the later MOCInfo.
        mocInfos[mocIndex] = mocInfo;
        Map<String, MOCInfo> mocInfoByMocAbbr = mocInfoMap.get(adaptId);
        if (mocInfoByMocAbbr == null) {
            mocInfoByMocAbbr = new HashMap<String, MOCInfo>(50);
            mocInfoMap.put(adaptId, mocInfoByMocAbbr);
        }
        // Two-level lookup: the adaptation id picks the inner map and the class abbreviation picks
        // the MOCInfo.
        mocInfoByMocAbbr.put(mocAbbr, mocInfo);
        return mocInfo;
    }

    private static MOCInfo getMOCInfo(Map<String, Map<String, MOCInfo>> mocInfoMap,
                                      MOClassKey mocKey, Collection<MOClassKey> undefMocKeys)
    {
        String adaptId = mocKey.getAdaptationId();
        String mocAbbr = mocKey.getClassAbbreviation();
        Map<String, MOCInfo> mocInfoByMocAbbr = mocInfoMap.get(adaptId);
        // An unknown adaptation id returns null without being recorded in undefMocKeys.
        if (mocInfoByMocAbbr == null) {
            return null;
        }
        MOCInfo mocInfo = mocInfoByMocAbbr.get(mocAbbr);
        // A known adaptation id with an unknown abbreviation is recorded, and the caller still
        // gets null.
        if (mocInfo == null) {
            undefMocKeys.add(mocKey);
        }
        return mocInfo;
    }

    private NodeImpl getNodeImpl(MOClassKey mocKey)
    {
        ValidateArgument.notNull(mocKey);
        // Content lookup goes through the synchronized getContent, which may trigger loading
        // first.
        NodeImpl node = getContent().getNode(mocKey);
        if (node == null) {
            throw new NoSuchMOClassException(mocKey);
        }
        return node;
    }

    private synchronized Content getContent()
    {
        // Loading goes through the resolver. This object's content is expected to be set by init
        // during that call, and nothing here checks it afterwards.
        if (this.myContent == null) {
            myResolver.loadAdaptationFactory();
        }
        // Synchronizing this method makes concurrent first callers wait for a single load.
        return myContent;
    }

    private NodeSet getNodeSet(Collection<MOCInfo> mocInfos,
                               DistinctObjectMap<NodeSet> distinctNodeSets)
    {
        if (mocInfos == null) {
            // Null (no children, parents or descendants) maps to the shared EMPTY_SET instead of a
            // new empty set.
            return NodeSet.EMPTY_SET;
        }
        int cnt = mocInfos.size();
        NodeImpl[] nodes = new NodeImpl[cnt];
        int k = 0;
        for (MOCInfo mocInfo : mocInfos) {
            nodes[k++] = mocInfo.node;
        }
        // Sorting by node index gives every set a canonical order, which NodeSet.equals and
        // hashCode need to recognize identical sets.
        Arrays.sort(nodes);
        // Equal sets are passed to distinctNodeSets.resolve so that nodes with the same children,
        // parents or descendants can share one NodeSet.
        return distinctNodeSets.resolve(new NodeSet(nodes, cnt));
    }

    private Object readResolve() throws ObjectStreamException
    {
        // myContent is transient and is not written out, so deserialization hands this object to
        // the resolver, whose result replaces it.
        return myResolver.resolve(this);
    }

    private static final KeyProvider<MOClassKey, NodeImpl> MOC_KEY_FROM_NODE
            = new MocKeyFromNodeProvider();

    private final AdaptationFactoryResolver myResolver;

    /**
     * Null until loaded through the resolver. Subtrees set it in their constructor.
     */
    private transient Content myContent;

    private static final long serialVersionUID = 1L;

    /**
     * Holds the loaded node map together with the count of node indexes, which sizes the
     * index-addressed arrays in getSubTree.
     */
    private static final class Content {

        @Override
        public String toString()
        {
            return Stringifier.valueOf(myNodeByKey.values(), true);
        }

        /**
         * nodeIndexCnt is the full tree's node count even in a subtree, because copied nodes keep
         * their original indexes.
         */
        Content(int nodeIndexCnt, Map<MOClassKey, NodeImpl> nodeByKey)
        {
            myNodeIndexCnt = nodeIndexCnt;
            myNodeByKey = nodeByKey;
        }

        NodeImpl getNode(MOClassKey mocKey)
        {
            return myNodeByKey.get(mocKey);
        }

        /**
         * For example, with ROOT→A→C and ROOT→B, asking for {C} keeps ROOT, A and C, and ROOT's
         * copied children shrink to {A}.
         */
        MOClassTree getSubTree(Collection<MOClassKey> mocKeys)
        {
            // Create a map of nodes for the subtree, including the given nodes and their ancestors.
            // Then restrict the node sets of each subtree node (children, parents, descendants)
            // to the nodes present in the subtree.

            NodeImpl[] ancestorNodes = new NodeImpl[myNodeIndexCnt];
            // Keys missing from this tree are skipped silently.
            for (MOClassKey mocKey : mocKeys) {
                NodeImpl node = myNodeByKey.get(mocKey);
                if (node != null) {
                    // Marks the node and every ancestor in the array by node index. A node already
                    // marked is not walked again, so shared ancestors are visited once.
                    node.addAncestorsOrSelf(ancestorNodes);
                }
            }
            // Insertion follows node index order, so the subtree's map iterates in the same level
            // order as the source tree.
            Map<MOClassKey, NodeImpl> subTreeNodeByKey = new LinkedHashMap<MOClassKey, NodeImpl>();
            NodeImpl[] subTreeNodes = new NodeImpl[myNodeIndexCnt];
            for (int i = 0; i < myNodeIndexCnt; i++) {
                NodeImpl node = ancestorNodes[i];
                if (node != null) {
                    // The copy at first shares the original's NodeSets. intersectNodes then
                    // replaces them, and the original nodes stay unchanged.
                    NodeImpl subTreeNode = new NodeImpl(node);
                    subTreeNodes[i] = subTreeNode;
                    subTreeNodeByKey.put(node.getClassKey(), subTreeNode);
                }
            }
            for (NodeImpl subTreeNode : subTreeNodeByKey.values()) {
                // Restricting runs only after all copies exist, because each set is rebuilt from
                // the copies in subTreeNodes.
                subTreeNode.intersectNodes(subTreeNodes);
            }
            // The new tree is built with its content and no resolver, so it never loads anything.
            return new MOClassTreeImpl(new Content(myNodeIndexCnt, subTreeNodeByKey));
        }

        private final int myNodeIndexCnt;
        private final Map<MOClassKey, NodeImpl> myNodeByKey;
    }

    /**
     * Link fields of a circular doubly linked list. MOCInfosLevel is the sentinel and MOCInfo the
     * entries.
     */
    private static abstract class MOCInfoElem {

        void removeElem()
        {
            // Unlinks from the current list. The element's own prev and next stay stale until
            // addElem overwrites them.
            prev.next = next;
            next.prev = prev;
        }
        MOCInfoElem prev;
        MOCInfoElem next;
    }

    /**
     * Sentinel and header for the list of MOCInfos placed at one depth, chained to the next deeper
     * level through nextMOCInfosLevel.
     */
    private static final class MOCInfosLevel extends MOCInfoElem {

        MOCInfosLevel()
        {
            // The public entry level is 1, which matches ROOT and keeps 0 free to mean a MOCInfo
            // not yet placed.
            this(1);
        }

        void setBreadthFirst(MOCInfo mocInfo, boolean[] hasAncestor)
        {
            // Breadth first; hasAncestor stops loops in the tree

            if (hasAncestor[mocInfo.mocIndex]) {
                // The class is already on the current path, so descending again would follow a
                // cycle.
                return;
            }
            // A MOC reached first at level 2 and later at level 4 is moved to level 4. Reaching it
            // again at a shallower level leaves it where it is, but its children are still walked.
            if (mocInfo.level < level) {
                // Move into this level's linked list
                if (mocInfo.level != 0) {
                    // Level 0 means the MOCInfo is in no list yet, so there is nothing to unlink.
                    mocInfo.removeElem();
                }
                addElem(mocInfo);
                mocInfo.level = level;
            }
            if (mocInfo.childMocInfos != null) {
                // Set before descending and cleared after, so it marks only the current
                // root-to-node path and not every visited node.
                hasAncestor[mocInfo.mocIndex] = true;
                if (nextMOCInfosLevel == null) {
                    // Each deeper level is created once, on the first descent that reaches it.
                    nextMOCInfosLevel = new MOCInfosLevel(level+1);
                }
                nextMOCInfosLevel.setBreadthFirst(mocInfo.childMocInfos, hasAncestor);
                // Clearing lets the same class be reached again through a different path, which is
                // how deeper placements are found.
                hasAncestor[mocInfo.mocIndex] = false;
            }
        }

        private MOCInfosLevel(int level)
        {
            // An empty circular list points at itself, so tail insertion and the index walk need
            // no null checks.
            this.level = level;
            this.next = this;
            this.prev = this;
        }

        private void setBreadthFirst(List<MOCInfo> mocInfos, boolean[] hasAncestor)
        {
            for (MOCInfo mocInfo : mocInfos) {
                setBreadthFirst(mocInfo, hasAncestor);
            }
        }

        private void addElem(MOCInfo mocInfo)
        {
            // Insert at tail
            mocInfo.next = this;
            // The sentinel's prev is the tail, so the new element goes between the old tail and
            // the sentinel.
            mocInfo.prev = prev;
            prev.next = mocInfo;
            prev = mocInfo;
        }

        /**
         * 1-based depth. ROOT's level is 1, its children's level is 2, and so on.
         */
        final int level;
        MOCInfosLevel nextMOCInfosLevel;
    }

    private static final class MOCInfo extends MOCInfoElem implements Comparable<MOCInfo> {

        /**
         * Orders by insertion position. Plain subtraction is enough because indexes are small and
         * non-negative.
         */
        @Override
        public int compareTo(MOCInfo o)
        {
            // Sort by index.
            return mocIndex - o.mocIndex;
        }

        MOCInfo(MOClassKey mocKey, int mocIndex)
        {
            node = new NodeImpl(mocKey);
            this.mocIndex = mocIndex;
        }

        void addChild(MOCInfo childMocInfo)
        {
            if (childMocInfos == null) {
                childMocInfos = new ArrayList<MOCInfo>();
            }
            childMocInfos.add(childMocInfo);
        }

        void addParent(MOCInfo parentMocInfo)
        {
            if (parentMocInfos == null) {
                parentMocInfos = new ArrayList<MOCInfo>(1);
            }
            parentMocInfos.add(parentMocInfo);
        }

        List<MOCInfo> getDescendants(int nodeCnt)
        {
            // A childless class returns null, and getNodeSet turns that into the empty set.
            List<MOCInfo> mocInfos = null;
            if (childMocInfos != null) {
                // Per-call marker array indexed by mocIndex. It removes duplicates when a class is
                // reachable through several children and ends cycles.
                boolean[] isPresent = new boolean[nodeCnt];
                mocInfos = new ArrayList<MOCInfo>(nodeCnt);
                addDescendants(mocInfos, isPresent);
            }
            return mocInfos;
        }

        private void addDescendants(List<MOCInfo> mocInfos, boolean[] isPresent)
        {
            // isPresent keeps each descendant from being added twice
            if (childMocInfos != null) {
                for (MOCInfo mocInfo : childMocInfos) {
                    // Depth-first, so each descendant appears once, after its first parent found
                    // in child order.
                    if (!isPresent[mocInfo.mocIndex]) {
                        isPresent[mocInfo.mocIndex] = true;
                        mocInfos.add(mocInfo);
                        mocInfo.addDescendants(mocInfos, isPresent);
                    }
                }
            }
        }
        /**
         * The node that this build record produces. Its index is set later by the level walk.
         */
        final NodeImpl node;
        final int mocIndex;
        List<MOCInfo> childMocInfos;
        List<MOCInfo> parentMocInfos;
        // 0: unset, 1: first level, etc.
        int level;
    }

    /**
     * One class in the tree. The node sets are assigned after construction, and compareTo orders
     * nodes by the index set by the level walk.
     */
    private static final class NodeImpl implements MOClassTree.Node,
                                                   Comparable<NodeImpl>,
                                                   Serializable {
        // Node methods

        @Override
        public MOClassKey getClassKey()
        {
            return myMocKey;
        }

        @Override
        public Collection<Node> getParentNodes()
        {
            return myParentNodes;
        }

        @Override
        public Collection<Node> getChildNodes()
        {
            return myChildNodes;
        }

        @Override
        public Collection<Node> getDescendantNodes()
        {
            return myDescNodes;
        }

        @Override
        public Collection<Node> getAncestorNodes()
        {
            // Sized by this node's own index: levels place each parent shallower than its child,
            // so in an acyclic tree every ancestor has a lower index.
            NodeImpl[] ancestors = new NodeImpl[myNodeIndex];
            // Compute ancestors recursively
            addAncestors(ancestors);
            // Remove null elements
            int k = 0;
            for (int i = 0; i < myNodeIndex; i++) {
                NodeImpl node = ancestors[i];
                if (node != null) {
                    ancestors[k++] = node;
                }
            }
            // The non-null entries were moved to the front in index order, so the result is
            // already sorted.
            return new NodeSet(ancestors, k);
        }

        @Override
        public boolean isRoot()
        {
            // Resolves to the contains(MOClassKey) overload, which compares keys by identity with
            // the ROOT constant.
            return myParentNodes.contains(MOClassKey.ROOT);
        }

        @Override
        public boolean isLeaf()
        {
            return myChildNodes.isEmpty();
        }

        // Comparable method

        @Override
        public int compareTo(NodeImpl o)
        {
            // Subtraction of small non-negative indexes cannot overflow.
            return myNodeIndex - o.myNodeIndex;
        }

        @Override
        public String toString()
        {
            Stringifier s = new Stringifier(MOClassTree.Node.class);
            s.add(myMocKey);
            if (!isLeaf()) {
                s.setName("children");
                s.add(getChildClassKeys());
            }
            s.setName("parents");
            s.add(getParentClassKeys());
            return s.toString();
        }

        // package-private methods

        NodeImpl(MOClassKey mocKey)
        {
            this.myMocKey = mocKey;
        }

        /**
         * Copies the index and set references. getSubTree relies on the index matching the source
         * so its arrays line up.
         */
        NodeImpl(NodeImpl node)
        {
            this.myMocKey = node.myMocKey;
            this.myNodeIndex = node.myNodeIndex;
            this.myChildNodes = node.myChildNodes;
            this.myParentNodes = node.myParentNodes;
            this.myDescNodes = node.myDescNodes;
        }

        void setIndex(int nodeIndex)
        {
            myNodeIndex = nodeIndex;
        }

        void setChildNodes(NodeSet nodeSet)
        {
            myChildNodes = nodeSet;
        }

        void setParentNodes(NodeSet nodeSet)
        {
            myParentNodes = nodeSet;
        }

        void setDescendantNodes(NodeSet nodeSet)
        {
            myDescNodes = nodeSet;
        }

        int getIndex()
        {
            return myNodeIndex;
        }

        Set<MOClassKey> getChildClassKeys()
        {
            return myChildNodes.getClassKeys();
        }

        Set<MOClassKey> getParentClassKeys()
        {
            return myParentNodes.getClassKeys();
        }

        Set<MOClassKey> getDescendantClassKeys()
        {
            return myDescNodes.getClassKeys();
        }

        boolean hasChild(NodeImpl node)
        {
            return myChildNodes.contains(node);
        }

        void addAncestorsOrSelf(NodeImpl[] ancestors)
        {
            // An already marked slot stops the climb, so shared ancestors are visited only once.
            if (ancestors[myNodeIndex] == null) {
                ancestors[myNodeIndex] = this;
                addAncestors(ancestors);
            }
        }

        void addAncestors(NodeImpl[] ancestors)
        {
            // Recurses upward through each parent. ROOT has no parents, so the climb ends there.
            myParentNodes.addAncestorsOrSelf(ancestors);
        }

        void intersectNodes(NodeImpl[] subTreeNodes)
        {
            // Each set maps the original nodes to their subtree copies and drops those outside the
            // subtree.
            myChildNodes = myChildNodes.getNodeSet(subTreeNodes);
            myParentNodes = myParentNodes.getNodeSet(subTreeNodes);
            myDescNodes = myDescNodes.getNodeSet(subTreeNodes);
        }

        // Instance fields

        private final MOClassKey myMocKey;
        /**
         * Position in breadth-first level order, and the slot used by every index-addressed array
         * in this file.
         */
        private int myNodeIndex;
        private NodeSet myChildNodes;
        private NodeSet myParentNodes;
        private NodeSet myDescNodes;

        // Serialization

        private static final long serialVersionUID = 1L;
    }

    /**
     * Fixed, read-only node set backed by an index-sorted array. Only the first myNodeCnt entries
     * are used, so a trimmed array can be wrapped without copying.
     */
    private static final class NodeSet extends AbstractSet<Node> {

        // Collection methods

        @Override
        public Iterator<Node> iterator()
        {
            return new Iterator<Node>() {

                @Override
                public boolean hasNext()
                {
                    return myPos < myNodeCnt;
                }

                @Override
                public Node next()
                {
                    if (!hasNext()) {
                        throw new NoSuchElementException();
                    }
                    // Removal is unsupported, so the shared sets cannot be changed through the
                    // iterator.
                    return myNodes[myPos++];
                }

                @Override
                public void remove()
                {
                    throw new UnsupportedOperationException();
                }
                private int myPos;
            };
        }

        @Override
        public int size()
        {
            return myNodeCnt;
        }

        @Override
        public boolean equals(Object o)
        {
            if (o == this) {
                return true;
            }
            // Only another NodeSet can be equal, and it must hold the same node instances in the
            // same order.
            if (!(o instanceof NodeSet)) {
                return false;
            }
            NodeSet b = (NodeSet)o;
            if (myNodeCnt != b.myNodeCnt) {
                return false;
            }
            // Node identity is compared, which works because the sets are sorted by node index.
            for (int i = 0; i < myNodeCnt; i++) {
                if (myNodes[i] != b.myNodes[i]) {
                    return false;
                }
            }
            return true;
        }

        // Object methods

        @Override
        public int hashCode()
        {
            // Uses the nodes' identity hashes, matching the identity comparison in equals. The
            // empty set hashes to 31.
            int c = 31;
            for (int i = 0; i < myNodeCnt; i++) {
                c = c * 31 + myNodes[i].hashCode();
            }
            return c;
        }

        @Override
        public String toString()
        {
            return Stringifier.valueOf(getClassKeys(), /*sorted=*/false);
        }

        NodeSet(NodeImpl[] nodes, int nodeCnt)
        {
            myNodes = nodes;
            myNodeCnt = nodeCnt;
        }

        Set<MOClassKey> getClassKeys()
        {
            int cnt = myNodeCnt;
            // The early return is required for EMPTY_SET, whose node array is null.
            if (cnt == 0) {
                return Collections.emptySet();
            }
            MOClassKey[] mocKeys = new MOClassKey[cnt];
            for (int i = 0; i < cnt; i++) {
                mocKeys[i] = myNodes[i].myMocKey;
            }
            return new MOClassKeySet(mocKeys);
        }

        boolean contains(MOClassKey mocKey)
        {
            // Scan ordered node array - no binary search, lists should be short
            for (int i = 0; i < myNodeCnt; i++) {
                // Keys are compared by identity, not with equals.
                if (myNodes[i].myMocKey == mocKey) {
                    return true;
                }
            }
            return false;
        }

        NodeSet getSubNodeSet(boolean[] isPresentSet)
        {
            // Keeps the nodes whose index is flagged in isPresentSet, in their existing order.
            NodeImpl[] nodes = new NodeImpl[myNodeCnt];
            int k = 0;
            for (int i = 0; i < myNodeCnt; i++) {
                NodeImpl node = myNodes[i];
                if (isPresentSet[node.getIndex()]) {
                    nodes[k++] = node;
                }
            }
            NodeSet nodeSet;
            if (k == 0) {
                nodeSet = EMPTY_SET;
            } else if (k == myNodeCnt) {
                // Returns this set itself when nothing was filtered out, saving an allocation.
                nodeSet = this;
            } else {
                nodeSet = new NodeSet(nodes, k);
            }
            return nodeSet;
        }

        NodeSet getNodeSet(NodeImpl[] subTreeNodes)
        {
            // EMPTY_SET has a null array, so it must be returned before the array is read.
            if (this == EMPTY_SET) {
                return EMPTY_SET;
            }
            NodeImpl[] nodes = new NodeImpl[myNodeCnt];
            int k = 0;
            for (int i = 0; i < myNodeCnt; i++) {
                NodeImpl node = myNodes[i];
                NodeImpl subTreeNode = subTreeNodes[node.getIndex()];
                if (subTreeNode != null) {
                    nodes[k++] = subTreeNode;
                }
            }
            // An empty result becomes the shared EMPTY_SET. The order stays by index because the
            // copies keep their original indexes.
            return k > 0 ? new NodeSet(nodes, k) : EMPTY_SET;
        }

        void addAncestorsOrSelf(NodeImpl[] ancestors)
        {
            for (int i = 0; i < myNodeCnt; i++) {
                myNodes[i].addAncestorsOrSelf(ancestors);
            }
        }
        /**
         * Shared empty instance. Every method above returns before reading its null array.
         */
        static final NodeSet EMPTY_SET = new NodeSet(null, 0);

        private final NodeImpl[] myNodes;
        private final int myNodeCnt;

        private static final long serialVersionUID = 1L;
    }

    /**
     * Read-only key set over an array. It is a valid Set because NodeSet.getClassKeys fills it
     * from distinct nodes.
     */
    static final class MOClassKeySet extends AbstractSet<MOClassKey>
            implements Serializable {

        @Override
        public Iterator<MOClassKey> iterator()
        {
            return new Iterator<MOClassKey>() {

                @Override
                public boolean hasNext()
                {
                    return myIndex < myMocKeys.length;
                }

                @Override
                public MOClassKey next()
                {
                    // No bounds check here, so callers must check hasNext first.
                    return myMocKeys[myIndex++];
                }

                @Override
                public void remove()
                {
                    throw new UnsupportedOperationException();
                }
                int myIndex = 0;
            };
        }

        @Override
        public int size()
        {
            return myMocKeys.length;
        }

        MOClassKeySet(MOClassKey[] mocKeys)
        {
            myMocKeys = mocKeys;
        }

        private final MOClassKey[] myMocKeys;

        private static final long serialVersionUID = 1L;
    }

    // Inner class implementing KeyProvider interface

    private static final class MocKeyFromNodeProvider implements KeyProvider<MOClassKey, NodeImpl>,
                                                                 Serializable {
        /**
         * Lets UnmodifiableKeyedValueMap take each node's class key as its map key.
         */
        @Override
        public MOClassKey getKey(NodeImpl o)
        {
            return o.getClassKey();
        }
        private static final long serialVersionUID = 1L;
    }
}
