/*
 * Supplies the base new-rule action with an automatic-acknowledge rule template, a localized type
 * name, a default instance name and a help ID. The template defines one alarm variable AA with
 * alarm number 0 and one autoack action that names AA. The static instance() method builds the
 * action for the layer and, when the "fromFileMenu" file attribute is present, turns its text into
 * the inherited enable flag.
 */
package com.nokia.oss.rulgui.rulcli.actions;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;

import org.openide.filesystems.FileObject;
import org.openide.util.HelpCtx;

public class CreateNewAutoAckRuleAction extends AbstractCreateNewStandardRuleAction{
    
    /* (non-Javadoc)
     * @see com.nokia.oss.rulgui.rulcli.actions.AbstractCreateNewStandardRuleAction#setRuleXML()
     */
    protected void setRuleXML() 
    {
        // autoAckedAlarm refers to the alarm by its variable name AA, so both values change
        // together. This template is version 1, while several sibling templates use 3.
        setMyRuleXML("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?> \n" + 
        		     "<rule xmlns=\"http://www.nokia.com/oss/rules\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" name=\"autoAck_dummy\" version=\"1\" xsi:schemaLocation=\"http://www.nokia.com/oss/rules rulemx.xsd\"> \n" +
        		     "<description> </description>\n" + 
        		     "<alarms>\n" + 
        		     "<alarm>\n" +
        		     "<alarmVariable>AA</alarmVariable>\n" +
        		     "<alarmProperties>\n" + 
        		     "<alarmNumber>\n"+  
        		     "<value>0</value>\n" +
        		     "</alarmNumber>\n" +
        		     "</alarmProperties>\n" +
        		     "</alarm>\n" +
        		     "</alarms>\n" + 
        		     "<actions>\n" +
        		     "<autoack>\n" +
        		     "<autoAckedAlarm>AA</autoAckedAlarm>\n" + 
        		     "</autoack>\n"+
        		     "</actions>\n"+
        		     "</rule>\n");
    }//end method setRuleXML

    /* (non-Javadoc)
     * @see com.nokia.oss.rulgui.rulcli.actions.AbstractCreateNewStandardRuleAction#setRuleTypeName()
     */
    protected void setRuleTypeName() 
    {
        // Fills the inherited myRuleTypeName field, which the base class reads after calling this
        // setter.
        myRuleTypeName = PropertiesHandler.getMessage(CreateNewAutoAckRuleAction.class,
                "createNewAutoAckRuleActionName");
        
    }//end method setRuleTypeName
    
   
    public HelpCtx getHelpCtx(){
        // Help ID for the automatic-acknowledge rule topic.
        return new HelpCtx("mondtools,Creating New AutoAck Rule Help");
    }
   
    /* (non-Javadoc)
     * @see com.nokia.oss.rulgui.rulcli.actions.AbstractCreateNewStandardRuleAction#getDefaultInstanceName()
     */
    protected String getDefaultInstanceName() {
        // Bundle key that the base class uses for the proposed name of the new rule.
        return PropertiesHandler.getMessage(CreateNewAutoAckRuleAction.class,
                "defaultNewAutoAckRuleName");
    }

    public static Object instance(FileObject obj){
        
        CreateNewAutoAckRuleAction action=new CreateNewAutoAckRuleAction();
        // The value is cast to String, so any other attribute type throws. Without the attribute,
        // enable keeps its existing value.
        Object boolValue=obj.getAttribute("fromFileMenu");
        if (boolValue !=null) {
            // Text equal to "true" in any case enables the action; anything else disables it.
            action.enable=new Boolean((String)boolValue);
        }//end if
        return action;
    }//end method instance 

}//end class CreateNewAutoAckRuleAction
