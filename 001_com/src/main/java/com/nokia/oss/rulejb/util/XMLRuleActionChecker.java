package com.nokia.oss.rulejb.util;

/**
 * XMLRuleActionChecker.
 * 
 * 
 */

public class XMLRuleActionChecker {

	private static final String[] FM_ACTION = { "filter", "reclassification",
			"autoack", "ackwithcancel", "trigger", "emailfwd",
			"textModulationAction" };

	private static final String[] AC_ACTION = { "compression",
			"suppressionSet", "createNewAlarm", "informingDelay",
			"immediatelyCancelAlarm", "delayedAutoClearAction" };

	private static final int NON_EXISTING_INDEX = -1;

	/**
	 * Checks if given ruleXMLScript is of type FM action.
	 * 
	 * @param ruleXMLScript
	 *            rule XML script.
	 * 
	 * @return true if it is of type FM Action else return false.
	 */
	public boolean isFMAction(String ruleXMLScript) {
		return isActionPresent(FM_ACTION, ruleXMLScript);
	}

	/**
	 * Checks if given ruleXMLScript is of type AC action.
	 * 
	 * @param ruleXMLScript
	 *            rule XML script.
	 * 
	 * @return true if it is of type AC Action else return false.
	 */
	public boolean isACAction(String ruleXMLScript) {
		return isActionPresent(AC_ACTION, ruleXMLScript);
	}

	/**
	 * Gets fm rule action name if the given rule xml script contains type of
	 * action.
	 * 
	 * @param ruleXMLScript
	 *            rule XML script.
	 * 
	 * @return the rule action name if exists else returns null.
	 */
	public String getFMRuleActionName(String ruleXMLScript) {

		// This stays null when no FM action name occurs in the script.
		String actionName = null;

		// The first match in FM_ACTION order wins. A script holding both "autoack" and
		// "ackwithcancel" returns "autoack".
		for (String action : FM_ACTION) {
			if (isExistingAction(ruleXMLScript, action)) {
				actionName = action;
				break;
			}
		}

		return actionName;
	}

	/**
	 * Checks if given action is present in the rule xml script.
	 * 
	 * @param ruleXMLScript
	 *            rule XML script.
	 * @param action
	 *            rule action.
	 * 
	 * @return true if the action is present in the rule xml script otherwise
	 *         return false.
	 */
	private boolean isExistingAction(String ruleXMLScript, String action) {

		// This is a plain, case-sensitive substring test rather than XML parsing, so a name inside
		// longer text also counts. A null script throws NullPointerException.
		return ruleXMLScript.indexOf(action) != NON_EXISTING_INDEX;
	}

	/**
	 * Checks if given actionValues are present in the rule xml script.
	 * 
	 * @param actionValues
	 *            rule action values.
	 * @param ruleXMLScript
	 *            rule XML script.
	 * 
	 * @return true if one of the action values is present in the rule xml
	 *         script otherwise return false.
	 */
	private boolean isActionPresent(String[] actionValues, String ruleXMLScript) {

		boolean actionPresent = false;

		// Stops at the first hit. With an empty script, no name matches and the result is false.
		for (String existingAction : actionValues) {
			if (isExistingAction(ruleXMLScript, existingAction)) {
				actionPresent = true;
				break;
			}
		}

		return actionPresent;
	}
}
