package com.nokia.oss.rulgui.ruledt.editormodel;

import com.nokia.oss.desfil.flclie.filter.ConditionFilter;
import com.nokia.oss.desfil.fledit.editor.AttributesMenu;
import com.nokia.oss.desfil.fledit.editormodel.CompositeFilterNode;
import com.nokia.oss.desfil.fledit.editormodel.ConditionFilterNode;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.ruledt.actions.RemoveScheduleFromSchedulingsNodeAction;

import javax.swing.JPopupMenu;

/**
 * SchedulingNode is a simple ConditionFilterNode..
 * that augments ConditionFilterNode with the Schedule editor
 * pop-up menu.
 */
public class SchedulingNode extends ConditionFilterNode {

  private boolean isEditable;
  public SchedulingNode(DomainEntityType type, ConditionFilter filter,
      CompositeFilterNode parent, boolean isReadOnly) {
    super(type, filter, parent, isReadOnly);
    this.isEditable=isReadOnly;
  }

  /**
   * Writes the associated menu content to the Popup menu class
   * that actually fills the list and creates the appropriate
   * menu items. The Scheduling menu contains a remove scheduling definition
   * entry followed by the attribute entries.
   * @param menu the menu to be filled with associated actions
   * @see javax.swing.Action
   */
  public void addItemsToPopup(JPopupMenu menu) {
    //adding the remove schedule entry to the menu.
    RemoveScheduleFromSchedulingsNodeAction deselect = new RemoveScheduleFromSchedulingsNodeAction(
        PropertiesHandler.getMessage(RemoveScheduleFromSchedulingsNodeAction.class,
          "removeSchedulingDefinition"), this,isEditable);
    // The remove entry comes first, then a separator. The attribute entries that follow are built
    // for the parent composite node, not for this leaf, so additions land in the schedulings list.
    menu.add(deselect);
    menu.add(new JPopupMenu.Separator());

    //adding the attribute entries
    AttributesMenu.addAttributesMenuEntries(menu, this.getType(),this.getCompositeFilterNodeParent());
  }
}
