/*
 * Performs one adapter operation off the calling thread. When the selection reaches the bulk limit
 * from preferences, the alarms' keys go in one batch to AlarmOperationHelper with the operation
 * name and the current time, skipping the per-alarm checks. Otherwise the adapter filters out
 * handled alarms, scope-checks the rest and updates those in scope, warning the user when alarms
 * are left out.
 */
package com.nokia.oss.monfmt.fmtevl.module;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.monfmc.fmclie.bulkalarms.AlarmOperationHelper;
import com.nokia.oss.monfmc.fmclie.model.AlarmKey;
import com.nokia.oss.monfmc.fmclie.util.BulkOperationLimitPreferenceReader;
import com.nokia.oss.monfmt.fmtevl.AlarmModelObject;
import com.nokia.oss.monfmt.fmtevl.NotSelectedException;
import com.nokia.oss.monfmt.fmtevl.ToolLogger;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AbstractActionAdapterRun implements Runnable {

    private static final Logger LOGGER = Logger.getLogger(AbstractActionAdapterRun.class.getName());
    private AbstractActionAdapter actionAdapter;
    private String msgType;

    public AbstractActionAdapterRun(AbstractActionAdapter actionAdapter) {
        super();
        this.actionAdapter = actionAdapter;
    }

    @Override
    public void run() {
        try {
            List<AlarmModelObject> selectedObjects = actionAdapter.getSelectedObjects();
            // The limit counts as reached at equality: with a limit of 100, 100 selected alarms
            // take the bulk path and 99 go through the checks.
            if (selectedObjects.size() >= getMaxAlarmsFromPreference()) {
                sendAlarmsInfoToPipe(selectedObjects);
            } else {
                List<AlarmModelObject> operationsToBePerformedList = actionAdapter.
                        checkOperationAlreadyPerformed(selectedObjects);
                LOGGER.fine("Number of alarms on which operation is already performed "
                        + operationsToBePerformedList.size());
                // Every selected alarm was already handled, so only the "alreadyPerformed" warning
                // is shown.
                if (operationsToBePerformedList.size() == 0) {
                    msgType = "alreadyPerformed";
                    actionAdapter.displayMessageAsNotification(msgType);
                } else {
                    List<AlarmModelObject> alarmsWithScope = actionAdapter.getScopedAlarms(operationsToBePerformedList);
                    LOGGER.fine("Number of alarms with scope " + alarmsWithScope.size());
                    // Skipped when nothing is in scope; getScopedAlarms has already shown the
                    // no-scope warning in that case.
                    if (alarmsWithScope.size() > 0) {
                        actionAdapter.sendAlarmsWithScopeForOperation(alarmsWithScope);
                    }
                }
            }
        } catch (NotSelectedException e) {
            LOGGER.log(Level.SEVERE, "Tool lost the focus and can`t decide which tool should perform action", e);
        } catch (AgentException e) {
            // Agent failures and deleted-entity failures are both passed to ToolLogger with the
            // same fixed value.
            ToolLogger.notifyError(e, 65536);
        } catch (EntityDeletedException e) {
            ToolLogger.notifyError(e, 65536);
        }

    }

    private void sendAlarmsInfoToPipe(List<AlarmModelObject> selectedAlarms) {
        // A HashSet, so a key that appears more than once in the selection is sent once.
        Collection<AlarmKey> alarmKeys = new HashSet<>();
        for (AlarmModelObject alarm : selectedAlarms) {
            alarmKeys.add((AlarmKey) (Object) alarm.getKey());
        }
        // Timestamp is a subclass of Date, so it fits the helper's parameter; all keys share this
        // one time.
        Date operationTime = new Timestamp(System.currentTimeMillis());
        getHelper().sendAlarmsInfoToPipe(alarmKeys, actionAdapter.getUserAction().getAlarmOperationName(),
                operationTime);
    }

    /**
     * A new helper is created for each bulk send; the method is package-private so it can be
     * overridden within the package.
     */
    AlarmOperationHelper getHelper() {
        return new AlarmOperationHelper();
    }

    /**
     * Read on each run, so a changed preference applies to the next action.
     */
    int getMaxAlarmsFromPreference() {
        return BulkOperationLimitPreferenceReader.getBulkOperationLimit();
    }
}
