package com.nokia.oss.rulgui.ruledt.actions;

import com.nokia.oss.desfil.fledit.actions.RemoveFilterFromCompositeAction;
import com.nokia.oss.desfil.fledit.editormodel.AbstractFilterNode;

/**
 * This action is invoked when you click with the mouse right button on "relations" in the rule editor tree and select "delete". It handles also the
 * undo/redo functionality. It is an instance of RemoveFilterFromCompositeAction because we take benefit of "doIt" and "undoIt" functionality,
 * rather then reimplements it. We already override only "isEnabled" methods.
 * 
 */
public class RemoveRelationFromRelationsNodeAction extends RemoveFilterFromCompositeAction {

    /** Determines should the action be enabled or disabled. */
    private boolean enable;

     /**
     * Creates a new instance of RemoveRelationFromRelationsNodeAction
     */
    public RemoveRelationFromRelationsNodeAction(String name, AbstractFilterNode pattern, boolean isEditable) {
        // Undo and redo come from the inherited doIt and undoIt.
        super(name, pattern);
        enable = isEditable;
    }

    /** Overrides the isEnabled as this is editable.*/
    @Override
    public boolean isEnabled() {
        // The enabled state is fixed at construction. It reflects only isEditable and ignores any
        // state of the superclass.
        return enable;
    }
}
