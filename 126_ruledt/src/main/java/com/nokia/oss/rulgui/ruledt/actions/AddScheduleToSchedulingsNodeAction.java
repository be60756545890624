/*
 * Adds a scheduling condition, cloned from a template, to a schedulings node, at most once per
 * attribute name and in the order of mySchedulingOrder. actionPerformed first asks
 * checkBeforeAdditionOfFilters whether any child already uses the template's attribute name. If
 * none does, it ranks the children with propertyPosition to find the insert index, inserts the
 * clone and focuses it. Otherwise it reports a localized warning through the default ErrorManager.
 */
package com.nokia.oss.rulgui.ruledt.actions;

import com.nokia.oss.desfil.flclie.filter.ConditionFilter;
import com.nokia.oss.desfil.flclie.filter.Filter;
import com.nokia.oss.desfil.flclie.visitors.CloneFilterVisitor;
import com.nokia.oss.desfil.fledit.editormodel.CompositeFilterNode;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNode;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;

import java.awt.event.ActionEvent;
import java.text.MessageFormat;

import javax.swing.AbstractAction;

import org.openide.ErrorManager;
import org.openide.util.HelpCtx;

public
class AddScheduleToSchedulingsNodeAction extends AbstractAction implements HelpCtx.Provider{
	private static final long serialVersionUID = 1L;
	private  CompositeFilterNode myParent;
  private  ConditionFilter myTemplate;
  /**
   * The index of a name in this array is that schedule field's rank; any unlisted name ranks 0,
   * the same as startDate.
   */
  private final String[] mySchedulingOrder = {
      	"startDate",
	"stopDate",
	"startTime",
	"stopTime",
	"scheduleType",
	"days"
  } ;
  
  public
    AddScheduleToSchedulingsNodeAction(
                                     String name
                                   , ConditionFilter template
                                   , CompositeFilterNode parent
                                   ){
    super(name);

    myTemplate = template;
    myParent = parent; 
  }

  // Returns true if a sister already has an attribute of the template's name
  private
    boolean checkBeforeAdditionOfFilters(Filter [] sisters){
      boolean alreadyThere = false;
       AttributeType thisAttribute =  myTemplate.getAttribute();
       for (int i = 0; i < sisters.length; i++) {
         AttributeType sisterAttribute = ((ConditionFilter)sisters[i]).getAttribute();
         // Matching is by name, so two distinct attribute objects with the same name count as
         // duplicates. The loop stops at the first match, and every child is cast to
         // ConditionFilter.
         if(thisAttribute.getName().equals(sisterAttribute.getName())) {
           alreadyThere = true;
           break;
         }
       }
       
       return alreadyThere;
   }
  
  @Override
  public
	void actionPerformed(
                     ActionEvent event
                    ){
       // The children are read once and used for both the duplicate check and the ranking.
       Filter[] sisters = myParent.getCompositeFilter().getFilters();
       int index = 0;
       boolean alreadyThere = false;
       alreadyThere = checkBeforeAdditionOfFilters(sisters);

  if (!alreadyThere ) {
    try {

        for (int i = 0; i < sisters.length; i++) {
          AttributeType sisterAttribute = ((ConditionFilter)sisters[i]).getAttribute();
          AttributeType thisAttribute = myTemplate.getAttribute();
          // Example: children startDate (rank 0) and stopTime (rank 3) with template startTime
          // (rank 2) give index 1, so the order becomes startDate, startTime, stopTime.
          if ( propertyPosition(sisterAttribute) < propertyPosition(thisAttribute) ) { 
            ++index; }}

        myParent.getEditorTreeNodeView().expand();
        Filter newFilter = new CloneFilterVisitor().cloneFilter(myTemplate);
          
        // An AgentException from the clone or the add skips the focus step and is reported
        // instead.
        myParent.add(index, newFilter); 

        EditorTreeNode[] children = myParent.getChildren();
        children[myParent.getIndexOfChild(newFilter)]
                        .getEditorTreeNodeView()
                       .getJComponent()
                       .grabFocus(); }

       catch (AgentException e) {
         ErrorManager.getDefault().notify(65536, e); } 
             
       }
    else{
    
    // The message key is looked up against RemoveAlarmFromAlarmsNodeAction. MessageFormat then
    // fills any placeholders with the template attribute's string form before the text is attached
    // as an annotation.
    String localizedMessage = PropertiesHandler.getMessage(
                                                           RemoveAlarmFromAlarmsNodeAction.class,
                                                           "scheduleNotUnique");
    IllegalArgumentException exception = 
      new IllegalArgumentException(localizedMessage);
  
    ErrorManager.getDefault().
        annotate(exception, MessageFormat.format(
                                                 exception.getMessage(),
                   String.valueOf(myTemplate.getAttribute())));
    ErrorManager.getDefault().notify(16, exception);      
    }
}

    /**
     * Linear search that returns the first matching index, or 0 when the name is not in
     * mySchedulingOrder.
     */
    private int propertyPosition(AttributeType attribute ){
    for( int i = 0; i< mySchedulingOrder.length ; i++ ){
      if(attribute.getName().equals(mySchedulingOrder[i])){
        return i;
      }
    }
    return 0;
  }
    public HelpCtx getHelpCtx(){
        
        return new HelpCtx("mondtools,Defining Schedules Help");
        
    }
    
}
