package com.nokia.oss.desfil.fledit.actions;

import com.nokia.oss.desfil.fledit.editormodel.CompositeFilterNode;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNode;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Action for collapsing a composite filter and every pattern under it.
 */
public class CollapseAllAction extends AbstractAction {
    // The composite whose views are collapsed.
    private CompositeFilterNode myNode;

    /**
     * Creates a new CollapseAllAction.
     *
     * @param aName
     *        the name of action
     * @param aNode
     *        the composite which this action collapses with all its descendants
     */
    public CollapseAllAction(String aName, CompositeFilterNode aNode) {
        super(aName);
        myNode = aNode;
    }

    public void actionPerformed(ActionEvent anEvent) {
        if (myNode != null) {
            collapseAll(myNode);
        }
    }

    private static void collapseAll(EditorTreeNode node) {
        EditorTreeNode[] children = node.getChildren();
        for (int i = 0; i < children.length; i++) {
            collapseAll(children[i]);
        }
        node.getEditorTreeNodeView().collapse();
    }
}
