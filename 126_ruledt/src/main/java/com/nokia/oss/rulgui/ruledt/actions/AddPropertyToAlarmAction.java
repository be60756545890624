/*
 * Adds one alarm property condition, cloned from a template, to an alarm's composite filter node,
 * keeping properties in the order of myPropertyOrder. actionPerformed makes one pass over the
 * existing child conditions. In that pass it detects a duplicate attribute, notes whether
 * distinguishedName or managedObjectGid is already present, and counts lower-ranked children to
 * get the insert index. A second managed-object property, or a duplicate, is rejected with a
 * localized warning through the default ErrorManager. Otherwise the clone is inserted, given the
 * parent component's transfer handler, and focused.
 */
package com.nokia.oss.rulgui.ruledt.actions;

import com.nokia.oss.desfil.flclie.filter.ConditionFilter;
import com.nokia.oss.desfil.flclie.filter.Filter;
import com.nokia.oss.desfil.flclie.util.Messages;
import com.nokia.oss.desfil.flclie.visitors.CloneFilterVisitor;
import com.nokia.oss.desfil.fledit.editor.AttributeView;
import com.nokia.oss.desfil.fledit.editormodel.CompositeFilterNode;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNode;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;

import java.awt.event.ActionEvent;
import java.text.MessageFormat;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.TransferHandler;

import org.openide.ErrorManager;
import org.openide.util.HelpCtx;

public
class AddPropertyToAlarmAction extends AbstractAction implements HelpCtx.Provider {
	private static final long serialVersionUID = 1L;
private ConditionFilter myTemplate;
  private CompositeFilterNode myParent;
  /**
   * The index of a name in this array is that property's rank; any name not listed ranks 0, the
   * same as alarmNumber.
   */
  private final String[] myPropertyOrder = {
      "alarmNumber",
      "alarmText",
      "alarmType",
      "alarmSeverity",
      "probableCauseText",
      "probableCauseCode",
      "alarmAdditionalInformation",
      "userAdditionalInformation",
      "diagnosticInformation",
      "extraText",
      "additionalText_5",
      "additionalText_6",
      "additionalText_7",
      "managedObjectGid", 
      "moClass", 
      "distinguishedName",
      "objectName",
      "objectAddress",
      "maintenanceRegionDN",
      "maintenanceRegionName",
      
      "siteDN",
      "siteName",
      "siteAddress",
      "workingSetDN", 
      "workingSetName",
      
      "controllingObjectDN",
      "controllingObjectName",
      "controllingObjectAddress",
      "controllingObjectMaintenanceRegionDN",
      "controllingObjectMaintenanceRegionName",
      
  "relativeAlarmTime"      
    };
 
  /**
   * Instantiates new add property action.
    
   * @param name
   * @param template
   * @param parent
   */
  
  public AddPropertyToAlarmAction(
                                      String name
                                      , ConditionFilter template
                                          , CompositeFilterNode parent
                                      ){
      super(name);
      
      myTemplate = template;
      myParent = parent;
  }
  @Override
  public void actionPerformed(ActionEvent e) {
        
        Filter[] sisters = myParent.getCompositeFilter().getFilters();
        boolean alreadyThere = false;
        int index = 0;
        AttributeType thisAttribute =  myTemplate.getAttribute();
	boolean moDefined = false;
        // The loop stops after the first child whose attribute equals the template's, so index and
        // moDefined then reflect only the children seen so far. A duplicate is rejected below
        // either way. Every child is cast to ConditionFilter.
        for (int i = 0; i < sisters.length && !alreadyThere; i++) {
          AttributeType sisterAttribute = ((ConditionFilter)sisters[i]).getAttribute();
	  if(sisterAttribute.getName().equals("distinguishedName") ||
		  sisterAttribute.getName().equals("managedObjectGid") 
	  )
		  {moDefined=true;}
          // Duplicates are found by AttributeType.equals on the whole attribute.
          alreadyThere |= thisAttribute.equals(sisterAttribute);
          // Example: children alarmText (rank 1) and alarmSeverity (rank 3) with template
          // alarmType (rank 2) give index 1, so the new condition lands between them.
          if ( propertyPosition(sisterAttribute) < propertyPosition(thisAttribute) ) { ++index; }
        }
	// Only one managed object definition is allowed per alarm
	if( (thisAttribute.getName().equals("distinguishedName") ||
	     thisAttribute.getName().equals("managedObjectGid")) && moDefined ) 
	{
	        // The message key is looked up against RemoveAlarmFromAlarmsNodeAction. MessageFormat
	        // fills any placeholders with the template attribute's string form. If the template is
	        // a managed-object property that is also a duplicate, this message is shown instead of
	        // the duplicate one.
	        String localizedMessage = PropertiesHandler.getMessage(
	                RemoveAlarmFromAlarmsNodeAction.class,
	                "MODefinitionNotUnique"
	                    );
	          IllegalArgumentException exception = 
	            new IllegalArgumentException(localizedMessage);
	          ErrorManager.getDefault().
	            annotate(exception, MessageFormat.format(
	                exception.getMessage(),
	                    String.valueOf(myTemplate.getAttribute())
	                ));
	          ErrorManager.getDefault().notify(16, exception);
	}
	else {
        if (!alreadyThere) {
	  try {
	    
	    myParent.getEditorTreeNodeView().expand();
	    Filter newFilter = getCloneFilterVisitor().cloneFilter(myTemplate);
	    // The handler is read from the parent's component before the insert and then set on the
	    // new child's component, so both use the same handler object.
	    TransferHandler transferHandler = getTransferHandler();

	    myParent.add(index, newFilter);
	    
	    JComponent filterNode = getFilterNode(newFilter);
	    filterNode.setTransferHandler(transferHandler);
	    filterNode.grabFocus(); }
	  catch (AgentException e1) {
	    ErrorManager.getDefault().notify(65536, e1); }}
      else {
        // Here the attribute's localized display name is passed as a message argument, so the
        // finished message is attached unchanged.
        String localizedMessage = PropertiesHandler.getMessage(
                                                                         RemoveAlarmFromAlarmsNodeAction.class,
                                                                         "alarmPropertyNotUnique",
									 Messages.getString(AttributeView.class, thisAttribute.getName())
                                                                         );
      IllegalArgumentException exception = 
        new IllegalArgumentException(localizedMessage);
      ErrorManager.getDefault().
        annotate(exception, localizedMessage);
      ErrorManager.getDefault().notify(16, exception); }}}
    
    /**
     * Returns whatever transfer handler the parent node's component currently holds, which Swing
     * allows to be null.
     */
    TransferHandler getTransferHandler(){

        
        return myParent.getEditorTreeNodeView().getJComponent().getTransferHandler();
    }

    private JComponent getFilterNode(Filter filter){

        
        EditorTreeNode[] children = myParent.getChildren();
        return children[myParent.getIndexOfChild(filter)].getEditorTreeNodeView().getJComponent();
    }


    CloneFilterVisitor getCloneFilterVisitor(){
        
        return new CloneFilterVisitor();
    }
    
    /**
     * Linear search that returns the first matching index, or 0 for any name not in
     * myPropertyOrder.
     */
    private int propertyPosition(AttributeType attribute ){
    for( int i = 0; i< myPropertyOrder.length ; i++ ){
      if(attribute.getName().equals(myPropertyOrder[i])){
        return i;
      }
    }
    return 0;
  }
    public HelpCtx getHelpCtx(){
        
        return new HelpCtx("mondtools,Adding Alarm Definitions Help");
        
    }
    
}
