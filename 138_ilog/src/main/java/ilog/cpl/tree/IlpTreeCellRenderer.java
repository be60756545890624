/*
 * Chooses how each tree cell is drawn. For an IlpTreeNode in an IlpTreeView it may first return a
 * shared blank panel for nodes unknown to the view's mapper, then tries a CSS renderer when the
 * view's style manager has a style for the node, then an object renderer. Any other tree or value,
 * or a null result from both, falls back to Swing's DefaultTreeCellRenderer. Each of the three
 * delegates is created lazily on first use and reused afterwards.
 */
package ilog.cpl.tree;

import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.tree.css.internal.IlpTreeCSSGraphicRenderer;
import ilog.cpl.tree.internal.IlpObjectTreeCellRenderer;
import ilog.cpl.util.IlpRepresentationObjectMapper;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.border.Border;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;

public class IlpTreeCellRenderer implements TreeCellRenderer {

	static final Border emptyBorder = BorderFactory.createEmptyBorder(1, 1, 1, 1);
	/**
	 * Static, so one panel is shared by every renderer instance and tree; its background is reset
	 * to the requesting tree's colour each time it is returned.
	 */
	static final JPanel backgroundPanel = new JPanel();

	/**
	 * Optimize the rendering. Currently the optimization consists of rendering a node
	 * whose representation object is unknown to the view's mapper as an empty panel.
	 * Applications can disable the optimization by setting: IlpTreeCellRenderer.OPTIMIZE = false 
	 */
	public static boolean OPTIMIZE = true;

	/**
	 * Null until the matching getter below first runs; each renderer instance owns its own three
	 * delegates.
	 */
	private TreeCellRenderer defaultRenderer;
	private TreeCellRenderer objectRenderer;
	private TreeCellRenderer cssRenderer;
	
	private TreeCellRenderer getDefaultRenderer() {
		if(defaultRenderer == null) {
			defaultRenderer = new DefaultTreeCellRenderer();
		}
		return defaultRenderer;
	}
	
	private TreeCellRenderer getObjectRenderer() {
		if(objectRenderer == null) {
			objectRenderer = new IlpObjectTreeCellRenderer();
		}
		return objectRenderer;
	}

	private TreeCellRenderer getCssRenderer() {
		if(cssRenderer == null) {
			cssRenderer = new IlpTreeCSSGraphicRenderer();
		}
		return cssRenderer;
	}

	public Component getTreeCellRendererComponent(JTree tree, Object value,
			boolean selected, boolean expanded, boolean leaf, int row,
			boolean hasFocus) {
		if (tree instanceof IlpTreeView){
			IlpTreeView treeview = (IlpTreeView) tree;
			if (value instanceof IlpTreeNode) {
				IlpRepresentationObject node = (IlpTreeNode) value;
				// Only nodes with a business object are checked; a node whose getIlpObject() is
				// null, or a view with no mapper, skips straight to normal rendering.
				if (OPTIMIZE && (node.getIlpObject() != null)) {
					IlpRepresentationObjectMapper mapper = treeview.getRepresentationObjectMapper();
					if (mapper != null) {
						if(!mapper.hasRepresentationObject(node)) {
							// An unmapped node is shown as blank background in the tree's own
							// colour, with no text or icon.
							backgroundPanel.setBackground(tree.getBackground());
							return backgroundPanel;
						}
						
					}
				}
				Component component = null;
				if (treeview.getStyleManager().getStyle(node) != null) {
					// The node is registered for style changes with the view support every time a
					// styled node is rendered, before the CSS renderer is asked.
					treeview.getTreeViewSupport().addROStyleListener(node);
					component = getCssRenderer().getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
				}
				// Reached when the node has no style or the CSS renderer returned null.
				if (component == null) {
					component = getObjectRenderer().getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
				}
				if(component != null) {
					return component;
				}
			}
		}
		// Reached for trees that are not IlpTreeView, values that are not IlpTreeNode, or when
		// both delegates returned null.
		return getDefaultRenderer().getTreeCellRendererComponent(tree, value,
				selected, expanded, leaf, row, hasFocus);
	}
}
