/*
 * Restores a navigation-driven filter from a Properties list and applies it to a desktop view. The
 * dialog type is read at the default filter index, and the default filter for that type is derived
 * from it. An event filter is then rebuilt from the stored entities. An empty entity list or any
 * failure while reading falls back to the default filter, and both filters are handed to the
 * desktop view to apply.
 */
package com.nokia.oss.monfmt.fmtevl.readwritesettings;

import static com.nokia.oss.monfmt.fmtevl.readwritesettings.ReadWriteSettingsConstants.IntValue.DEFAULT_FILTER_INDEX;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.monfmt.fmtevl.CommonEventFilterCreator;
import com.nokia.oss.monfmt.fmtevl.EventFilterUtil;
import com.nokia.oss.monfmt.fmtevl.EventListException;
import com.nokia.oss.monfmt.fmtevl.interfaces.DesktopViewInterface;
import com.nokia.oss.monfmt.fmtevl.model.EventFilter;
import com.nokia.oss.monfmt.fmtevl.util.DialogDisplayerUtil;

import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

/**
 * Does the read settings of the specific configuration as 
 * requested by the navigation event. This does not include custom filter but only
 * filter related to the object navigated.
 */
class NavigationEventReadSettings extends AbstractReadSettings {

    private static final String CLASS_NAME = NavigationEventReadSettings.class.getSimpleName();

    private static final Logger LOGGER = Logger.getLogger(NavigationEventReadSettings.class.getName());

    /**
     * Reads the specified Properties list and applies the resulting filter to the desktop.
     * 
     * @param inProperties the properties to read.
     * @param desktopView {@link DesktopViewInterface} container created.
     * @param isStoreNavigationEvent flag to know whether the event is Navigation  or User or system event.
     */
    @Override
    public void readSettings(final Properties inProperties, final DesktopViewInterface desktopView, final boolean isStoreNavigationEvent) {
        LOGGER.entering(CLASS_NAME, "readSettings");
        // Read first because both the default filter and the type of the rebuilt filter depend on
        // it.
        String dialogType = readDialogTypeProperty(inProperties, DEFAULT_FILTER_INDEX.value());
        EventFilter defaultFilter = getDefaultFilter(dialogType);
        EventFilter eventFilter = createEventFilter(inProperties, dialogType, defaultFilter, desktopView);
        applyFilter(desktopView, isStoreNavigationEvent, defaultFilter, eventFilter);
        LOGGER.exiting(CLASS_NAME, "readSettings");
    }

    private EventFilter createEventFilter(final Properties inProperties, final String dialogType, final EventFilter defaultFilter,
            final DesktopViewInterface desktopView) {
        EventFilter eventFilter = null;
        // Created outside the try so the catch blocks can still read the filter name it holds.
        FilterReadSettings filterReadSettings = new FilterReadSettings();
        try {
            filterReadSettings.readSettings(inProperties, DEFAULT_FILTER_INDEX.value());
            // An empty outer list skips filter creation entirely and uses the default filter for
            // the dialog type.
            if (filterReadSettings.getFilterableEntitiesList().size() == 0) {
                eventFilter = defaultFilter;
            } else {
                eventFilter = new CommonEventFilterCreator().createEventFilter(EventFilterUtil.getEventFilterType(dialogType),
                        filterReadSettings.getFilterableEntitiesList(), null);
            }
        } catch (EntityDeletedException e) {
            LOGGER.log(Level.SEVERE, "Entity deleted: " + e.getMessage(), e);
            // The name is available here because FilterReadSettings assigns it before reading
            // entities, so the user sees which filter was deleted before the combo box is pruned.
            DialogDisplayerUtil.notifyFilterDeleted(filterReadSettings.getFilterName());
            desktopView.removeDeletedFiltersFromCombobox();
            eventFilter = defaultFilter;
        } catch (AgentException e) {
            LOGGER.log(Level.SEVERE, "AgentException occurred: " + e.getMessage(), e);
            eventFilter = defaultFilter;
        } catch (RuntimeException e) {
            LOGGER.log(Level.SEVERE, "RuntimeException occurred: " + e.getMessage(), e);
            eventFilter = defaultFilter;
        }
        return eventFilter;
    }

    private void applyFilter(final DesktopViewInterface desktopView, final boolean isStoreNavigationEvent, final EventFilter defaultFilter,
            final EventFilter eventFilter) {
        try {
            // Both the resolved filter and the default are passed on, and the store flag decides
            // how the view records this event.
            desktopView.applyFilterIfNeeded(isStoreNavigationEvent, 0, eventFilter, defaultFilter);
        } catch (EventListException e) {
            LOGGER.log(Level.SEVERE, "EventListException occurred: " + e.getMessage(), e);
            String title = "Navigation Failed";
            String message = "Applying filter via navigation is failed";
            // Apply failures are only logged and shown in an error dialog; no exception leaves
            // readSettings.
            DialogDisplayerUtil.notifyMessage(title, message, JOptionPane.ERROR_MESSAGE, null);
        }
    }
}
