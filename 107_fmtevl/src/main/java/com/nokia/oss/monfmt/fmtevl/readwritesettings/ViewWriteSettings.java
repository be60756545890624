/*
 * Writes a desktop view's state into Properties in the form that ViewReadSettings reads back.
 * Writing happens only when the controller has a data source. In that case it stores, at index 0,
 * the dialog type, the tool or filter name, the hide-correlated flag and the filter id. It then
 * adds the table settings keyed by that filter id and the filter combo box entries for the dialog
 * type. With no data source, only the entry and exit are logged.
 */
package com.nokia.oss.monfmt.fmtevl.readwritesettings;

import com.nokia.oss.monfmt.fmtevl.DesktopController;
import com.nokia.oss.monfmt.fmtevl.interfaces.DesktopViewInterface;
import com.nokia.oss.monfmt.fmtevl.model.BaseDataSource;
import com.nokia.oss.monfmt.fmtevl.model.EventFilter;

import java.util.Properties;
import java.util.logging.Logger;

class ViewWriteSettings extends AbstractWriteSettings {

  /**
   * CLASS_NAME is need for logger
   */
  private static final String CLASS_NAME = ViewWriteSettings.class.getSimpleName();
  private static final Logger LOGGER = Logger.getLogger(ViewReadSettings.class.getName());
  
  /**
   * Store the view settings to profile properties
   * @param outProperties
   * @param desktopView 
   */
  @Override
  public void writeSettings(Properties outProperties, DesktopViewInterface desktopView) {
    
    LOGGER.entering(CLASS_NAME, "writeSettings", outProperties);
    
    DesktopController desktopController = desktopView.getController();
    
    BaseDataSource datasource = desktopController.getDatasource();
    
    // Without a data source nothing is written, so outProperties keeps whatever it already held.
    if (datasource != null) {

      EventFilter appliedFilter = desktopController.getFilter();
      String dialogType = appliedFilter.getDialogType();
      boolean isHideCorrelatedAlarms = appliedFilter.isHideCorrelatedAlarms();
      // The filter id is written at index 0 and also passed to the table, so the reader can find
      // the table settings under the same id.
      String filterId = String.valueOf(desktopController.getFilter().getFilterId());

      /**
       * Dialog type is used to read the settings according to the dialog
       */
      writeDialogTypeProperty(
          outProperties,
          ReadWriteSettingsConstants.IntValue.DEFAULT_FILTER_INDEX.value(), 
          dialogType);

      // The applied filter's name goes through writeToolOrFilterNameProperty, which shortens or
      // replaces it in filter mode 1 before it is stored under TOOL_NAME.
      WriteSettingsUtils.writeToolOrFilterNameProperty(
          outProperties, 
          ReadWriteSettingsConstants.IntValue.DEFAULT_FILTER_INDEX.value(), 
          ReadWriteSettingsConstants.StringValue.TOOL_NAME, 
          appliedFilter.getDefaultFilterName(),
          appliedFilter.getFilterName(35), 
          appliedFilter.getFilterMode());

      writeShowOrHideCorrelatedAlarmsProperty(
          outProperties, 
          ReadWriteSettingsConstants.IntValue.DEFAULT_FILTER_INDEX.value(), 
          isHideCorrelatedAlarms);

      writeFilterIdProperty(
          outProperties, 
          ReadWriteSettingsConstants.IntValue.DEFAULT_FILTER_INDEX.value(), 
          filterId);

      /**
       * Write table settings to the properties
       */
      desktopView.getTableView().getTable().writeSettings(outProperties, filterId);

      /**
       * Write filter combo box data to the properties
       */
      getFilterComboBoxWriteSettings().writeSettings(
          outProperties, 
          dialogType, 
          desktopView.getFilterComboBoxModel());
    }
    
    LOGGER.exiting(CLASS_NAME, "writeSettings", outProperties);
  }

  /**
   * Returns a new writer on every call.
   */
  private FilterComboBoxWriteSettings getFilterComboBoxWriteSettings() {
    return new FilterComboBoxWriteSettings();
  }
}
