/*
 * Declares what an alarm-list desktop view must offer: access to its controller and table view,
 * applying and tracking filters through a filter combo box, setting the display name from a
 * filter, and an alarm-correlating toggle button. FilterEntityListener depends on three of these
 * calls, getController, setDisplayName and updateFilterComboBoxByEntry, to refresh the view when a
 * filter entity changes.
 */
package com.nokia.oss.monfmt.fmtevl.interfaces;

import com.nokia.oss.monfmt.fmtevl.DesktopController;
import com.nokia.oss.monfmt.fmtevl.EventListException;
import com.nokia.oss.monfmt.fmtevl.TableView;
import com.nokia.oss.monfmt.fmtevl.model.EventFilter;
import com.nokia.oss.monfmt.fmtevl.model.FilterEntry;
import com.nokia.oss.monfmt.fmtevl.util.QueryToken;

import javax.swing.DefaultComboBoxModel;

public interface DesktopViewInterface {

	public DesktopController getController();

	public String setDisplayName(EventFilter filter);

	public void setDefaultFilterState();

	public QueryToken applyFilter(EventFilter filter) throws EventListException;

	public Object getFilterComboBoxSelectedEntry();

	public void updateFilterComboBoxByEntry(EventFilter filter);

	public void deleteFilterEntry(FilterEntry filterEntry);

	public void applyFilterIfNeeded(boolean updateTitle, int mode, EventFilter curFilter, EventFilter newFilter) throws EventListException;

	public void init(EventFilter filter, boolean legacyMode, boolean loadFirstTime) throws EventListException;

	public void setAlarmCorrelatingButtonSelected(boolean b);

	public TableView getTableView();

	public DefaultComboBoxModel getFilterComboBoxModel();

	public boolean isAlarmCorrelatingButtonSelected();

	public void removeDeletedFiltersFromCombobox();

}
