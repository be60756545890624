/*
 * Top-level children of the scope tree. The keys are MR data objects from the scope service's MR
 * tree cache, and each key becomes an MR node backed by a ScopeTreeMRChildren. Each mutator
 * changes the service's state and then resets the keys from the cache. MR nodes are named by id so
 * findChild can locate them. Unlike the network-view form, names are stored as given.
 */
package com.nokia.oss.pem.gui.scopeeditor.tree.root;

import com.nokia.oss.pem.gui.scopeeditor.ScopeServiceContainer;
import com.nokia.oss.pem.gui.scopeeditor.panels.ScopeEditorPanel;
import com.nokia.oss.pem.gui.scopeeditor.tree.mr.ScopeTreeMRChildren;
import com.nokia.oss.pem.gui.scopeeditor.tree.mr.ScopeTreeMRDataObject;
import com.nokia.oss.pem.gui.scopeeditor.tree.mr.ScopeTreeMRNode;
import com.nokia.oss.pem.gui.scopeeditor.tree.ne.ScopeTreeNEDataObject;

import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.lookup.Lookups;

public class ScopeTreeRootChildren extends Children.Keys{

    
    
    
    private final ScopeEditorPanel owningPanel;
    /**
     * Holds only the children of the MR node created most recently, because each createNodes call
     * overwrites it.
     */
    private ScopeTreeMRChildren children;
    public ScopeTreeRootChildren(ScopeEditorPanel owner){
    
        this.owningPanel = owner;
    }
    
    
    
    @Override
    protected Node[] createNodes(Object o) {
        
        ScopeTreeMRDataObject obj = (ScopeTreeMRDataObject)o;
        children = new ScopeTreeMRChildren(obj,owningPanel);
        
        ScopeTreeMRNode newNode = new ScopeTreeMRNode(children,Lookups.singleton(obj));
        // findChild in addNEForMR relies on this name being the MR id.
        newNode.setName(obj.getId());
        return new ScopeTreeMRNode[]{newNode};
    }

    @Override
    protected void addNotify() {
        
        // The keys are loaded from the service cache when the children are first needed.
        setKeys(ScopeServiceContainer.getScopeService().getMRTreeCache());
        
    }
    
    
    public void removeMRNode(ScopeTreeMRDataObject node){
        
        
        ScopeServiceContainer.getScopeService().removeMRFromTree(node.getId());
        setKeys(ScopeServiceContainer.getScopeService().getMRTreeCache());
    }
    
    public void removeAllMRNodes(){
        
        ScopeServiceContainer.getScopeService().removeAllMRsFromTree();
        setKeys(ScopeServiceContainer.getScopeService().getMRTreeCache());
    }
    
    public void addAll() {
        ScopeServiceContainer.getScopeService().addAll();
        setKeys(ScopeServiceContainer.getScopeService().getMRTreeCache());
    }
    
    
    public void addMRNode(ScopeTreeMRDataObject mrDo){
        
        ScopeServiceContainer.getScopeService().addMRToTree(mrDo);
        setKeys(ScopeServiceContainer.getScopeService().getMRTreeCache());
    }
    
    public void addNEForMR(ScopeTreeMRDataObject mrDo, ScopeTreeNEDataObject neDo){
        
        // The MR must already be a child; otherwise mrNode is null and the next line throws.
        ScopeTreeMRNode mrNode = (ScopeTreeMRNode)super.findChild((mrDo.getId()));
        ScopeTreeMRChildren mrChildren = (ScopeTreeMRChildren)mrNode.getChildren();
        // addNode updates the cache for this MR and resets only that MR's keys.
        mrChildren.addNode(neDo);
    }
    
    /**
     * Asks the service's tree state, not the displayed nodes.
     */
    public boolean nodeExists(ScopeTreeMRDataObject mrDo){
        return ScopeServiceContainer.getScopeService().mrNodeExistsInTree(mrDo);
    }
}
