package ilog.cpl.tree.renderer;

import ilog.cpl.graphic.internal.IlpGraphicViewSupport;
import ilog.cpl.tree.IlpTreeCellRenderer;
import ilog.cpl.tree.IlpTreeView;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.TreeCellRenderer;

/**
 * This renderer class allows to customize the properties of the tree view.
 * <p>
 * It can set up different aspect the <i>look and feel</i> of the tree view.
 */
public class IlpViewRenderer extends IlpAbstractTreeViewRenderer {

	/**
	 * All property accessors go through this. The view support must be attached and must be an
	 * IlpGraphicViewSupport.
	 */
	public IlpTreeView getView() {
		return (IlpTreeView) ((IlpGraphicViewSupport) getViewSupport())
				.getGraphicView();
	}

	/**
	 * A new renderer is detached. Its accessors only work after attach.
	 */
	public IlpViewRenderer() {
	}

	/**
	 * Returns the CSS ID of this renderer, <tt>View</tt>.
	 * 
	 * @return The CSS like ID of the renderer.
	 */
	@Override
	public String getCSSID() {
		// This is the alias that selects this renderer in a CSS file.
		return "View";
	}

	/**
	 * Returns the value of the <tt>isRootVisible</tt> property of tree view.
	 * 
	 * @return The <tt>isRootVisible</tt> property of tree view.
	 * @see #setRootVisible(boolean)
	 */
	public boolean isRootVisible() {
		// The JTree casts throughout this class assume the IlpTreeView is also a JTree; otherwise
		// a ClassCastException is thrown.
		return ((JTree) getView()).isRootVisible();
	}

	/**
	 * Sets the value of the <tt>isRootVisible</tt> property of tree view. If
	 * <tt>true</tt> the root node of the tree view is visible, else the root
	 * node of the tree is not visible.
	 * 
	 * @param state
	 *            The new value of the <tt>isRootVisible</tt> property of tree
	 *            view.
	 * @see #isRootVisible()
	 */
	public void setRootVisible(boolean state) {
		((JTree) getView()).setRootVisible(state);
	}

	/**
	 * Returns the value of the <tt>showsRootHandles</tt> property of tree
	 * view.
	 * 
	 * @return The <tt>showsRootHandles</tt> property of tree view.
	 * @see #setShowsRootHandles(boolean)
	 */
	public boolean getShowsRootHandles() {
		return ((JTree) getView()).getShowsRootHandles();
	}

	/**
	 * Sets the value of the <tt>showsRootHandles</tt> property of tree view,
	 * that is whether handles are displayed for the root nodes.
	 * 
	 * @param showsRootHandles
	 *            The new value of the <tt>showsRootHandles</tt> property.
	 * @see #getShowsRootHandles()
	 */
	public void setShowsRootHandles(boolean showsRootHandles) {
		((JTree) getView()).setShowsRootHandles(showsRootHandles);
	}

	/**
	 * Returns whether the tree scrolls to show the children of a node when
	 * the node is expanded.
	 * 
	 * @return <tt>true</tt> if <tt>scrollsOnExpand</tt> is on.
	 * @see #setScrollsOnExpand(boolean)
	 */
	public boolean getScrollsOnExpand() {
		return ((JTree) getView()).getScrollsOnExpand();
	}

	/**
	 * 
	 * Turns on (<tt>true</tt>) or off the automatic scroll.
	 * 
	 * @param scrollsOnExpand
	 *            The new value of <tt>scrollsOnExpand</tt>.
	 * @see #getScrollsOnExpand()
	 */
	public void setScrollsOnExpand(boolean scrollsOnExpand) {
		((JTree) getView()).setScrollsOnExpand(scrollsOnExpand);
	}

	/**
	 * Returns the look and feel of the tree selection: <tt>1</tt> if the
	 * selection check boxes are visible, <tt>0</tt> otherwise.
	 * 
	 * @return The look and feel of the <tt>IlpTreeView</tt> selection.
	 * @see #setSelectionLookAndFeel(int)
	 */
	public int getSelectionLookAndFeel() {
		// This maps the check-box visibility to an int. It returns 1 when the selection check
		// boxes are shown and 0 when they are hidden.
		return getView().isSelectionCheckBoxVisible() ? 1 : 0;
	}

	/**
	 * Sets the look and feel of the tree selection.
	 * 
	 * @param set
	 *            The look and feel of the <tt>IlpTreeView</tt> selection.
	 * @see #getSelectionLookAndFeel()
	 */
	public void setSelectionLookAndFeel(int set) {
		// The int is passed unchanged to the view.
		getView().setSelectionLookAndFeel(set);
	}

	/**
	 * Returns the tree view cell renderer. By default, it is an
	 * <tt>IlpTreeCellRenderer</tt>.
	 * 
	 * @return The cell renderer of the tree view.
	 * @see #setCellRenderer(TreeCellRenderer)
	 */
	public TreeCellRenderer getCellRenderer() {
		// Reads through JTree. The setter below writes through the IlpTreeView method instead.
		return ((JTree) getView()).getCellRenderer();
	}

	public void setCellRenderer(TreeCellRenderer r) {
		// This writes through the IlpTreeView method, not through JTree.setCellRenderer.
		getView().setCellRenderer(r);
	}

	/**
	 * Returns <tt>true</tt> if any path in the tree expands due to selection.
	 * 
	 * @return Returns <tt>true</tt> if any path in the tree expands due to
	 *         selection.
	 * @see #setExpandsSelectedPaths(boolean)
	 */
	public boolean getExpandsSelectedPaths() {
		return ((JTree) getView()).getExpandsSelectedPaths();
	}

	/**
	 * Sets whether or not to expand paths the the tree if those paths are
	 * selected in the tree.
	 * 
	 * @param newValue
	 *            The new estate of the <tt>expandsSelectedPaths</tt> property.
	 * @see #getExpandsSelectedPaths()
	 */
	public void setExpandsSelectedPaths(boolean newValue) {
		((JTree) getView()).setExpandsSelectedPaths(newValue);
	}

	/**
	 * Gets the setting of the row heigth.
	 * 
	 * @return The row height in pixels.
	 * @see #setRowHeight(int)
	 */
	public int getRowHeight() {
		return ((JTree) getView()).getRowHeight();
	}

	/**
	 * Sets the height of each cell, in pixels. If this property is less than or
	 * equal to zero, the tree determines the row height by the first cell
	 * renderer it encounters.
	 * 
	 * @param h
	 *            The new row height, in pixels.
	 * @see #getRowHeight()
	 */
	public void setRowHeight(int h) {
		((JTree) getView()).setRowHeight(h);
	}

	/**
	 * Gets the background color.
	 * 
	 * @return The background color.
	 * @see #setBackground(Color)
	 */
	public Color getBackground() {
		// The background is read as a Component but written as a JComponent, so the view must be
		// both.
		return ((Component) getView()).getBackground();
	}

	/**
	 * Sets the background color.
	 * 
	 * @param c
	 *            The new value.
	 * @see #getBackground()
	 */
	public void setBackground(Color c) {
		((JComponent) getView()).setBackground(c);
	}

	/**
	 * Returns the number of mouse clicks needed to expand or collapse a node.
	 * 
	 * @return The toggle click count.
	 * @see #setToggleClickCount(int)
	 */
	public int getToggleClickCount() {
		// For example, 2 means a double click toggles a node.
		return ((JTree) getView()).getToggleClickCount();
	}

	/**
	 * Sets the number of mouse clicks before a node will expand or close.
	 * 
	 * @see #getToggleClickCount()
	 */
	public void setToggleClickCount(int t) {
		((JTree) getView()).setToggleClickCount(t);
	}

	/**
	 * Resets the view to its default properties: hidden root, root handles
	 * shown, scrolling on expand, an <tt>IlpTreeCellRenderer</tt> cell
	 * renderer, standard selection look and feel, expansion of selected
	 * paths, variable row height, the look and feel tree background and
	 * expansion on double click.
	 * 
	 * @see #getSelectionLookAndFeel
	 */
	@Override
	public void reset() {
		// Each line below sets one property to its default. The order does not matter, because
		// each property is independent.
		IlpTreeView tree = getView();

		((JTree) tree).setRootVisible(false);

		((JTree) tree).setShowsRootHandles(true);

		((JTree) tree).setScrollsOnExpand(true);

		// A new IlpTreeCellRenderer is built on each reset, so any custom cell renderer is
		// discarded.
		tree.setCellRenderer(new IlpTreeCellRenderer());

		// 0 is the value getSelectionLookAndFeel reports when the selection check boxes are
		// hidden.
		tree.setSelectionLookAndFeel(0);

		((JTree) tree).setExpandsSelectedPaths(true);

		((JTree) tree).setRowHeight(-1);

		((JComponent) tree).setBackground(UIManager.getColor("Tree.background"));

		((JTree) tree).setToggleClickCount(2);
	}

}
