/*
 * Describes one suppression: a list of alarm variables it suppresses and the relation parameters
 * attached to them. Both constructors start with a fresh relation object. The getters hand out the
 * live list, so a caller editing it changes this object.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleRelationParameters;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleSuppression;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RuleSuppressionImpl implements RuleSuppression, Serializable {
    private RuleRelationParameters myRelation = null;
    private List<String> mySuppressedAlarms = null;
    private static final long serialVersionUID = 1L;
 
    /**
     * Starts the suppressed list with the given variable as its only entry; a null argument is
     * added as an entry, not rejected.
     */
    public RuleSuppressionImpl(String alarmVariable) {
        mySuppressedAlarms = new ArrayList<String>();
        mySuppressedAlarms.add(alarmVariable);
        myRelation = new RuleRelationParametersImpl();
    }

    public RuleSuppressionImpl() {
        myRelation = new RuleRelationParametersImpl();
        mySuppressedAlarms = new ArrayList<String>();
    }
    
    public RuleRelationParameters getRelation() {
        return myRelation;
    }

    public List<String> getSuppressedAlarms() {
        return mySuppressedAlarms;
    }
    
    public void setRelation(RuleRelationParameters parameters) {
        myRelation = parameters;
    }
    
    /**
     * Replaces the list reference without copying; passing null makes later getSuppressedAlarms
     * calls return null.
     */
    public void setSuppressedAlarms(List<String> list) {
        mySuppressedAlarms = list;
    }
    

}
