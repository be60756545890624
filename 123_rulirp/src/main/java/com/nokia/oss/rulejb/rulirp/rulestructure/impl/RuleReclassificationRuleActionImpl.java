package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleReclassificationRuleAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Rule action that holds the reclassified alarms and the reclassification targets.
 */
public class RuleReclassificationRuleActionImpl extends RuleActionImpl implements RuleReclassificationRuleAction {

   /**
    * Starts as an empty list.
    */
   private List<String> myReclassifiedAlarms=null;
   private static final long serialVersionUID = 1L;
   private String myReclassifiedTargets=null;
   /**
    * Default constructor.
    *
    */
   public RuleReclassificationRuleActionImpl(){
     super("ReclassifyAlarm");
     myReclassifiedAlarms= new ArrayList<String>();
     // Targets start as an empty string, so the getter returns a non-null value until null is set.
     myReclassifiedTargets= "";
   }
/*
 * (non-Javadoc)
 * @see com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleReclassificationRuleAction#getReclassifiedAlarms()
 */
   public List<String> getReclassifiedAlarms() {

      return myReclassifiedAlarms;
   }
   /*
    * (non-Javadoc)
    * @see com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleReclassificationRuleAction#setReclassifiedAlarms(java.util.List)
    */
   public void setReclassifiedAlarms(List<String> arrayList) {

      // Stores the caller's list, so later changes to that list show up here.
      this.myReclassifiedAlarms = arrayList;
   }

   /**
    * Set attributes from string. Does nothing.
    *
    * @param parameterString the setAttributesFromString argument
    */
   @Deprecated
   public void setAttributesFromString(String parameterString) {
       
   }

   /**
    * Get display attributes.
    *
    * @return String - always null.
    * deprecated Method returns null so dont use it
    */
   @Deprecated
   public String getDisplayAttributes() {
      // Display text is never built for this action.
      return null;
   }

   /**
    * Get values.
    *
    * @return String[] - the getValues value.
    */
   public String[] getValues() {
      // Only the first reclassified alarm is returned, so the list must not be empty.
      return new String[]{getReclassifiedAlarms().get(0)};  
   }
   /*
       * (non-Javadoc)
       * @see com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleReclassificationRuleAction#getReclassifiedTargets()
       */
   public String getReclassifiedTargets() {
      return myReclassifiedTargets;
   }
   
   /*
    * (non-Javadoc)
    * @see com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleReclassificationRuleAction#setReclassifiedTargets(java.lang.String)
    */
   public void setReclassifiedTargets(String targets){
       // Stored as given, with no parsing or splitting.
       myReclassifiedTargets=targets;
   }   
   

}
