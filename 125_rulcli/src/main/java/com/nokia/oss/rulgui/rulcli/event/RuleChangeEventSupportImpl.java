package com.nokia.oss.rulgui.rulcli.event;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;

import java.util.ArrayList;
import java.util.List;

//*** 
//*** Singleton Implementation.
public class RuleChangeEventSupportImpl
{
    private List map;
	
    private RuleChangeEventSupportImpl()
    {
	   map = new ArrayList();
    }

	/**
	* Initialization on Demand Holder pattern. This allow only for lazy loading and
	* does not requre explicit sync.
	*/
    private static class LazyHolder
    {
	   public static final RuleChangeEventSupportImpl INSTANCE = new RuleChangeEventSupportImpl();
    }

    public static RuleChangeEventSupportImpl getDefault()
    {
        return LazyHolder.INSTANCE;
    }
    
    public boolean addChangeListener(RuleChangeListener object)
    {
	   // A listener already registered is not added again and the call returns false, so each
	   // listener is notified once per event.
	   if(!map.contains(object))
	   return map.add(object);

	   return false;
    }

    public boolean removeChangeListener(RuleChangeListener object)
    {
        return map.remove(object);
    }

    /**
     * Fire the rule change event.
     */
    public void fireRuleChanged(String eventType, DomainEntity entity)
    {
		// Size is re-read on every pass, so a listener added while firing is also called in this
		// pass.
		for (int i=0; i<map.size(); i++)
			((RuleChangeListener)map.get(i)).ruleChanged(eventType, entity); 
    }
}
