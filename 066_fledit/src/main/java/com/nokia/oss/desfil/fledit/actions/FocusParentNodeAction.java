/*
 * Moves keyboard focus to the parent of the focused node in the editor tree, without scrolling,
 * and does nothing without a state or a focused node, or when the focus is a root.
 */
package com.nokia.oss.desfil.fledit.actions;

import com.nokia.oss.desfil.fledit.gui.EditorState;

import java.awt.Container;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class FocusParentNodeAction extends AbstractAction {
    public FocusParentNodeAction(String name) {
        super(name);
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        EditorState state = getEditorStateForActionEvent(actionEvent);


        if (state != null && state.getFocus() != null && state.getFocus().getParent() != null) {
            state.getFocus().getParent().getEditorTreeNodeView().getJComponent().grabFocus();
        }
    }

    EditorState getEditorStateForActionEvent(ActionEvent actionEvent) {
        // The event source must be a Container; the state is looked up from it.
        return EditorState.findEditorState((Container) actionEvent.getSource());
    }

}
