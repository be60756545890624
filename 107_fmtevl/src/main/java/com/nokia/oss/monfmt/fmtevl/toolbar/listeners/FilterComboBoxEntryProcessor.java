package com.nokia.oss.monfmt.fmtevl.toolbar.listeners;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.monfmt.fmtevl.CommonEventFilterCreator;
import com.nokia.oss.monfmt.fmtevl.EventFilterUtil;
import com.nokia.oss.monfmt.fmtevl.EventListException;
import com.nokia.oss.monfmt.fmtevl.ToolLogger;
import com.nokia.oss.monfmt.fmtevl.interfaces.DesktopViewInterface;
import com.nokia.oss.monfmt.fmtevl.model.EventFilter;
import com.nokia.oss.monfmt.fmtevl.model.FilterEntry;
import com.nokia.oss.monfmt.fmtevl.util.DialogDisplayerUtil;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The method of this class is executed needed changes upon change on the
 * combobox
 */
public class FilterComboBoxEntryProcessor {
    /**
     * Entry point for selection changes in the filter name combo box. It turns the selected entry
     * into an event filter and applies it to the desktop view.
     */
    private static final String CLASS_NAME = FilterComboBoxEntryProcessor.class
        .getSimpleName();
    private static final Logger LOGGER = Logger
        .getLogger(FilterComboBoxEntryProcessor.class.getName());

    private DesktopViewInterface desktopViewInterface = null;

    public FilterComboBoxEntryProcessor(
        DesktopViewInterface desktopViewInterface) {
        this.desktopViewInterface = desktopViewInterface;
    }

    /**
     * This method is used to update the table , alarm count labels upon change
     * on exsiting combobox filter entries or other combobox entries
     * 
     * @param lowerIndex
     * @param higherIndex
     * @param reactingOnEvent
     * @param selectedFilterComboBoxEntry
     * @param dialogType
     */
    public void filterComboBoxEntryChanged(int lowerIndex, int higherIndex,
        boolean reactingOnEvent, Object selectedFilterComboBoxEntry,
        String dialogType) {
        LOGGER.entering(CLASS_NAME, "filterComboBoxEntryChanged", "lowerIndex = " + lowerIndex +
            ", higherIndex = " + higherIndex + ", reactingOnEvent = " + reactingOnEvent);
        // Only an event with both indices at -1 is handled. That is how a Swing combo box model
        // reports a new selection, so changes to individual list entries apply no filter. While
        // the listener's reacting flag is off, nothing is applied either.
        if (reactingOnEvent && lowerIndex == -1 && higherIndex == -1) {
            try {
                EventFilter eventFilter = null;
                LOGGER.finer("selectedFilterComboBoxEntry = " + selectedFilterComboBoxEntry);
                // A FilterEntry builds a filter of the dialog's type from its own entity list. Any
                // other selection, including null, falls back to the common latest filter for the
                // dialog type.
                if (selectedFilterComboBoxEntry instanceof FilterEntry) {
                    FilterEntry filterEntry = (FilterEntry) selectedFilterComboBoxEntry;
                    eventFilter = getCommonEventFilterCreator().createEventFilter(
                        EventFilterUtil.getEventFilterType(dialogType),filterEntry
                            .getFilterableEntitiesList(), null);
                }
                // Stored latest event filter in combobox is pulled out and
                // display the events as per that filter.
                else {
                    // All toolbar buttons' common latest event filter is pulled out
                    // and display the events as per that filter.
                    eventFilter = EventFilterUtil.makeEventFilter(dialogType);
                }
                if (desktopViewInterface.isAlarmCorrelatingButtonSelected()) {
                    // Set correlating button unselected before applying the
                    // filter selected from the filter name combobox
                    desktopViewInterface.setAlarmCorrelatingButtonSelected(false);
                }
                desktopViewInterface.applyFilter(eventFilter);
            } catch (EntityDeletedException entityDeletedException) {
                // The selected filter no longer exists on the model side. The handler cleans it
                // out of the combo box instead of only reporting it.
                handleEntityDeletedException(selectedFilterComboBoxEntry,
                    entityDeletedException);
            } catch (AgentException agentException) {
                logAndNotifyError("AgentException occurred while applying filter: " +
                                    agentException.getMessage(), agentException);
            } catch (EventListException eventListException) {
                logAndNotifyError("EventListException occurred while applying filter: " +
                                    eventListException.getMessage(), eventListException);
            }
        }
        LOGGER.exiting(CLASS_NAME, "filterComboBoxEntryChanged");
    }
    // Overridable factory for the event filter creator
    CommonEventFilterCreator getCommonEventFilterCreator() {
        return new CommonEventFilterCreator();
    }
    
    /**
     * Runs in this order: the user is told the filter's name, the entry is removed, then the view
     * returns to its default filter state. The name is read before the entry is deleted.
     */
    private void handleEntityDeletedException(
        Object selectedFilterComboBoxEntry, EntityDeletedException entityDeletedException) {
        LOGGER.log(Level.SEVERE, "EntityDeletedException occurred while applying filter: " +
                "" + entityDeletedException.getMessage(), entityDeletedException);
        DialogDisplayerUtil.notifyFilterDeleted(((FilterEntry) selectedFilterComboBoxEntry).getFilterName());
        desktopViewInterface.deleteFilterEntry((FilterEntry) selectedFilterComboBoxEntry);
        desktopViewInterface.setDefaultFilterState();
    }

    /**
     * No recovery is attempted here. The error is logged at SEVERE level and reported to the user
     * through ToolLogger.
     */
    private void logAndNotifyError(String errorString, Exception exception) {
        LOGGER.log(Level.SEVERE, errorString, exception);
        ToolLogger.notifyError(exception);
    }
}
