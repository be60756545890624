/*
 * A single rule action in the editor tree, built on a condition filter node. Its popup holds a
 * remove-action entry, a separator, and the attribute entries for the action's type under its
 * composite parent.
 */
package com.nokia.oss.rulgui.ruledt.editormodel;

import com.nokia.oss.desfil.flclie.filter.ConditionFilter;
import com.nokia.oss.desfil.fledit.editor.AttributesMenu;
import com.nokia.oss.desfil.fledit.editormodel.CompositeFilterNode;
import com.nokia.oss.desfil.fledit.editormodel.ConditionFilterNode;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.ruledt.actions.RemoveActionFromActionsNodeAction;

import javax.swing.JPopupMenu;

/**
 * One action of a rule: a ConditionFilterNode whose popup removes the action. Its bundle names the
 * action types.
 */
public class ActionNode extends ConditionFilterNode {

    /**
     * Holds the constructor's isReadOnly value unchanged; it is passed on as the remove action's
     * enable flag.
     */
    private boolean isEditable;

    public ActionNode(DomainEntityType type, ConditionFilter filter, CompositeFilterNode parent, boolean isReadOnly) {
        super(type, filter, parent, isReadOnly);
        this.isEditable = isReadOnly;
    }

    public void addItemsToPopup(JPopupMenu menu) {
        // The entry's label comes from the remove action's own bundle under the key
        // "removeAction".
        menu.add(new RemoveActionFromActionsNodeAction(
                PropertiesHandler.getMessage(RemoveActionFromActionsNodeAction.class, "removeAction"), this, isEditable));
        menu.add(new JPopupMenu.Separator());
        // The attribute entries are built for this node's type and its composite filter parent.
        AttributesMenu.addAttributesMenuEntries(menu, getType(), getCompositeFilterNodeParent());
    }
}
