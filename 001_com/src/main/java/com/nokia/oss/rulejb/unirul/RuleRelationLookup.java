package com.nokia.oss.rulejb.unirul;

import com.nokia.oss.fm.ac.rulexml.RelationDef;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleRelationGroup;

import java.util.ArrayList;
import java.util.List;

/**  
 * This class keeps references to rule relations in an array
 * and provides lookup.
 */ 
public class RuleRelationLookup {

    /** This vector contains all rule variables per relation. */
    private List myAlarmVariables = null;

    /** This vector contains the relation defintions. */
    private List myRelationDefs = null;

    /** This vector contains the relation groups. */
    private List myCRuleRelationGroups = null;

    /**
     * This is the constructor of the lookup class.
     * It creates all required vectors.
     */
    public RuleRelationLookup() {
        // The three lists run in parallel: index i in each one describes the same relation.
        myAlarmVariables = new ArrayList();
        myRelationDefs = new ArrayList();
        myCRuleRelationGroups = new ArrayList();
    }

    /**
     * Add a relation to the array.
     *
     * @param   aAlarms      Alarms defined in this relation.
     * @param   aRelationDef Relation definition of this relation
     * @param   aRelationGroup Relation group of this relation
     */
    public void add(List aAlarms, RelationDef aRelationDef, RuleRelationGroup aRelationGroup) {
        // All three lists must be appended together to keep their indices aligned.
        myAlarmVariables.add(aAlarms);
        myRelationDefs.add(aRelationDef);
        myCRuleRelationGroups.add(aRelationGroup);
    }

    /**
     * Lookup for a relation definition.
     *
     * @param   aAlarms      Alarms to be matched.
     *
     * @return  RelationDef Referred relation, null if not found.
     */
    public RelationDef lookup(List aAlarms) {
        for (int i = 0; i < myRelationDefs.size(); i++) {
            int found = 0;
            // Order is ignored. A relation matches when every given alarm is in its list and both
            // lists have the same size; the first match wins. Stored alarm lists must be
            // ArrayLists because of the cast.
            for (int j = 0; j < aAlarms.size(); j++) {
                if (((ArrayList) myAlarmVariables.get(i)).contains(aAlarms.get(j))) {
                    found += 1;
                }
            }
            if ((found == (aAlarms.size()))
                    && found == (((ArrayList) myAlarmVariables.get(i)).size())) {
                return (RelationDef) myRelationDefs.get(i);
            }
        }
        return null;
    }

    /**
     * Lookup for alarm names in a relation definition.
     *
     * @param   aRelationDef Relation definition to be matched.
     *
     * @return  List List of referred alarms, null if not found.
     */
    public List lookupVector(RelationDef aRelationDef) {
        for (int i = 0; i < myRelationDefs.size(); i++) {
            // Stored definitions must be non-null, since equals is called on them; the first equal
            // entry wins.
            if (myRelationDefs.get(i).equals(aRelationDef)) {
                return (ArrayList) myAlarmVariables.get(i);
            }
        }
        return null;
    }

    /**
     * Lookup for a relation group defintion.
     *
     * @param   aRelationDef Relation definition to be matched.
     *
     * @return RuleRelationGroup.
     *
     */
    public RuleRelationGroup lookupRelationGroup(RelationDef aRelationDef) {
        // This relies on groups and definitions sharing indices.
        for (int i = 0; i < myCRuleRelationGroups.size(); i++) {
            if (myRelationDefs.get(i).equals(aRelationDef)) {
                return (RuleRelationGroup) myCRuleRelationGroups.get(i);
            }
        }
        return null;
    }
}
