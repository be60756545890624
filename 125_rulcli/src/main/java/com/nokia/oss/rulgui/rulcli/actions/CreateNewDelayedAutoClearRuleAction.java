/*
 * Supplies the base new-rule action with a delayed auto-clear rule template, a localized type
 * name, a default instance name and a help ID. The template declares alarm variable AA with alarm
 * number 0, empty relations, and a delayedAutoClearAction on AA. That action sets thresholdCount
 * 3, verificationTime 80, settlingTime 180 and grouping "Single MO,Single AN". instance() is the
 * layer factory and reads the optional "fromFileMenu" attribute into the inherited enable flag.
 */
package com.nokia.oss.rulgui.rulcli.actions;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;

import org.openide.filesystems.FileObject;
import org.openide.util.HelpCtx;

/**
 * Implementation of creating a delayed auto-clear rule
 */
public class CreateNewDelayedAutoClearRuleAction extends AbstractCreateNewStandardRuleAction {

    @Override
    protected String getDefaultInstanceName() {

        // Bundle key for the proposed name of a new delayed auto-clear rule.
        return PropertiesHandler. getMessage(CreateNewDelayedAutoClearRuleAction.class, "defaultNewDelayedAutoClearRuleName");
    }

    @Override
    protected void setRuleTypeName() {

        // Stores the localized type name in the inherited field, where the base class reads it.
        myRuleTypeName = PropertiesHandler.getMessage(CreateNewDelayedAutoClearRuleAction.class, "createNewDelayedAutoClearRule");
    }

    @Override
    protected void setRuleXML() {

        // delayedAutoClearAlarm refers to the alarm variable AA declared above, so the two values
        // change together. The numeric settings are written into the template exactly as they
        // appear in the string.
        setMyRuleXML("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n"+
                     "<rule xmlns=\"http://www.nokia.com/oss/rules\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" name=\"dummy\" version=\"3\" xsi:schemaLocation=\"http://www.nokia.com/oss/rules rulemx.xsd\">\n"+
                     "<description> </description>\n"+
                     "<alarms>\n"+
                     "<alarm>\n"+
                     "<alarmVariable>AA</alarmVariable>\n"+
                     "<alarmProperties>\n"+
                     "<alarmNumber>\n"+
                     "<value>0</value>\n"+
                     "</alarmNumber>\n"+
                     "</alarmProperties>\n"+
                     "</alarm>\n"+
                     "</alarms>\n"+
                     "<relations/>\n"+
                     "<actions>\n"+
                     "<delayedAutoClearAction>\n"+
                     "<delayedAutoClearAlarm>AA</delayedAutoClearAlarm>\n"+
                     "<thresholdCount>3</thresholdCount>\n"+
                     "<verificationTime>80</verificationTime>\n"+
                     "<settlingTime>180</settlingTime>\n"+
                     "<groupingType>Single MO,Single AN</groupingType>\n"+
                     "</delayedAutoClearAction>\n"+
                     "</actions>\n"+
                     "</rule>\n");
    }

    @Override
    public HelpCtx getHelpCtx() {

        // Help ID for the delayed auto-clear rule topic.
        return new HelpCtx("mondtools,Creating New Delayed AutoClear Rule Help");
    }

    public static Object instance(FileObject obj){

        CreateNewDelayedAutoClearRuleAction action = new CreateNewDelayedAutoClearRuleAction();
        // The attribute must be text, or the cast throws. A missing attribute keeps enable
        // unchanged.
        Object isCallFromFileMenu = obj.getAttribute("fromFileMenu");
        if (isCallFromFileMenu != null) {

            // Boolean.valueOf gives true only for "true" in any case, the same parsing the sibling
            // actions get from new Boolean.
            action.enable = Boolean.valueOf((String) isCallFromFileMenu);
        }
        return action;
    }
}
