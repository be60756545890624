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
 * <li>Perform acknowledgement an alarm.</li>
 * 
 */
@SuppressWarnings("PMD.LongVariable")
public class AcknowledgeAction extends AbstractActionAdapter implements
        HelpCtx.Provider {
    private static final Logger LOGGER = Logger
            .getLogger(AcknowledgeAction.class.getName());

    /**
     * Wraps a new client-side acknowledge action.
     */
    public AcknowledgeAction() {
        this(new com.nokia.oss.monfmc.fmclie.actions.AcknowledgeAction());
    }

    /**
     * 
     * @param acknowledgeAction
     *            The action to be used.
     */
    public AcknowledgeAction(
            com.nokia.oss.monfmc.fmclie.actions.AcknowledgeAction acknowledgeAction) {
        super(acknowledgeAction);
    }

    public HelpCtx getHelpCtx() {
        return new HelpCtx("mondtools,Acknowledging Alarms Help");
    }

    @Override
    public String getName() {
        return "AcknowledgeAlarmButton";
    }

    /**
     * An alarm counts as already handled when it is marked for acknowledge, already acknowledged,
     * or marked for cancel. So a pending cancel also counts as done for acknowledge.
     */
    @Override
    protected boolean isOperationPerformed(AlarmModelObject alarm) {
        boolean isAckOperationDone = false;
        Pin pin = null;
        try {
            pin = getPin(alarm);
            MonitoringAspect monAspect = getMonAspectFromAlarmModelObject(
                    alarm, pin);
            if (monAspect.isMarkedForAcknowledge() || monAspect.isAcked()
                    || monAspect.isMarkedForCancel()) {
                isAckOperationDone = true;
            }
        } catch (EntityDeletedException e) {
            // A deleted entity or an agent failure is logged at FINE only and reported as not yet
            // done.
            log(Level.FINE, "Entity/Object is deleted.", e);
            return isAckOperationDone;
        } catch (AgentException e) {
            log(Level.FINE, "AgentException occured.", e);
            return isAckOperationDone;
        } finally {
            // Runs on every exit path, including the early returns, so the pin taken for the
            // aspect read is released.
            alarm.getDomainEntity().unpin(pin);
        }
        return isAckOperationDone;
    }

    /**
     * 
     * @param alarm
     *            The alarm to be checked with.
     * @param pin
     *            The pin which is to be used.
     */
    protected MonitoringAspect getMonAspectFromAlarmModelObject(
            AlarmModelObject alarm, Pin pin) throws EntityDeletedException,
            AgentException {
        // The aspect is read under the caller's pin, and the "MONFMC_MonitoringAspect" key is
        // expected to yield a MonitoringAspect.
        return (MonitoringAspect) alarm
                .getDomainEntity().getAspect("MONFMC_MonitoringAspect",
                        pin);
    }

    /**
     * 
     * @param alarm
     *            The alarm to be checked with.
     */
    protected Pin getPin(AlarmModelObject alarm) throws EntityDeletedException,
            AgentException {
        // The returned pin must be released by the caller through unpin on the same domain entity.
        return alarm.getDomainEntity().pin();
    }

    /**
     * <b><u>Description</u></b><br>
     * Logs the message.
     * 
     * @param level
     *            The log level which to be used.
     * @param message
     *            A corresponding message.
     * @param e
     *            The given exception.
     */
    @Override
    protected void log(Level level, String message, Exception e) {
        LOGGER.log(level, message, e);
    }

    /**
     * 
     * @return The icon file name.
     */
    @Override
    protected String getIconFileName() {
        return "AckAlarmIconFileName";
    }

    /**
     * 
     * @return The tool tip text key.
     */
    @Override
    protected String getToolTipKey() {
        return "AcknowledgeAction.AckAlarmToolTipText";
    }
}
