/*
 * Checks that collapse-all and expand-all on a pattern node also reach conjoint patterns nested
 * under a disjoint one. The test builds an outer conjoint filter that holds a disjoint filter with
 * two conjoint filters, and wraps it in a ConjointFilterNode. It runs each action on that root,
 * then walks the node tree. During the walk it collects the expanded flag of every
 * ConjointFilterNode in depth-first order. The entity type comes from type(), a proxy, so the node
 * can be built without a domain model.
 */
package com.nokia.oss.desfil.fledit.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nokia.oss.desfil.flclie.filter.ConjointFilter;
import com.nokia.oss.desfil.flclie.filter.DisjointFilter;
import com.nokia.oss.desfil.flclie.filter.Filter;
import com.nokia.oss.desfil.fledit.editormodel.ConjointFilterNode;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNode;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ExpandCollapseAllActionTest {

    /** A filter pattern's entity type: only its name is read by the pattern views. */
    private static DomainEntityType type() {
        // Equality and hash are by identity, so each proxy counts as a distinct object in maps or
        // sets; every other method answers with the same string.
        return (DomainEntityType) Proxy.newProxyInstance(ExpandCollapseAllActionTest.class.getClassLoader(),
                new Class<?>[] {DomainEntityType.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    default:
                        return "DESFIL_TestType";
                    }
                });
    }

    /**
     * Pre-order walk: a node's own flag is recorded before its children's, so the outer pattern's
     * flag comes first. Only ConjointFilterNode instances add a flag; other nodes are passed
     * through to reach their children.
     */
    private static void collect(EditorTreeNode node, List<Boolean> expanded) {
        if (node instanceof ConjointFilterNode) {
            expanded.add(node.getEditorTreeNodeView().isExpanded());
        }
        for (EditorTreeNode child : node.getChildren()) {
            collect(child, expanded);
        }
    }

    /**
     * Collapse all and expand all of a pattern reach the patterns nested in it through an "or",
     * not only the pattern itself.
     */
    @Test
    void collapseAndExpandAllReachNestedPatterns() {
        ConjointFilter inner = new ConjointFilter();
        DisjointFilter or = new DisjointFilter();
        or.setFilters(new Filter[] {inner, new ConjointFilter()});
        ConjointFilter outer = new ConjointFilter();
        outer.setFilters(new Filter[] {or});
        ConjointFilterNode root = new ConjointFilterNode(type(), outer, null);

        new CollapseAllAction("Collapse All", root).actionPerformed(null);
        List<Boolean> expanded = new ArrayList<Boolean>();
        collect(root, expanded);
        // Three flags are expected: the outer pattern and the two conjoint filters placed under
        // the or.
        assertEquals(List.of(false, false, false), expanded);

        new ExpandAllAction("Expand All", root).actionPerformed(null);
        // The list is cleared so that the second assertion sees only the states left by
        // expand-all.
        expanded.clear();
        collect(root, expanded);
        assertEquals(List.of(true, true, true), expanded);
    }
}
