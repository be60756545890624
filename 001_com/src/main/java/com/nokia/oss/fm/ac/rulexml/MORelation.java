/*
 * NameRelation variant whose constructors pass MORelation and MORelationType to setNameType after
 * the superclass constructor runs.
 */
package com.nokia.oss.fm.ac.rulexml;

public class MORelation extends NameRelation {

	public MORelation(String[] args, String relationValue) {
		super(args, relationValue);
		setNameType("MORelation", "MORelationType");
	}

	public MORelation(String[] args, String relationValue, boolean negative) {
		super(args, relationValue,negative);
		setNameType("MORelation", "MORelationType");
	}
}
