package com.nokia.oss.desexp.explor.table;

import com.nokia.oss.desexp.explor.CustomSettings;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityList;
import com.nokia.oss.desser.serreg.ServiceRegistryNodeCache;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequestQueue;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListSelectionModel;
import javax.swing.SwingUtilities;

import org.netbeans.api.progress.ProgressHandle;
import org.openide.ErrorManager;
import org.openide.nodes.Node;
import org.openide.util.NbBundle;

/**
 * The <code>EntityTableSelectionModel</code> is extended class of 
 * <code>DefaultListSelectionModel</code> for the <code>EntityTable</code>.
 * It provide external selection model and task spawning and cancelation.
 */
public class EntityTableSelectionModel extends DefaultListSelectionModel {
    private static final long serialVersionUID = 1L;

    /** Array with holding selected nodes. This array 'll be kept in 
     * in sync with <code>myTable</code> selection model.
     */
    private Node[] myNodes;
    
    /** Support for progress reporting.
     */
    private ProgressSupport myProgressSupport;
    
    /** Forking interface.
     */
    private transient SwingRequest myRequest;
    
    /** Request queue so all requests go serially.
     */ 
    private SwingRequestQueue myRequestQueue;
    
    /** Count of selected rows
     */
    private int mySelectedRowCount;
    
    /** Cached selection of Entities, if selection changes 
     *  then fired event will invalidate it. Needs table 
     *  selection change to recreate it.
     */
    private EntityList mySelection;

    /** Table for which I'm selection model.
     */
    private EntityTable myTable;

    /** Creates new <code>EntityTableSelectionModel</code> instance.
     */
    public EntityTableSelectionModel(EntityTable table) {
        myTable = table;
        myProgressSupport = new ProgressSupport();
        myRequestQueue = new SwingRequestQueue("entity-selection-table-model", false);
    }

    /**
     * @see javax.swing.DefaultListSelectionModel#addSelectionInterval(int, int)
     */
    public void addSelectionInterval(int index0, int index1) {
        // The returned max can be smaller than asked for when the selection limit is reached. If
        // the limit is already reached it is min - 1, and nothing is added.
        int min = Math.min(index0, index1);
        int max = incrementSelectedRows(index0, index1, false);
        if (min <= max) super.addSelectionInterval(min, max); 
    }

    /**
     * @see javax.swing.DefaultListSelectionModel#clearSelection()
     */
    public void clearSelection() {
        super.clearSelection();
        // The count is kept apart from the selected indices, so it must be reset here too.
        mySelectedRowCount = 0;
    }

    /** Method which cleans up whole model to help GC. This isn't
     * thread save helper method.
     */
    public void dispose() {
        // The pending request is interrupted before the queue is destroyed, so its finished()
        // skips the write-back.
        assert (SwingUtilities.isEventDispatchThread()) : "Method must be called on AWT Event Thread";
        if (myRequest != null) {
            myRequest.interrupt();
            myRequest = null;
        }
        if (myRequestQueue != null) {
            myRequestQueue.destroy();
            myRequestQueue = null;
        }
        mySelection = null;
        // A null table is what isDisposed checks.
        myTable = null;
    }

    /** Returns selected nodes, which provides as much UI data about 
     * entity as possible.
     */
    public Node[] getSelectedNodes() {
        // If the background request has not delivered nodes yet, they are built here on the
        // calling thread with no request, so this build cannot be interrupted.
        if (myNodes == null) {
            try {
                myNodes = makeSelectedNodes(getSelectedEntities(true), null);
            } catch (AgentException e) {
                // AgentException is checked and this method declares none, so it is rethrown
                // unchecked with the cause kept.
                IllegalStateException ise = 
                    new IllegalStateException(e.getMessage());
                ise.initCause(e);
                throw ise;
            }
        }
        return myNodes;
    }

    /** Returns count of selected rows.
     */
    public int getSelectedRowCount() {
        return mySelectedRowCount;
    }

    /** Helper method which say if I was already disposed.
     */
    public boolean isDisposed() {
        return (myTable == null);
    }

    /** 
     * @see javax.swing.DefaultListSelectionModel#removeSelectionInterval(int, int)
     */
    public void removeSelectionInterval(int index0, int index1) {
        // Counting must happen before super removes the rows, because only rows still selected are
        // subtracted.
        decrementSelectedRows(index0, index1);
        super.removeSelectionInterval(index0, index1);
    }

    /**
     * @see javax.swing.DefaultListSelectionModel#setLeadSelectionIndex(int)
     */
    public void setLeadSelectionIndex(int newLead) {
        int lead = getLeadSelectionIndex();
        int anchor = getAnchorSelectionIndex();

        // With no current lead or with newLead -1 the count is left as it is.
        if ((lead != -1) && (newLead != -1)) {

            if (isSelectedIndex(anchor)) { // extending
                // if lead and newLead are on opposite sides of anchor
                if ((anchor - lead) * (anchor - newLead) < 0) {
                    // The old range, with the lead moved one row toward the anchor, is uncounted
                    // first; anchor 5 and lead 2 uncount rows 3 to 5.
                    lead = getLeadIndex(getLeadSelectionIndex(), getAnchorSelectionIndex());
                    int min = Math.min(getAnchorSelectionIndex(), lead);
                    int max = Math.max(getAnchorSelectionIndex(), lead);
                    decrementSelectedRows(min, max);
                }
                int deltaCount = Math.abs(newLead - anchor);
                int min = Math.min(newLead, anchor);
                int max = incrementSelectedRows(anchor, newLead, false);
                // diff is how many rows the limit cut off, and the new lead is pulled back by that
                // much. Anchor 10, newLead 20, counting stopped at 15: deltaCount 10, max - min 5,
                // newLead becomes 15.
                int diff = deltaCount - (max - min);
                if (diff != 0) {
                    if (newLead == min) {
                        newLead += diff;
                    } else {
                        newLead -= diff;
                    }
                }
            } else { // subtracting
                // An unselected anchor means the drag is deselecting, so rows between anchor and
                // newLead still selected are uncounted before super changes them.
                decrementSelectedRows(anchor, newLead);
            }
        }
        super.setLeadSelectionIndex(newLead);
    }
    
    /** 
     * @see javax.swing.DefaultListSelectionModel#setSelectionInterval(int, int)
     */
    public void setSelectionInterval(int index0, int index1) {
        // The whole selection is replaced, so the count restarts at zero and every row in the
        // range counts.
        mySelectedRowCount = 0;
        int min = Math.min(index0, index1);
        int max = incrementSelectedRows(index0, index1, true);
        // A backward range is mirrored so it still starts at index0. With index0 20, index1 10 and
        // a limit of 5, max is 14 and rows 20 down to 16 are selected.
        if (index0 > index1) {
            super.setSelectionInterval(index0, min + (index0 - max));
        } else {
            super.setSelectionInterval(min, max);
        }
    }

    /**
     * This method forces clean up of all cached data, it in theory 
     * shouldn't be needed but just keep it here to prevent any future problem
     * with sync.
     */
    private void clearCachedData() {
        // Both caches are rebuilt on demand from the current table selection.
        mySelection = null;
        myNodes = null;
    }

    /** Decrements list of selected rows. Updates <code>mySelectedRowCount</code>
     */
    private void decrementSelectedRows(int index0, int index1) {
        if ((index0 != -1) && (index1 != -1)) {
            int min = Math.min(index0, index1);
            int max = Math.max(index0, index1);
            for (int i = min; i <= max; i++) {
                if (isSelectedIndex(i)) {
                    mySelectedRowCount--;
                }
            }
            assert (mySelectedRowCount >= 0) : "selected rows >= 0";
        }
    }

    /** Method which helps you to emulate real selection value change 
     * when containing model is not expected to changed as anchor selection.
     * <p>Note: this method should be called only at during and in condition
     * that we are sure it's safe to call anchor selection.
     */
    private int getLeadIndex(int leadIndex, int anchorIndex)
    {
        // Moves the lead one row toward the anchor; if they are equal it stays.
        int index_ret = leadIndex;
        if (leadIndex < anchorIndex)
        {
            index_ret++;
        }
        else if (leadIndex > anchorIndex)
        {
            index_ret--;
        }
        return index_ret;
    }

    /** Increments list of selected rows. Updates <code>mySelectedRowCount</code>
     * @param countAll define whether method should count for all items or whether
     * count only not yet selected.
     */
    private int incrementSelectedRows(int index0, int index1, boolean countAll) {
        // Returns the last row counted, or min - 1 when the limit allows none; if either index is
        // -1 the larger index is returned unchanged.
        int max = Math.max(index0, index1);
        // quick cleanup check
        if ((index0 != -1) && (index1 != -1)) {
            int min = Math.min(index0, index1);
            // forward counting
            int i = min;
            // The count never goes past CustomSettings.getMaxSelection(); counting stops at the
            // limit, even in the middle of the range.
            while ((mySelectedRowCount < CustomSettings.getMaxSelection()) && 
                   (i <= max)) {
                if (countAll || (!isSelectedIndex(i)))  mySelectedRowCount++;
                i++;
            }
            max = i - 1;
            // Here we have to take into account that bit set don't preserve
            // order as it was created. So if we start counting from bottom
            // we have e.g selection!=count, 
            // but we have count <= countPossible always.
        }
        assert (Math.min(CustomSettings.getMaxSelection(), 
                myTable.getRowCount() + 1) >= mySelectedRowCount) : 
                   "selected " + mySelectedRowCount +" rows, more than possible";
        return max;
    }

    /** Method which check request, if provided and not interrupted. If request
     * is null then return false.
     */
    private boolean isInterrupted(SwingRequest request) {
        // A null request means a direct call, which is never treated as interrupted.
        return ((request != null) && request.isInterrupted());
    }

    /** Makes nodes out of entites, very expensive method. It shouldn't be call 
     * directly but via forked swing request utility.
     */
    private Node[] makeSelectedNodes(EntityList entities, SwingRequest request) 
                                                            throws AgentException {
        String message = NbBundle.getMessage(EntityTableSelectionModel.class, 
                                             "EntityTableSelectionModel.preparingSelection");
        // The handle is null when progress reporting is off; the ProgressSupport methods accept a
        // null handle.
        ProgressHandle handle = myProgressSupport.startProgress(message, entities.size());
        try {
            int progress = 0;
            List nodes = new ArrayList(entities.size());
            EntityIterator fetched = DomainModel.getDefault().loadEntities(entities);
            // On interrupt the loop stops and the partial array is returned; finished() then
            // ignores it.
            while (fetched.hasNext() && !isInterrupted(request)) {
                nodes.add(ServiceRegistryNodeCache.getDefault().getNode(fetched.next()));
                message = NbBundle.getMessage(EntityTableModel.class,
                                              "EntityTableSelectionModel.loading",
                                              new Integer(progress));
                myProgressSupport.reportProgress(handle, message, progress++);
            }
            fetched.release();
            return (Node[]) nodes.toArray(new Node[nodes.size()]);
        } finally {
            myProgressSupport.finishProgress(handle);
        }
    }

    /** Overwritten part, so all sub classes will behave nicely and so 
     * we'll be aware of any selection change which can happen.
     * 
     * @see javax.swing.event.EventListenerList
     */
    protected void fireValueChanged(int firstIndex, int lastIndex, boolean isAdjusting) {
        // Any selection change drops the caches before listeners or a new request read them.
        clearCachedData();
        // Only a non-adjusting change starts node building. The copy taken now stays fixed while
        // the request runs in the background.
        if (!isAdjusting) {
            // prevent colateral damage
            final EntityList selected = getSelectedEntities(true);
            // we need to finish at a good one, not at a current one
            myRequest = new SwingRequest() {
                protected Object construct() throws InterruptedException, AgentException {
                    return makeSelectedNodes(selected ,this);
                }
                protected void finished() {
                    if (!isInterrupted()) {
                        try {
                            myNodes = (Node[]) get();
                            // Listeners get the non-adjusting event only after the nodes are
                            // ready, so getSelectedNodes returns the prebuilt array.
                            EntityTableSelectionModel.super.fireValueChanged(firstIndex, lastIndex, false);
                        } catch (Exception e) {
                            Exception e1 = e;
                            // If the failure comes wrapped in InvocationTargetException, its cause
                            // is reported instead.
                            if (e1 instanceof InvocationTargetException) {
                                e1 = (Exception) e1.getCause();
                            }
                            ErrorManager.getDefault().getInstance("com.nokia.oss.desexp")
                                    .notify(ErrorManager.EXCEPTION, e1);
                        }
                    } // otherwise we have been interrupted so just stop processing
                }
            };
            myRequestQueue.enqueue(myRequest);
        } else if (myRequest != null) {
            myRequest.interrupt();
            myRequest = null;
        }
        // Listeners always get isAdjusting true here; the final event comes later from finished().
        super.fireValueChanged(firstIndex, lastIndex, true);
    }

    /** Returns list of selected Entities. If arguments is true returns deep
     * clone of selected entities (data attached are shallow cloned as well)
     */
    EntityList getSelectedEntities(boolean clone) {
        // Reads the table, so it must run on the AWT event thread.
        assert (SwingUtilities.isEventDispatchThread()) : "Method must be called on AWT Event thread";
        if (mySelection == null) { // most like just cause of cache invalidation
            mySelection = new EntityList(((EntityTableModel) myTable.getModel()).getType());
            if (!isDisposed()) {
                int[] selection = myTable.getSelectedRows();
                for (int i = 0; i < selection.length; i++) {
                    // Rows at or beyond the current row count are skipped.
                    if (selection[i] < myTable.getRowCount()) {
                        // row can be set incorrectly, during the data load
                        mySelection.add(((EntityTableModel) myTable.getModel()).getEntity(selection[i]));
                    }
                }
            }
        }
        // With clone false the cached list itself is returned, so changes to it change the cache.
        return clone ? new EntityList(mySelection): mySelection;
    }

    /** Helper method to set selection title of the progress bar.
     */
    void setProgressTitle(String title) {
        // Reporting is turned off when the title equals EntityTable.NO_PROGRESS; the title is
        // still stored.
        if (EntityTable.NO_PROGRESS != null) {
            myProgressSupport.setReportingProgress(!EntityTable.NO_PROGRESS.equals(title));
        }
        myProgressSupport.setTitle(title);
    }
}
