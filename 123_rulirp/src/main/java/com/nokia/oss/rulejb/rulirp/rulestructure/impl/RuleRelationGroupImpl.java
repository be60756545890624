/*
 * Holds the parts of one relation group: a count condition, an MO relation, an order, a time
 * window and a set of alarm relations, any of which may be absent. Reading the alarm mapping takes
 * it from one present part, while writing it pushes the same list into every present part.
 * typeSignature sums a code that shows which parts are present. The class keeps a current alarm
 * relation next to the set, and setAlarmRelations and setAlarmRelationSet keep the two in step.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAlarmRelation;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleCountCondition;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleMORelation;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleOrder;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleRelationGroup;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleTimeWindow;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Representation of &lt;relationGroup&gt; in the rule XML. The &lt;relationGroup&gt; is for storing the relation between
 * multiple alarms. This may contain up to 5 different types of &lt;relation&gt; element.
 * 
 * 
 */
public class RuleRelationGroupImpl implements RuleRelationGroup, Serializable {

    private String myRelationVariable=null;
    private RuleMORelation myMORelation=null;
    /**
     * The current alarm relation, null until one is set; getAlarmMapping reads the mapping from it
     * rather than from the members of the set.
     */
    private RuleAlarmRelation myAlarmRelation;
    private RuleTimeWindow myTimeWindow=null;
    private RuleCountCondition myCountCondition=null;
    private RuleOrder myOrder=null;
    private String myRelationType=null;
    
    @Override
    public RuleCountCondition getCountCondition() {
        return myCountCondition;
    }

    @Override
    public RuleMORelation getMORelation() {
        return myMORelation;
    }

    @Override
    public RuleOrder getOrder() {
        return myOrder;
    }

    @Override
    public String getRelationVariable() {
        return myRelationVariable;
    }

    @Override
    public RuleTimeWindow getTimeWindow() {
        return myTimeWindow;
    }

    @Override
    public void setCountCondition(RuleCountCondition condition) {
        myCountCondition=condition;

    }

    @Override
    public void setMORelation(RuleMORelation relation) {
        myMORelation=relation;
    }

    @Override
    public void setOrder(RuleOrder order) {
        myOrder=order;

    }

    @Override
    public void setRelationVariable(String string) {
        myRelationVariable=string;
    }

    @Override
    public void setTimeWindow(RuleTimeWindow window) {
        myTimeWindow=window;
    }
    
    @Override
    public void setRelationType(String relationType) {
        myRelationType=relationType;
    }

    private static final long serialVersionUID = 1L;
    
	/**
	 * Alarm relations of this relation group.
	 */
	private Set <RuleAlarmRelation> myAlarmRelations=new LinkedHashSet<RuleAlarmRelation>();
	
    /*
     * (non-Javadoc)
     * @see com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleRelationGroup#getAlarmMapping()
     */
    @Override
    public List getAlarmMapping() {

        List alarmVariables=null;
    	// Each present part overwrites the result, so the last present part in this order wins:
    	// count condition, MO relation, order, time window, alarm relation. With both an order and
    	// a time window set, the list comes from the time window; with no part set, null is
    	// returned.
    	if(getCountCondition()!=null){
    		alarmVariables=getCountCondition().getAlarmMapping();
    	}
    	if(getMORelation()!=null){
    		alarmVariables=getMORelation().getAlarmMapping();
    	}
    	if(getOrder()!=null){
    		alarmVariables=getOrder().getAlarmMapping();
    	}
    	if(getTimeWindow()!=null){
    		alarmVariables=getTimeWindow().getAlarmMapping();
    	}
    	// A non-empty set makes the current alarm relation the source of the mapping.
    	if(this.getAlarmRelationSet().size()>0){
    		alarmVariables=getAlarmRelations().getAlarmMapping();
    	}
		return alarmVariables;
    }

    /*
     * (non-Javadoc)
     * @see com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleRelationGroup#setAlarmMapping(java.util.List)
     */
    @Override
    public void setAlarmMapping(List alarmMapping) {
    	// The same list object is passed to every part that is present.
    	if(getCountCondition()!=null){
    		getCountCondition().setAlarmMapping(alarmMapping);
    	}
    	if(getMORelation()!=null){
    		getMORelation().setAlarmMapping(alarmMapping);
    	}
    	if(getOrder()!=null){
    		getOrder().setAlarmMapping(alarmMapping);
    	}
    	if(getTimeWindow()!=null){
    		getTimeWindow().setAlarmMapping(alarmMapping);
    	}
    	if(this.getAlarmRelationSet().size()>0){
    		// Every alarm relation in the set receives the list, not only the current one.
    		for (RuleAlarmRelation ruleAlarmRelation : this.getAlarmRelationSet()) {
    			ruleAlarmRelation.setAlarmMapping(alarmMapping);
    		}
    	}
    }

    /*
     * (non-Javadoc)
     * @see com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleRelationGroup#typeSignature()
     */
    @Override
    public char typeSignature() {
        // The alarm relations add their count, and each other present part adds its own value of
        // 2, 4, 8 or 16. One alarm relation with a time window and an order gives 1 + 4 + 8 = 13.
        char signature=0;
        if (this.getAlarmRelationSet().size()>0){
        	signature+=(this.getAlarmRelationSet().size());
        }
        if (getMORelation()!=null){
            signature+=(2);
        }
        if (getTimeWindow()!=null){
            signature+=(4);
        }
        if (getOrder()!=null){
            signature+=(8);
        }
        if (getCountCondition()!=null){
            signature+=(16);
        }
        return signature;
    }

	/**
	 * The getter method for retrieving the last set alarm relation.
	 * 
	 * @return the last alarm relation
	 */
	@Override
	public RuleAlarmRelation getAlarmRelations() {
		return this.myAlarmRelation;
	}

	/* (non-Javadoc)
	 * @see com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleRelationGroup#getAlarmRelationSet()
	 */
	@Override
	public Set<RuleAlarmRelation> getAlarmRelationSet() {
		return this.myAlarmRelations;
	}

	/**
	 * Sets the current alarm relation and adds it to the set of alarm relations.
	 * 
	 * @param ruleAlarmRelation
	 */
	@Override
	public void setAlarmRelations(RuleAlarmRelation ruleAlarmRelation) {
		// The relation becomes current even if an equal one is already in the set; in that case
		// the set keeps the earlier entry and its position.
		this.myAlarmRelation=ruleAlarmRelation;
		this.myAlarmRelations.add(ruleAlarmRelation);
	}

	/* (non-Javadoc)
	 * @see com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleRelationGroup#setAlarmRelationSet(java.util.Set)
	 */
	@Override
	public void setAlarmRelationSet(Set<RuleAlarmRelation> setOfRelations) {
		// The caller's set object is stored as is. If the current relation is not in it, the loop
		// walks to the last element in iteration order and makes that current; for a set of three,
		// that is the third. An empty set leaves the current relation unchanged.
		this.myAlarmRelations=setOfRelations;
        int size = myAlarmRelations.size();
        int count=1;
        if(!myAlarmRelations.contains(myAlarmRelation)){
	        for (RuleAlarmRelation ruleAlarmRelation : myAlarmRelations) {
	        	 if(count==size) {
	        		 	myAlarmRelation=ruleAlarmRelation;
	                }
	        	 count++;
	        }
        }		
	}

}
