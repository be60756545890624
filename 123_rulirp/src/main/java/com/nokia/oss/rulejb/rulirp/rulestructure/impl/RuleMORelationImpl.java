/*
 * Describes a relation between two alarms, with a relation type, a negation flag and a list of
 * mapped alarm names; the public constants name relation types. getValues returns the two alarms
 * and the type, and leaves out negation and mapping.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleMORelation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RuleMORelationImpl implements RuleMORelation, Serializable {

    private static final long serialVersionUID = 1L;

    private String myAlarm1 = null;

    private String myAlarm2 = null;

    private String myRelationType = null;

    private boolean myNegated = false;

    /**
     * Starts empty with the no-argument constructor but stays null with the two-argument one, so
     * getAlarmMapping can return null.
     */
    private List<String> myAlarmMapping = null;

    /**
     * These are relation type names only; setRelation accepts any string, so nothing forces the
     * type to be one of them.
     */
    public static final String SAME = "same";

    public static final String PARENT = "parent";

    public static final String CHILD = "child";

    public static final String DESCENDANT = "descendant";

    public static final String ANCESTOR = "ancestor";

    public static final String RELATIVE = "relative";

    public static final String SIBLING = "sibling";

    public static final String NEAR = "near";

    public static final String CONNECTS = "connects";

    public static final String CONNECTED = "connected";

    public static final String ANY = "any";

    public static final String DIRECT_CHILD = "directchild";

    public static final String DIRECT_PARENT = "directparent";

    public static final String ALL_DIRECT_CHILD = "alldirectchild";

    public static final String INDEPENDENT = "independent";

    public static final String ALL_DIRECT_CHILD_INVERSE = "alldirectchildinverse";

    public RuleMORelationImpl() {
        myAlarmMapping = new ArrayList<String>();
    }

    /**
     * @deprecated
     */
    @Deprecated
    public String getDisplayAttributes() {
        return null;
    }

    public String[] getValues() {
        // Alarms or a type that were never set appear as null entries.
        return new String[] { getAlarm1(), getAlarm2(), getRelation() };
    }

    /**
     * The parameter is used only when typeOnly is true; with false, every field keeps its default,
     * including a null mapping.
     */
    public RuleMORelationImpl(String parameter, boolean typeOnly) {
        if (typeOnly) {
            myRelationType = parameter;
        }
    }

    public String getAlarm1() {
        return myAlarm1;
    }

    public String getAlarm2() {
        return myAlarm2;
    }

    public boolean isNegated() {
        return myNegated;
    }

    public String getRelation() {
        return myRelationType;
    }

    public void setAlarm1(String alarm1) {
        myAlarm1 = alarm1;
    }

    public void setAlarm2(String alarm2) {
        myAlarm2 = alarm2;
    }

    public void setNegated(boolean negated) {
        myNegated = negated;
    }

    public void setRelation(String relation) {
        myRelationType = relation;
    }

    public List<String> getAlarmMapping() {
        return myAlarmMapping;
    }

    public void setAlarmMapping(List<String> alarmMapping) {
        myAlarmMapping = alarmMapping;
    }

    /**
     * Builds a fresh two-element array of empty strings on each call, independent of any instance.
     */
    public static String[] getRelationDisplayNames() {

        return new String[] { "", "" };

    }

}
