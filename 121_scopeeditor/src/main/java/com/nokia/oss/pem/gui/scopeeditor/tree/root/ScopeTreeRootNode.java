/*
 * Root "All" node of the scope tree, created under the "ScopeTreeRoot" path and labelled from its
 * own root data object. setChildrens exposes setChildren so the children can be swapped after
 * construction.
 */
package com.nokia.oss.pem.gui.scopeeditor.tree.root;

import org.netbeans.api.enode.ExtensibleNode;
import org.openide.nodes.Children;

@edu.umd.cs.findbugs.annotations.SuppressWarnings("HE_INHERITS_EQUALS_USE_HASHCODE")
public class ScopeTreeRootNode extends ExtensibleNode {

    private static final String[] rootPath = new String[]{ "ScopeTreeRoot" };
    private final ScopeTreeRootDataObject rootDo = new ScopeTreeRootDataObject("All");
    
    public ScopeTreeRootNode(Children children) {
        super(children,rootPath);
        super.setDisplayName(rootDo.getDisplayName());
    }

    public ScopeTreeRootDataObject getDataObject(){
        return this.rootDo;
    }
    public void setChildrens(Children c){
        super.setChildren(c);
    }
    
}
