package com.nokia.oss.monfmt.fmtevl.util;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.monfmc.fmclie.util.ClientUtilities;
import com.nokia.oss.monfmt.fmtevl.ToolLogger;

import java.awt.Dialog;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.DefaultListSelectionModel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.netbeans.swing.etable.ETable;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.NbBundle;

/**
 * Selection model for an ETable that caps the number of selected rows at maxLimit. It also listens
 * to the column selection model and records the name of the selected column as the anchor
 * attribute.
 */
public class DefaultObjectListSelectionModel extends DefaultListSelectionModel
						implements ObjectListSelectionModel, ListSelectionListener {

    private static final long serialVersionUID = 1L;

    private ETable myTable; // reference to the table on which selection has to be made

    private String myAnchorAttribute; // anchor attribute that has been selected by user

    private static final int DEFAULT_MAX_SELECTABLE_ALARMS = 10000;
    
    /**
     * Read once when the class loads and shared by all instances. It falls back to 10000 when the
     * preference is not set.
     */
    private static final int maxLimit = ClientUtilities.getPrefIntValue("/com/nokia/oss/monfmt", "AlarmSelectableLimit",
                                                                        DEFAULT_MAX_SELECTABLE_ALARMS);
    private Dialog myDialog;
    
    public DefaultObjectListSelectionModel(ETable table) {
        super();
        myTable = table;
    }

    /**
     * Returns a collection on the set of model objects that are visually selected, for
     * this we walk from the minimum to the maximum selection index and check which rows
     * of the currently displayed table are selected.  For each selected row we retrieve
     * the associated model object before adding it into a list to return
     * back to the calling client.
     */
    public List getSelectedObjects() {

        List objects = new ArrayList();
        // An empty selection yields an empty list, never null.
        if (isSelectionEmpty())
            return objects;

        int minIndex = getMinSelectionIndex();
        int maxIndex = getMaxSelectionIndex();

        ETableModel tableModel = ((ETableModel)myTable.getModel());

        int i = -1;
        for (i=minIndex; i<=maxIndex; i++) {
            if (isSelectedIndex(i)) {
                // Selection indexes are view rows, so each one is converted to its model row to
                // follow sorting or filtering. Rows with no model row (-1) are skipped.
                int modelRow = myTable.convertRowIndexToModel(i);
                if (modelRow != -1) {
                    ModelObject model = tableModel.getObjectByIndex(modelRow);
                    if (model != null)
                        objects.add(model);
                }
            }
        }

        return objects;
    }

    /**
     * @return The list of selected rows objects key 
     */
    public List<DomainEntityKey> getSelectedObjectsKey() {
        List<ModelObject> selectedObjs = getSelectedObjects();
        List<DomainEntityKey> selectedObjsKey = new ArrayList<DomainEntityKey>();

        for(ModelObject modelObj : selectedObjs) {
            selectedObjsKey.add(modelObj.getKey());
        } // end for

        return selectedObjsKey;
    } // end getSelectedObjectsKey

    /**
     * Returns the currently selected model object.  Ideally this should be called when
     * the user has selected a single row from the table.
     */
    public ModelObject getSelectedObject() {

        Collection objects = getSelectedObjects();
        // Returns the selected object with the lowest view index, or null when nothing is
        // selected.
        return (ModelObject)(objects.size()>0 ? objects.iterator().next() : null);
    }

    public String getAnchorAttribute() {
        return myAnchorAttribute;
    }

    /**
     * After the user has selected a column in the table by clicking a cell
     * we retrieve the column title via the source as a list selection model
     * and query the table model for the selected minimum column index.
     */
    public void valueChanged(ListSelectionEvent e) {

        // Events fired while the user is still dragging are ignored, so only the final column
        // selection sets the anchor.
        if (e.getValueIsAdjusting())
            return;

        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
        if (!lsm.isSelectionEmpty()) {

			// When several columns are selected, the one with the lowest index is taken.
			int selectedCol = lsm.getMinSelectionIndex();
			setAnchorAttribute(myTable.getColumnName(selectedCol));			// this is the anchor attribute
			ToolLogger.getTraceLog().finer("Column "+selectedCol+" is now selected and contains "+getAnchorAttribute());
        } else {
            setAnchorAttribute(null);
        }
    }

    public void setAnchorAttribute(String anchorAttribute) {
        myAnchorAttribute = anchorAttribute;
    }

    public void addSelectionInterval(int index0, int index1) {
        int ll = Math.min(index0, index1);
        int ul = Math.max(index0, index1);
        // The whole interval size is added to the current count, including rows that are already
        // selected. With 9,995 selected, adding 10 rows gives 10,005, so the add is rejected even
        // if the rows overlap.
        boolean reached = isMaxSelectionReached(ll, ul, getPrevSelectedCount());
        // The add is all or nothing; a partial interval is never added.
        if(!reached) {
            super.addSelectionInterval(index0, index1);
        }
                               
    }

    public void setSelectionInterval(int index0, int index1) {

        int ll = Math.min(index0, index1);
        int ul = Math.max(index0, index1);
        int totRowsSelected =  ul - ll + 1;
        // An oversized interval is clipped to maxLimit rows, counted from index0 toward index1.
        // With the limit at 10000, (0, 14999) becomes (0, 9999) and (20000, 0) becomes (20000,
        // 10001).
        if(totRowsSelected <= maxLimit) {
            super.setSelectionInterval(index0, index1);
        } else {
            if(index0 > index1) {
                super.setSelectionInterval(index0, index0-(maxLimit-1));
            } else {
                super.setSelectionInterval(index0, index0+maxLimit-1);
            }
        }
    }

    public int getMaxSelectionLimit() {
        return maxLimit;
    }

    /**
     * The new count is estimated from the change in size of the anchor-to-lead span. Anchor 10
     * with lead 20 spans 11 rows; lead 30 spans 21, a diff of 10. With 9,995 rows selected this
     * gives 10,005, above the limit, so the lead stays where it was and the user is notified.
     */
    public void setLeadSelectionIndex(int newLeadIndex) {
        int prevLeadIndex = getLeadSelectionIndex();
        int anchor = getAnchorSelectionIndex();
        int diff = 0;
        boolean setLeadIndex = true;
        ToolLogger.getTraceLog().finest("Prev Lead index:"+prevLeadIndex +" Anchor:"+anchor);
        // A lead of -1 on either side means no range is being extended, so no check is made.
        if((prevLeadIndex != -1) && (newLeadIndex != -1)) {
            
            int prevSelectedCount = getPrevSelectedCount();
            int min = Math.min(anchor, prevLeadIndex);
            int max = Math.max(anchor, prevLeadIndex);
            int prevSetCount = (max - min) + 1;
            min = Math.min(anchor, newLeadIndex);
            max = Math.max(anchor, newLeadIndex);
            int newSetCount = (max - min) + 1;
            diff = Math.abs(newSetCount - prevSetCount);

            ToolLogger.getTraceLog().finest("prevSetCount :"+prevSetCount +
                                            "newSetCount"+newSetCount +
                                            "Diff :"+Math.abs(diff));

            //Here the new count is calculated and checked against the max limit. If the new count >
            //max limit then the lead index is not changed and the user is notified.
            int newCount=0;

            if(newSetCount < prevSetCount) {//Previously the number of rows selected must have been reduced
                newCount = prevSelectedCount -  diff;
            } else {
                newCount = prevSelectedCount + diff;
            }

            if(newCount > maxLimit) {
                setLeadIndex = false;
                displayNotification();
            }
        }

        if(setLeadIndex) {
            super.setLeadSelectionIndex(newLeadIndex);
        }
    }

    /**
     * The dialog is built once and kept for later calls. Because it is modal, show() blocks until
     * the user closes it.
     */
    private synchronized void displayNotification() {
        String message = NbBundle.getMessage(DefaultObjectListSelectionModel.class,
                                             "MaxSelectionReachedError",
                                               Integer.toString(maxLimit));
        if(myDialog != null) {
                myDialog.dispose();
        } else {
                DialogDescriptor dd = new DialogDescriptor(
                null, // message is set below
                NbBundle.getMessage(NotifyDescriptor.class, "NTF_InformationTitle"), // title
                true, // modal
                new Object[] {NotifyDescriptor.OK_OPTION}, // options
                NotifyDescriptor.OK_OPTION, // initial value
                DialogDescriptor.DEFAULT_ALIGN,
                null, // helpCtx
                null 
                );

                dd.setMessage(message);
                dd.setMessageType(NotifyDescriptor.INFORMATION_MESSAGE);

                myDialog = DialogDisplayer.getDefault().createDialog(dd);
                myDialog.setSize(new java.awt.Dimension(303, 201));
        }
        myDialog.show();
    }

    private boolean isMaxSelectionReached(int index0, int index1, int count) {
        int iCount = count;

        // Adds index1 - index0 + 1 to count when index1 >= index0. Reaching exactly maxLimit is
        // still allowed.
        for ( int i = index0; i <= index1; i++) {
            iCount++;
        }

        ToolLogger.getTraceLog().finest("New Count:"+iCount  + " maxLimit:"+maxLimit);
        if ( iCount > maxLimit ) {
            return true;
        }
        
        return false;
    }

    /**
     * Scans every index from min to max, so the cost grows with the width of the span, not with
     * the number of selected rows. Returns 0 for an empty selection.
     */
    private int getPrevSelectedCount() {
        int count = 0;
        int minIdx = getMinSelectionIndex();
        int maxIdx = getMaxSelectionIndex();
        ToolLogger.getTraceLog().finest("Previously MinIdx:"+minIdx + " MaxIdx:"+maxIdx);

        if((minIdx != -1) && (maxIdx != -1)) {
            for(int i=minIdx;i<=maxIdx; i++) {
                if(isSelectedIndex(i)) {
                    count++;
                }
            }
        }
        ToolLogger.getTraceLog().finest("Previous selected rows:"+count);
        return count;
    }
}
