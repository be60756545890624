/*
 * Moves keyboard focus to the node shown just above the focused one in the editor tree.
 * actionPerformed finds the editor state from the event source and locates the focused node among
 * its parent's children by identity. It picks the parent when the focus is the first child,
 * otherwise the deepest last visible descendant of the previous sibling. focusNextNode then
 * focuses that node's component and scrolls it into view.
 */
package com.nokia.oss.desfil.fledit.actions;

import com.nokia.oss.desfil.fledit.gui.EditorState;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNode;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;

public class FocusLastNodeAction extends AbstractAction {
    public FocusLastNodeAction(String name) {
        super(name);
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        EditorState state = getEditorStateOfActionEvent(actionEvent);
        // Does nothing without a state or a focused node, or when the focus is a root.
        if (state != null &&
                state.getFocus() != null &&
                state.getFocus().getParent() != null) {

            EditorTreeNode focus = state.getFocus();
            EditorTreeNode parent = focus.getParent();

            EditorTreeNode[] siblings = parent.getChildren();
            int index;

            for (index = 0; index < siblings.length; index++) {
                if (focus == siblings[index]) {
                    break;
                }
            }

            // If the focus is not found among the siblings, index equals siblings.length and
            // neither branch runs.
            if (index == 0) {
                // Go to parent
                focusNextNode(parent, index);
            } else if (index < siblings.length) {
                // If the previous sibling has visible children, focus on the last one.
                EditorTreeNode sibling = findLastVisibleChild(siblings[index - 1]);

                focusNextNode(sibling, index);
            }
        }

    }

    /**
     * index only selects the scrolling: 0 (moving to the parent) scrolls to a zero-size rectangle
     * at the component's top-left corner; any other value brings the component's full bounds into
     * view.
     */
    private void focusNextNode(EditorTreeNode prevNode, int index) {
        JComponent component = prevNode.getEditorTreeNodeView().getJComponent();
        component.grabFocus();
        if (index != 0) {
            component.scrollRectToVisible(new Rectangle(component.getSize()));
        } else {
            // Ensures no fields are cut off by having the top of
            // the screen at top of node.
            component.scrollRectToVisible(new Rectangle(0, 0));
        }
    }

    EditorState getEditorStateOfActionEvent(ActionEvent actionEvent) {
        // The event source must be a Container; the state is looked up from it.
        return EditorState.findEditorState((Container) actionEvent.getSource());
    }

    /**
     * Descends through expanded non-leaf nodes, always taking the last child. Example: an expanded
     * sibling with children A and B, where B is expanded with children C and D, yields D; a
     * collapsed sibling yields itself.
     */
    protected EditorTreeNode findLastVisibleChild(EditorTreeNode node) {
        EditorTreeNode lastChild = node;

        if (!node.isLeaf() && node.getEditorTreeNodeView().isExpanded()) {
            EditorTreeNode[] children = node.getChildren();
            if (children.length > 0) {
                lastChild = findLastVisibleChild(children[children.length - 1]);
            }
        }
        return lastChild;
    }
}
