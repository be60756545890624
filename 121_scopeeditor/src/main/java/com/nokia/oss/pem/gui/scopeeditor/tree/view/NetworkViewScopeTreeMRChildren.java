package com.nokia.oss.pem.gui.scopeeditor.tree.view;

import com.nokia.oss.pem.gui.scopeeditor.ScopeServiceContainer;
import com.nokia.oss.pem.gui.scopeeditor.commontools.CommonUtils;
import com.nokia.oss.pem.gui.scopeeditor.commontools.GuiUtils;
import com.nokia.oss.pem.gui.scopeeditor.commontools.ReturnActionIF;
import com.nokia.oss.pem.gui.scopeeditor.commontools.ThreadCallActionIF;
import com.nokia.oss.pem.gui.scopeeditor.commontools.WorkerThread;
import com.nokia.oss.pem.gui.scopeeditor.panels.NetworkViewScopeEditorPanel;
import com.nokia.oss.pem.gui.scopeeditor.tree.mr.ScopeTreeMRDataObject;
import com.nokia.oss.pem.gui.scopeeditor.tree.ne.ScopeTreeNEDataObject;
import com.nokia.oss.pem.gui.scopeeditor.tree.ne.ScopeTreeNENode;

import java.util.Collections;

import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.lookup.Lookups;

/**
 * This class serves as container for the childen of a node in the scope view tree, specifically for
 * the NE's that belong to a certain MR or another NE.
 *
 */
public class NetworkViewScopeTreeMRChildren extends Children.Keys {
    /**
     * This is the panel whose cursor and controls are locked while the NE's are fetched.
     */
    private NetworkViewScopeEditorPanel owner;
    /**
     * Exactly one of mrDo and neDo is set, by whichever constructor ran, and the other stays null.
     * Each method takes the MR or NE branch based on which one is non-null.
     */
    private ScopeTreeMRDataObject mrDo;
    private NetworkViewScopeTreeMRChildren children;
    private ScopeTreeNEDataObject neDo;

    /**
     * Creates a new instance of NetworkViewScopeTreeMRChildren. This contructor is used when
     * we must find NE's that belong to a MR.
     *
     * @param obj
     * @param owningPanel
     */
    public NetworkViewScopeTreeMRChildren(ScopeTreeMRDataObject obj, NetworkViewScopeEditorPanel owningPanel) {
        CommonUtils.logTrace("ScopeTreeMRChilder: constructor(" + obj + "," + owningPanel + ")");
        mrDo = obj;
        owner = owningPanel;
    }

    /**
     * This constructor is used when we must find NE's that belong to another NE. In this case
     * the containing object is a NE.
     *
     * @param obj
     * @param owningPanel
     */
    public NetworkViewScopeTreeMRChildren(ScopeTreeNEDataObject obj, NetworkViewScopeEditorPanel owningPanel) {
        CommonUtils.logTrace("ScopeTreeMRChilder: constructor(" + obj + "," + owningPanel + ")");
        neDo = obj;
        owner = owningPanel;
    }

    /**
     * <br>Used by netbeans children of a tree node to build new nodes.
     */
    protected Node[] createNodes(Object o) {
        ScopeTreeNEDataObject obj = (ScopeTreeNEDataObject) o;

        // Each child NE gets its own container bound to that NE, so expanding it fetches the NE's
        // that reside in it.
        children = new NetworkViewScopeTreeMRChildren(obj, owner);

        com.nokia.oss.pem.gui.scopeeditor.tree.ne.ScopeTreeNENode newNode = new com.nokia.oss.pem.gui.scopeeditor.tree.ne.ScopeTreeNENode(children, Lookups.singleton(obj));

        return new ScopeTreeNENode[]{newNode};
    }

    /**
     * This method is called after expanding the tree node of the tree.
     */
    protected void addNotify() {
        CommonUtils.logTrace("ScopeTreeMRChilder: addNotify() called.");

        // we must asynchronously fetch the NE's in the background
        // set wait cursor and disable input controls

        GuiUtils.useWaitCursorForPanel(owner);
        // The return action puts the cursor and controls back once the fetch returns.
        owner.setControlsEnabled(false);

        // addNotify returns before the NE's arrive; the keys are set later by
        // FetchNesThreadReturnAction.
        new WorkerThread(new FetchNEsThreadAction(), new FetchNesThreadReturnAction(), true);
    }

    /**
     * Removes the given NE from the tree cache and updates the children.
     */
    public void removeNode(ScopeTreeNEDataObject neDo) {
        Object[] keys;
        // remove
        if (mrDo != null) {
            // The cache is changed first and then re-read, so the keys always mirror the cache for
            // this parent.
            ScopeServiceContainer.getViewScopeService().removeNeFromTreeCache(mrDo.getId(), neDo);
            keys = ScopeServiceContainer.getViewScopeService().getNETreeCache(mrDo.getId());
        } else {
            // this.neDo is the parent NE, while the parameter of the same name is the NE being
            // removed.
            ScopeServiceContainer.getViewScopeService().removeNeFromTreeCache(this.neDo.getId(), neDo);
            keys = ScopeServiceContainer.getViewScopeService().getNETreeCache(this.neDo.getId());
        }

        // then update children
        setKeys(keys);
    }

    public void addNode(ScopeTreeNEDataObject neDo) {
        if (mrDo != null) {
            ScopeServiceContainer.getViewScopeService().addNeToTreeCache(mrDo.getId(), neDo);
            setKeys(ScopeServiceContainer.getViewScopeService().getNETreeCache(mrDo.getId()));
        } else {
            // this.neDo is the parent NE, while the parameter neDo is the NE being added under it.
            ScopeServiceContainer.getViewScopeService().addNeToTreeCache(this.neDo.getId(), neDo);
            setKeys(ScopeServiceContainer.getViewScopeService().getNETreeCache(this.neDo.getId()));
        }
    }

    ////////////////////////////
    //
    // INNER CLASSES USED BY WORKER THREADS
    //
    ////////////////////////////
    /**
     * <br>This class tells the worker thread what to do. We need to retreive the list of NE's that
     * belong to this MR or NE.
     *
     */
    private class FetchNEsThreadAction implements ThreadCallActionIF {

        public Object performCallInThread() throws Exception {

            CommonUtils.logTrace(
                    "NetworkViewScopeTreeMRChildren: addNotify() executing in thread..");

            boolean status;

            // Testing neDo here agrees with testing mrDo in addNode and removeNode, since only one
            // of them is set.
            if (neDo != null) {
                // get the NE's that reside in a particular NE
                status = ScopeServiceContainer.getViewScopeService().fetchNEObjectsToTree(neDo, "networkView");
            } else {
                // get the NE's that reside in this MR
                status = ScopeServiceContainer.getViewScopeService().fetchNEObjectsToTree(mrDo.getId(), "networkView");
            }

            // The result is boxed, so the return action can tell success and failure apart from a
            // null param.
            if (status == true) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        }
    }

    /**
     * <br>This class tells the worker thread what to do after the fetch has finished.
     *
     */
    private class FetchNesThreadReturnAction implements ReturnActionIF {

        public void performReturnAction(Object param) {

            CommonUtils.logTrace(
                    "NetworkViewScopeTreeMRChildren: addNotify() executed succesfully..");

            Boolean prm = (Boolean) param;

            // A null param is only logged and leaves the keys as they are. Whatever the param, the
            // cursor and controls are restored at the end.
            if (prm == null) {
                CommonUtils.logTrace(
                        "NetworkViewScopeTreeMRChildren.FetchNesThreadReturnAction: Param was null. Probably the fetcher thread was interrupted by the user.");
            } else if (prm.booleanValue() == false) {
                GuiUtils.showErrorDialogUsingKey(
                        "fetchingNEsForMRFailed");
                // On failure the node is given an empty key set, so it shows no children.
                setKeys(Collections.EMPTY_SET);
            } else {
                if (neDo != null) {
                    setKeys(ScopeServiceContainer.getViewScopeService().getNETreeCache(neDo.getId()));
                } else {
                    setKeys(ScopeServiceContainer.getViewScopeService().getNETreeCache(mrDo.getId()));
                }
            }
            GuiUtils.useDefaultCursorForPanel(owner);
            owner.returnControlStateToNormal();
        }
    }
}
