package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleCommandSet;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleDoUndoAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleModifyAlarm;

import java.util.ArrayList;
import java.util.List;

/**
 * This implementation specifies the pattern of the modifyAlarm string which is displayed as
 * "Event alarmId1, alarmId2... are modified".
 */

public class RuleModifyAlarmImpl extends RuleActionImpl implements RuleModifyAlarm, RuleDoUndoAction {

   private static final long serialVersionUID = 1L;
   private List myAlarms=null;
   private RuleCommandSet myDos=null;
   private RuleCommandSet myUndos=null;
   /**
    * Returned by getPattern for the rule parser; it matches only the single-alarm "Event X is
    * modified." form with X made of capital letters.
    */
   private static String myPattern="Event [A-Z]+ is modified.";
   /**
    * Default constructor.
    * 
    */   
   public RuleModifyAlarmImpl(){
     super("modifyAlarm");
     myDos=new RuleCommandSetImpl();
     // Only the do set is marked as correlating; the undo set keeps its default.
     myDos.setCorrelate(true);
     myUndos=new RuleCommandSetImpl();
     myAlarms= new ArrayList();
   }
   
   /**
    * Get alarms.
    * 
    * @return List - the getAlarms value.
    */
   public List getAlarms() {
       
      return myAlarms;
   }
   
   /**
    * Get dos.
    * 
    * @return RuleCommandSet - the getDos value.
    */
   public RuleCommandSet getDos() {
       
      return myDos;
   }
   
   /**
    * Get undos.
    * 
    * @return RuleCommandSet - the getUndos value.
    */
   public RuleCommandSet getUndos() {
       
      return myUndos;
   }
   
   /**
    * Set alarms.
    * 
    * @param arrayList the setAlarms argument
    */
   public void setAlarms(List arrayList) {
       
      this.myAlarms=arrayList;
   }
   
   /**
    * Set dos.
    * 
    * @param commands the setDos argument
    */
   public void setDos(RuleCommandSet commands) {
       
      this.myDos=commands;
   }
   
   /**
    * Set undos.
    * 
    * @param commands the setUndos argument
    */
   public void setUndos(RuleCommandSet commands) {
       
      this.myUndos=commands;
   }
   
   /**
    * Set attributes from string.
    * 
    * @param parameterString the setAttributesFromString argument
    */
   public void setAttributesFromString(String parameterString) {
     // Strips the fixed words, then splits on spaces. Example: "Events 1, 2 are modified." becomes
     // " 1 2  ", which splits to ["", "1", "2"] and gives alarms A1 and A2.
     String myParameterString=parameterString;
       // "Events" must be removed before "Event", or a stray "s" would be left behind as an alarm
       // name.
       myParameterString =myParameterString.replaceAll("Events", "");
       myParameterString =myParameterString.replaceAll("Event", "");
       myParameterString =myParameterString.replaceAll("is", "");
       myParameterString =myParameterString.replaceAll("are", "");
       // In the regular expression the "." matches any character.
       myParameterString =myParameterString.replaceAll("modified.", "");
       myParameterString =myParameterString.replaceAll(",", "");
       String[] parts= myParameterString.split(" ");
     // A new list replaces the old one, so a list passed earlier to setAlarms is not changed.
     setAlarms(new ArrayList());
       // Starts at 1 because the leading space left after removing "Event" makes parts[0] empty.
       for (int pos=1;pos<parts.length;pos++){
     	  if(!parts[pos].equals("")){
    		  // Stored names carry an "A" prefix that cleanName strips again for display.
    		  getAlarms().add("A".concat(parts[pos]));
    	  }
      }
   }
   
   /**
    * Get display attributes.
    * 
    * @return String - the getDisplayAttributes value.
    */
   public String getDisplayAttributes() {
       
	   StringBuffer displayString = new StringBuffer();
	   // Needs at least one alarm. One alarm gives "Event 1 is modified.", and two give "Events 1,
	   // 2 are modified.".
	   int alarmNumber=getAlarms().size();
	   if(alarmNumber==1){
   	        displayString.append("Event");
   	        displayString.append(" ");
   	displayString.append(cleanName((String)getAlarms().get(0)));
   	        displayString.append(" ");
   	        displayString.append("is");
		   
	   }
	   else{
	      displayString.append("Events");
	      displayString.append(" ");
	      for(int i=0;i<alarmNumber-1;i++){
	    	 displayString.append(cleanName((String)getAlarms().get(i)));
	    	 displayString.append(", ");
	      }
	 displayString.append(cleanName((String)getAlarms().get(alarmNumber-1)));
	      displayString.append(" ");
	      displayString.append("are");
	  }
	  displayString.append(" ");
	  displayString.append("modified.");
	  return displayString.toString();
   }

   /**
    * Get values.
    * 
    * @return String[] - the getValues value.
    */
   public String[] getValues() {
       
      // Only the first alarm is returned, so the alarm list must not be empty.
      return new String[]{(String)getAlarms().get(0)};  
   }
   
   private String cleanName(String alarmVariable){
		 // Removes only the first "A", so "A12" becomes "12".
		 return alarmVariable.replaceFirst("A", "");  
   }

	/**
	 * The pattern which is used for parsing rule with parser. 
	 * @return the pattern
	 */
	public static String getPattern() {
		return myPattern;
	}
}
