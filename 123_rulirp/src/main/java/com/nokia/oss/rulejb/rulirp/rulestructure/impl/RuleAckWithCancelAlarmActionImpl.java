/*
 * Holds the alarm variables of an AckWithCancelAlarm rule action. RuleActionsImpl reads them
 * through getAlarms when it gathers the alarm variables a rule uses.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAckWithCancelAlarmAction;

import java.util.ArrayList;
import java.util.List;

public class RuleAckWithCancelAlarmActionImpl extends RuleActionImpl implements RuleAckWithCancelAlarmAction
  {
    private List<String> myAlarms = null;
    private final static long serialVersionUID = 1L;

    /**
     * Constructor RuleAckWithCancelAlarmActionImpl
     */
    public RuleAckWithCancelAlarmActionImpl()
    {
      // RuleActionsImpl.getUsedAlarmVariables compares against this exact string before it casts
      // this object and reads getAlarms.
      super("AckWithCancelAlarm");
      this.myAlarms = new ArrayList<String>();
    }
    /* (non-Javadoc)
     * @see com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAckWithCancelAlarmAction#getAlarms()
     */
    @Override
    public List<String> getAlarms()
    {
      return myAlarms;
    }

    /* (non-Javadoc)
     * @see com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAckWithCancelAlarmAction#setAlarms(java.util.List)
     */
    @Override
    public void setAlarms(List<String> alarms)
    {
      // Stores the caller's list reference, so later changes to that list show through getAlarms.
      this.myAlarms = alarms;
    }
    /**
     * This method is not implemented.
     * @param parameterString
     */
    @Override
    @Deprecated
    public void setAttributesFromString(String parameterString)
      {

      }
    /**
     * This method is not implemented.
     */
    @Override
    @Deprecated
    public String getDisplayAttributes()
      {
        return null;
      }

    @Override
    public String[] getValues()
      {        
        // Returns only the first alarm variable, so the list must hold at least one entry. An
        // empty list throws IndexOutOfBoundsException, and a null list throws
        // NullPointerException.
        return new String[]{getAlarms().get(0)};
      }
  }
