/*
 * Holds a rule's actions in an insertion-ordered set and collects every alarm variable those
 * actions refer to. getUsedAlarmVariables walks the set in order and reads each action's type
 * string. It then casts the action to the interface or class that string selects and appends that
 * type's alarm variable lists to one result. The raw set is returned and replaced by reference, so
 * callers share it with this object.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAckWithCancelAlarmAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleActions;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAutoAckAlarmAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleCompression;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleCreateNewAlarm;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleEmailFwdRuleAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleFilteringRuleAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleImmediatelyCancelAlarm;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleInformingDelay;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleModifyAlarm;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleReclassificationRuleAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleSuppression;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleSuppressionSet;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleThresholdEvent;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleToggleEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class RuleActionsImpl implements RuleActions, Serializable
  {
    /**
     * Raw Set expected to hold RuleAction objects; the cast in getUsedAlarmVariables throws
     * ClassCastException on anything else.
     */
    private Set myActionSet = null;
    private final static long serialVersionUID = 1L;

    /**
     * Constructor RuleActionsImpl
     */
    public RuleActionsImpl()
    {
      this.myActionSet = new LinkedHashSet();
    }

    /*
     * (non-Javadoc)
     * @see com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleActions#getActionSet()
     */
    @Override
    public Set getActionSet()
    {
      return myActionSet;
    }

    /*
     * (non-Javadoc)
     * @see com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleActions#setActionSet(java.util.Set)
     */
    @Override
    public void setActionSet(Set as)
    {
      myActionSet = as;
    }
    
    @Override
    public List getUsedAlarmVariables()
    {
      // Each action needs a non-null action type, because equals is called on it; a null type
      // throws NullPointerException.
      Iterator actionIterator = this.getActionSet().iterator();
      RuleAction action;
      // An ArrayList keeps duplicates and order. An AckWithCancelAlarm action with [A1] followed
      // by a compressAlarm action with [A2, A1] yields [A1, A2, A1].
      ArrayList usedAlarmVariables = new ArrayList();
      while (actionIterator.hasNext())
        {
          action = (RuleAction) actionIterator.next();
          if (action.getActionType().equals("compressAlarm"))
          {
            // Each branch casts by type string alone, so an action whose string names a type it
            // does not implement throws ClassCastException. A null list from any getter makes
            // addAll throw NullPointerException.
            usedAlarmVariables.addAll(((RuleCompression)action).getCompressedAlarms());
          }
          else if (action.getActionType().equals("createNewAlarm"))
          {
            // Both the new alarm definitions and the triggering alarms count as used, in that
            // order.
            usedAlarmVariables.addAll(((RuleCreateNewAlarm)action).getNewAlarmDefinitions());
            usedAlarmVariables.addAll(((RuleCreateNewAlarm)action).getTriggeringAlarms());
          }
          else if (action.getActionType().equals("immediatelyCancel"))
          {
            usedAlarmVariables.addAll(((RuleImmediatelyCancelAlarm)action).getAlarms());
          }
          else if (action.getActionType().equals("informingDelay"))
          {
            usedAlarmVariables.addAll(((RuleInformingDelay)action).getDelayedAlarms());
          }
          else if (action.getActionType().equals("modifyAlarm"))
          {
            usedAlarmVariables.addAll(((RuleModifyAlarm)action).getAlarms());
          }
          // A second if chain starts here, so every action is also tested against it. All type
          // strings in both chains differ, so at most one branch adds alarms for any action.
          if (action.getActionType().equals("FilterAlarm"))
          {
            usedAlarmVariables.addAll(((RuleFilteringRuleAction)action).getFilteredAlarms());
          }
          else if (action.getActionType().equals("ReclassifyAlarm"))
          {
            usedAlarmVariables.addAll(((RuleReclassificationRuleAction)action).getReclassifiedAlarms());
          }
          else if (action.getActionType().equals("AutoAckAlarm"))
          {
            usedAlarmVariables.addAll(((RuleAutoAckAlarmAction)action).getAlarms());
          }
          else if (action.getActionType().equals("AckWithCancelAlarm"))
          {
            usedAlarmVariables.addAll(((RuleAckWithCancelAlarmAction)action).getAlarms());
          }
          else if (action.getActionType().equals("AlarmForwardToEmail"))
          {
            usedAlarmVariables.addAll(((RuleEmailFwdRuleAction)action).getEmailFwdedAlarms());
          }
          else if (action.getActionType().equals("ToggleEvent"))
          {
            usedAlarmVariables.addAll(((RuleToggleEvent)action).getTogglingAlarms());
          }
          else if (action.getActionType().equals("thresholdEvent"))
          {
            usedAlarmVariables.addAll(((RuleThresholdEvent)action).getThresholdAlarms());
          }
          else if (action.getActionType().equals("suppressAlarm"))
          {
            usedAlarmVariables.addAll(((RuleSuppressionSet)action).getSuppressingAlarms());
            // The create alarm list is optional and skipped when null. The suppressing alarms and
            // each suppression's suppressed alarms have no null check.
            if (((RuleSuppressionSet)action).getCreateAlarm() != null)
            {
              usedAlarmVariables.addAll(((RuleSuppressionSet)action).getCreateAlarm());
            }
            // Walks every nested suppression in its iteration order and appends its suppressed
            // alarms after the suppressing and create alarms.
            Iterator suppressions = ((RuleSuppressionSet)action).getSuppressions().iterator();
            while (suppressions.hasNext())
            {
              usedAlarmVariables.addAll(((RuleSuppression)suppressions.next()).getSuppressedAlarms());
            }
          }
          else if (action.getActionType().equals("triggeringRuleAction"))
          {
            // The last four branches cast to concrete Impl classes rather than interfaces, so only
            // those classes may carry these type strings.
            usedAlarmVariables.addAll(((RuleTriggerRuleActionImpl)action).getNewAlarmDefinitions());
          }
          else if (action.getActionType().equals("ForwardAlarm"))
          {
            usedAlarmVariables.addAll(((RuleForwardingRuleActionImpl)action).getForwardAlarms());
          }
          else if (action.getActionType().equals("delayedAutoClearAction"))
          {
            usedAlarmVariables.addAll(((RuleDelayedAutoClearEventImpl)action).getDelayedAutoClearAlarms());
          }
          else if (action.getActionType().equals("textModulationAction"))
          {
            usedAlarmVariables.addAll(((RuleTextModulationImpl)action).getModifiedAlarms());
          }
        }
      // Action types that match no branch add nothing, and an empty action set gives an empty
      // list.
      return usedAlarmVariables;
    }
  }
