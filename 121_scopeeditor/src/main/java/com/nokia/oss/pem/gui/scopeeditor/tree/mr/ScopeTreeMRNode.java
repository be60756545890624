/*
 * Tree node for an MR, created as an ExtensibleNode under the "ScopeTreeMR" path. The constructor
 * that takes children reads the MR data object from the lookup and shows its display name.
 */
package com.nokia.oss.pem.gui.scopeeditor.tree.mr;

import org.netbeans.api.enode.ExtensibleNode;
import org.openide.nodes.Children;
import org.openide.util.Lookup;

@edu.umd.cs.findbugs.annotations.SuppressWarnings("HE_INHERITS_EQUALS_USE_HASHCODE")
public class ScopeTreeMRNode extends ExtensibleNode{
    
    private static final String[] path = new String[]{ "ScopeTreeMR" };
    private ScopeTreeMRDataObject dataObj;
    
    /**
     * This leaf constructor never sets dataObj, so getDataObject returns null for nodes built this
     * way.
     */
    public ScopeTreeMRNode(Lookup lookup) {
        super(Children.LEAF,lookup, path);
        
    }
    
    public ScopeTreeMRNode(Children children, Lookup lookup) {
        super(children, lookup, path);
        
        // The lookup must hold a ScopeTreeMRDataObject; otherwise dataObj is null and the next
        // line throws.
        dataObj = this.getLookup().lookup(ScopeTreeMRDataObject.class);
        this.setDisplayName(dataObj.toString());
    }
    
    public ScopeTreeMRDataObject getDataObject(){
        return dataObj;
    }
    
    
    
}
