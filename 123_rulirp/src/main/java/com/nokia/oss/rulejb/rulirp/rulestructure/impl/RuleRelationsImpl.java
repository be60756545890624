package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleRelations;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Representation of the <em>relations</em> property in the rule XML. Its content includes the information on the
 * &lt;relationGroup&gt; elements saved into a Set.
 * 
 * 
 */
public class RuleRelationsImpl implements RuleRelations, Serializable {

    private Set myRelationsGroupSet = null;
    private static final long serialVersionUID = 1L;

    /**
     * Default Constructor
     * 
     */
    public RuleRelationsImpl() {
        // LinkedHashSet keeps relation groups in insertion order and drops duplicates by equals.
        myRelationsGroupSet = new LinkedHashSet();
    }

    /**
     * GetRelationsGroupSet
     * 
     * @return Set
     */
    public Set getRelationsGroupSet() {
        return myRelationsGroupSet;
    }

    /**
     * SetRelationsGroupSet
     * 
     * @param set
     */
    public void setRelationsGroupSet(Set set) {
        // Stores the given set as is, so order and duplicate handling follow that set.
        myRelationsGroupSet = set;
    }
}
