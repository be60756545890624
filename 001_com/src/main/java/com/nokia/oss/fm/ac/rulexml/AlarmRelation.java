/*
 * Alarm relation whose constructors forward their arguments to NameRelation and then call
 * setNameType with "AlarmRelation" and "AlarmRelationType"; the second constructor also forwards a
 * negative flag.
 */
package com.nokia.oss.fm.ac.rulexml;

/**
 * The class for the alarm relation.
 * 
 * @see com.nokia.oss.fm.ac.rulexml.RelationDef
 */
public class AlarmRelation extends NameRelation {

    public AlarmRelation(String[] args, String relationValue) {
        super(args, relationValue);
        setNameType("AlarmRelation", "AlarmRelationType");
    }

    public AlarmRelation(String[] args, String relationValue, boolean negative) {
        super(args, relationValue, negative);
        setNameType("AlarmRelation", "AlarmRelationType");
    }
}
