package com.nokia.oss.monfmt.fmtevl.readwritesettings;

import static com.nokia.oss.monfmt.fmtevl.readwritesettings.ReadWriteSettingsConstants.IntValue.DEFAULT_FILTER_INDEX;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.monfmt.fmtevl.interfaces.DesktopViewInterface;
import com.nokia.oss.monfmt.fmtevl.model.EventFilter;

import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Does the write settings of the specific configuration as 
 * requested by the navigation event. This does not include custom filter but only
 * filter related to the object navigated.
 */
class NavigationEventWriteSettings extends AbstractWriteSettings {

    private static final String CLASS_NAME = NavigationEventWriteSettings.class.getSimpleName();

    private static final Logger LOGGER = Logger.getLogger(NavigationEventWriteSettings.class.getName());

    /**
     * this method writes the current configuration settings to the specified
     * properties list.
     * 
     * @param outProperties
     *            the properties to write
     * @param desktopView
     *            {@link DesktopViewInterface} from which desktop settings collected.
     */
    @Override
    public void writeSettings(final Properties outProperties, final DesktopViewInterface desktopView) {
        LOGGER.entering(CLASS_NAME, "writeSettings");
        EventFilter appliedFilter = desktopView.getController().getFilter();
        String dialogType = appliedFilter.getDialogType();
        // The dialog type is written at DEFAULT_FILTER_INDEX, the same index
        // NavigationEventReadSettings reads it from.
        writeDialogTypeProperty(outProperties, DEFAULT_FILTER_INDEX.value(), dialogType);
        FilterWriteSettings filterWriteSettings = getFilterWriteSettings();
        try {
            filterWriteSettings.writeSettings(outProperties, appliedFilter, DEFAULT_FILTER_INDEX.value());
        } catch (EntityDeletedException e) {
            LOGGER.log(Level.WARNING, "EntityDeletedException occurred while writing navigation event: " + e.getMessage(), e);
            // A failure can leave a partly written filter in outProperties, so the whole list is
            // rebuilt with the default filter.
            writeSettingsOfNavigationException(outProperties, dialogType, filterWriteSettings);
        } catch (AgentException e) {
            LOGGER.log(Level.SEVERE, "AgentException occurred while writing navigation event: " + e.getMessage(), e);
            writeSettingsOfNavigationException(outProperties, dialogType, filterWriteSettings);
        }
        LOGGER.exiting(CLASS_NAME, "writeSettings", outProperties);  //NOPMD
    }

    private void writeSettingsOfNavigationException(final Properties outProperties, final String dialogType,
            final FilterWriteSettings filterWriteSettings) {
        // Removes every entry in outProperties, not just this filter's keys, including the dialog
        // type written earlier.
        outProperties.clear();
        //write dialog type property again after clearing, then fall back to the default filter.
        writeDialogTypeProperty(outProperties, DEFAULT_FILTER_INDEX.value(), dialogType);
        EventFilter defaultFilter = getDefaultFilter(dialogType);
        try {
            // If this also fails, the error is only logged, and outProperties keeps whatever was
            // written before the failure.
            filterWriteSettings.writeSettings(outProperties, defaultFilter, DEFAULT_FILTER_INDEX.value());
        } catch (EntityDeletedException e) {
            LOGGER.log(Level.SEVERE, "EntityDeletedException occurred while writing default filter", e);
        } catch (AgentException e) {
            LOGGER.log(Level.SEVERE, "AgentException occurred while writing default filter", e);
        }
    }

    /**
     * Returns a new writer on every call. FilterWriteSettings keeps no state between calls.
     */
    private FilterWriteSettings getFilterWriteSettings() {
        return new FilterWriteSettings();
    }
}
