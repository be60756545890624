/*
 * Supplies the per-alarm hooks of AbstractAlarmNodeAction for turning off alarm sound: the action
 * is enabled only while every selected alarm answers canSoundBeDisabled, the check stopping at the
 * first false, and performing it calls enableSound(false) on each selected alarm in turn.
 */
package com.nokia.oss.monfmt.fmtevl.module;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmt.fmtevl.AlarmModelObject;

import org.openide.util.HelpCtx;

/**
 * 
 * <code>DisableSoundNodeAction</code> class handles operations related to
 * Disable Sound action.
 */

public class DisableSoundNodeAction extends AbstractAlarmNodeAction
        implements HelpCtx.Provider {

    public String getName() {
        return PropertiesHandler.getMessage(DisableSoundNodeAction.class,
                "DisableSoundNodeAction.DisableSoundActionTitle");
    }

    @Override
    protected boolean isActionEnabled(AlarmModelObject alarm)
            throws LookupException, ModelException, AgentException {
        // An exception thrown here is caught in enable and leaves the action disabled.
        return alarm.canSoundBeDisabled();
    }

    @Override
    protected void performAction(AlarmModelObject alarm) {
        alarm.enableSound(false);

    }

    public HelpCtx getHelpCtx() {
        return new HelpCtx("mondtools,Ack Sound Help");
    }

}
