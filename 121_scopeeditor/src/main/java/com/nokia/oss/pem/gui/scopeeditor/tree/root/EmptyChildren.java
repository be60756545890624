/*
 * A Children whose add and remove both return false and never touch the given nodes.
 */
package com.nokia.oss.pem.gui.scopeeditor.tree.root;

import org.openide.nodes.Children;
import org.openide.nodes.Node;

public class EmptyChildren extends Children{

    @Override
    public boolean add(Node [] nodes) {
        return false;
    }

    @Override
    public boolean remove(Node[] nodes) {
        return false;
    }
}
