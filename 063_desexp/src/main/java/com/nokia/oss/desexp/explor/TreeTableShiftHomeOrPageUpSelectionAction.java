package com.nokia.oss.desexp.explor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JTable;

import org.openide.ErrorManager;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.windows.TopComponent;

/**
 * TreeTableShiftHomeOrPageUpSelectionAction, keyboard action,
 * makes possible to select maxSize-1 amount of items upward from bottom most selection.
 1st selected item is already selected, hence -1.
 */
public class TreeTableShiftHomeOrPageUpSelectionAction extends AbstractAction {

    /* (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent e) {
        selectShiftHomeOrPageUp();
    }

    private void selectShiftHomeOrPageUp() {
        DomainEntityExplorer explorer = getActiveExplorer();
        EntityTreeViewIF view = explorer.getView();
        // The cast assumes that the active explorer shows an EntityTreeTableView.
        JTable table = ((EntityTreeTableView)view).getOutline();
        
        if (table != null) {
            // getMaxSelectionIndex returns the bottom-most selected index; the range runs upward from that
            // row.
            int selectedRowIndex = table.getSelectionModel().getMaxSelectionIndex();
            if (selectedRowIndex < 0) {
                return;
            }
            
            // The start row is already selected, hence minus one. Example: a maximum of 100 and
            // row 150 give the rows 150..51, while row 30 is clipped to 0..30.
            int maxSelectionAllowedRowIndex = CustomSettings.getMaxSelection()-1;

            int targetSelectionRowIndex = selectedRowIndex - maxSelectionAllowedRowIndex;
            if (targetSelectionRowIndex < 0) {
            	targetSelectionRowIndex = 0;
            }
            
            // The start row is passed first, so it stays the anchor even though it is the larger
            // index.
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
