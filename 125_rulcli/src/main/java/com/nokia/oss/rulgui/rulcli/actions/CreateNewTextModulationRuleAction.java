package com.nokia.oss.rulgui.rulcli.actions;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;

import org.openide.filesystems.FileObject;
import org.openide.util.HelpCtx;

/**
 * This action creates new text modulation rules in the rule explorer tree, following the pattern
 * of the other standard rule actions.
 */
public class CreateNewTextModulationRuleAction extends AbstractCreateNewStandardRuleAction {

	/**
	 * Get the default name for the new rule to be created
	 * @return the default rule instance name
	 */
	@Override
	protected String getDefaultInstanceName() {
		// The default name for the new rule is read from the bundle under its own key.
		return PropertiesHandler.getMessage(CreateNewTextModulationRuleAction.class, "defaultNewTextModulationRuleName");
	}

	/**
	 * Set the rule type name
	 */
	@Override
	protected void setRuleTypeName() {
		// The rule type name is read from the message bundle under this key.
		myRuleTypeName = PropertiesHandler.getMessage(CreateNewTextModulationRuleAction.class, "createNewTextModulationRule");
	}

	/**
	 * Set the rule xml definition
	 */
	@Override
	protected void setRuleXML() {
		// textModulationAlarm must name the declared variable AA. The action targets the attribute
		// "Alarm Text", and its new value is the literal text %text%.
		setMyRuleXML("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n" +
					"<rule xmlns=\"http://www.nokia.com/oss/rules\" " +
					"xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
					"name=\"dummy\" version=\"3\" " +
					"xsi:schemaLocation=\"http://www.nokia.com/oss/rules rulemx.xsd\">\n" +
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
					"<textModulationAction>\n" +
					"<textModulationAlarm>AA</textModulationAlarm>\n" +
					"<attributeName>Alarm Text</attributeName>\n" +
					"<newValue>%text%</newValue>\n" +
					"</textModulationAction>\n" +
					"</actions>\n" +
					"</rule>\n");
	}

	/**
	 * Help context
	 */
	@Override
	public HelpCtx getHelpCtx() {
		return new HelpCtx("mondtools,Creating New Text Modulation Rule Help");
	}

	/**
	 * Factory method; the "fromFileMenu" attribute of the file object, if present,
	 * sets whether the action is always enabled.
	 */
	public static Object instance(FileObject obj) {
		final CreateNewTextModulationRuleAction action = new CreateNewTextModulationRuleAction();
		final Object isCallFromFileMenu = obj.getAttribute("fromFileMenu");
		if (isCallFromFileMenu != null) {
			// Boolean.valueOf parses the same way as the constructor used by the other actions:
			// only "true", in any letter case, gives true. A non-String attribute value fails the
			// cast.
			action.enable = Boolean.valueOf((String) isCallFromFileMenu);
		}
		return action;
	}

}
