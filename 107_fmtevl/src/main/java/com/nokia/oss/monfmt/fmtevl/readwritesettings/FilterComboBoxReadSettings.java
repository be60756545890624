package com.nokia.oss.monfmt.fmtevl.readwritesettings;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.monfmt.fmtevl.model.FilterEntry;
import com.nokia.oss.monfmt.fmtevl.util.DialogDisplayerUtil;

import java.util.LinkedList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class is responsible to read the filter comboBox model details
 */
class FilterComboBoxReadSettings {

    private static final String CLASS_NAME = FilterComboBoxReadSettings.class.getSimpleName();

    /** The constant LOGGER. */
    private static final Logger LOGGER = Logger.getLogger(FilterComboBoxReadSettings.class
            .getName());

    /** The FilterReadSettings . */
    private FilterReadSettings filterReadSettings = getFilterReadSettings();

    /**
     * This runs from a field initializer, before any constructor body, so an override must not
     * rely on subclass fields.
     */
    FilterReadSettings getFilterReadSettings() {
        return new FilterReadSettings();
    }

    /**
     * This method read the filter combobox model properties details and create a FilterEntry list.
     * 
     * @param inProperties - Properties
     * 
     * @return List<FilterEntry>
     */
    public List<FilterEntry> readSettings(Properties inProperties) {
        LOGGER.entering(CLASS_NAME, "readSettings", inProperties);
        List<FilterEntry> filterEntries = createFilterEntriesList(inProperties);

        LOGGER.exiting(CLASS_NAME, "readSettings", filterEntries);
        return filterEntries;
    }

    /**
     * This method will create the FilterEntry List based on the given properties.
     * 
     * @param inProperties - properties
     * 
     * @return List<FilterEntry>
     */
    private List<FilterEntry> createFilterEntriesList(Properties inProperties) {
        // Read the filter combobox size property, which is placed at the DEFAULT_FILTER_INDEX
        // and is integer.
        int filterComboBoxSize = readFilterComboBoxSizeProperty(inProperties,
                ReadWriteSettingsConstants.IntValue.DEFAULT_FILTER_INDEX.value());

        // The list of FilterEntry
        List<FilterEntry> filterEntriesList = new LinkedList<FilterEntry>();

        // Index 0 holds the default filter and is skipped. For example, a stored size of 3 reads
        // indices 1 and 2, and a size of 1 or less gives an empty list.
        if (filterComboBoxSize > 1) // The first element will be default so skip it
        {
            for (int filterIndex = 1; filterIndex < filterComboBoxSize; filterIndex++) {

                // A failure drops only this entry; the entries already read and the later ones are
                // kept.
                try {
                    // Getting filter Entry
                    FilterEntry filterEntry = createFilterEntry(inProperties, filterIndex);
                    filterEntriesList.add(filterEntry);

                } catch (EntityDeletedException e) {

                    LOGGER.log(Level.SEVERE, "EntityDeletedException occurred: " + e.getMessage(),
                            e);

                    // Notify that filter is deleted only for the latest filter.
                    if (filterIndex == filterComboBoxSize - 1) {
                        // Only a failure on the last index notifies the user; deleted filters at
                        // earlier indices are only logged.
                        DialogDisplayerUtil.notifyFilterDeleted(filterReadSettings.getFilterName());
                    }
                } catch (AgentException e) {
                    LOGGER.log(Level.SEVERE, "AgentException occurred: " + e.getMessage(), e);
                } catch (RuntimeException re) {
                    // Runtime exception is catch here.
                    LOGGER.log(Level.SEVERE, "RuntimeException occurred: " + re.getMessage(), re);

                }

            }

        }
        return filterEntriesList;

    }

    /**
     * This method will return the filter ComboBox size property value.
     * 
     * @param inProperties - properties
     * @param filterIndex - filter index
     * 
     * @return int
     */
    public int readFilterComboBoxSizeProperty(Properties inProperties, int filterIndex) {
        String filterComboBoxSize = ReadSettingsUtils.readProperty(inProperties, filterIndex,
                ReadWriteSettingsConstants.StringValue.FILTER_COMBOBOX_SIZE);
        // A missing or non-numeric size throws NumberFormatException. This call is outside the
        // per-entry try, so the exception propagates out of readSettings.
        return Integer.valueOf(filterComboBoxSize);
    }

    /**
     * This method will create FilterEntry from the filter settings read at the given filter
     * index.
     * 
     * @param inProperties - properties
     * @param filterIndex - filter index
     * 
     * @return FilterEntry
     * @throws AgentException
     * @throws EntityDeletedException
     */
    FilterEntry createFilterEntry(Properties inProperties, int filterIndex)
            throws EntityDeletedException, AgentException {

        // One FilterReadSettings is reused for every index, so its name and entity list must be
        // taken right after this read.
        filterReadSettings.readSettings(inProperties, filterIndex);
        return new FilterEntry(filterReadSettings.getFilterName(),
                filterReadSettings.getFilterableEntitiesList());

    }

}
