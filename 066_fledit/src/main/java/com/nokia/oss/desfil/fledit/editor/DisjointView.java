package com.nokia.oss.desfil.fledit.editor;

import com.nokia.oss.desfil.flclie.util.Messages;
import com.nokia.oss.desfil.fledit.editormodel.DisjointFilterNode;
import com.nokia.oss.desfil.fledit.gui.CompositePanelView;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNode;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * The view for a disjointfilter, in which any of the child filters can return true.
 */
public class DisjointView extends CompositePanelView {

	/**
     * @see com.nokia.oss.desfil.fledit.gui.CompositePanelView#updateModel()
	 */
	protected void updateModel() {
		// The view is rebuilt from scratch on each update. Clearing first keeps repeated calls
		// from duplicating children.
		removeAll();
        EditorTreeNode model = getEditorTreeNode();
        if (model != null) {
			EditorTreeNode[] children = model.getChildren();
            for (int i = 0; i < children.length; i++) {

				// Surround child filter with its own panel
				JPanel panel = new JPanel();
				panel.setLayout(new BorderLayout());

				// Put border around filter
				panel.setBorder(
					BorderFactory.createMatteBorder(
						1, 0, 1, 0, getForeground()));
				panel.add(children[i].getEditorTreeNodeView().getJComponent());

				// Add filter
				add(panel);
				// Add separator if there are more filters

				if (i + 1 < children.length) {
					panel = new JPanel();
					panel.setLayout(new BorderLayout());

					// Use table header colors for the separator
					panel.setOpaque(true);
					panel.setBackground(UIManager.getColor("TableHeader.background"));

					JLabel or =
						new JLabel(
							Messages.getString("DisjointView.patternSeparator")
                        );
					or.setFont(UIManager.getFont("Label.titleFont"));

					panel.add(or, BorderLayout.BEFORE_LINE_BEGINS);

					add(panel);
				}
			}
		}
        // The child list changed, so layout and painting must be refreshed.
        revalidate();
		repaint();
	}
    
    private DisjointFilterNode myFilter = null;
    
    /**
     * Sets the model for this view
     * @param model The filter model to use
     */
    public void setDisjointFilterNodeModel(DisjointFilterNode model){
        // Keeps a typed reference next to the generic node held by the superclass.
        this.myFilter = model;
        super.setEditorTreeNode(model);
    }
    
    /**
     * Get the underlying disjoint filter node
     * @return the disjoint filter node
     */
    public DisjointFilterNode getDisjointFilterNodeModel(){
        return this.myFilter;
    }

}
