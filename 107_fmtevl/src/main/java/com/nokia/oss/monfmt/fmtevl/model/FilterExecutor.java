/*
 * Applies a filter to alarms in two ways: isFilteredIn checks a single wrapped alarm in memory,
 * with a flag for hidden filtering, and performQuery runs the filter through an AlarmQueryAgent
 * and returns an IteratorWrapper over the results. A ClassPreference is kept alongside, and
 * BaseDataSource holds one executor through its get and set calls.
 */
package com.nokia.oss.monfmt.fmtevl.model;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.monfmc.fmclie.agent.AlarmQueryAgent;
import com.nokia.oss.monfmc.fmclie.model.IteratorWrapper;
import com.nokia.oss.monfmt.fmtevl.AlarmModelObject;
import com.nokia.oss.monfmt.fmtevl.ClassPreference;

public interface FilterExecutor {
	
	public boolean isFilteredIn( AlarmModelObject aAlarmWrapper, boolean isHiddenFiltered );
	
	public IteratorWrapper performQuery(AlarmQueryAgent agent, Object queryType) throws AgentException;
			
	public void setClassPreference( ClassPreference aClassPreference );
	
	public ClassPreference getClassPreference();

}
