package com.nokia.oss.monfmt.fmtevl.readwritesettings;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.monfmt.fmtevl.EventFilterUtil;
import com.nokia.oss.monfmt.fmtevl.model.EventFilter;
import com.nokia.oss.monfmt.fmtevl.model.FilterEntry;

import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;

/**
 * This class is responsible to write the filter comboBox model details
 */
class FilterComboBoxWriteSettings {

    /** The constant LOGGER. */
    private static final Logger LOGGER = Logger.getLogger(FilterComboBoxWriteSettings.class
            .getName());

    /**
     * This method will write the Filter comboBox model details into properties.
     * 
     * @param outProperties - properties
     * @param dialogType - dialogType
     * @param filterComboBoxModel - filterComboBox Model
     */
    public void writeSettings(Properties outProperties, String dialogType,
            DefaultComboBoxModel filterComboBoxModel) {

        int filterComboBoxSize = filterComboBoxModel.getSize();
        // Counts the default filter at index 0 plus each entry that is written successfully.
        int finalFilterComboBoxSize = 1; // The default filter is added in the first element
        FilterWriteSettings filterWriteSettings = new FilterWriteSettings();

        // The model is walked from its last element to its first. Each successfully written entry
        // takes the next index after the default filter, so with 3 elements element 2 is written
        // at index 1, element 1 at index 2 and element 0 at index 3.
        for (int loopIndex = filterComboBoxSize - 1; loopIndex >= 0; loopIndex--) {

            // Whenever a filterEntry is found in the filter comboBox then write its properties
            // to the outProperties
            Object comboBoxEntry = filterComboBoxModel.getElementAt(loopIndex);
            // Each entry writes into its own Properties, so a failed entry adds nothing to
            // outProperties; only a successful write is merged.
            Properties filterProperties = new Properties();

            // Elements that are not FilterEntry, such as the "None" entry, are skipped and take no
            // index.
            if (comboBoxEntry instanceof FilterEntry) {

                try {
                    // Each entry starts from the dialog type's default filter, with its name and
                    // entity list then set from the entry.
                    EventFilter eventFilter = getEventFilter(dialogType, (FilterEntry) comboBoxEntry);
                    // Write filter entry properties
                    filterWriteSettings.writeSettings(filterProperties, eventFilter,
                            finalFilterComboBoxSize);
                } catch (EntityDeletedException e) {
                    // continue skips both the size increment and the merge for this entry.
                    LOGGER.log(Level.SEVERE, "EntityDeletedException occurred: " + e.getMessage(), e);
                    // do not increment the size for the filter which is found deleted
                    continue;
                } catch (AgentException e) {
                    LOGGER.log(Level.SEVERE, "AgentException occurred: " + e.getMessage(), e);
                    continue;
                }

                // increasing the size value for the valid filterEntry
                finalFilterComboBoxSize++;

                // putting all into final properties java object
                outProperties.putAll(filterProperties);
            }
        }

        // Finally, write the filter combobox size property
        writeFilterComboBoxSizeProperty(outProperties,
                ReadWriteSettingsConstants.IntValue.DEFAULT_FILTER_INDEX.value(),
                finalFilterComboBoxSize);
    }

    /**
     * This method will set properties of the filterEntry into Event filter.
     * 
     * @param dialogType - dialogType
     * @param filterEntry - filter Entry
     * 
     * @return EventFilter
     */
    private EventFilter getEventFilter(String dialogType, FilterEntry filterEntry) {
        // create eventFilter.
        EventFilter eventFilter = EventFilterUtil.makeEventFilter(dialogType);

        // set properties of filterEntry in eventFilter.
        eventFilter.setFilterName((filterEntry).getFilterName());
        eventFilter.setFilterableEntitiesList((filterEntry).getFilterableEntitiesList());
        return eventFilter;
    }

    /**
     * This method will write the filter combobox size as property value.
     * 
     * @param outProperties - properties
     * @param filterIndex - filter index
     * @param filterComboBoxSize - filter comboBox size
     */
    private void writeFilterComboBoxSizeProperty(Properties outProperties, int filterIndex,
            int filterComboBoxSize) {
        // The size is written last, at the default filter index, after all entries have been
        // counted.
        WriteSettingsUtils.writeProperty(outProperties, filterIndex,
                ReadWriteSettingsConstants.StringValue.FILTER_COMBOBOX_SIZE,
                String.valueOf(filterComboBoxSize));

    }
}
