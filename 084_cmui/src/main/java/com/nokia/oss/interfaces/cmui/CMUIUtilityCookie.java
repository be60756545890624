package com.nokia.oss.interfaces.cmui;

import org.openide.nodes.Node;

/**
 * Answers whether a node is directly integrated and whether a multiple selection may be launched
 * once.
 */
public interface CMUIUtilityCookie extends Node.Cookie {
    /**
     * This is used to check whether a node is directly integrated with ApplicationLaunch
     * or CreateAction.
     * @param node In Selected
     * @return Boolean Value
     */
    boolean isNodeDirectlyIntegrated(Node node);
    /**
     * Checks if multiple selected nodes are valid for a single launch.
     * @param nodes
     * @return Boolean Value
     */
    boolean isMultipleNodeSelectionValid(Node[] nodes);
}
