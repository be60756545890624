package com.nokia.oss.desexp.explor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JTable;

import org.openide.ErrorManager;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.windows.TopComponent;

/**
 * TreeTableShiftEndOrPageDownSelectionAction, keyboard action, 
 * makes possible to select maxSize-1 amount of items downward from topmost selection.
 1st selected item is already selected, hence -1.
 */
public class TreeTableShiftEndOrPageDownSelectionAction extends AbstractAction {

    /* (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent e) {
        selectShiftEndOrPageDown();
    }

    private void selectShiftEndOrPageDown() {
    	// The cast assumes that the active explorer shows an EntityTreeTableView.
    	DomainEntityExplorer explorer = getActiveExplorer();
        EntityTreeViewIF view = explorer.getView();
        JTable table = ((EntityTreeTableView)view).getOutline();
        
        if (table != null) {
            // getSelectedRow returns the lowest selected index, so the range grows downward from
            // the topmost selected row.
            int selectedRowIndex = table.getSelectedRow();
            if (selectedRowIndex < 0) {
                return;
            }
            
            // The start row is already selected, hence minus one. Example: a maximum of 100 and
            // row 10 give the rows 10..109, clipped to the last row of the table.
            int maxSelectionAllowedRowIndex = CustomSettings.getMaxSelection()-1;

            int targetSelectionRowIndex = selectedRowIndex + maxSelectionAllowedRowIndex;
            if (targetSelectionRowIndex > table.getRowCount()-1) {
                targetSelectionRowIndex = table.getRowCount()-1;
            }
            
        	// The start row is passed first, so it stays the anchor of the selection.
        	table.setRowSelectionInterval(selectedRowIndex, targetSelectionRowIndex);
        }
    }

    /**
     * Enabled only when the active explorer has root nodes and is not loading objects.
     * @see javax.swing.AbstractAction#isEnabled()
     */
    public boolean isEnabled() {
        boolean nodesVisible = false;
        try {
            DomainEntityExplorer explorer = getActiveExplorer();
            if (explorer == null) {
                return nodesVisible;
            }
            
            String type = explorer.getCurrentType();
            
            // Disabled while objects are being loaded
            if (!type.equals(DomainEntityExplorer.objectType) || !explorer.isLoading() ) {
                Node context = getRootContextNode(explorer);
                Children roots = context.getChildren();
                nodesVisible = isNodesVisible(roots);
            }            
        }
        catch (Exception e) {
            ErrorManager.getDefault().getInstance("com.nokia.oss.desexp").notify(ErrorManager.INFORMATIONAL,e);
        }
        return nodesVisible;
    }
    
    
    /**
     * Check if any root nodes available. 
     * 
     * @param roots
     * @return true if there are one or more root nodes
     */
    protected boolean isNodesVisible(Children roots) {
        return roots.getNodesCount() > 0;
    }

    /**
     * Get root context node
     * 
     * @param explorer
     * @return root node
     */
    protected Node getRootContextNode(DomainEntityExplorer explorer) {
        return explorer.getExplorerManager().getRootContext();
    }
    
    /**
     * Get the active explorer
     * 
     * @return the active explorer
     */
    protected DomainEntityExplorer getActiveExplorer() {
        TopComponent activeTool = org.openide.windows.TopComponent.getRegistry().getActivated();
        // Returns null when the activated component is not a DomainEntityExplorer.
        return (activeTool instanceof DomainEntityExplorer) ? ((DomainEntityExplorer)activeTool) : null;        
    }
}
