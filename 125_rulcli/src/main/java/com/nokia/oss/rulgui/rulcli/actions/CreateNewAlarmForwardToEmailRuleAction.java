/*
 * Supplies the base new-rule action with an alarm-forward-to-email rule template, a localized type
 * name, a default instance name and a help ID. The template defines alarm variable AA with alarm
 * number 0 and an emailfwd action for AA. That action holds an e-mail address element and four
 * option flags, all set to No. instance() builds the action for the layer and sets enable from the
 * "fromFileMenu" attribute when it is present.
 */
package com.nokia.oss.rulgui.rulcli.actions;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;

import org.openide.filesystems.FileObject;
import org.openide.util.HelpCtx;

public class CreateNewAlarmForwardToEmailRuleAction extends AbstractCreateNewStandardRuleAction implements HelpCtx.Provider {
	/* (non-Javadoc)
	 * @see com.nokia.oss.rulgui.rulcli.actions.AbstractCreateNewStandardRuleAction#setRuleXML()
	 */
	protected void setRuleXML() {
		// The template sets version 3 and sets alarmManualPage, UserComments, ackAlarm and
		// cancelAlarm to No. emailfwdedAlarm refers back to the alarm variable AA.
		setMyRuleXML("" + "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n"
				+ "<rule xmlns=\"http://www.nokia.com/oss/rules\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" name=\"dummy\" version=\"3\" xsi:schemaLocation=\"http://www.nokia.com/oss/rules rulemx.xsd\">\n"
				+ "<description> </description>\n" + "<alarms>\n" + "<alarm>\n" + "<alarmVariable>AA</alarmVariable>\n"
				+ "<alarmProperties>\n" + "<alarmNumber>\n" + "<value>0</value>\n" + "</alarmNumber>\n"
				+ "</alarmProperties>\n" + "</alarm>\n" + "</alarms>\n" + "<actions>\n" + "<emailfwd>\n"
				+ "<emailfwdedAlarm>AA</emailfwdedAlarm>\n"
				+ "<emailid>yourname@domain.com</emailid><alarmManualPage>No</alarmManualPage><UserComments>No</UserComments><ackAlarm>No</ackAlarm><cancelAlarm>No</cancelAlarm></emailfwd>\n"
				+ "</actions>\n" + "</rule>\n");
	}// end method setRuleXML

	/* (non-Javadoc)
	 * @see com.nokia.oss.rulgui.rulcli.actions.AbstractCreateNewStandardRuleAction#setRuleTypeName()
	 */
	protected void setRuleTypeName() {
		// Assigns the inherited field that the base class reads for the rule type name.
		myRuleTypeName = PropertiesHandler.getMessage(CreateNewAlarmForwardToEmailRuleAction.class,
				"createNewAlarmForwardToEmailRuleActionName");

	}// end method setRuleTypeName

	public HelpCtx getHelpCtx() {
		// The class also declares HelpCtx.Provider, and this method is that contract.
		return new HelpCtx("mondtools,Creating New ForwardAlarmToEmail Rule Help");
	}

	/* (non-Javadoc)
	 * @see com.nokia.oss.rulgui.rulcli.actions.AbstractCreateNewStandardRuleAction#getDefaultInstanceName()
	 */
	protected String getDefaultInstanceName() {
		// The default instance name comes from this class's bundle.
		return PropertiesHandler.getMessage(CreateNewAlarmForwardToEmailRuleAction.class,
				"defaultNewAlarmForwardToEmailRuleName");
	}

	public static Object instance(FileObject obj) {

		CreateNewAlarmForwardToEmailRuleAction action = new CreateNewAlarmForwardToEmailRuleAction();
		// The string cast requires the attribute to be text. A missing attribute keeps the current
		// enable value.
		Object boolValue = obj.getAttribute("fromFileMenu");
		if (boolValue != null) {
			// new Boolean(String) gives true only for "true", ignoring case.
			action.enable = new Boolean((String) boolValue);
		}// end if
		return action;
	}// end method instance

}// end class CreateNewAlarmForwardToEmailRuleAction
