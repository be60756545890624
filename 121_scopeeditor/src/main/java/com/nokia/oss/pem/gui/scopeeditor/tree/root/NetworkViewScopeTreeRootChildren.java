/*
 * Top-level children of the network-view scope tree. The keys are MR data objects from the view
 * scope service's MR tree cache, and each key becomes an MR node with its own
 * NetworkViewScopeTreeMRChildren. Each mutator first changes the service's state and then resets
 * the keys from the cache. Each MR node is named by its MR id so findChild can locate it. Names of
 * added MRs and NEs are cut to the text after the last '/'. addNEForNE finds the parent NE's node
 * by walking up through getMrNesObj.
 */
package com.nokia.oss.pem.gui.scopeeditor.tree.root;

import com.nokia.oss.pem.gui.scopeeditor.ScopeServiceContainer;
import com.nokia.oss.pem.gui.scopeeditor.panels.NetworkViewScopeEditorPanel;
import com.nokia.oss.pem.gui.scopeeditor.tree.mr.ScopeTreeMRDataObject;
import com.nokia.oss.pem.gui.scopeeditor.tree.mr.ScopeTreeMRNode;
import com.nokia.oss.pem.gui.scopeeditor.tree.ne.ScopeTreeNEDataObject;
import com.nokia.oss.pem.gui.scopeeditor.tree.ne.ScopeTreeNENode;
import com.nokia.oss.pem.gui.scopeeditor.tree.view.NetworkViewScopeTreeMRChildren;

import org.netbeans.api.enode.ExtensibleNode;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.lookup.Lookups;

public class NetworkViewScopeTreeRootChildren extends Children.Keys{

    private final NetworkViewScopeEditorPanel owningPanel;
    /**
     * Holds only the children of the MR node created most recently; each createNodes call
     * overwrites it.
     */
    private NetworkViewScopeTreeMRChildren children;
    public NetworkViewScopeTreeRootChildren(NetworkViewScopeEditorPanel owner){
    
        this.owningPanel = owner;
    }
    
    
    
    @Override
    protected Node[] createNodes(Object o) {
        
        ScopeTreeMRDataObject obj = (ScopeTreeMRDataObject)o;
        children = new NetworkViewScopeTreeMRChildren(obj,owningPanel);
        
        ScopeTreeMRNode newNode = new ScopeTreeMRNode(children,Lookups.singleton(obj));
        // Naming the node by MR id is what lets addNEForMR and getParent find it with findChild.
        newNode.setName(obj.getId());
        return new ScopeTreeMRNode[]{newNode};
    }

    @Override
    protected void addNotify() {
        // The keys are read from the service cache when the children are first needed.
        setKeys(ScopeServiceContainer.getViewScopeService().getMRTreeCache());
    }
    
    
    public void removeMRNode(ScopeTreeMRDataObject node){
        
        ScopeServiceContainer.getViewScopeService().removeMRFromTree(node.getId());
        setKeys(ScopeServiceContainer.getViewScopeService().getMRTreeCache());
    }
    
    public void removeAllMRNodes(){
        
        ScopeServiceContainer.getViewScopeService().removeAllMRsFromTree();
        setKeys(ScopeServiceContainer.getViewScopeService().getMRTreeCache());
    }
    
    public void addAll() {
        ScopeServiceContainer.getViewScopeService().addAll();
        setKeys(ScopeServiceContainer.getViewScopeService().getMRTreeCache());
    }
    
    
    public void addMRNode(ScopeTreeMRDataObject mrDo){
        
        // Truncate the prefix up to the last '/'
        String mrDisp = mrDo.toString();
        // Keeps the text after the last '/', trimmed: "Net/Area/MR1 " becomes "MR1". With no '/',
        // lastIndexOf gives -1, so the whole string is kept and trimmed.
        String displayName=mrDisp.substring(mrDisp.lastIndexOf("/") + 1).trim();
        
        // Create a new MR DO with a fixed/truncated display name
        // and use it for further operations
        ScopeTreeMRDataObject obj = mrDo.clone();
        // Only the local reference is replaced. The caller's object keeps its full name, and the
        // new one keeps the same id and scope type.
        mrDo = new ScopeTreeMRDataObject(obj.getId(), displayName, obj.getScopeType());

        ScopeServiceContainer.getViewScopeService().addMRToTree(mrDo);
        setKeys(ScopeServiceContainer.getViewScopeService().getMRTreeCache());
    }
    
    
    public void addNEForMR(ScopeTreeMRDataObject mrDo, ScopeTreeNEDataObject neDo){
        
        // The MR must already be a child; otherwise findChild returns null and the next line
        // throws.
        ScopeTreeMRNode mrNode = (ScopeTreeMRNode)super.findChild((mrDo.getId()));
        NetworkViewScopeTreeMRChildren mrChildren = (NetworkViewScopeTreeMRChildren)mrNode.getChildren();

        // Truncate the prefix up to the last '/'
        String neDisp = neDo.getDisplayName();
        // For the "parentElement" scope type, getDisplayName has already cut at the first '/';
        // this then cuts at the last '/'.
        String displayName=neDisp.substring(neDisp.lastIndexOf("/") + 1).trim();
        
        // Create a new NE DO with a fixed/truncated display name
        // and use it for further operations
        ScopeTreeNEDataObject obj = neDo.clone();
        neDo = new ScopeTreeNEDataObject(displayName, obj.getId(), obj.getScopeType(),
                                           obj.getParentMRId(), obj.getParentMRdisplayName());
        
        mrChildren.addNode(neDo);
    }
    
    
    public void addNEForNE(ScopeTreeNEDataObject parentNeDo, ScopeTreeNEDataObject neDo) {

        // Truncate the prefix up to the last '/'
        String neDisp = neDo.getDisplayName();
        String displayName =neDisp.substring(neDisp.lastIndexOf("/") + 1).trim();

        // Create a new NE DO with a fixed/truncated display name
        // and use it for further operations
        ScopeTreeNEDataObject obj = neDo.clone();
        neDo = new ScopeTreeNEDataObject(displayName, obj.getId(), obj.getScopeType(),
                                           obj.getParentMRId(), obj.getParentMRdisplayName());

        // Resolves the parent NE's node in the displayed tree, or gets null if it is not shown.
        ExtensibleNode parent = getParent(parentNeDo);

        if(parent != null) {
            NetworkViewScopeTreeMRChildren neChildren = (NetworkViewScopeTreeMRChildren) parent.getChildren();
            // The parent's NEs are fetched into the cache with the "networkView" scope type before
            // the new NE is added to that node's children.
            ScopeServiceContainer.getViewScopeService().fetchNEObjectsToTree(((ScopeTreeNENode) parent).getDataObject(), "networkView");
            neChildren.addNode(neDo);
        } else {
            // With no visible parent node, the NE is only recorded in the cache under the parent
            // NE's id, and no node changes.
            ScopeServiceContainer.getViewScopeService().addNeToTreeCache(parentNeDo.getId(), neDo);
        }
    }

    /**
     * Recursive lookup. For an NE data object, it gets the parent object from getMrNesObj using
     * the NE's parent MR id, resolves that object's node, and scans its children for the first one
     * whose display name equals the NE's getDisplayName(). Any other object is cast to an MR data
     * object and found by id among the root children. Any failed step gives null.
     */
    private ExtensibleNode getParent(Object parent) {
        if(parent instanceof ScopeTreeNEDataObject) {
            ScopeTreeNENode neNode = null;
            Object obj = ScopeServiceContainer.getViewScopeService().getMrNesObj(((ScopeTreeNEDataObject) parent).getParentMRId());

            if(obj != null) {
                ExtensibleNode node = getParent(obj);
                if(node != null) {
                    NetworkViewScopeTreeMRChildren children = (NetworkViewScopeTreeMRChildren) node.getChildren();
                    Node nodes[] = children.getNodes();
                    for(int i = 0;i<nodes.length;i++) {
                        // Matching is by shown name, not by id, so among siblings with equal names
                        // the first one wins.
                        if(nodes[i].getDisplayName().equals(((ScopeTreeNEDataObject) parent).getDisplayName())) {
                            neNode = (ScopeTreeNENode) nodes[i];
                            break;
                        }
                    }

                    return neNode;
                } else {
                    return neNode;
                }
            } else {
                return neNode;
            }
        } else {
            return (ScopeTreeMRNode)super.findChild((((ScopeTreeMRDataObject) parent).getId()));
        }
    }

    /**
     * Asks the service's tree state rather than looking at the displayed nodes.
     */
    public boolean nodeExists(ScopeTreeMRDataObject mrDo){
        return ScopeServiceContainer.getViewScopeService().mrNodeExistsInTree(mrDo);
    }
}
