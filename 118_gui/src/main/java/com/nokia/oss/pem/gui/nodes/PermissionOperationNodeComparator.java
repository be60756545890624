/*
 * Orders permission operation nodes alphabetically by operation name, ignoring case, so "read" and
 * "Read" compare as equal.
 */
package com.nokia.oss.pem.gui.nodes;

import java.io.Serializable;
import java.util.Comparator;

public class PermissionOperationNodeComparator implements Comparator<PermissionOperationNode>, Serializable {

    private static final long serialVersionUID = 1L;

    public int compare(PermissionOperationNode o1, PermissionOperationNode o2) {

        return o1.getOperationName().compareToIgnoreCase(o2.getOperationName());

    }

}
