package com.nokia.oss.desser.serreg;

import java.util.Comparator;

/**
 * Orders registry paths nearest first, as a node's layer paths are read: a deeper path (more
 * '/'-separated levels) before a shallower one, the root "" last; paths of the same depth in
 * their natural order.
 */
public class HierarchyComparator implements Comparator {

    public int compare(Object first, Object second) {
        String firstPath = (String) first;
        String secondPath = (String) second;
        int depthDifference = depth(secondPath) - depth(firstPath);
        return depthDifference != 0 ? depthDifference : firstPath.compareTo(secondPath);
    }

    private static int depth(String path) {
        int depth = path.isEmpty() ? 0 : 1;
        for (int i = 0; i < path.length(); i++) {
            if (path.charAt(i) == '/') {
                depth++;
            }
        }
        return depth;
    }
}
