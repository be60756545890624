package com.nokia.oss.rulgui.rulcli.model;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValue;

public interface RuleTreeItemValueAccess {

    /** Returns the underlying CRuleTreeItemValue (possibly a
     * RuleValue or RuleFolderValue).
     *
     * @return RuleTreeItemValue which implements either the RuleValue or
     * RuleFolderValue interface.
     */
    public RuleTreeItemValue getCRuleTreeItemValue() throws AgentException;

    public void updateAttributes(RuleTreeItemValue container);
}
