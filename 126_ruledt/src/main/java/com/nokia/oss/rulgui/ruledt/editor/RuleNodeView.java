/*
 * Shows a rule node's children stacked in one composite panel, each child view's component
 * separated by a thin line along its bottom edge. updateModel rebuilds the panel from the model's
 * current children each time it runs.
 */
package com.nokia.oss.rulgui.ruledt.editor;

import com.nokia.oss.desfil.fledit.gui.CompositePanelView;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNode;
import com.nokia.oss.rulgui.ruledt.editormodel.RuleNodeImpl;

import javax.swing.BorderFactory;

public class RuleNodeView extends CompositePanelView {

	private RuleNodeImpl myModel; 

	public RuleNodeView(RuleNodeImpl model) {
		super();
		myModel = model;
	} 
	
    public EditorTreeNode getEditorTreeNode() {
        return myModel;
    }

    /**
     * First clear this view and recreate children.
     *
     * @see com.nokia.oss.desfil.fledit.gui.CompositePanelView#updateModel()
     */
    protected void updateModel() {
        // Clears the old components first, so children are never added twice.
        removeAll();

        EditorTreeNode model = getEditorTreeNode();

        if (model != null) {
            EditorTreeNode[] children = model.getChildren();

            // Each child gets a 1-pixel bottom border in this view's foreground color; a null
            // model leaves the panel empty.
            for (int i = 0; i < children.length; i++) {
                // add a line at the bottom of the view
				children[i]
					.getEditorTreeNodeView()
					.getJComponent()
					.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0,
						getForeground()));
				add(children[i]
					.getEditorTreeNodeView()
					.getJComponent());
            }
        }

        // Needed after changing the components so the layout and painting pick up the new
        // children.
        revalidate();
        repaint();
    }
}
