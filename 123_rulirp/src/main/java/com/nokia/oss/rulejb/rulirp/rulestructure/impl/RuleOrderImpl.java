package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleOrder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * RuleOrderImpl.
 * 
 * 
 */
public class RuleOrderImpl implements RuleOrder, Serializable {
    private static final long serialVersionUID = 1L;
    private String myAlarm1 = null;
    private String myAlarm2 = null;
    /**
     * Created empty by the constructor, so it is null only after setAlarmMapping(null).
     */
    private List<String> myAlarmMapping=null;
    
    /**
     * Get display attributes.
     * 
     * @return String - always null.
     * @deprecated All the Order information of a <em>relationGroup</em> is stored in 
     * <ul><li>{@link RuleOrderImpl#myAlarm1}, <li>{@link RuleOrderImpl#myAlarm2}</ul>
     * and in the alarm mapping.
     */
    @Deprecated
    public String getDisplayAttributes() {

        return null;
    }

    /**
     * Get values.
     * 
     * @return String[] - the getValues value.
     */
    public String[] getValues() {

        // Always two entries in the order alarm1, alarm2; either one is null until it is set.
        return new String[] { getAlarm1(), getAlarm2() };
    }

    /**
     * Default Constructor
     * 
     */
    public RuleOrderImpl() {
         myAlarmMapping= new ArrayList<String>();
    }
    /**
     * GetAlarm1
     * @return String
     */
    public String getAlarm1() {
        return myAlarm1;
    }
    /**
     * GetAlarm2
     * @return String
     */
    public String getAlarm2() {
        return myAlarm2;
    }
    
   public void setAlarm1(String string) {
       myAlarm1=string;
   }
   public void setAlarm2(String string) {
        myAlarm2=string;
   }


	/**
	 * The getter returns a reference to the list of alarm mapping.
	 * 
	 * @return the alarm mapping
	 */
	@Override
    public List<String> getAlarmMapping() {		
		return myAlarmMapping;
	}
	/**
	 * The setter for the alarm mapping.
	 * 
	 * @param alarmMapping
	 */
	@Override
    public void setAlarmMapping(List alarmMapping) {
		// Stores the given list itself. RuleRelationGroupImpl.setAlarmMapping passes one list to
		// every part of a group, so that list is shared.
		this.myAlarmMapping = alarmMapping;
	}
}
