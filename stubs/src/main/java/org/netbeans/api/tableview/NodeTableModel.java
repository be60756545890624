// Stand-in for NetBeans' org.netbeans.api.tableview.NodeTableModel (tableview module, served by no registry): finds a node's value of a table column.
package org.netbeans.api.tableview;

import org.openide.nodes.Node;

public final class NodeTableModel {

    private NodeTableModel() {
    }

    /** The property of {@code node} with the name of the column's {@code prop}, or null. */
    public static Node.Property getPropertyFor(Node node, Node.Property prop) {
        for (Node.PropertySet set : node.getPropertySets()) {
            for (Node.Property property : set.getProperties()) {
                if (property.getName().equals(prop.getName())) {
                    return property;
                }
            }
        }
        return null;
    }
}
