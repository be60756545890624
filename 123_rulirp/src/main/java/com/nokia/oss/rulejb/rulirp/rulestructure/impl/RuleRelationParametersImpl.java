package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleRelationParameters;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * RuleRelationParametersImpl is used for storing the relation type, the relation variable and the alarms of a
 * relation.
 * 
 * 
 */
public class RuleRelationParametersImpl implements RuleRelationParameters, Serializable {
    /**
     * Holds a relation's type, variable and alarm list. The type is null after the no-argument
     * constructor, and the variable stays null until it is set.
     */
    private String myRelationType = null;
    private String myRelationVariable = null;
    private List myAlarms = null;
    private static final long serialVersionUID = 1L;

    /**
     * Default Constructor
     * 
     */
    public RuleRelationParametersImpl() {
        // Both constructors create the alarm list, so it is non-null until setAlarms stores null.
        myAlarms = new ArrayList();
    }

    /**
     * Constructor
     * 
     */
    public RuleRelationParametersImpl(String relationType) {
        this.myRelationType = relationType;
        this.myAlarms = new ArrayList();
    }

    /**
     * GetAlarms
     * 
     * @return List
     */
    public List getAlarms() {
        return myAlarms;
    }

    /**
     * GetRelationType
     * 
     * @return String
     */
    public String getRelationType() {
        return myRelationType;
    }

    /**
     * SetAlarms
     * 
     * @param vector
     */
    public void setAlarms(List vector) {
        // Stores the given list itself rather than a copy.
        myAlarms = vector;
    }

    /**
     * SetRelationType
     * 
     * @param string
     */
    public void setRelationType(String string) {
        myRelationType = string;
    }

    @Override
    public String getRelationVariable() {
        return myRelationVariable;
    }

    @Override
    public void setRelationVariable(String variable) {
        myRelationVariable = variable;
    }
}
