/*
 * Supplies a single group explorer root node as the only child, created when the children are
 * first needed and removed again when they are released.
 */
package com.nokia.oss.pem.gui.nodes;

import org.openide.nodes.Children;
import org.openide.nodes.Node;

public class  FakeGroupNodeChildren extends Children.Array{

    private Node[] children;

    public void addNotify(){
        children = new Node[] {
            new GroupExplorerRootNode(),
        };
        
        add(children);
        
    }

    public void removeNotify(){
        remove(children);
        children = null;
    }
}
