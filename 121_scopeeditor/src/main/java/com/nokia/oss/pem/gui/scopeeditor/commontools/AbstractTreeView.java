/*
 * Hosts a NetBeans bean tree view in a Swing component that is also the explorer manager provider,
 * so the tree view finds its manager by looking up its parent components. Subclasses call
 * createNBTree with a root node to attach the tree, then hook selection listeners and drag
 * gestures onto the inner JTree. The manager and tree view are built once per instance and shared
 * by all methods. Activation and deactivation toggle the manager's explorer actions.
 */
package com.nokia.oss.pem.gui.scopeeditor.commontools;

import com.nokia.oss.pem.gui.PEMDataModel;

import java.awt.BorderLayout;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragGestureRecognizer;
import java.awt.dnd.DragSource;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.swing.JComponent;
import javax.swing.border.LineBorder;
import javax.swing.event.TreeSelectionListener;

import org.netbeans.api.enode.ExtensibleNode;
import org.openide.explorer.ExplorerManager;
import org.openide.explorer.ExplorerUtils;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

public abstract class AbstractTreeView extends JComponent implements ExplorerManager.Provider{

	/**
	 * Default serial UID
	 */
	private static final long serialVersionUID = 1L;
	private final ExplorerManager manager;
	protected final ExtendedBeanTreeView treeView;
	protected ExtensibleNode rootNode = null;
	private DragGestureRecognizer dragGestureRecognizer = null;
    {
    	// Runs before either constructor body, so both constructors share the same manager and
    	// tree view, and the fields can stay final.
    	manager = new ExplorerManager();
    	treeView = new ExtendedBeanTreeView();
    }
    
	public AbstractTreeView(String name) {
		super();
		setLayout(new BorderLayout());
		treeView.setTreeName(name);
	}
	
	public AbstractTreeView() {
		super();
		setLayout(new BorderLayout());
	}
	
	/**
	 * Shows the given node as the root of the tree view inside this JComponent
	 * @param root
	 */
	public void createNBTree(ExtensibleNode root){
		rootNode = root;
		treeView.setRootVisible(true);
		treeView.setBorder(LineBorder.createBlackLineBorder());
		// Setting the root context is what fills the view; the view reads its nodes from this
		// manager, not from rootNode.
		manager.setRootContext(root);
		treeView.setDropTarget(true);
        add(treeView,BorderLayout.CENTER);
	}
	
	
	/**
	 * Returns explorer manager of this JComponent
	 * @return ExplorerManager object associated with this JComponent
	 */
    public ExplorerManager getExplorerManager() {
        return manager;
    }
    
    /**
     * Associate a TreeSelectionListener to the tree.
     * @param treeSelectionListener
     */
    public void addTreeSelectionListener(TreeSelectionListener treeSelectionListener){
    	treeView.getJTree().addTreeSelectionListener(treeSelectionListener);
    }
    
    /**
     * Removes the TreeSelectionListener
     * @param treeSelectionListener
     */
    public void removeTreeSelectionListener(TreeSelectionListener treeSelectionListener){
    	treeView.getJTree().removeTreeSelectionListener(treeSelectionListener);
    }
    
    /**
     * Adds DragGestureListener to this tree
     * @param dgl
     */
    public void addDragGestureListener(DragGestureListener dgl) {
    	DragSource ds = DragSource.getDefaultDragSource();
    	// Each call makes a fresh recognizer and replaces the stored one, so
    	// removeDragGestureListener only reaches listeners on the most recent recognizer.
    	dragGestureRecognizer = ds.createDefaultDragGestureRecognizer(treeView, DnDConstants.ACTION_COPY_OR_MOVE, dgl);
    }
    
    public void removeDragGestureListener(DragGestureListener dgl){
		// Does nothing if no drag listener was ever added.
		if(dragGestureRecognizer != null){
			dragGestureRecognizer.removeDragGestureListener(dgl);
		}
    }
    
    protected void componentActivated() {
        ExplorerUtils.activateActions(manager, true);
        treeView.requestFocus();
    }

    protected void componentDeactivated() {
        ExplorerUtils.activateActions(manager, false);
    }

    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
    	
    }

    public void writeExternal(ObjectOutput out) throws IOException {

    }

    public HelpCtx getHelpCtx() {
        // The help ID is the text stored under HelpAboutHelp in the bundle next to PEMDataModel.
        return new HelpCtx(NbBundle.getMessage(PEMDataModel.class, "HelpAboutHelp")); //NOI18N
    }


	public ExtendedBeanTreeView getTreeView() {
		return treeView;
	}


}
