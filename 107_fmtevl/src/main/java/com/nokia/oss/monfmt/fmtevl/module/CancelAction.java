/*
 * Toolbar action for cancelling alarms that passes a client-library CancelAction to
 * AbstractActionAdapter; the no-argument constructor creates that delegate itself. The class
 * supplies the button name, help topic, icon and tooltip keys, a logger for log, and
 * isOperationPerformed, which reads the alarm's MonitoringAspect under a pin to tell whether
 * cancellation is already pending or done.
 */
package com.nokia.oss.monfmt.fmtevl.module;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.monfmc.fmclie.model.MonitoringAspect;
import com.nokia.oss.monfmt.fmtevl.AlarmModelObject;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.HelpCtx;

/**
 * 
 * <u>Comments:</u> <br>
 * <li>Perform cancellation of an alarm.</li>
 * 
 */
public class CancelAction extends AbstractActionAdapter {

    private static final Logger LOGGER = Logger.getLogger(CancelAction.class.getName());
    
    public CancelAction() {
        this(new com.nokia.oss.monfmc.fmclie.actions.CancelAction());
    }

    /**
     * 
     * @param action
     *            The action to be used.
     */
    public CancelAction(com.nokia.oss.monfmc.fmclie.actions.CancelAction action) {
        super(action);
    }

    @Override
    public String getName() {
        // A fixed identifier rather than a message looked up from the properties.
        return "CancelAlarmButton";
    }

    public HelpCtx getHelpCtx() {
        return new HelpCtx("mondtools,Canceling Alarms Help");
    }

    @Override
    protected boolean isOperationPerformed(AlarmModelObject alarm) {
        boolean isCancelOperationDone = false;
        // Null until getPin succeeds; the finally block below runs on normal and exception returns
        // alike.
        Pin pin = null;
        try {
            pin = getPin(alarm);
            MonitoringAspect monAspect = getMonAspectFromAlarmModelObject(alarm, pin);
            // Unlike AcknowledgeAction, an acknowledged or marked-for-acknowledge alarm does not
            // count here; only a pending or completed cancel does.
            if (monAspect.isMarkedForCancel()
                    || monAspect.isCancelled()) {
                isCancelOperationDone = true;
            }
        } catch (EntityDeletedException e) {
            log(Level.FINE, "Entity/Object is deleted.", e);
            return isCancelOperationDone;
        } catch (AgentException e) {
            log(Level.FINE, "AgentException occured.", e);
            return isCancelOperationDone;
        } finally {
            alarm.getDomainEntity().unpin(pin);
        }
        return isCancelOperationDone;
    }
    
    /**
     * This method and getPin are protected so a subclass can replace the aspect lookup and the
     * pinning.
     */
    protected MonitoringAspect getMonAspectFromAlarmModelObject(AlarmModelObject alarm, Pin pin) 
    				throws EntityDeletedException, AgentException {
    			return (MonitoringAspect) (alarm
    	                .getDomainEntity().getAspect(
    	                        "MONFMC_MonitoringAspect", pin));
    }
        
    protected Pin getPin(AlarmModelObject alarm)
    				throws EntityDeletedException, AgentException {
    			return alarm.getDomainEntity().pin();		    	
    }  	

    @Override
    protected void log(Level level, String message, Exception e) {
        LOGGER.log(level, message, e);
    }  

    @Override
    protected String getIconFileName() {
        return "CancelAlarmIconFileName";
    }

    @Override
    protected String getToolTipKey() {
        return "CancelAction.CancelAlarmToolTipText";
    }
}
