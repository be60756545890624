/*
 * Supplies the template for a new suppression rule: a fixed rule XML passed to the inherited
 * setMyRuleXML, a rule type name and default instance name read through PropertiesHandler messages
 * keyed by this class, and a help context id. The static instance factory builds the action and
 * sets the inherited enable flag from the file object's "fromFileMenu" attribute.
 */
package com.nokia.oss.rulgui.rulcli.actions;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;

import org.openide.filesystems.FileObject;
import org.openide.util.HelpCtx;

 /**
     * This action is called to create a new suppression rule in the rule explorer tree.
     *
     */
    public class CreateNewSuppressionRuleAction extends AbstractCreateNewStandardRuleAction {


       /**
         * Set the rule xml definition
         */
        protected void setRuleXML() {
       // The template declares two alarm variables, AA and AB, both with alarm number 0, and a
       // relation group RSA linking X1 and X2 with MORelationType "same". Its suppression set
       // makes AA suppress AB through RSA, with correlate true on do and false on undo.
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
       "</alarmProperties>\n" +
       "</alarm>\n" +
       "</alarms>\n" +
       "<relations>\n" +
       "<relationGroup>\n" +
       "<relationVariable>RSA</relationVariable>\n" +
       "<MORelation>\n" +
       "<alarm>X1</alarm>\n" +
       "<alarm>X2</alarm>\n" +
       "<MORelationType>same</MORelationType>\n" +
       "</MORelation>\n" +
       "</relationGroup>\n" +
       "</relations>\n" +
       "<actions>\n" +
       "<suppressionSet>\n" +
       "<suppressingAlarm>AA</suppressingAlarm>\n" +
       "<suppression>\n" +
       "<relation>\n" +
       "<relationType>RSA</relationType>\n" +
       "<alarm>AA </alarm>\n" +
       "<alarm>AB </alarm>\n" +
       "</relation>\n" +
       "<suppressedAlarm>AB</suppressedAlarm>\n" +
       "</suppression>\n" +
       "<groupingType>Single MO,Single AN</groupingType>\n" +
       "<do>\n" +
       "<correlate>true</correlate>\n" +
       "</do>\n" +
       "<undo>\n" +
       "<correlate>false</correlate>\n" +
       "</undo>\n" +
       "</suppressionSet>\n" +
       "</actions>\n" +
       "</rule>\n");
        }


        /**
         * Set the rule type name
         */
        protected void setRuleTypeName() {
            // The message key is looked up against this class, so the entry must sit in the bundle
            // PropertiesHandler resolves for this class.
            myRuleTypeName = PropertiesHandler.getMessage(CreateNewSuppressionRuleAction.class, "createNewSuppressionRuleActionName");
        }


        /**
         * Help context
         */
        public HelpCtx getHelpCtx() {
            return  new HelpCtx("mondtools,Creating New Suppression Rule Help");
        }


        /**
         * Get the default name for the new rule to be created
         * @return  String - the default rule instance name
         */
        protected String getDefaultInstanceName() {
            // Used as the starting name of a newly created suppression rule.
            return PropertiesHandler.getMessage(CreateNewSuppressionRuleAction.class, "defaultNewSuppressionRuleName");
        }



        /**
         * Factory method; the "fromFileMenu" attribute of the file object, if present,
         * sets whether the action is always enabled.
         */
        public static Object instance(FileObject obj) {
            CreateNewSuppressionRuleAction action = new CreateNewSuppressionRuleAction();
            // Attribute values are read from the file object that declares this action.
            Object isCallFromFileMenu = obj.getAttribute("fromFileMenu");
            // With no attribute, enable keeps the value the base class gives it.
            if (isCallFromFileMenu != null) {
                // The cast throws ClassCastException if the attribute is not a String; new
                // Boolean(String) gives true only for "true" in any letter case, so "yes" or "1"
                // give false.
                action.enable = new Boolean((String)isCallFromFileMenu);
            }
            return action;
        }

    }
