package ilog.cpl.tree.internal;

import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Insets;

import javax.swing.Action;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.TreeCellRenderer;

/**
 * The check box tree cell renderer displays a check box next to any node in a
 * tree.
 * 
 * When loading a tree, take the current renderer and put an instance of check box tree cell renderer
 * instead :
 * TreeCellRenderer originalCellRenderer = tree.getCellRenderer();
 * TreeCellRenderer checkBoxTreeCellRenderer = new IlpCheckBoxTreeCellRenderer(originalCellRenderer, orientation);
 * tree.setCellRenderer(checkBoxTreeCellRenderer);
 * 
 * When unloading a tree, restore the original tree cell renderer :
 * IlpCheckBoxTreeCellRenderer checkBoxTreeCellRenderer = (IlpCheckBoxTreeCellRenderer)tree.getCellRenderer();
 * TreeCellRenderer originalCellRenderer = checkBoxTreeCellRenderer.extractOriginalCellRenderer();
 * tree.setCellRenderer(originalCellRenderer);
 *
 */
public class IlpCheckBoxTreeCellRenderer implements TreeCellRenderer {
	/**
	 * Set to null by extractOriginalCellRenderer, like checkBox and panel. The renderer cannot
	 * paint after that call.
	 */
	private TreeCellRenderer originalRenderer;
	private JCheckBox checkBox;
	private Container panel;

    /**
     * Creates a default instance of <code>IlpCheckBoxTreeCellRenderer</code>.
     * @param originalRenderer The tree cell renderer that paints the node values.
     * @param orientation The component orientation of the check box.
     */
    public IlpCheckBoxTreeCellRenderer(TreeCellRenderer originalRenderer, ComponentOrientation orientation)
    {
    	this.originalRenderer = originalRenderer;
    	// No action is attached; the check box only displays state.
    	checkBox = createCheckBox(null, orientation);
    	panel = createPanel();
    }

    /**
     * Returns the original cell renderer that was used to render the node values
     * and releases the components of this renderer.
     * @return The origiinal cell renderer.
     */
    public TreeCellRenderer extractOriginalCellRenderer()
    {
    	// Callable once only: a second call reaches the nulled checkBox and throws.
    	TreeCellRenderer orig = originalRenderer;
    	originalRenderer = null;
    	checkBox.setEnabled(false);
    	checkBox = null;
    	panel.setEnabled(false);
    	panel = null;
    	return orig;
    }

    // Inherited from TreeCellRenderer.
    public Component getTreeCellRendererComponent(
    	JTree tree, Object value, boolean selected,
        boolean expanded, boolean leaf, int row, boolean hasFocus)
    {
		// The check box mirrors the row's selection.
		checkBox.setSelected(selected);
		// The wrapped renderer is told a row is selected only for the lead selection row. Other
		// selected rows show just the check mark.
		layoutComponents(panel, checkBox, originalRenderer.getTreeCellRendererComponent(tree, value, tree.getLeadSelectionRow() == row, expanded, leaf, row, hasFocus));
		// The same panel is returned for every row, so callers must not keep it between calls.
		return panel;
    }

    private static JCheckBox createCheckBox(Action action, ComponentOrientation orientation)
    {
        JCheckBox cb = new JCheckBox(action);
        cb.setBorderPaintedFlat(true);
        cb.setOpaque(false);
        // Flat border, transparency and zero margin keep the check box from changing the row's
        // look or height.
        cb.setMargin(new Insets(0, 0, 0, 0));
        cb.setComponentOrientation(orientation);
        return cb;
    }

    private static Container createPanel()
    {
        // Zero gaps put the check box right against the node's component.
        JPanel p = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
        p.setOpaque(false);
        return p;
    }

    private static void layoutComponents(Container panel, JCheckBox checkBox, Component cellRendererComponent)
    {
        // Cleared on every call because the wrapped renderer may return a different component for
        // each row.
        panel.removeAll();
        panel.add(checkBox);
        panel.add(cellRendererComponent);
    }
}
