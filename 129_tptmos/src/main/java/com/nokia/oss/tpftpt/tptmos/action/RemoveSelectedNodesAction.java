/*
 * Removes the selected rows of an entity table from a working set model, then selects a row near
 * where the removed ones were. createContextAwareInstance finds a MoSearchTool in the lookup and
 * builds an instance bound to that tool's static panel table and model; the no-argument
 * constructor leaves both null. actionPerformed and isEnabled read the table only on the Swing
 * event thread: the first re-posts itself with invokeLater, the second blocks with invokeAndWait.
 * dispose clears both references.
 */
package com.nokia.oss.tpftpt.tptmos.action;

import com.nokia.oss.desexp.explor.table.EntityTable;
import com.nokia.oss.desexp.explor.table.EntityTableModel;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityList;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.tpftpt.tptmos.model.WorkingSetModel;
import com.nokia.oss.tpftpt.tptmos.view.MoSearchTool;
import com.jalrorio.oss.fm.model.ObjectKey;

import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.SwingUtilities;

import org.openide.ErrorManager;
import org.openide.util.ContextAwareAction;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

/**
 * Removes selected nodes from the tool preview in Working set side and adjusts the underlying working set.
 */
public class RemoveSelectedNodesAction extends AbstractAction implements ContextAwareAction {
    private static final long serialVersionUID = 1L;

    private static final String ACTION_NAME = NbBundle.getMessage(RemoveSelectedNodesAction.class, "RemoveSelectedNodesAction.popupName");

    private WorkingSetModel myModel;

    private EntityTable myTable;

    public RemoveSelectedNodesAction(EntityTable table, WorkingSetModel model) {
        super(ACTION_NAME);
        myTable = table;
        myModel = model;
        // isEnabled is evaluated now, on the calling thread's path: directly on the event thread,
        // or by blocking through invokeAndWait from any other thread.
        this.setEnabled(isEnabled());
    }

    public RemoveSelectedNodesAction() {
        super(ACTION_NAME);
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        // Off the event thread the same event is re-posted and this call returns at once, so the
        // table and model are touched only on the event thread.
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    actionPerformed(e);
                }
            });
        } else {
            // get a list of most recent selected entries and process them. 
            EntityList selection = myTable.getSelectedEntities();
            // Keys are removed from this list inside the loop, and the list is written back to the
            // model once, after the loop.
            List keyList = myModel.getObjectKeyList();
            EntityIterator iter = selection.iterator();
            // Taken before removal, because the rows below shift up afterwards. Example: five rows
            // with rows 2 and 3 selected gives index 2, which after removal is the former row 4.
            int firstSelectedRowIndex = myTable.getSelectedRow();
            while (iter.hasNext()) {
                DomainEntityKey selected = iter.next().getKey();
                // Selected entries whose key is not a MofKey are left in place.
                if (selected instanceof MofKey) {
                    MofKey moKey = (MofKey) selected;
                    // A new ObjectKey is built from the gid and distinguished name, so the removal
                    // depends on ObjectKey equality to match the stored entry.
                    ObjectKey removedMoKey = new ObjectKey(moKey.getGid(), moKey.getDistinguishedName());
                    //remove the moKey from the existing list and update the model.
                    keyList.remove(removedMoKey);
                    myModel.removeMO(removedMoKey);

                }

            }

            myModel.setMoKeyList(keyList);
            // Make sure the next row to the last selected row is selected.
            setRowSelection(firstSelectedRowIndex);

        }
    }

    private void setRowSelection(int firstSelectedRowIndex) {
        // Select the next available row.
        if (getRowCount() > 0) {
            EntityTableModel entityModel = (EntityTableModel) myTable.getModel();
            // If the removed rows were at the end, the index equals the new row count and is moved
            // to the last row. Example: five rows, rows 3 and 4 removed, index 3 and count 3, so
            // row 2 is selected.
            if (getRowCount() == firstSelectedRowIndex) {
                //last row is removed, select the last item.
                firstSelectedRowIndex = getRowCount() - 1;
            }
            DomainEntity entities = entityModel.getEntity(firstSelectedRowIndex);
            EntityCollection list = getEntityList(entities);

            myTable.setSelectedEntities(list);
        }
    }

    private int getRowCount() {
        return myTable.getRowCount();
    }

    /**
     * Wraps the single entity in an EntityList, because setSelectedEntities takes an
     * EntityCollection.
     */
    EntityList getEntityList(DomainEntity entities) {
        return new EntityList(entities);
    }

    /**
     * Releases the table and model references.
     */
    public void dispose() {
        myTable = null;
        myModel = null;
    }

    @Override
    public boolean isEnabled() {

        // Enabled only when the table has rows and its selection is not empty.
        if (SwingUtilities.isEventDispatchThread()) {
            // Enable if we have something to remove and something is selected
            return myTable.getModel().getRowCount() > 0 && !myTable.getSelectionModel().isSelectionEmpty();
        } else {

            // The one-element array lets the anonymous Runnable hand its result back. Both sides
            // lock on it, so the waiting thread sees the value written on the event thread.
            final boolean[] enable = new boolean[1];

            try {
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        synchronized (enable) {
                            enable[0] = isEnabled();
                        }
                    }
                });
            } catch (Exception e) {
                // If invokeAndWait fails, the error is reported at informational level and
                // enable[0] keeps its default false, so the action reads as disabled.
                ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt").notify(ErrorManager.INFORMATIONAL, e);
            }

            synchronized (enable) {
                return enable[0];
            }
        }
    }

    @Override
    public Action createContextAwareInstance(final Lookup actionContext) {
        // Each context gets a fresh instance, built from the MoSearchTool found in that lookup.
        MoSearchTool tool = actionContext.lookup(MoSearchTool.class);
        EntityTable table = tool.getEditor().getStaticPanel().getTable();
        return new RemoveSelectedNodesAction(table, tool.getModel());
    }

}
