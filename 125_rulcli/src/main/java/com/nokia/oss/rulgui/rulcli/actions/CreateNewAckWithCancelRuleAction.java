/*
 * Supplies the base new-rule action with an acknowledge-with-cancel rule template, a localized
 * rule type name, a default instance name and a help ID. The template declares one alarm variable
 * AA with alarm number 0, and one ackwithcancel action that targets AA. instance() is the layer
 * factory: when the "fromFileMenu" file attribute is present, it sets the inherited enable flag.
 */
package com.nokia.oss.rulgui.rulcli.actions;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;

import org.openide.filesystems.FileObject;
import org.openide.util.HelpCtx;

public class CreateNewAckWithCancelRuleAction extends AbstractCreateNewStandardRuleAction {

    /* (non-Javadoc)
     * @see com.nokia.oss.rulgui.rulcli.actions.AbstractCreateNewStandardRuleAction#setRuleXML()
     */
    protected void setRuleXML() 
    {
        // The action refers to the alarm through its variable name AA, so the alarmVariable and
        // ackWithCancelledAlarm values have to change together. The whole string is passed to the
        // base class through setMyRuleXML.
        setMyRuleXML("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?> \n" + 
        		     "<rule xmlns=\"http://www.nokia.com/oss/rules\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" name=\"ackWithCancel_dummy\" version=\"1\" xsi:schemaLocation=\"http://www.nokia.com/oss/rules rulemx.xsd\"> \n" +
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
        		     "<ackwithcancel>\n" +
        		     "<ackWithCancelledAlarm>AA</ackWithCancelledAlarm>\n" + 
        		     "</ackwithcancel>\n"+
        		     "</actions>\n"+
        		     "</rule>\n");
    }//end method setRuleXML

    /* (non-Javadoc)
     * @see com.nokia.oss.rulgui.rulcli.actions.AbstractCreateNewStandardRuleAction#setRuleTypeName()
     */
    protected void setRuleTypeName() 
    {
        // The name is stored in the inherited myRuleTypeName field rather than returned, so the
        // base class reads it after calling this method.
        myRuleTypeName = PropertiesHandler.getMessage(CreateNewAckWithCancelRuleAction.class,
                "createNewAckWithCancelRuleActionName");
        
    }//end method setRuleTypeName
    
   
    public HelpCtx getHelpCtx(){
        // Help ID that the help system looks up for this rule type.
        return new HelpCtx("mondtools,Creating New AckWithCancel Rule Help");
    }
   
    /* (non-Javadoc)
     * @see com.nokia.oss.rulgui.rulcli.actions.AbstractCreateNewStandardRuleAction#getDefaultInstanceName()
     */
    protected String getDefaultInstanceName() {
        // Taken from this class's bundle under its own key, separate from the type name key.
        return PropertiesHandler.getMessage(CreateNewAckWithCancelRuleAction.class,
                "defaultNewAckWithCancelRuleName");
    }

    public static Object instance(FileObject obj){
        
        CreateNewAckWithCancelRuleAction action=new CreateNewAckWithCancelRuleAction();
        // The attribute must be a String, otherwise the cast fails. "true" in any case gives true
        // and any other text gives false. A missing attribute leaves enable at the value it
        // already has.
        Object boolValue=obj.getAttribute("fromFileMenu");
        if (boolValue !=null) {
            action.enable=new Boolean((String)boolValue);
        }//end if
        return action;
    }//end method instance 

}//end class CreateNewAckWithCancelRuleAction
