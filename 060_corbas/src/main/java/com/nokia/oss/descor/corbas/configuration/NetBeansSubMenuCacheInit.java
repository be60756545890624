package com.nokia.oss.descor.corbas.configuration;

import org.netbeans.api.enode.ExtensibleNode;
import org.openide.nodes.Children;

/**
 * Warms a cache by asking a throwaway node for its actions. The returned actions are discarded.
 */
public class NetBeansSubMenuCacheInit implements Initializable {

    public void init() {
        // requesting the actions of a node fills the submenu cache
        ExtensibleNode extensibleNode = getExtensibleNode();
        extensibleNode.getActions(false);
    }

    /**
     * Subclasses can supply a different node. The default is a leaf with an empty name.
     */
    protected ExtensibleNode getExtensibleNode() {
        return new ExtensibleNode(Children.LEAF, "", false);
    }
}
