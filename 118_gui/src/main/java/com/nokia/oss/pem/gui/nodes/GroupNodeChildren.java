/*
 * Gives each group node two children, a role folder and a user folder, which are created when the
 * children are first needed and removed when released.
 */
package com.nokia.oss.pem.gui.nodes;

import org.openide.nodes.Children;
import org.openide.nodes.Node;

public class GroupNodeChildren extends Children.Array {
    
    private Node[] children;

    @Override
    public void addNotify() {
        // The array is kept so that removeNotify removes the same instances.
        children = new Node [] { // always create new instance for every parent
            new RoleFolderNode(),
            new UserFolderNode()
        };
        add(children);
    }

    @Override
    public void removeNotify() {
        remove(children);
        children = null;
    }

}
