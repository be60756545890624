/*
 * Shows domain entity nodes in a NetBeans bean tree with a hidden root, discontiguous
 * multi-selection capped by CustomSettings.getMaxSelection(), and its own context menu. Key
 * bindings and the popup mouse listener are added in addNotify, and the listener is removed in
 * removeNotify. Shift-clicks, Ctrl+A and the Shift+Home/End/PageUp/PageDown actions all build
 * selection intervals from the anchor row. Selection changes go to the ExplorerManager, which also
 * gets an explored context when every selected node has the same parent.
 */
package com.nokia.oss.desexp.explor;

import com.nokia.oss.desexp.utility.EntityTreeTableViewUtil;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;

import javax.swing.ActionMap;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import org.openide.awt.MouseUtils;
import org.openide.explorer.ExplorerManager;
import org.openide.explorer.view.BeanTreeView;
import org.openide.explorer.view.NodeRenderer;
import org.openide.explorer.view.Visualizer;
import org.openide.nodes.Node;
import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;

/**
 * This class represents the tree view of the domain entities. This class
 * overrides the BeanTreeView.
 * 
 */
public class EntityTreeView extends BeanTreeView implements EntityTreeViewIF {
	public static final String DISPLAY_NAME = NbBundle.getMessage(EntityTreeView.class,
			"EntityTreeView.viewDisplayName");

	private static final long serialVersionUID = 1L;
	/**
	 * Popup mouse listener; null means registerListeners has not run since the last removeNotify,
	 * so it also serves as the registration flag that stops repeated addNotify calls from stacking
	 * duplicates.
	 */
	private transient MouseAdapter myMouseListener;
	/**
	 * Result of the last isDomainEntityChooserExplorer walk; only meaningful right after that
	 * call.
	 */
	private boolean myDomainEntityChooser;
	private final String DOMAIN_ENTITY_CHOOSER_EXPLORER_NAME = "Explorer";

	/**
	 * Starts false, so isQuickSearchDisabled reports true until setQuickSearchEnabled(true) is
	 * called.
	 */
	private boolean isQuickSearchEnabled;
	private static final String RIGHT_CLICK_ON_EXPLORER_ACTION = "rightClickOnExplorer";

	public EntityTreeView() {
		isQuickSearchEnabled = false;
		myMouseListener = null;

		// The built-in BeanTreeView popup is turned off; menus come from the listener added in
		// registerListeners and the keyboard action bound in addActionMap.
		this.setRootVisible(false);
		this.setDropTarget(false);
		this.setPopupAllowed(false);
        this.setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);

		tree.addTreeWillExpandListener(new EntityTreeWillExpandListener());
		tree.addMouseListener(new MouseListener() {

			public void mouseReleased(MouseEvent e) {
				// do nothing
			}

			// Caps a shift-click range at the configured maximum: when the clicked row is that
			// many rows or more from the anchor, exactly the maximum count of rows is selected
			// from the anchor toward the click. With a maximum of 100, anchor row 10 and a click
			// on row 150, diff is 140 and rows 10 to 109 get selected; smaller ranges are not
			// touched here.
			public void mousePressed(MouseEvent e) {
				if (SwingUtilities.isLeftMouseButton(e)) {
					if (e.isShiftDown()) {
						int diff = 0;
						TreePath anchorSelectionPath = tree.getAnchorSelectionPath();
						int row = tree.getClosestRowForLocation(e.getX(), e.getY());
						int anchorRow = tree.getRowForPath(anchorSelectionPath);
						if (row < anchorRow) {
							diff = anchorRow - row;
							if (diff >= CustomSettings.getMaxSelection()) {
								tree.setSelectionInterval(anchorRow,
										anchorRow - CustomSettings.getMaxSelection() + 1);
							}
						} else {
							diff = row - anchorRow;
							if (diff >= CustomSettings.getMaxSelection()) {
								tree.setSelectionInterval(anchorRow, anchorRow + CustomSettings.getMaxSelection() - 1);
							}
						}
						// Puts back the anchor read before the interval was set, so the next
						// extension is measured from the same row.
						tree.setAnchorSelectionPath(anchorSelectionPath);
					}
				}
			}

			public void mouseExited(MouseEvent e) {
				// do nothing
			}

			public void mouseEntered(MouseEvent e) {
				// do nothing
			}

			public void mouseClicked(MouseEvent e) {
				// do nothing
			}
		});
	}

	protected DomainEntityExplorer getActiveExplorer() {
		TopComponent activeTool = TopComponent.getRegistry().getActivated();
		if (activeTool instanceof DomainEntityExplorer) {
			return  (DomainEntityExplorer) activeTool;
		}
		return null;
	}

	/**
	 * Overrides BeanTreeView#addNotify
	 */
	public void addNotify() {
		registerListeners();
		super.addNotify();
	}

	/**
	 * Sets the given node visible in the explorer
	 */
	public void expandNode(Node node) {
		TreePath p = getTreePath(node);
		if(p!=null)
			showPathWithoutExpansion(p);
	}

	/**
	 * Returns a tree path corresponding to a given Node
	 */
	public TreePath getTreePath(Node node) {
	    // Climbs parent links from the node's visualizer to the top and reverses the list so the
	    // path runs root first; a node with no visualizer gives null, and expandNode then does
	    // nothing.
	    TreeNode tn = Visualizer.findVisualizer(node);
	    TreePath tp = null;
		if (tn != null) {
			ArrayList<TreeNode> al = new ArrayList<TreeNode>();
			while (tn != null) {
				al.add(tn);
				tn = tn.getParent();
			}
			Collections.reverse(al);
			tp = new TreePath(al.toArray());
		}
		return tp;
	}

	/**
	 * Overrides BeanTreeView#removeNotify
	 */
	public void removeNotify() {
		// Only the popup mouse listener is removed; the action and input map entries stay on the
		// tree.
		this.removeListeners();
		super.removeNotify();
	}

	/**
	 * Selects Ctrl+A
	 */
	public void selectAllVisibleNodes() {
		if (tree != null) {
			// Selects rows 0 to max-1 rather than every row, so with a maximum of 100 Ctrl+A on a
			// 300-row tree selects only the first 100 rows.
			tree.setSelectionInterval(0, CustomSettings.getMaxSelection() - 1);
		}
	}
	/*
	 * select shift+ home or page up in bean tree view
	 */
	public void selectShiftHomeOrPageUp() {
		if (tree != null) {
			TreePath path = tree.getAnchorSelectionPath();
			int anchorRow = tree.getRowForPath(path);
			// Selects the maximum count of rows ending at the anchor; with anchor 250 and a
			// maximum of 100 that is rows 151 to 250.
			tree.setSelectionInterval(anchorRow, anchorRow - (CustomSettings.getMaxSelection() - 1));
		}
	}
	/*
	 * select shift+ end or page down in bean tree view
	 */
	public void selectShiftEndOrPageDown() {
		if (tree != null) {
			TreePath path = tree.getAnchorSelectionPath();
			int anchorRowIndex = tree.getRowForPath(path);
			// Selects the maximum count of rows starting at the anchor; with anchor 40 and a
			// maximum of 100 that is rows 40 to 139.
			tree.setSelectionInterval(anchorRowIndex, anchorRowIndex + (CustomSettings.getMaxSelection() - 1));
		}
	}

	/**
	 * Scrolls the view to make the given path visible without expanding it.
	 */
	@SuppressWarnings("deprecation")
	public void showPathWithoutExpansion(TreePath path) {
		Rectangle r = tree.getPathBounds(path);
		if (r != null) {
			Rectangle vis = tree.getVisibleRect();
			if (vis != null) {
				// Keeps the current horizontal offset and width so the scroll only moves
				// vertically; null path bounds mean no scrolling at all.
				r.width = vis.width;
				r.x = vis.x;
			} else {
				r.width += r.x;
				r.x = 0;
			}
			tree.scrollRectToVisible(r);
		}
	}

	/**
	 * Registers the mouse listener and the action maps.
	 */
	private void registerListeners() {
		if (myMouseListener == null) {
			myMouseListener = new MouseUtils.PopupMouseAdapter() {
				@Override
				protected void showPopup(MouseEvent evt) {
					openPopup(evt);
				}
			};
			tree.addMouseListener(myMouseListener);
			addActionMap();
		}
	}

	/**
	 * Adds the actions to action map
	 */
	void addActionMap() {
		EntityTreeTableViewUtil.getActions();
		ActionMap actionMap = tree.getActionMap();
		// These are the action names the JTree look and feel binds to Ctrl+A, Shift+Home/End and
		// Shift+PageUp/PageDown, so the entries replace those defaults with the capped versions.
		actionMap.put("selectAll", new SelectAllAction());
		actionMap.put("selectFirstExtendSelection", new ShiftHomeOrPageUpSelectionAction());
		actionMap.put("selectLastExtendSelection", new ShiftEndOrPageDownSelectionAction());
		actionMap.put("scrollUpExtendSelection", new ShiftHomeOrPageUpSelectionAction());
		actionMap.put("scrollDownExtendSelection", new ShiftEndOrPageDownSelectionAction());
        tree.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_CONTEXT_MENU, 0), RIGHT_CLICK_ON_EXPLORER_ACTION);
        // Modifier mask 64 is InputEvent.SHIFT_DOWN_MASK, so this is Shift+F10; both keystrokes
        // open the popup through EntityTreeViewPopupAction.
        tree.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_F10, 64), RIGHT_CLICK_ON_EXPLORER_ACTION);
        actionMap.put(RIGHT_CLICK_ON_EXPLORER_ACTION, new EntityTreeViewPopupAction(tree));

	}

    public JTree getTree() {
        return tree;
    }

	/**
	 * Removes the mouse listener
	 */
	private void removeListeners() {
		if (myMouseListener != null) {
			tree.removeMouseListener(myMouseListener);
			myMouseListener = null;
		}
	}

	@Override
	protected boolean selectionAccept(Node[] nodes) {
		assert (nodes != null);

		return true;
	}

	@Override
	protected void selectionChanged(Node[] nodes, ExplorerManager em) throws PropertyVetoException {
		// When all selected nodes share one parent, that parent becomes the explored context with
		// the selection; a mixed-parent selection only sets the selected nodes, and an empty array
		// clears the selection.
		if (nodes.length > 0) {
			Node context = nodes[0].getParentNode();
			for (int i = 1; i < nodes.length; i++) {
				if (context != nodes[i].getParentNode()) {
					em.setSelectedNodes(nodes);
					return;
				}
			}
			// A shared parent equal to the root context's own parent is passed as a null context
			// instead.
			if (em.getRootContext().getParentNode() == context) {
				em.setExploredContextAndSelection(null, nodes);
			} else {
				em.setExploredContextAndSelection(context, nodes);
			}
		} else {
			em.setSelectedNodes(nodes);
		}
	}

	@Override
	protected void showPath(TreePath path) {
		tree.expandPath(path);
		showPathWithoutExpansion(path);
	}

	@Override
	protected void showSelection(TreePath[] treePaths) {
		tree.getSelectionModel().setSelectionPaths(treePaths);
		// Scrolls only for a single selected path; a multi-selection leaves the scroll position as
		// is.
		if (treePaths.length == 1) {
			showPathWithoutExpansion(treePaths[0]);
		}
		tree.requestFocusInWindow(); // make sure the tree has the keyboard focus
	}

	void openPopup(MouseEvent e) {

		// Exact row under the pointer, so a click in empty space gives -1 and targets the root
		// context with the selection cleared.
		int selectedRow = tree.getRowForLocation(e.getX(), e.getY());
		ExplorerManager manager = ExplorerManager.find(this);
		Node[] selection = null;
		if (selectedRow == -1) {
			// there is no clicked node, offer all possible actions on
			// root
			selection = new Node[] { manager.getRootContext() };
			tree.setSelectionRow(-1);
		} else if (!tree.isRowSelected(selectedRow)) {
				// Right-clicking an unselected row replaces the selection with that row before the
				// manager's nodes are read; a click on an already selected row keeps the whole
				// multi-selection.
				tree.setSelectionRow(selectedRow);
				selection = manager.getSelectedNodes();			
		} else {
			selection = manager.getSelectedNodes();
		}
		// create new popup
		Point p = SwingUtilities.convertPoint(e.getComponent(), e.getX(), e.getY(), EntityTreeView.this);		
		if(!isDomainEntityChooserExplorer(e.getComponent().getParent())) {
			JPopupMenu popup = ExplorerNodePopupFactory.createPopup(selection, EntityTreeView.this);
			// No popup appears when the menu has no items.
			if(popup != null  && popup.getSubElements().length > 0) {
                popup.show(EntityTreeView.this, p.x, p.y);
			}
		}
	}
	/**
	 *  Create a custom renderer for the tree
	 */
	@Override
	public void setRenderer(Object nodeRenderer) {
		tree.setCellRenderer((TreeCellRenderer) nodeRenderer);
	}
	/**
	 * This method will return true if explorer window type is Entity chooser
	 */
	private boolean isDomainEntityChooserExplorer(Component component) {
		// Walks up the parent chain, resetting the flag to false at each non-explorer level;
		// reaching a DomainEntityExplorer named "Explorer" sets it true, and running out of
		// parents leaves it false.
		if (component instanceof DomainEntityExplorer && component != null) {
				if(DOMAIN_ENTITY_CHOOSER_EXPLORER_NAME.equals(component.getName())) {
					myDomainEntityChooser = true;
				}
		} else {
			myDomainEntityChooser = false;
			if (component != null) {
				isDomainEntityChooserExplorer(component.getParent());
			}
		}
		return myDomainEntityChooser;
	}

	@Override
	public void expandPath(TreePath path) {
		(tree).expandPath(path);
	}

	@Override
	public Enumeration getExpandedPaths() {
		// Expanded paths are gathered under the model root, which is hidden but still the top of
		// every path.
		TreePath rootpath = new TreePath(new Object[] { tree.getModel().getRoot() });
		return (tree).getExpandedDescendants(rootpath);
	}

	public boolean isQuickSearchDisabled() {
		return !isQuickSearchEnabled;
	}

	public void setQuickSearchEnabled(boolean enable) {
		this.isQuickSearchEnabled = enable;
	}

	@Override
	public int getSelectedRows() {
		// Count of selected rows, not their indexes.
		return tree.getSelectionCount();		
	}
	// shows the handles of the root nodes
	public void showRootHandles() {
		// Needed because the root is hidden; without it top-level nodes show no expand handles.
		tree.setShowsRootHandles(true);
	}
	
	public int getRowCount() {		
		return tree.getRowCount();
	}

	public void setTreeName(String name) {
		tree.setName(name);
	}

	@Override
	public void setDefaultRenderer() {
		tree.setCellRenderer(new NodeRenderer());
	}
}
