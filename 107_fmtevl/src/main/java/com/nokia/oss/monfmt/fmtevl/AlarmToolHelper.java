package com.nokia.oss.monfmt.fmtevl;

import com.nokia.oss.monfmt.fmtevl.model.EventFilter;
import com.nokia.oss.monfmt.fmtevl.util.QueryToken;

import java.util.Collection;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.windows.TopComponent;

/**
 * Util class to get opened TopComponent and call the respective reloading of alarm tools.
 */
public class AlarmToolHelper {
    private static final String CLASS_NAME = AlarmToolHelper.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(AlarmToolHelper.class.getName());

    /**
     * Upper bound for waitUntilLoaded.
     */
    private static final long THREE_MINS = TimeUnit.MINUTES.toMillis(3);

    /**
     * Get's the opened alarm tools only from all the opened topcomponents.
     * @return the collection of opened alarm tools
     */
    public Collection<DesktopView> getOpenedAlarmTools() {
        LOGGER.entering(CLASS_NAME, "getOpenedAlarmTools");
        // The HashSet drops duplicates and does not keep registry order.
        Collection<DesktopView> alarmTools = new HashSet<>();
        try {
            Collection<TopComponent> openedTools = getOpenedTools();
            for (TopComponent topComponent : openedTools) {
                if (DesktopView.class.isInstance(topComponent)) {
                    alarmTools.add((DesktopView) topComponent);
                }
            }
        } catch (RuntimeException e) {
            // On failure, returns whatever was collected so far, possibly empty, instead of
            // throwing.
            LOGGER.log(Level.WARNING, "Unable to collect opened alarm tools", e);
        }
        LOGGER.exiting(CLASS_NAME, "getOpenedAlarmTools");
        return alarmTools;
    }
    
    /**
     * Reloads a single alarm tool with modified filter.
     * @param desktopView the alarm tool
     * @param eventFilter the modifeid filter by the service interface
     * @return true if reloaded successfully
     */
    public boolean reloadAlarmTool(final DesktopView desktopView, final EventFilter eventFilter) {
        LOGGER.entering(CLASS_NAME, "reloadAlarmTool");
        // Existing table rows are kept during the reload.
        eventFilter.setClearAlarmsTable(false);
        boolean isCompleted = false;
        try {
            QueryToken queryToken = desktopView.applyFilter(eventFilter);
            waitUntilLoaded(queryToken);
            // Success means the token was disposed. After a timeout this stays false.
            isCompleted = queryToken.isDisposed();
        } catch (EventListException | InterruptedException | RuntimeException e) {
            isCompleted = false;
            LOGGER.log(Level.WARNING, e.getMessage(), e);
        }
        LOGGER.exiting(CLASS_NAME, "reloadAlarmTool", isCompleted);
        return isCompleted;
    }

    /**
     * Updates a single alarm tool with modified filter.
     * @param desktopView the alarm tool
     * @param eventFilter the modifeid filter by the service interface
     * @return true if updated successfully
     */
    public boolean updateAlarmTool(final DesktopView desktopView, final EventFilter eventFilter) {
        LOGGER.entering(CLASS_NAME, "updateAlarmTool");
        eventFilter.setClearAlarmsTable(false);
        // Unlike reload, update also forces a query and uses the three-argument applyFilter.
        eventFilter.setForceQueryOnUpdate(true);
        boolean isCompleted = false;
        try {
            QueryToken queryToken = desktopView.applyFilter(eventFilter, 4, false);
            waitUntilLoaded(queryToken);
            isCompleted = queryToken.isDisposed();
        } catch (EventListException | InterruptedException | RuntimeException e) {
            isCompleted = false;
            LOGGER.log(Level.WARNING, e.getMessage(), e);
        }
        LOGGER.exiting(CLASS_NAME, "updateAlarmTool", isCompleted);
        return isCompleted;
    }

    /**
     * Get's the Topcomponent registry.
     * @return the TopComponent.Registry
     */
    TopComponent.Registry getRegistry() {
        return TopComponent.getRegistry();
    }

    /**
     * To sleep for one second in the thread.
     * @throws InterruptedException the interrupted exception
     */
    void sleep() throws InterruptedException {
        // waitUntilLoaded counts exactly 1000 ms per call, whatever time actually passed.
        TimeUnit.MILLISECONDS.sleep(1000);
    }

    /**
     * Get's the opened TopComponents from the registry.
     * @return the list of opened tools
     */
    private Collection<TopComponent> getOpenedTools() {
        TopComponent.Registry registry = getRegistry();
        // Copies the opened set so the loop is not affected by components opening or closing
        // meanwhile.
        return new HashSet<>(registry.getOpened());
    }

    /**
     * Wait until the Query token is disposed i.e initial query has been loaded or time exceeded 3 mins.
     * @param queryToken the passed query token
     * @throws InterruptedException thread interruption
     */
    private void waitUntilLoaded(final QueryToken queryToken) throws InterruptedException {
        long timeWaited = 0;
        // Because the check is inclusive, a token that is never disposed is polled 181 times,
        // about 181 seconds.
        while (shouldWait(queryToken, timeWaited)) {
            sleep();
            timeWaited += 1000;
        }
        LOGGER.log(Level.FINE, "Waited for {0} seconds to reload alarm tool",
                TimeUnit.MILLISECONDS.toSeconds(timeWaited));
    }

    /**
     * Decision to wait until Query Token is disposed till 3 mins.
     * @param queryToken the query token 
     * @param timeWaited the time waited in millis
     * @return true if to wait
     */
    private boolean shouldWait(final QueryToken queryToken, final long timeWaited) {
        return (!queryToken.isDisposed() && timeWaited <= THREE_MINS);
    }
}
