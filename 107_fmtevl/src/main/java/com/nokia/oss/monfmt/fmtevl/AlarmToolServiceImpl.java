/*
 * Answers alarm tool service calls by working on the currently opened alarm tools. reload cancels
 * any unfinished earlier reload request, waiting for it to record an outcome, and then posts a
 * fresh AlarmToolReloadRequest built on the shared helper. The two query methods scan the helper's
 * opened tools and check the dialog type of each tool's filter. The swingRequest field carries the
 * latest request from one reload call to the next.
 */
package com.nokia.oss.monfmt.fmtevl;

import com.nokia.oss.monfmc.fmclie.ossjimpl.AlarmToolService;
import com.nokia.oss.monfmt.fmtevl.model.EventFilter;

import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Implementation of the alarm tool service.
 */
public class AlarmToolServiceImpl implements AlarmToolService {

    private static final String CLASS_NAME = AlarmToolServiceImpl.class.getSimpleName();
    /** The logger.*/
    private static final Logger LOGGER = Logger.getLogger(AlarmToolServiceImpl.class.getName());

    /**
     * Holds the most recently posted reload request; the no-argument constructor leaves it null,
     * so the first reload skips cancelling.
     */
    private AlarmToolReloadRequest swingRequest;
    private AlarmToolHelper alarmToolHelper;

    /**
     * Construct's the implementation class.
     */
    public AlarmToolServiceImpl() {
        alarmToolHelper = new AlarmToolHelper();
    }
    
    /**
     * Construct's the implementation class with the given request and helper.
     * @param swingRequest the current reload request
     * @param alarmToolHelper the alarm tool helper
     */
    AlarmToolServiceImpl(AlarmToolReloadRequest swingRequest , AlarmToolHelper alarmToolHelper) {
        this.swingRequest = swingRequest;
        this.alarmToolHelper = alarmToolHelper;
    }

    /** {@inheritDoc} */
    public boolean reload() {
        LOGGER.entering(CLASS_NAME, "reload");
        boolean reloadStarted = true;
        try {
            // stopExistingRequest sets the stop flag and polls every 500 ms until the running
            // request records a completion state, so reload can block here while a tool is still
            // loading.
            if (swingRequest != null && !swingRequest.isFinished()) {
                //If the previous request is not finished then existing request will be cancelled.
                boolean stopped = swingRequest.stopExistingRequest();
                LOGGER.log(Level.FINE, "Previous reload process stopped: {0}", stopped);
            }
            // A new request is created and posted on every call, replacing the earlier reference.
            swingRequest = new AlarmToolReloadRequest(alarmToolHelper);
            swingRequest.post();
        } catch (RuntimeException e) {
            // This reports only that posting failed; a successful return means the request was
            // started, not that the tools finished reloading.
            reloadStarted = false;
            LOGGER.log(Level.SEVERE, "Unable to reload alarm tools: " + e.getMessage());
        }
        LOGGER.exiting(CLASS_NAME, "reload", reloadStarted);
        return reloadStarted;
    }

    /** {@inheritDoc} */
    public boolean isWarningListOpened() {
        LOGGER.entering(CLASS_NAME, "isWarningListOpened");
        Collection<DesktopView> alarmTools = alarmToolHelper.getOpenedAlarmTools();
        boolean isWarningListOpened = false;
        for (DesktopView desktopView : alarmTools) {
            // The per-tool try keeps one tool whose controller or filter fails from ending the
            // scan of the others.
            try {
                String dialogType = getDialogType(desktopView);
                if ("Warning".equals(dialogType)) {
                    isWarningListOpened = true;
                    break;
                }
            } catch (RuntimeException e) {
                LOGGER.log(Level.WARNING, e.getMessage(), e);
            }
        }
        LOGGER.exiting(CLASS_NAME, "isWarningListOpened", isWarningListOpened);
        return isWarningListOpened;
    }


    /** {@inheritDoc} */
    public boolean isAlarmPollingToolOpened() {
        LOGGER.entering(CLASS_NAME, "isAlarmPollingToolOpened");
        Collection<DesktopView> alarmTools = alarmToolHelper.getOpenedAlarmTools();
        boolean isAlarmingPollingToolOpened = false;
        for (DesktopView desktopView : alarmTools) {
            try {
                String dialogType = getDialogType(desktopView);
                // These are the two dialog types that AlarmToolReloadRequest reloads rather than
                // updates.
                if ("EventList".equals(dialogType)
                    || "Warning".equals(dialogType)) {
                    isAlarmingPollingToolOpened = true;
                    break;
                }
            } catch (RuntimeException e) {
                LOGGER.log(Level.WARNING, e.getMessage(), e);
            }
        }
        LOGGER.exiting(CLASS_NAME, "isAlarmPollingToolOpened", isAlarmingPollingToolOpened);
        return isAlarmingPollingToolOpened;
    }

    /**
     * Get's the dialog type of an alarm tool.
     * @param desktopView the alarm tool
     * @return dialog type RealTime/EventHistory
     */
    private String getDialogType(final DesktopView desktopView) {
        // Any RuntimeException from this chain reaches the per-tool catch in the calling loops.
        DesktopController desktopController = desktopView.getController();
        EventFilter eventFilter = desktopController.getFilter();
        return eventFilter.getDialogType();
    }
}
