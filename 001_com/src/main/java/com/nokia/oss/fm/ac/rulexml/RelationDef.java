package com.nokia.oss.fm.ac.rulexml;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Use this interface for the creation of <relationGroup> tag. <relationGroup>
 * contains definition for the <relationVariable>,<MORelation>,
 * <AlarmRelationGroup>,<order>,<timewindow> and <cntcond> tags.
 * There can be only one (double) of <relationVariable>, <MORelation>
 * , <order>,<timewindow> and <cntcond> in a relationGroup.
 * Alternatively, <AlarmRelationGroup> allows for multiple <AlarmRelation> tags.
 *  
 */
public class RelationDef {

    private static final String DEFINES_THE_DOUBLE = " defines the double ";

    private static final String RELATION = "Relation ";

    /** Used to define the <relationVariable> tag */
    private String myRelationVar;

    /** Used to define the <MORelation> tag. */
    private NameRelation myMORelation;

    /**
     * Used to define an array of <AlarmRelation> (that are contained in
     * <AlarmRelationGroup>) tag.
     */
    private List<NameRelation> myAlarmRelation;

    /** Used to define the <timewindow> tag */
    private NameRelation myTimeWindow;

    /** Used to define the <cntcond> tag */
    private CountCondition myCountCondition;

    /** Used to define the <order> tag */
    private NameRelation myOrder;

    /** Used to define the reversed status of MORelation and AarmRelation */
    private int myReversed;

    /**
     * Constructs a new RelationDef
     * 
     * @param var
     *            <relationVariable> name
     */
    public RelationDef(String var) {
        myRelationVar = var;
    }

    /**
     * Sets <MORelation> definition
     * 
     * @param moRelation
     * @return this RelationDef object
     * @throws RelationDefException 
     */
    public RelationDef set(MORelation moRelation) throws RelationDefException {
        // Any second call throws, even with the same object, and the first definition is kept.
        if (myMORelation != null) {
            throw new RelationDefException(RELATION + myRelationVar + DEFINES_THE_DOUBLE + moRelation);
        }
        myMORelation = moRelation;
        return this;
    }

    /**
     * Sets <AlarmRelation> definition
     * 
     * @param alarmRelation
     * @return this RelationDef object
     * @throws RelationDefException 
     */
    public RelationDef set(AlarmRelation alarmRelation) throws RelationDefException {
        // Alarm relations accumulate in call order. A duplicate is found through List.contains,
        // which uses equals, and throws without being added.
        if (myAlarmRelation != null) {
            if (myAlarmRelation.contains(alarmRelation)) {
                throw new RelationDefException(RELATION + myRelationVar + DEFINES_THE_DOUBLE + alarmRelation);
            } else {
                myAlarmRelation.add(alarmRelation);
            }
        } else {
            myAlarmRelation = new ArrayList<NameRelation>();
            myAlarmRelation.add(alarmRelation);
        }
        return this;
    }

    /**
     * Sets <timewindow> definition
     * 
     * @param timeWindow
     * @return this RelationDef object
     * @throws RelationDefException 
     */
    public RelationDef set(TimeWindow timeWindow) throws RelationDefException {
        if (myTimeWindow != null) {
            throw new RelationDefException(RELATION + myRelationVar + DEFINES_THE_DOUBLE + timeWindow);
        }
        myTimeWindow = timeWindow;
        return this;
    }

    /**
     * Sets <cntcond> definition
     * 
     * @param countCondition
     * @return this RelationDef object
     * @throws RelationDefException 
     */
    public RelationDef set(CountCondition countCondition) throws RelationDefException {
        if (myCountCondition != null) {
            throw new RelationDefException(RELATION + myRelationVar + DEFINES_THE_DOUBLE + countCondition);
        }
        myCountCondition = countCondition;
        return this;
    }

    /**
     * Sets <order> definition
     * 
     * @param order
     * @return this RelationDef object
     * @throws RelationDefException 
     */
    public RelationDef set(Order order) throws RelationDefException {
        if (myOrder != null) {
            throw new RelationDefException(RELATION + myRelationVar + DEFINES_THE_DOUBLE + order);
        }
        myOrder = order;
        return this;
    }

    /**
     * 
     * @param reserved
     *            1 = MORelation is reversed
     * @return this RelationDef object
     */
    public RelationDef setReversed(int reserved) {
        // Only 1 and 3 change output: NameRelation then writes the reversed MORelationType value.
        // Other values behave like 0.
        this.myReversed = reserved;
        return this;
    }

    /**
     * Creates the <relationGroup> tag for the relation
     * 
     * @param document
     *            Document used to create <relationGroup>
     * @return Element containing the <relationGroup> tag
     */
    Element getElement(Document document) {
        // create <relationGroup> XML T<relationGroup>
        Element result = document.createElement("relationGroup");

        // create <relationVariable> XML T<relationVariable> tag
        Element var = document.createElement("relationVariable");
        // Children always appear in this order: relationVariable, MORelation, timewindow, cntcond,
        // order, then AlarmRelationGroup. The order in which setters were called does not matter.
        result.appendChild(var);
        var.appendChild(document.createTextNode(myRelationVar));

        // if <MORelation> != null create the <MORelation> tag
        if (myMORelation != null) {
            // The reversal flag reaches only MORelation and each alarm relation. Timewindow and
            // order are built through the overload that passes 0.
            result.appendChild(myMORelation.getElement(document, myReversed));
        }
        // if <timewindow> != null create the <timewindow> tag
        if (myTimeWindow != null) {
            result.appendChild(myTimeWindow.getElement(document));
        }
        // if <cntcond> != null create the <cntcond> tag
        if (myCountCondition != null) {
            result.appendChild(myCountCondition.getElement(document));
        }
        // if <order> != null create the <order> tag
        if (myOrder != null) {
            result.appendChild(myOrder.getElement(document));
        }
        // if <AlarmRelation> != null create the <AlarmRelation> tag
        if (myAlarmRelation != null) {
            Element alarmRelationGroupElement = null;
            // All alarm relations share one AlarmRelationGroup wrapper, which is written only when
            // at least one relation was set.
            alarmRelationGroupElement = document.createElement("AlarmRelationGroup");
            for (NameRelation alarmRelation : myAlarmRelation) {
            	alarmRelationGroupElement.appendChild(alarmRelation.getElement(document, myReversed));
            }
            result.appendChild(alarmRelationGroupElement);
        }
        return result;
    }

    public String getRelationVar() {
        return myRelationVar;
    }

    public int getReversed() {
        return myReversed;
    }
}
