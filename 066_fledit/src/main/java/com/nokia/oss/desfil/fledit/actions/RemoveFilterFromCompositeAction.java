package com.nokia.oss.desfil.fledit.actions;

import com.nokia.oss.desfil.fledit.editormodel.AbstractFilterNode;
import com.nokia.oss.desfil.fledit.editormodel.CompositeFilterNode;
import com.nokia.oss.desfil.fledit.editormodel.DisjointFilterNode;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNode;
import com.nokia.oss.desfil.fledit.util.AuthorizationUtil;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Action for removing filter from parent composite filter.
 */
public class RemoveFilterFromCompositeAction extends AbstractAction {
    // The filter which is removed from its parent composite filter.
    private AbstractFilterNode myPattern;

    /**
     * Creates a new RemoveFilterFromCompositeAction.
     * 
     * @param aName
     *        the name of action
     * @param aPattern
     *        the pattern which this action will remove
     */
    public RemoveFilterFromCompositeAction(String aName, AbstractFilterNode aPattern) {
        super(aName);

        myPattern = aPattern;
    }

    /**
     * Perform the action by removing the pattern.
     * 
     * @param anEvent
     *        the event
     */
    public void actionPerformed(ActionEvent anEvent) {
        CompositeFilterNode parent = myPattern.getCompositeFilterNodeParent();
        EditorTreeNode[] siblings = parent.getChildren();
        // The index is looked up using the wrapped filter, not the node itself.
        int index = parent.getIndexOfChild(myPattern.getFilter());
        EditorTreeNode successor = null;

        if (index > 0) {
            successor = siblings[index - 1];
        } else {
            successor = parent;
        }

        // move focus to the previous sibling or the parent before removing
        successor.getEditorTreeNodeView().getJComponent().grabFocus();
        myPattern.removeFromParent();
    }

    /**
     * The action is enabled only if this pattern has a parent and is not the
     * only criterion of disjoint filter, and the authorization check allows it.
     * 
     * @return true if enabled
     */
    public boolean isEnabled() {
        boolean enabled = false;

        EditorTreeNode parent = myPattern.getParent();
        if (parent != null) {
            enabled = true;

            if (parent instanceof DisjointFilterNode) {
                // there must be at least two children in disjoint pattern
                enabled = parent.getChildren().length > 1;
            }
        }
        
        // disable the action when the top component check applies
        if (AuthorizationUtil.checkTopComponent()) {
        	// This check wins over the structural result. The action stays disabled whenever it
        	// returns true, even for a removable criterion.
        	return false;
        }
        return enabled;
    }
}
