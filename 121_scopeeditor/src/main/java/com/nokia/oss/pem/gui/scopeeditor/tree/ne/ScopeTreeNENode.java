/*
 * Leaf or parent tree node for an NE, created under the "ScopeTreeNE" path. It takes its NE data
 * object from the lookup and shows that object's name.
 */
package com.nokia.oss.pem.gui.scopeeditor.tree.ne;

import org.netbeans.api.enode.ExtensibleNode;
import org.openide.nodes.Children;
import org.openide.util.Lookup;

@edu.umd.cs.findbugs.annotations.SuppressWarnings("HE_INHERITS_EQUALS_USE_HASHCODE")
public class ScopeTreeNENode extends ExtensibleNode {
    
    private static final String[] path = new String[]{ "ScopeTreeNE" };
    /**
     * Field initializers run after the super constructor returns, so the lookup passed to super is
     * already in place when this lookup call runs.
     */
    private ScopeTreeNEDataObject dataObject = this.getLookup().lookup(ScopeTreeNEDataObject.class);
    public ScopeTreeNENode(Lookup lookup) {
        super(Children.LEAF,lookup, path);
        // The leaf form shows getDisplayName, which is shortened for the "parentElement" scope
        // type; the other constructor shows the raw toString name.
        setDisplayName(dataObject.getDisplayName());
    }
    
    public ScopeTreeNENode(Children children, Lookup lookup) {
        super(children, lookup, path);
        setDisplayName(dataObject.toString());
    }
    
    public ScopeTreeNEDataObject getDataObject(){
        return dataObject;
    }
   
    
}
