/*
 * Root "All" node of the network-view scope tree, created under the "ScopeTreeRoot" path and
 * labelled from its own root data object. setChildrens exposes setChildren so the root's children
 * can be replaced after construction.
 */
package com.nokia.oss.pem.gui.scopeeditor.tree.root;

import org.netbeans.api.enode.ExtensibleNode;
import org.openide.nodes.Children;

@edu.umd.cs.findbugs.annotations.SuppressWarnings("HE_INHERITS_EQUALS_USE_HASHCODE")
public class NetworkViewScopeTreeRootNode extends ExtensibleNode {

    private static final String[] rootPath = new String[]{ "ScopeTreeRoot" };
    private final NetworkViewScopeTreeRootDataObject rootDo = new NetworkViewScopeTreeRootDataObject("All");
    
    public NetworkViewScopeTreeRootNode(Children children) {
        super(children,rootPath);
        super.setDisplayName(rootDo.getDisplayName());
    }

    public NetworkViewScopeTreeRootDataObject getDataObject(){
        return this.rootDo;
    }
    public void setChildrens(Children c){
        super.setChildren(c);
    }
    
}
