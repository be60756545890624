/*
 * Supplies the base new-rule action with a compression rule template, a localized type name, a
 * default instance name and a help ID. The template declares alarm variable AA with alarm number 0
 * and an empty relations element. Its compression action names AA, groups by "Single MO,Single
 * AN", sets correlate to true under do and to false under undo. instance() is the layer factory
 * and reads the optional "fromFileMenu" attribute into the inherited enable flag.
 */
package com.nokia.oss.rulgui.rulcli.actions;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;

import org.openide.filesystems.FileObject;
import org.openide.util.HelpCtx;

public class CreateNewCompressionRuleAction extends AbstractCreateNewStandardRuleAction{
   
    
    /* (non-Javadoc)
     * @see com.nokia.oss.rulgui.rulcli.actions.AbstractCreateNewStandardRuleAction#setRuleXML()
     */
    protected void setRuleXML() 
    {
        // compressedAlarm must name a declared alarm variable, here AA. The do and undo blocks
        // hold opposite correlate values, true and false. The whole string reaches the base class
        // through setMyRuleXML.
        setMyRuleXML("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n" +
                "<rule xmlns=\"http://www.nokia.com/oss/rules\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" name=\"dummy\" version=\"3\" xsi:schemaLocation=\"http://www.nokia.com/oss/rules rulemx.xsd\">\n" +
                "<description> </description>\n" +
                "<alarms>\n" +
                "<alarm>\n" +
                "<alarmVariable>AA</alarmVariable>\n" +
                "<alarmProperties>\n" +
                "<alarmNumber>\n" +
                "<value>0</value>\n" +
                "</alarmNumber>\n" +
                "</alarmProperties>\n" +
                "</alarm>\n" +
                "</alarms>\n" +
                "<relations/>\n" +
                "<actions>\n" +
                "<compression>\n" +
                "<compressedAlarm>AA</compressedAlarm>\n" +
                "<groupingType>Single MO,Single AN</groupingType>\n" +
                "<do>\n" +
                "<correlate>true</correlate>\n" +
                "</do>\n" +
                "<undo>\n" +
                "<correlate>false</correlate>\n" +
                "</undo>\n" +
                "</compression>\n" +
                "</actions>\n" +
                "</rule>\n");
    }//end method setRuleXML

    /* (non-Javadoc)
     * @see com.nokia.oss.rulgui.rulcli.actions.AbstractCreateNewStandardRuleAction#setRuleTypeName()
     */
    protected void setRuleTypeName() 
    {
        // Stores the localized type name in the inherited field instead of returning it.
        myRuleTypeName = PropertiesHandler.getMessage(CreateNewCompressionRuleAction.class,
                "createNewCompressionRuleActionName");
        
    }//end method setRuleTypeName
    
   
    public HelpCtx getHelpCtx(){
        // Help ID for the compression rule topic.
        return new HelpCtx("mondtools,Creating New Compression Rule Help");
    }
   
    /* (non-Javadoc)
     * @see com.nokia.oss.rulgui.rulcli.actions.AbstractCreateNewStandardRuleAction#getDefaultInstanceName()
     */
    protected String getDefaultInstanceName() {
        // The base class proposes this bundle text as the new rule's name.
        return PropertiesHandler.getMessage(CreateNewCompressionRuleAction.class,
                "defaultNewCompressionRuleName");
    }

    public static Object instance(FileObject obj){
        
    	CreateNewCompressionRuleAction action=new CreateNewCompressionRuleAction();
        // The attribute is cast to String, so any other type throws. An absent attribute keeps
        // enable as it is.
        Object boolValue=obj.getAttribute("fromFileMenu");
        if (boolValue !=null) {
            // Only "true", ignoring case, enables the action.
            action.enable=new Boolean((String)boolValue);
        }//end if
        return action;
    }//end method instance 

}// end class CreateNewCompressionRuleAction
