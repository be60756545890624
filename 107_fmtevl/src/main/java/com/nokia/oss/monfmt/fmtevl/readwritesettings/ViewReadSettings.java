/*
 * Restores a desktop view from stored properties. It reads the dialog type and tool name at index
 * 0 and loads the saved filter combo box entries. It then picks which filter to apply, initialises
 * the view with automatic upload off, and restores the table, the correlated-alarm setting and the
 * combo entries. Finally it applies the filter and switches upload back on. An EventListException
 * during these steps is logged and reported, and the method returns normally.
 */
package com.nokia.oss.monfmt.fmtevl.readwritesettings;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.monfmt.fmtevl.CommonEventFilterCreator;
import com.nokia.oss.monfmt.fmtevl.DesktopView;
import com.nokia.oss.monfmt.fmtevl.EventFilterUtil;
import com.nokia.oss.monfmt.fmtevl.EventListException;
import com.nokia.oss.monfmt.fmtevl.ToolLogger;
import com.nokia.oss.monfmt.fmtevl.interfaces.DesktopViewInterface;
import com.nokia.oss.monfmt.fmtevl.model.EventFilter;
import com.nokia.oss.monfmt.fmtevl.model.FilterEntry;
import com.nokia.oss.monfmt.fmtevl.model.HistoryEventFilter;
import com.nokia.oss.monfmt.fmtevl.toolbar.listeners.FilterComboBoxListener;
import com.nokia.oss.monfmt.fmtevl.util.DialogDisplayerUtil;

import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;
import javax.swing.event.ListDataListener;

/**
 * The property helpers and getDefaultFilter called without a qualifier come from
 * AbstractReadSettings.
 */
class ViewReadSettings extends AbstractReadSettings {
  
  /**
   * CLASS_NAME is need for logger
   */
  private static final String CLASS_NAME = ViewReadSettings.class.getSimpleName();
  private static final Logger LOGGER = Logger.getLogger(ViewReadSettings.class.getName());
  
  /**
   * Read settings (i.e. filters) from properties file and apply to desktop view 
   * @param inProperties
   * @param desktopView 
   */
  @Override
  public void readSettings(
      final Properties inProperties, 
      final DesktopViewInterface desktopView,
      final boolean isStoreNavigationEvent) {
    
    LOGGER.entering(CLASS_NAME, "readSettings", inProperties);
    
    EventFilter eventFilter = null;
    
    try {
      String dialogType = readDialogTypeProperty(
          inProperties, 
          ReadWriteSettingsConstants.IntValue.DEFAULT_FILTER_INDEX.value());
      String toolName = readToolNameProperty(
          inProperties, 
          ReadWriteSettingsConstants.IntValue.DEFAULT_FILTER_INDEX.value());

      // A stored EventCorrelation dialog is read as a history filter dialog: both the dialog type
      // and the tool name are replaced by those of a HistoryEventFilter.
      if ("EventCorrelation".equals(dialogType)) {
        
        EventFilter historyEventFilter = EventFilterUtil.makeEventFilter(HistoryEventFilter.class);
        
        dialogType = historyEventFilter.getDialogType();
        toolName = historyEventFilter.getDefaultFilterName();
      }
      
      /**
       * FilterComboBoxes are added to the desktop view combo box only,  
       * when all filter combo boxes read in for this dialog.
       */
      List<FilterEntry> filterEntriesList = new FilterComboBoxReadSettings().readSettings(inProperties);

      /**
       * Use the tool name, that has been applied lastly 
       * and if that is not the default tool filter then apply the last stored filter first to the tool.
       */
      eventFilter = getApplyingEventFilter(dialogType, toolName, filterEntriesList);
      
      /**
       * Set up the UI properties from the stored preferences
       */
      applySettingsToView(inProperties, desktopView, filterEntriesList, eventFilter);
      
      /**
       * Apply the filter to the desktop view if needed and re-enable automatic upload.
       */
      desktopView.applyFilterIfNeeded(isStoreNavigationEvent, 0, eventFilter, getDefaultFilter(dialogType));
      // Upload was switched off inside applySettingsToView. This line runs only when every earlier
      // step succeeded, so an EventListException skips it.
      eventFilter.setAutomaticUpload(true);
      
    } catch (EventListException e) {
      // The error is logged and reported through ToolLogger rather than rethrown to the caller.
      LOGGER.log(Level.SEVERE, "EventListException occurred while applying filter: " + e.getMessage(), e);
      ToolLogger.notifyError(e);
    }
    
    LOGGER.exiting(CLASS_NAME, "readSettings");
  }
  
  /**
   * Initialises the view with the chosen filter while its automatic upload is off. It then
   * restores the table settings, the correlated-alarm state and the combo box entries in that
   * order.
   */
  private void applySettingsToView(
      Properties inProperties,
      DesktopViewInterface desktopView,
      List<FilterEntry> filterEntriesList, 
      EventFilter eventFilter) throws EventListException {
    
    eventFilter.setAutomaticUpload(false);
    desktopView.init(eventFilter, true, false);

    /**
     * Set table settings
     */
    readTableSettings(inProperties, desktopView);

    /**
     * Set show/hide correlated alarms
     */
    setShowOrHideCorrelatedAlarms(inProperties, desktopView, eventFilter);

    /**
     * Remove "None" filter from filter combo box model, add all others filters and also add "None" as last element
     */
    addEntriesToFilterComboBox(desktopView, filterEntriesList);
  }
  
  /**
   * Only a stored true value changes anything. When the read returns false, neither the filter nor
   * the toggle button is touched, so they keep their current state.
   */
  private void setShowOrHideCorrelatedAlarms(
      Properties inProperties, 
      DesktopViewInterface desktopView,
      EventFilter eventFilter) {
    
    boolean isHideCorrelatedAlarms = readShowOrHideCorrelatedAlarmsProperty(
        inProperties,
        ReadWriteSettingsConstants.IntValue.DEFAULT_FILTER_INDEX.value());
    
    if (isHideCorrelatedAlarms) {
      eventFilter.setHideCorrelatedAlarms(isHideCorrelatedAlarms);
      desktopView.setAlarmCorrelatingButtonSelected(isHideCorrelatedAlarms);
    }
    
  }

  /**
   * Table settings are read under the filter id stored at index 0, which is the id
   * ViewWriteSettings used when writing them. The class preference CSS is uploaded after the table
   * has been restored.
   */
  private void readTableSettings(Properties inProperties, DesktopViewInterface desktopView) {

    String filterId = readFilterIdProperty(
        inProperties, ReadWriteSettingsConstants.IntValue.DEFAULT_FILTER_INDEX.value());

    desktopView.getTableView().getTable().readSettings(inProperties, filterId);
    desktopView.getController().getPreferenceController().getClassPreference().uploadCSS();
  }

  /**
   * Appends the saved entries and keeps the None entry at the end. The model's
   * FilterComboBoxListener is muted for the whole rebuild and re-enabled afterwards. If no such
   * listener is registered, the model is changed without muting.
   */
  private void addEntriesToFilterComboBox(
      DesktopViewInterface desktopView, 
      List<FilterEntry> filterEntriesList) {

    DefaultComboBoxModel filterComboBoxModel = desktopView.getFilterComboBoxModel();
    
    FilterComboBoxListener filterComboBoxListener = getFilterComboBoxListener(filterComboBoxModel);
    
    if (filterComboBoxListener != null) {
      filterComboBoxListener.setReactingOnEvent(false);
    }
    
    // None is removed first and re-added after the loop so that it always ends up as the last
    // element.
    filterComboBoxModel.removeElement(DesktopView.NONE_FILTER_ENTRY);

    // The list is walked backwards, so entries [A, B, C] are appended as C, B, A. The entry used
    // as the applied filter was already removed from the list by getApplyingEventFilter.
    for (int i = filterEntriesList.size() - 1; i >= 0 ; --i) {
      filterComboBoxModel.addElement(filterEntriesList.get(i));
    }

    filterComboBoxModel.addElement(DesktopView.NONE_FILTER_ENTRY);
    
    if (filterComboBoxListener != null) {
      filterComboBoxListener.setReactingOnEvent(true);
    }
  }

  /**
   * Returns the first registered listener that is a FilterComboBoxListener, or null when there is
   * none.
   */
  private FilterComboBoxListener getFilterComboBoxListener(DefaultComboBoxModel filterComboBoxModel) {
    FilterComboBoxListener filterComboBoxListener = null;
    ListDataListener[] listDataListeners = filterComboBoxModel.getListDataListeners();
        
    for (int i = 0; i < listDataListeners.length; ++i) {
      if (listDataListeners[i] instanceof FilterComboBoxListener) {
        filterComboBoxListener = (FilterComboBoxListener)listDataListeners[i];
        break;
      }
    }
    return filterComboBoxListener;
  }
  
  /**
   * The dialog's default filter is used when the stored tool name equals its default name or no
   * entries were read. Otherwise a filter is built from the last entry's entities, and that entry
   * is removed from the shared list so it is not also added to the combo box. Either exception
   * falls back to the default filter.
   */
  private EventFilter getApplyingEventFilter(String dialogType, String toolName, List<FilterEntry> filterEntriesList) {
    
    EventFilter defaultEventFilter = getDefaultFilter(dialogType);
    EventFilter eventFilter = null;
    
    try {
      if (defaultEventFilter.getDefaultFilterName().equals(toolName) || (filterEntriesList.size() == 0)) {
        eventFilter = defaultEventFilter;
      } else {
        eventFilter = new CommonEventFilterCreator().createEventFilter(
            EventFilterUtil.getEventFilterType(dialogType), 
            filterEntriesList.get(filterEntriesList.size() - 1).getFilterableEntitiesList(), 
            null);
        
        // Runs only after createEventFilter succeeds, so a failed creation leaves the entry in the
        // list.
        filterEntriesList.remove(filterEntriesList.size() - 1);
      }
    } catch (EntityDeletedException e) {
      LOGGER.log(Level.SEVERE, "EntityDeletedException occurred: " + e.getMessage(), e);
      // The last entry is still in the list here because removal happens only on success, so its
      // name identifies the deleted filter to the user.
      DialogDisplayerUtil.notifyFilterDeleted(filterEntriesList.get(filterEntriesList.size() - 1).getFilterName());
      eventFilter = defaultEventFilter;
    } catch (AgentException e) {
      LOGGER.log(Level.SEVERE, "AgentException occurred: " + e.getMessage(), e);
      // Unlike the deleted-entity case, the user is not notified here; the failure is only logged.
      eventFilter = defaultEventFilter;
    }
    
    return eventFilter;
  }  
}
