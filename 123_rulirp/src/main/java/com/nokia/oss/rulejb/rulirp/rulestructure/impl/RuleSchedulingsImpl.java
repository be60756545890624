/*
 * Holds a rule's schedule entries in an insertion-ordered set, so iteration follows the order in
 * which they were added and equal entries are kept once.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleSchedulings;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * RuleSchedulingsImpl
 * 
 * 
 */
public class RuleSchedulingsImpl implements RuleSchedulings, Serializable {

    private Set mySchedulingSet = null;
    private static final long serialVersionUID = 1L;

    /**
     * Default Constructor
     * 
     */
    public RuleSchedulingsImpl() {
        mySchedulingSet = new LinkedHashSet();
    }

    /**
     * GetSchedulingSet
     * 
     * @return Set
     */
    public Set getSchedulingSet() {
        return mySchedulingSet;
    }

    /**
     * SetSchedulingSet
     * 
     * @param set
     */
    public void setSchedulingSet(Set set) {
        // Stores the caller's own set object, so later changes made through either reference show
        // in both.
        mySchedulingSet = set;
    }
}
