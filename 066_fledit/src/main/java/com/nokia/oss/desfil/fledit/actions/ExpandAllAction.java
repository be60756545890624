package com.nokia.oss.desfil.fledit.actions;

import com.nokia.oss.desfil.fledit.editormodel.CompositeFilterNode;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNode;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Action for expanding a composite filter and every pattern under it.
 */
public class ExpandAllAction extends AbstractAction {
    // The composite whose views are expanded.
    private CompositeFilterNode myNode;

    /**
     * Creates a new ExpandAllAction.
     *
     * @param aName
     *        the name of action
     * @param aNode
     *        the composite which this action expands with all its descendants
     */
    public ExpandAllAction(String aName, CompositeFilterNode aNode) {
        super(aName);
        myNode = aNode;
    }

    public void actionPerformed(ActionEvent anEvent) {
        if (myNode != null) {
            expandAll(myNode);
        }
    }

    private static void expandAll(EditorTreeNode node) {
        node.getEditorTreeNodeView().expand();
        EditorTreeNode[] children = node.getChildren();
        for (int i = 0; i < children.length; i++) {
            expandAll(children[i]);
        }
    }
}
