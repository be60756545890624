package com.nokia.oss.rulgui.rulcli.actions;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;

import org.openide.filesystems.FileObject;
import org.openide.util.HelpCtx;

 /**
     * This action is called to create a new informing delay rule in the rule explorer tree.
     *
     */
    public class CreateNewInformingDelayRuleAction extends AbstractCreateNewStandardRuleAction {


       /**
         * Set the rule xml definition
         */
        protected void setRuleXML() {
       // The template declares version 3 and an empty relations element. delayedAlarm must name
       // the declared variable AA. The delay is written as 20 seconds with priority 0.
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
       "<informingDelay>\n" +
       "<delayedAlarm>AA</delayedAlarm>\n" +
       "<delaySeconds>20</delaySeconds>\n" +
       "<priority>0</priority>\n" +
       "</informingDelay>\n" +
       "</actions>\n" +
       "</rule>\n");
        }


        /**
         * Set the rule type name
         */
        protected void setRuleTypeName() {
            // The rule type name is read from the message bundle under this key.
            myRuleTypeName = PropertiesHandler.getMessage(CreateNewInformingDelayRuleAction.class, "createNewInformingDelayRuleActionName");
        }


        /**
         * Help context
         */
        public HelpCtx getHelpCtx() {
            return  new HelpCtx("mondtools,Creating New Informing Delay Rule Help");
        }


        /**
         * Get the default name for the new rule to be created
         * @return  String - the default rule instance name
         */
        protected String getDefaultInstanceName() {
            // The default name for the new rule is read from the bundle under its own key.
            return PropertiesHandler.getMessage(CreateNewInformingDelayRuleAction.class, "defaultNewInformingDelayRuleName");
        }



        /**
         * Factory method; the "fromFileMenu" attribute of the file object, if present,
         * sets whether the action is always enabled.
         */
        public static Object instance(FileObject obj) {
            CreateNewInformingDelayRuleAction action = new CreateNewInformingDelayRuleAction();
            Object isCallFromFileMenu = obj.getAttribute("fromFileMenu");
            if (isCallFromFileMenu != null) {
                // Only "true", in any letter case, yields true; other strings yield false. A
                // non-String attribute value fails the cast.
                action.enable = new Boolean((String)isCallFromFileMenu);
            }
            return action;
        }

    }
