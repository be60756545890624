package com.nokia.oss.rulgui.rulcli.actions;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;

import org.openide.filesystems.FileObject;
import org.openide.util.HelpCtx;

/**
 * This action is used to create new Filtering rules in the rule explorer tree.
 */
public class CreateNewFilteringRuleAction extends AbstractCreateNewStandardRuleAction {

    /**
     * Set the rule xml definition
     */
    protected void setRuleXML() {
        // The single alarm variable declared under alarms, AA, is the one the filter action names
        // in filteredAlarm, so a rename in one place must be made in the other. filterType lists
        // several targets in one space-separated value.
        setMyRuleXML("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?> \n" +
                     "<rule xmlns=\"http://www.nokia.com/oss/rules\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" name=\"filter_dummy\" version=\"1\" xsi:schemaLocation=\"http://www.nokia.com/oss/rules rulemx.xsd\"> \n" +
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
                     "<actions>\n" +
                     "<filter>\n" +
                     "<filteredAlarm>AA</filteredAlarm>\n" +
                     "<filterType>UserInterface Database AlarmCorrelationServer NMIFilter</filterType>\n" +
                     "</filter>\n" +
                     "</actions>\n" +
                     "</rule>\n");
    }

    /**
     * Set the rule type name
     */
    protected void setRuleTypeName() {
        // The rule type name comes from the message bundle under this key, so the displayed name
        // changes with the bundle, not with this code.
        myRuleTypeName = PropertiesHandler.getMessage(CreateNewFilteringRuleAction.class, "createNewFilteringRuleActionName");
    }

    /**
     * Help context
     */
    public HelpCtx getHelpCtx() {
        return  new HelpCtx("mondtools,Creating New Filtering Rule Help");
    }

    /**
     * Get the default name for the new rule to be created
     * @return  String - the default rule instance name
     */
    protected String getDefaultInstanceName() {
        // The default name for the new rule is read from the bundle under its own key, separate
        // from the action name key.
        return PropertiesHandler.getMessage(CreateNewFilteringRuleAction.class, "defaultNewFilteringRuleName");
    }

    /**
     * Factory method; the "fromFileMenu" attribute of the file object, if present,
     * sets whether the action is always enabled.
     */
    public static Object instance(FileObject obj) {
        CreateNewFilteringRuleAction action = new CreateNewFilteringRuleAction();
        Object isCallFromFileMenu = obj.getAttribute("fromFileMenu");
        if (isCallFromFileMenu != null) {
            // new Boolean(String) gives true only for "true" in any letter case; any other text
            // gives false. A non-String attribute value fails the cast with a ClassCastException.
            action.enable = new Boolean((String)isCallFromFileMenu);
        }
        return action;
    }

}
