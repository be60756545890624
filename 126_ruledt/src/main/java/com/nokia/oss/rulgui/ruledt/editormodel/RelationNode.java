/*
 * Wraps a condition filter as a relation node in the editor tree and fills its popup menu: first a
 * remove-relation action built from this node and the stored flag, then a separator, then
 * attribute menu entries taken from the node's type and its parent composite node.
 */
package com.nokia.oss.rulgui.ruledt.editormodel;

import com.nokia.oss.desfil.flclie.filter.ConditionFilter;
import com.nokia.oss.desfil.fledit.editor.AttributesMenu;
import com.nokia.oss.desfil.fledit.editormodel.CompositeFilterNode;
import com.nokia.oss.desfil.fledit.editormodel.ConditionFilterNode;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.ruledt.actions.RemoveRelationFromRelationsNodeAction;

import javax.swing.JPopupMenu;

/**
 * Condition filter node representing a relation within the Rule Editor.
 */
public class RelationNode extends ConditionFilterNode
{
   private boolean isEditable = false;

   /**
    *
    * @param entityType DomainEntityType
    * @param conditionFilter
    * @param parent   CompositeFilterNode
    * @param isReadOnly  boolean
    */
   public RelationNode(DomainEntityType entityType, ConditionFilter conditionFilter,
                        CompositeFilterNode parent,boolean isReadOnly )
   {
      super(entityType, conditionFilter, parent, isReadOnly);
      // The same flag given to the superclass is kept here so that the popup can pass it on to the
      // remove action.
      this.isEditable=isReadOnly;
   }

   public void addItemsToPopup(JPopupMenu menu) {
      
      //Add action to remove the filter
      RemoveRelationFromRelationsNodeAction remAction = new RemoveRelationFromRelationsNodeAction (                                                                       PropertiesHandler.getMessage(RemoveRelationFromRelationsNodeAction.class,"removeRelation"),this,isEditable);
      menu.add(remAction);
      // The separator keeps the remove action apart from the attribute entries added after it.
      menu.add(new JPopupMenu.Separator ());
      AttributesMenu.addAttributesMenuEntries (menu, getType (),
                                                     getCompositeFilterNodeParent ());
   }
}
