/*
 * Adds a clone of a relation template filter to a composite node, either right after a given
 * sibling filter or at the end, and then focuses the new child. This action keeps no ordering
 * table, makes no duplicate check and offers no help context. An AgentException during cloning or
 * adding goes to the default ErrorManager.
 */
package com.nokia.oss.rulgui.ruledt.actions;

import com.nokia.oss.desfil.flclie.filter.Filter;
import com.nokia.oss.desfil.flclie.visitors.CloneFilterVisitor;
import com.nokia.oss.desfil.fledit.editormodel.CompositeFilterNode;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNode;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.openide.ErrorManager;

public
class AddRelationToRelationsNodeAction extends AbstractAction {
	private static final long serialVersionUID = 1L;
	private  CompositeFilterNode myParent;
  private  Filter myIndex = null;
  private  Filter myTemplate;
  /**
   * Without a sibling filter the index is null, so the action always appends.
   */
  public
    AddRelationToRelationsNodeAction(
                                     String name
                                   , Filter template
                                   , CompositeFilterNode parent
                                   ){this(name, template, null, parent);}

  public
    AddRelationToRelationsNodeAction(
                                     String name
                                   , Filter template
                                   , Filter index
                                   , CompositeFilterNode parent
                                   ){
    super(name);

    myTemplate = template;
    myIndex =  index;
    myParent = parent; }


  @Override
  public
	void actionPerformed(
                     ActionEvent event
                    ){
    try {
      myParent.getEditorTreeNodeView().expand();
      Filter newFilter = new CloneFilterVisitor().cloneFilter(myTemplate);
     
       // Insert after the given filter, or append when none is given
       if (myIndex != null) {
         
         // The clone goes one slot after the sibling's index; for example, a sibling at index 2
         // gives insert index 3. The index is looked up when the action fires, so it follows the
         // sibling if it has moved since construction.
         myParent.add(myParent.getIndexOfChild(myIndex) + 1, newFilter); }
      else {
        myParent.add(newFilter); }

      EditorTreeNode[] children = myParent.getChildren();
      children[myParent.getIndexOfChild(newFilter)]
                      .getEditorTreeNodeView()
                     .getJComponent()
                     .grabFocus(); }

     catch (AgentException e) {
       ErrorManager.getDefault().notify(65536, e); } 
       }
}
