/*
 * Base class for rule actions that stores the action type string, which RuleActionsImpl uses to
 * pick the concrete type, and the action's relation parameters.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleRelationParameters;

import java.io.Serializable;

public abstract class RuleActionImpl implements RuleAction, Serializable
  {
    private String myActionType = null;
    private final static long serialVersionUID = 1L;
    /**
     * Protected so subclasses can read or replace it directly. It starts as a new
     * RuleRelationParametersImpl, so getRelation returns non-null unless setRelation(null) is
     * called.
     */
    protected RuleRelationParameters myRelation = null;

    /**
     * Constructor RuleActionImpl
     * @param type
     */
    public RuleActionImpl(String type)
    {
      myRelation = new RuleRelationParametersImpl();
      myActionType = type;
    }
    /*
     * (non-Javadoc)
     * @see com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAction#getRelation()
     */
    @Override
    public RuleRelationParameters getRelation()
    {
      return myRelation;
    }

    /*
     * (non-Javadoc)
     * @see com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAction#setRelation(com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleRelationParameters)
     */
    @Override
    public void setRelation(RuleRelationParameters value)
    {
      myRelation = value;
    }

    /*
     * (non-Javadoc)
     * @see com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAction#getActionType()
     */
    @Override
    public String getActionType()
    {
      return myActionType;
    }

    /*
     * (non-Javadoc)
     * @see com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAction#setActionType(java.lang.String)
     */
    @Override
    public void setActionType(String type)
    {
      // Changing the type changes which branch RuleActionsImpl.getUsedAlarmVariables takes. That
      // branch casts to a specific type, so the string must match what the object implements.
      myActionType = type;
    }
  }
