/*
 * Supplies the base new-rule action with a count rule template, a localized type name, a default
 * instance name and a help ID. The template declares two alarm variables: AA with alarm number 0,
 * and AB with alarm number 0 and the alarm text "created by count rule". A relation group RCA
 * carries a time window and a count condition. A createNewAlarm action, triggered by AA, uses AB
 * as its new alarm definition and refers to relation RCA. instance() is the layer factory and sets
 * the inherited enable flag from the optional "fromFileMenu" attribute.
 */
package com.nokia.oss.rulgui.rulcli.actions;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;

import org.openide.filesystems.FileObject;
import org.openide.util.HelpCtx;

public class CreateNewCountRuleAction extends AbstractCreateNewStandardRuleAction{
   
    
    /* (non-Javadoc)
     * @see com.nokia.oss.rulgui.rulcli.actions.AbstractCreateNewStandardRuleAction#setRuleXML()
     */
    protected void setRuleXML() 
    {
        // The parts of this template are tied together by name. RCA is declared as
        // relationVariable and used as relationType. AA and AB are declared under alarms and used
        // as triggeringAlarm and newAlarmDefinition. The count condition holds numberOfOccurances
        // 10, cancelTimeSeconds 240 and countingOnlyActiveAlarms false, and the time window has
        // seconds set to 0. Renaming any of these variables means changing every place it appears.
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
                "<alarm>\n" +
                "<alarmVariable>AB</alarmVariable>\n" +
                "<alarmProperties>\n" +
                "<alarmNumber>\n" +
                "<value>0</value>\n" +
                "</alarmNumber>\n" +
                "<alarmText>\n" +
                "<value>created by count rule</value>\n" +
                "</alarmText>\n" +
                "</alarmProperties>\n" +
                "</alarm>\n" +
                "</alarms>\n" +
                "<relations>\n" +
                "<relationGroup>\n" +
                "<relationVariable>RCA</relationVariable>\n" +
                "<timeWindow><alarm>X1</alarm><seconds>0</seconds></timeWindow><countCondition>\n" +
                "<alarm>X1</alarm>\n" +
                "<numberOfOccurances>10</numberOfOccurances>\n" +
                "<cancelTimeSeconds>240</cancelTimeSeconds>\n" +
                "<countingOnlyActiveAlarms>false</countingOnlyActiveAlarms>\n" +
                "</countCondition>\n" +
                "</relationGroup>\n" +
                "</relations>\n" +
                "<actions>\n" +
                "<createNewAlarm>\n" +
                "<relation>\n" +
                "<relationType>RCA</relationType>\n" +
                "<alarm>AA </alarm>\n" +
                "</relation>\n" +
                "<triggeringAlarm>AA</triggeringAlarm>\n" +
                "<newAlarmDefinition>AB</newAlarmDefinition>\n" +
                "<groupingType>Single MO,Single AN</groupingType>\n" +
                "<do>\n" +
                "<correlate>true</correlate>\n" +
                "</do>\n" +
                "<undo>\n" +
                "<correlate>false</correlate>\n" +
                "</undo>\n" +
                "</createNewAlarm>\n" +
                "</actions>\n" +
                "</rule>\n");
    }//end method setRuleXML

    /* (non-Javadoc)
     * @see com.nokia.oss.rulgui.rulcli.actions.AbstractCreateNewStandardRuleAction#setRuleTypeName()
     */
    protected void setRuleTypeName() 
    {
        // Fills the inherited myRuleTypeName field from this class's bundle, and the base class
        // reads it from there.
        myRuleTypeName = PropertiesHandler.getMessage(CreateNewCountRuleAction.class,
                "createNewCountRuleActionName");
        
    }//end method setRuleTypeName
    
   
    public HelpCtx getHelpCtx(){
        // Help ID for the count rule topic.
        return new HelpCtx("mondtools,Creating New Count Rule Help");
    }
   
    /* (non-Javadoc)
     * @see com.nokia.oss.rulgui.rulcli.actions.AbstractCreateNewStandardRuleAction#getDefaultInstanceName()
     */
    protected String getDefaultInstanceName() {
        // Bundle text proposed as the name of the new count rule.
        return PropertiesHandler.getMessage(CreateNewCountRuleAction.class,
                "defaultNewCountRuleName");
    }

    public static Object instance(FileObject obj){
        
        CreateNewCountRuleAction action=new CreateNewCountRuleAction();
        // The value must be a String, otherwise the cast throws. A missing attribute leaves the
        // flag unchanged.
        Object boolValue=obj.getAttribute("fromFileMenu");
        if (boolValue !=null) {
            // "true" in any case enables the action; any other text disables it.
            action.enable=new Boolean((String)boolValue);
        }//end if
        return action;
    }//end method instance 

}// end class CreateNewCountRuleAction
