package com.nokia.oss.rulgui.rulcli.event;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;

public interface RuleChangeListener
{
	/**
	 * Values passed as the event argument of ruleChanged.
	 */
	static String DELETED_EVENT = "delete";
	static String MODIFIED_EVENT = "modify";
	
    /**
     * notial that a rule has changed and provides the changed value
     */
    public void ruleChanged( String event, DomainEntity object );
}
