/*
 * Describes one alarm in a rule. It holds the variable name rules use to refer to it, a raw
 * insertion-ordered set of alarm properties and a valid-days count, all exposed through plain
 * getters and setters.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAlarm;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Set;

public class RuleAlarmImpl implements RuleAlarm, Serializable
  {
    /**
     * Both constructors create an empty LinkedHashSet, so the set stays non-null until
     * setAlarmPropertySet(null). The getter returns the live set, so adding through it changes
     * this alarm.
     */
    private Set myAlarmPropertySet = null;
    private String myAlarmVariable = null;
    /**
     * Defaults to 0 and is stored without any range check, so negative values are kept as given.
     */
    private int myValidDays = 0;
    private final static long serialVersionUID = 1L;

    /**
     * Constructor RuleAlarmImpl
     */
    public RuleAlarmImpl()
    {
      // The no-argument form leaves the alarm variable null until setAlarmVariable is called.
      this.myAlarmPropertySet = new LinkedHashSet();
    }

    /**
     * Constructor RuleAlarmImpl
     * @param alVariable
     */
    public RuleAlarmImpl(String alVariable)
    {
      this.myAlarmVariable = alVariable;
      this.myAlarmPropertySet = new LinkedHashSet();
    }
    /*
     * (non-Javadoc)
     * @see com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAlarm#getAlarmPropertySet()
     */
    @Override
    public Set getAlarmPropertySet()
    {
      return myAlarmPropertySet;
    }

    /*
     * (non-Javadoc)
     * @see com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAlarm#setAlarmPropertySet(java.util.Set)
     */
    @Override
    public void setAlarmPropertySet(Set alPropertySet)
    {
      myAlarmPropertySet = alPropertySet;
    }

    /*
     * (non-Javadoc)
     * @see com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAlarm#getAlarmVariable()
     */
    @Override
    public String getAlarmVariable()
    {
      return myAlarmVariable;
    }

    /*
     * (non-Javadoc)
     * @see com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAlarm#getValidDays()
     */
    @Override
    public int getValidDays()
    {
      return myValidDays;
    }

    /*
     * (non-Javadoc)
     * @see com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAlarm#setAlarmVariable(java.lang.String)
     */
    @Override
    public void setAlarmVariable(String alVariable)
    {
      myAlarmVariable = alVariable;
    }

    /*
     * (non-Javadoc)
     * @see com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAlarm#setValidDays(int)
     */
    @Override
    public void setValidDays(int value)
    {
      myValidDays = value;
    }
  }
