/*
 * Enables sound for an alarm. Availability follows the alarm's own canSoundBeEnabled answer, and
 * running the action calls enableSound(true) on it.
 */
package com.nokia.oss.monfmt.fmtevl.module;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmt.fmtevl.AlarmModelObject;

public class EnableSoundNodeAction extends AbstractAlarmNodeAction {

	/**
	 * The model and agent exceptions declared here propagate to the caller unhandled.
	 */
	protected boolean isActionEnabled(AlarmModelObject alarm) 
			throws LookupException, ModelException, AgentException, EntityDeletedException {
		return alarm.canSoundBeEnabled();
	}

	protected void performAction(AlarmModelObject alarm) {
		alarm.enableSound(true);
	}
    
    public String getName() {
		return PropertiesHandler.getMessage(EnableSoundNodeAction.class, "EnableSoundNodeAction.EnableSoundActionTitle");
	}
	
}
