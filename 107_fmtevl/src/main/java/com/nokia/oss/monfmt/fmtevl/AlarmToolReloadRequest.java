package com.nokia.oss.monfmt.fmtevl;

import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.monfmt.fmtevl.model.EventFilter;

import java.util.Collection;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The class get's the list of opened alarm tool checks which need to be reloaded and reloads in a new thread.
 */
public class AlarmToolReloadRequest extends SwingRequest {

    private static final String CLASS_NAME = AlarmToolReloadRequest.class.getSimpleName();
    /** The logger.*/
    private static final Logger LOGGER = Logger.getLogger(AlarmToolReloadRequest.class.getName());
    /**
     * Set from another thread by stopExistingRequest. It is read only before each tool, so a
     * reload already running finishes first.
     */
    private volatile boolean stop;
    /** True, if reload for a alarm tool is completed.*/
    private volatile Boolean isReloadForToolCompleted;
    private AlarmToolHelper alarmToolHelper;

    /**
     * Initializes the helper.
     * @param alarmToolHelper the alarm tool helper class to reload alarm tools
     */
    public AlarmToolReloadRequest(final AlarmToolHelper alarmToolHelper) {
        this.alarmToolHelper = alarmToolHelper;
    }

    /** {@inheritDoc} */
    @Override
    public Object construct() {
        LOGGER.entering(CLASS_NAME, "construct");
        Collection<DesktopView> alarmTools = alarmToolHelper.getOpenedAlarmTools();
        for (DesktopView desktopView : alarmTools) {
            String filterName = "";
            try {
                // The stop flag is checked before each tool, never in the middle of one.
                if (!stop) {
                    filterName = desktopView.getDisplayName();
                    reloadAlarmTool(desktopView);
                } else {
                    //If the swing request has been stopped midway
                    //then reload will be treated completed
                    isReloadForToolCompleted = true;
                    LOGGER.log(Level.INFO, "Next request is waiting, breaking current reloading...");
                    break;
                }
            } catch (RuntimeException e) {
                // A failure records false, which also releases a waiting stopExistingRequest.
                isReloadForToolCompleted = false;
                LOGGER.log(Level.WARNING, "Unable to re-load alarm tool " + filterName, e);
            }
        }
        if (isReloadForToolCompleted == null) {
            isReloadForToolCompleted = true;
        }
        LOGGER.exiting(CLASS_NAME, "construct");
        // Always returns true, whatever the per-tool outcomes.
        return true;
    }

    /**
     * Cancels existing request if it's not finished.
     * @return true if successfully stoppped
     */
    public boolean stopExistingRequest() {
        setStop(true);
        boolean stopped = true;
        final long waitTimeInMillis = 500;
        // Polls every 500 ms until the current tool's result is recorded. Only an interrupt ends
        // it early, and then it returns false.
        while (isReloadForToolCompleted == null) {
            try {
                sleep(waitTimeInMillis);
            } catch (InterruptedException e) {
                stopped = false;
                LOGGER.log(Level.FINE, "Interrupted while alarm tool is being reloaded", e);
                Thread.currentThread().interrupt();
                break;
            }

        }
        return stopped;
    }

    /** 
     * Set's the stop to cancel the current re-load of the alarm tool.
     * @param stop the flag to cancel the reloading of alarm tool
     */
    void setStop(final boolean stop) {
        this.stop = stop;
    }

    /**
     * To sleep for the passed period of time in the thread.
     * @param waitTimeInMillis time to wait in milli seconds
     * @throws InterruptedException the interrupted exception
     */
    void sleep(final long waitTimeInMillis) throws InterruptedException {
        TimeUnit.MILLISECONDS.sleep(waitTimeInMillis);
    }

    /**
     * Reload the filter applied for the alarm tool.
     * @param desktopView the desktop view to be reloaded
     */
    private void reloadAlarmTool(final DesktopView desktopView) {
        DesktopController desktopController = desktopView.getController();
        EventFilter eventFilter = desktopController.getFilter();
        // Cleared before each tool so that a stopper waits for this tool's outcome.
        isReloadForToolCompleted = null;
        reloadAlarmTools(desktopView, eventFilter);
    }

    /**
     * Reloads the alarm tool based on filter name and other parameters of the filter.
     * @param desktopView the alarm tool
     * @param eventFilter the event filter for the tool
     */
    private void reloadAlarmTools(final DesktopView desktopView,
                                  final EventFilter eventFilter) {
        final String dialogType = eventFilter.getDialogType();
        final int filterMode = eventFilter.getFilterMode();
        // Update takes precedence: event history, correlation, filter mode 1 or a frozen view go
        // through updateAlarmTool, even for list dialog types.
        if (shouldAlarmsBeUpdated(desktopView, dialogType, filterMode)) {
            isReloadForToolCompleted = alarmToolHelper.updateAlarmTool(desktopView, eventFilter);
        } else if (shouldAlarmsBeReloaded(dialogType)) {
            isReloadForToolCompleted = alarmToolHelper.reloadAlarmTool(desktopView, eventFilter);
        } else {
            isReloadForToolCompleted = false;
            // Any other dialog type counts as finished with failure, which also releases a waiting
            // stopper.
            LOGGER.log(Level.WARNING,
                    "Alarm tool cannot be reloaded with filter name: {0}", eventFilter.getFilterName(35));
        }
    }

    /**
     * Decision to update the alarms with the filter for the dialog type event history or correlation.
     * @param desktopView the alarm tool
     * @param dialogType the dialog type realtime/event history/Correlation
     * @param filterMode the filter mode applied
     * @return true if should be updated
     */
    private boolean shouldAlarmsBeUpdated(final DesktopView desktopView, final String dialogType, final int filterMode) {
        // Calling equals on the constant also handles a null dialog type.
        return "EventHistory".equals(dialogType)
                || filterMode == EventFilter.QUICK_FILTER_MODE
                || desktopView.isFreezedMode()
                || "EventCorrelation".equals(dialogType);
    }

    /**
     * Decision to reload the alarms with the filter for the polling base view. eg: alarmList,
     *  warningList.
     * @param dialogType the dialog type realtime/event history/Correlation
     * @return true if should be reloaded
     */
    private boolean shouldAlarmsBeReloaded(final String dialogType) {
        return "EventList".equals(dialogType)
                || "Warning".equals(dialogType);
    }
}
