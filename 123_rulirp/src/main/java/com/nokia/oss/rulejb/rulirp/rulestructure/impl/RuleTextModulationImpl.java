/*
 * Models a text-modulation action: a list of alarms to modify, the name of the attribute to change
 * and its new value. getValues reports only the first alarm together with the attribute name and
 * value. The deprecated string methods return null or do nothing.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleTextModulation;

import java.util.ArrayList;
import java.util.List;

public class RuleTextModulationImpl extends RuleActionImpl implements
		RuleTextModulation {
	private static final long serialVersionUID = 1L;
	private List<String> textModulationValues = null;
	private String attributeName;
	private String modifiedAttributeValue;

	public RuleTextModulationImpl() {
		super("textModulationAction");
		textModulationValues = new ArrayList<String>();
	}

	@Deprecated
	public String getDisplayAttributes() {
		return null;
	}

	@Deprecated
	public void setAttributesFromString(String parameterString) {

	}

	/**
	 * Throws IndexOutOfBoundsException when the alarm list is empty; the name and value slots are
	 * null until set.
	 */
	public String[] getValues() {

		return new String[] { getModifiedAlarms().get(0), getAttributeName(),
				getModifiedAttributeValue() };
	}

	public List<String> getModifiedAlarms() {
		return textModulationValues;
	}

	public String getAttributeName() {
		return attributeName;
	}

	public String getModifiedAttributeValue() {
		return modifiedAttributeValue;
	}

	/**
	 * Stores the caller's list itself, so later changes to it show through getModifiedAlarms.
	 */
	public void setModifiedAlarms(List<String> alarms) {
		textModulationValues = alarms;
	}

	public void setAttributeName(String name) {
		attributeName = name;
	}

	public void setModifiedAttributeValue(String value) {
		modifiedAttributeValue = value;
	}

}
