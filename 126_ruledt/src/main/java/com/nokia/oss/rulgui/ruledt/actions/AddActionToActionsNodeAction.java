/*
 * Inserts a clone of one action template into an actions node so that the node's children stay in
 * the order of myActionOrder. actionPerformed ranks the template and each existing child through
 * propertyPosition. It counts the children that rank lower to get the insert index, adds the clone
 * there, and gives keyboard focus to the new child's component. An AgentException raised while
 * cloning or adding is reported through the default ErrorManager and is not thrown on.
 */
package com.nokia.oss.rulgui.ruledt.actions;

import com.nokia.oss.desfil.flclie.filter.ConditionFilter;
import com.nokia.oss.desfil.flclie.filter.Filter;
import com.nokia.oss.desfil.flclie.visitors.CloneFilterVisitor;
import com.nokia.oss.desfil.fledit.editormodel.CompositeFilterNode;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNode;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.openide.ErrorManager;
import org.openide.util.HelpCtx;

/**  Adds a copy of an action template to an actions node, placing it
 * according to the order given by propertyPosition().
 */

public
class AddActionToActionsNodeAction extends AbstractAction implements HelpCtx.Provider{
	private static final long serialVersionUID = 1L;
private  CompositeFilterNode myParent;
  private  ConditionFilter myTemplate;
    // Order in which the actions are listed under the node
 private final String[] myActionOrder = {
    	"informingDelay",
"immediatelyCancel",
"compressAlarm",
"ToggleEvent",
"thresholdEvent",
"createNewAlarm",
"suppressAlarm",
"modifyAlarm",
"FilterAlarm",
"ForwardAlarm",
"ReclassifyAlarm",
"AutoAckAlarm",
"AckWithCancelAlarm",
"triggeringRuleAction",
"AlarmForwardToEmail",
"delayedAutoClearAction",
"textModulationAction",
"future Create Trouble Ticket",
"future Unix Alarm",
"doNothingAction"
  } ;

  public
	AddActionToActionsNodeAction(
    String name
  , ConditionFilter template
  , CompositeFilterNode parent
  ){
    super(name);

    myTemplate = template;
    myParent = parent; }


  @Override
  public
	void actionPerformed(
    ActionEvent event
  ){
    try {
      // Every child filter is cast to ConditionFilter, so the node must hold only condition
      // filters. No duplicate check is made here, so the same action can be added more than once.
      Filter[] sisters = myParent.getCompositeFilter().getFilters();

      int index = 0;
      for (int i = 0; i < sisters.length; i++) {
        AttributeType sisterAttribute = ((ConditionFilter)sisters[i]).getAttribute();
        AttributeType thisAttribute = myTemplate.getAttribute();
        // Only strictly lower ranks are counted, so the clone goes before any child of equal rank.
        // Example: children compressAlarm (rank 2) and modifyAlarm (rank 7) with template
        // suppressAlarm (rank 6) give index 1, so the clone lands between them.
        if ( propertyPosition(sisterAttribute) < propertyPosition(thisAttribute) ) { 
          ++index; }}

      myParent.getEditorTreeNodeView().expand();
      Filter newFilter = createCloneFilter();
      myParent.add(index, newFilter);

      EditorTreeNode[] children = myParent.getChildren();
      // The new child is looked up by its filter after the add, and that child's component takes
      // focus.
      children[myParent.getIndexOfChild(newFilter)]
	              .getEditorTreeNodeView()
	             .getJComponent()
	             .grabFocus(); }

    catch (AgentException e) {
      getErrorManager().notify(65536, e); }}
	
  // Unknown attributes are placed first
  int propertyPosition(AttributeType attribute ){
      String attributeName = attribute.getName();
    for( int i = 0; i< myActionOrder.length ; i++ ){
      if( myActionOrder[i].equals(attributeName)){
        return i;
      }
    }
    return 0;
  }
    
    
  public
	HelpCtx getHelpCtx()
{
 return new HelpCtx("mondtools,Alarm Actions Help");
  }

  Filter createCloneFilter(){
    
    return new CloneFilterVisitor().cloneFilter(myTemplate);
  }

  ErrorManager getErrorManager(){
    return ErrorManager.getDefault();
  }
}
