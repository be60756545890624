package com.jalrorio.oss.fm.mofd.objectstatus.tool.action;

import com.jalsalor.widgets.table.PSortableTableModel;
import com.jalsalor.widgets.treetable.TreeTable;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.model.ObjectStatusTreeNode;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.util.ObjectStatusHelper;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.view.ObjectStatusTreeTable;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.openide.util.NbBundle;

/**
 * This Swingworker class is responsible for updating the selection in the treetable 
 * Its dispatcher will set the tree path and also set the corresponding tableRow using Invoke later
 *
 */
public class FindInSelectionSwingWorker extends SwingWorker<Object, Object> {
    
    /**
     * Reference of the treetable
     */
    private TreeTable treeTable;
    
    /**
     * Variable used to check whether the obj is found or not.
     */
    private boolean objectFound = false;
    
    /**
     * the list of treeNodes pointing towards the path of the user selected object 
     */
    private List<ObjectStatusTreeNode> pathList;
    
    /**
     * the DN of the user selected object
     */
    private String selectedDN;
    
    private  static final Logger LOGGER = Logger.getLogger(FindInSelectionSwingWorker.class.getName());
    
    /**
     * Constructor 
     * @param treeTable Reference of the tree table 
     * @param selectedDN DN of the user selected object
     * @param pathList List of treeNodes pointing towards the path of the user selected object 
     */
    public FindInSelectionSwingWorker(final TreeTable treeTable, final String selectedDN,
                                      final List< ObjectStatusTreeNode> pathList)
    {
    	// The caller's list is stored as is, not copied, so changing it before process runs
    	// changes the path that gets selected.
    	this.treeTable = treeTable;
    	this.selectedDN = selectedDN;
    	this.pathList = pathList;
        
    }
    
    /**
     * Publishes a dummy value so that the selection is updated in process on the event dispatch thread
     * 
     */
	@Override
    protected Object doInBackground() {
        // No work is done off the event dispatch thread. The single publish only serves to get
        // process scheduled there, and done does not read the returned value.
        final Object dummyObject = new Object();
        publish(dummyObject);        
        return dummyObject;
    }
	
	/**
	 * Runs on the event dispatch thread, so the tree and table can be changed directly here.
	 */
	@Override
	protected void process(final List<Object> chunks) {
	
		// If no child matches, the path ends at the parent, so the parent row is selected.
		final TreePath treePath = getTreePathOfSelected();
		// Set the selection , convert into vis index and then highlight the row in UI      
		final JTree tree = this.treeTable.getTree();
		tree.setSelectionPath(treePath);
		// The tree row is in model order and the table may be sorted, so it is mapped to its
		// sorted index. The table model must be a PSortableTableModel or this cast fails.
		final int tableRow = ((PSortableTableModel) this.treeTable.getModel()).getSortedIndex(tree.getRowForPath(treePath));
		// The runnable is queued behind any events already pending, so the table row is added
		// after the tree selection change has been handled.
		SwingUtilities.invokeLater(getRunnable(tableRow));
	}
	
   /** 
     * runnable to run on the dispatcher thread. It selects the given table row 
     * @param tableRow table row of the selected tree node
     * @return runnable that runs on event dispatcher
     */
    Runnable getRunnable(final int tableRow)
    {
    	// The tree table must be an ObjectStatusTreeTable, or run throws ClassCastException on the
    	// dispatch thread.
    	return new Runnable(){
    		public void run()
    		{
    			((ObjectStatusTreeTable)(FindInSelectionSwingWorker.this.treeTable)).addSelectionInterval(tableRow);
	        }
    	};
    }
	
	/**
	 *  Notifies that the action has completed and reports whether the object was found
	 */
	@Override
	protected void done() {
		// Fired before the found or not-found report. Old and new values differ, so listeners are
		// notified on every completion.
		this.treeTable.firePropertyChange("findInActionCompleted", false, true);
		if (!this.objectFound) 
		{
			// objectFound is set only in getTreePathOfSelected during process, so it stays false
			// whenever no child matched.
			LOGGER.log(Level.WARNING, "The selected object {0} is not found under {1}",new Object[]{this.selectedDN,this.pathList});
			final String objNotFound = NbBundle.getMessage(FindInSRANAction.class,
					"FindInSRANAction.ObjectNotFound",this.selectedDN,this.pathList);
        	
        	 ObjectStatusHelper.notifyError(NbBundle.getMessage(FindInSRANAction.class, "FindInSRANAction.FailureMsg", objNotFound),
 		            1);
		}
		else
		{
			LOGGER.log(Level.INFO, "The selected object {0} is found under {1}",new Object[]{this.selectedDN,this.pathList});
		}
	}

	/**
	 * @return tree path of selected node
	 */
	private TreePath getTreePathOfSelected()
	{
	    final TreeModel treeModel = this.treeTable.getTreeModel();
	    // An empty pathList makes this throw IllegalArgumentException, because a TreePath needs at
	    // least one element.
	    TreePath treePath = getTreePath();
	    //the last node of the given path is the parent of the selected object
	    final ObjectStatusTreeNode node = (ObjectStatusTreeNode)treePath.getLastPathComponent();

		// Only direct children of the parent are compared, and the first match wins.
		for(int j = 0; j < treeModel.getChildCount(node) ; ++j)
	    {
	    	ObjectStatusTreeNode dnNode = ((ObjectStatusTreeNode)treeModel.getChild(node, j));
	    	// only the last part of the DN after '%' identifies the child
	    	final String leafDn = this.selectedDN.substring(this.selectedDN.lastIndexOf('%') + 1);
	    	// For selectedDN "a%b%c", leafDn is "c". A DN with no '%' gives lastIndexOf -1, so the
	    	// whole DN is compared.
	    	if(dnNode.getGuiObject().getDN().equals(leafDn))
	    	{
	    		this.objectFound = true;
	    		// pathByAddingChild returns a new path and leaves pathList unchanged.
	    		treePath = treePath.pathByAddingChild(dnNode);
	    		break;
	    	}
	    }
		return treePath;
	}

	/**
	 * @return tree path built from the given list of nodes
	 */
	TreePath getTreePath()
	{
		// construct the tree path
		return new TreePath(this.pathList.toArray(new Object[this.pathList.size()]));
	}
}
