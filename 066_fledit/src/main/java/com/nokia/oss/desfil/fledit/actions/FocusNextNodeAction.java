/*
 * Moves keyboard focus to the node shown just below the focused one in the editor tree, visiting
 * visible nodes in pre-order. actionPerformed takes the first child of an expanded node that has
 * children; otherwise findNextNode walks up until some ancestor has a next sibling. focusNextNode
 * focuses the chosen component and scrolls it into view unless it is a DisjointView.
 */
package com.nokia.oss.desfil.fledit.actions;

import com.nokia.oss.desfil.fledit.editor.DisjointView;
import com.nokia.oss.desfil.fledit.gui.EditorState;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNode;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;

public class FocusNextNodeAction extends AbstractAction {
    public FocusNextNodeAction(String name) {
        super(name);
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        EditorState state = getEditorStateOfActionSource(actionEvent);
        EditorTreeNode nextNode = null;

        // Does nothing without a state or a focused node, or when the focus is a root.
        if (state != null &&
                state.getFocus() != null &&
                state.getFocus().getParent() != null) {

            EditorTreeNode node = state.getFocus();
            if (!node.isLeaf() && node.getEditorTreeNodeView().isExpanded()) {
                EditorTreeNode[] children = node.getChildren();
                if (children.length > 0) {
                    nextNode = children[0];
                } else {
                    nextNode = findNextNode(node);
                }
            } else {
                nextNode = findNextNode(node);
            }

            focusNextNode(nextNode);
        }
    }

    private void focusNextNode(EditorTreeNode nextNode) {
        JComponent component = nextNode.getEditorTreeNodeView().getJComponent();
        component.grabFocus();
        // DisjointView components get focus without scrolling.
        if (!(component instanceof DisjointView)) {
            component.scrollRectToVisible(new Rectangle(component.getSize()));
        }
    }

    EditorState getEditorStateOfActionSource(ActionEvent actionEvent) {
        return EditorState.findEditorState((Container) actionEvent.getSource());
    }

    /**
     * Finds the node by identity among its siblings; for the last child it recurses on the parent.
     * Example: focus on the last child of B, where B is the second of A's three children, moves to
     * A's third child. With no later node the climb ends at the root, which is returned itself, so
     * focus moves to the root.
     */
    protected EditorTreeNode findNextNode(EditorTreeNode node) {
        EditorTreeNode nextNode = node;

        if (node.getParent() != null) {
            EditorTreeNode parent = node.getParent();
            EditorTreeNode[] siblings = parent.getChildren();
            int index;

            for (index = 0; index < siblings.length; index++) {
                if (node == siblings[index]) {
                    break;
                }
            }

            if (index + 1 >= siblings.length) {
                // Get next node after parent.
                nextNode = findNextNode(parent);
            } else {
                // go to next sibling.
                nextNode = siblings[index + 1];
            }

        }
        return nextNode;
    }
}
