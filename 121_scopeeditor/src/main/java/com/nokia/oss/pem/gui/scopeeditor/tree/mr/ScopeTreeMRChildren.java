/*
 * Supplies the child nodes under one MR node of the scope tree. Its keys are NE data objects held
 * in the scope service's tree cache for this MR, and each key becomes one leaf NE node. When the
 * children are first needed, addNotify shows a wait cursor on the owning panel and starts a worker
 * thread that fills the cache. The return action then sets the keys from the cache, or to an empty
 * set after an error dialog, and always restores the cursor and the control state. addNode and
 * removeNode change the same cache and then reset the keys from it, so the displayed list always
 * follows the cache.
 */
package com.nokia.oss.pem.gui.scopeeditor.tree.mr;

import com.nokia.oss.pem.gui.scopeeditor.ScopeServiceContainer;
import com.nokia.oss.pem.gui.scopeeditor.commontools.CommonUtils;
import com.nokia.oss.pem.gui.scopeeditor.commontools.GuiUtils;
import com.nokia.oss.pem.gui.scopeeditor.commontools.ReturnActionIF;
import com.nokia.oss.pem.gui.scopeeditor.commontools.ThreadCallActionIF;
import com.nokia.oss.pem.gui.scopeeditor.commontools.WorkerThread;
import com.nokia.oss.pem.gui.scopeeditor.panels.ScopeEditorPanel;
import com.nokia.oss.pem.gui.scopeeditor.tree.ne.ScopeTreeNEDataObject;
import com.nokia.oss.pem.gui.scopeeditor.tree.ne.ScopeTreeNENode;

import java.util.Collections;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.lookup.Lookups;

public class ScopeTreeMRChildren extends Children.Keys{

    /**
     * The id of this MR selects which cache list backs these children, and its scope type selects
     * the fetch variant.
     */
    private ScopeTreeMRDataObject mrDo;
    /**
     * The panel whose cursor and controls are switched around the background fetch.
     */
    private ScopeEditorPanel owner;
    
    
    public ScopeTreeMRChildren(ScopeTreeMRDataObject mrDo,ScopeEditorPanel owningPanel){
    
        CommonUtils.logTrace("ScopeTreeMRChilder: constructor("+mrDo+","+owningPanel+")");
        this.mrDo = mrDo;
        this.owner = owningPanel;
    }
    
    
    @Override
    protected Node[] createNodes(Object o) {
    
        // Keys in this class are set only from the NE tree cache or from an empty set, so each key
        // is expected to be an NE data object; a key of another type would fail this cast.
        ScopeTreeNEDataObject obj = (ScopeTreeNEDataObject)o;
        
        
        // The data object goes into the node's lookup, and ScopeTreeNENode reads its data object
        // and display name from there.
        ScopeTreeNENode newNode = new ScopeTreeNENode(Lookups.singleton(obj));
        return new ScopeTreeNENode[]{newNode};
    }

    @Override
    protected void addNotify() {
        
        CommonUtils.logTrace("ScopeTreeMRChilder: addNotify() called.");
        
        GuiUtils.useWaitCursorForPanel(owner);
        // Controls are disabled only when the model reports no change. The return action calls
        // returnControlStateToNormal in either case.
        if(!owner.getModel().hasChanged()){
            owner.setControlsEnabled(false);
        }
        
        // The worker thread fetches the NEs in the background and then sets the keys
        new WorkerThread(new FetchNEsThreadAction(),
                         new FetchNesThreadReturnAction(),true);
        
    }
    
    
    /**
     * The cache is changed first and then re-read, so the node for the removed object disappears.
     * A cache entry matches when its id and parent MR id match, because that is how NE data
     * objects compare as equal.
     */
    public void removeNode(ScopeTreeNEDataObject neDo){
        ScopeServiceContainer.getScopeService().removeNeFromTreeCache(mrDo.getId(),neDo);
        Object[] keys = ScopeServiceContainer.getScopeService().getNETreeCache(mrDo.getId());
        setKeys(keys);
    }
    
    
    /**
     * The new NE appears only because the keys are reset from the updated cache; changing the
     * cache alone changes no node.
     */
    public void addNode(ScopeTreeNEDataObject neDo){
        
        ScopeServiceContainer.getScopeService().addNeToTreeCache(mrDo.getId(), neDo);
        setKeys(ScopeServiceContainer.getScopeService().getNETreeCache(mrDo.getId()));
    }
    
    
    
    /**
     * Runs on the worker thread and turns the service's boolean status into a Boolean result. The
     * "parentElement" scope type uses the two-argument fetch; every other scope type uses the
     * one-argument fetch.
     */
    private class FetchNEsThreadAction implements ThreadCallActionIF {

        @Override
        public Object performCallInThread() throws Exception {
            
            CommonUtils.logTrace("ScopeTreeMRChildren: addNotify() executing in thread..");
            boolean status = false;
            if("parentElement".equals(mrDo.getScopeType())) {
                status = ScopeServiceContainer.getScopeService().fetchNEObjectsToTree(mrDo.getId(), "parentElement");
            } else {
                status = ScopeServiceContainer.getScopeService().fetchNEObjectsToTree(mrDo.getId());
            }
            if(status){
                return Boolean.TRUE;
            }
            else{
                return Boolean.FALSE;
            }
            
        }
    
    }
    
    
    /**
     * Handles the worker's result and has three outcomes. A null result is only logged, and the
     * keys stay as they were. A false result shows an error dialog and clears the keys. A true
     * result loads the keys from the cache.
     */
    private class FetchNesThreadReturnAction implements ReturnActionIF  {

        @Override
        public void performReturnAction(Object param) {
        
            CommonUtils.logTrace("ScopeTreeMRChildren: addNotify() executed succesfully..");
            // A null result is only logged. Whatever the result, the cursor and the control state
            // are restored at the end.
            Boolean prm = (Boolean)param;
             if(prm == null) {
                 CommonUtils.logTrace("ScopeTreeMRChildren.FetchNesThreadReturnAction: Param was null. Probably the fetcher thread was interrupted by the user.");
             }
             else if(!prm) {
                 GuiUtils.showErrorDialogUsingKey("fetchingNEsForMRFailed");
                 // Clearing the keys leaves the MR node with no children after a failed fetch.
                 setKeys(Collections.EMPTY_SET);
            }
            else {
                setKeys(ScopeServiceContainer.getScopeService().getNETreeCache(mrDo.getId()));
                // The notice appears only when the count is exactly 10000, and both numbers in the
                // message are that count: "more than 10000, only first 10000".
                if(getNodesCount() == 10000) {
                    String msg = "Since the child count is more than " + getNodesCount() + ", only first " + getNodesCount() + " objects are displayed.";

                    NotifyDescriptor.Message m = new NotifyDescriptor.Message(msg, NotifyDescriptor.INFORMATION_MESSAGE);
                    DialogDisplayer.getDefault().notify(m);
                }
            }
            GuiUtils.useDefaultCursorForPanel(owner);
            owner.returnControlStateToNormal();
        }
    
    }
}
