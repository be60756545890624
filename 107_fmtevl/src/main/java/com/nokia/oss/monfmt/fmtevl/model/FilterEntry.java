/*
 * Models a named filter in the event-list dropdown and manages one process-wide default filter.
 * The default is kept in the module setting under one key as a stringified domain entity, with
 * "NULL" meaning none, and is cached as a FilterEntry built from that entity's display name.
 * Reading the setting fills the cache on first use and, if the entity cannot be resolved, reports
 * the error and resets the setting to "NULL". Writing validates the string, refreshes the cache
 * and stores the value as hidden and not resettable. Instances are matched to the default by the
 * first "DESFIL_Filter" entity of their lists.
 */
package com.nokia.oss.monfmt.fmtevl.model;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.monfmc.fmclie.listutil.FilterableEntitiesList;
import com.nokia.oss.monfmc.fmclie.listutil.FilterableEntitiesListImpl;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmc.fmclie.util.ModuleSetting;
import com.nokia.oss.monfmt.fmtevl.ToolLogger;
import com.nokia.oss.monfmt.fmtevl.ToolSetting;

import java.util.LinkedList;
import java.util.List;

/**
 * Represents a filter in the dropdown list of filters available in the
 * event list tool.
 */
public class FilterEntry {

	/**
	 * Sentinel stored in the setting when no default filter is chosen; it is also the fallback
	 * when the setting is absent.
	 */
	public static final String NULL_FILTER_VALUE = "NULL";

	/**
	 * Shared by every caller; null until a non-NULL setting is read or written, and cleared when
	 * NULL is written.
	 */
	private static FilterEntry defaultFilterEntity;

	/**
	 * Builds the cache only while it is null, so a cache that already exists is kept even if the
	 * stored string differs.
	 */
	public static String getDefaultFilterEntityStringified() {
		ModuleSetting moduleSetting = ModuleSetting.getDefault();
		// The alias is the localized label of the setting key, passed to getStringProperty along
		// with the NULL fallback.
		String aliasName = PropertiesHandler.getMessage( ToolSetting.class, ModuleSetting.getAttributeName( "com.nokia.oss.monfmt.fmtevl.filterEntity#java.lang.String" ) );
		String retVal = moduleSetting.getStringProperty("com.nokia.oss.monfmt.fmtevl.filterEntity#java.lang.String",NULL_FILTER_VALUE,aliasName);
		try {
			if (defaultFilterEntity == null && !NULL_FILTER_VALUE.equals(retVal)) {
				DomainEntity alarmFilterEntity = DomainEntity.instance(retVal);
				FilterEntry.setDefaultAlarmFilterEntity(alarmFilterEntity);
			}
		} catch (EntityDeletedException edEx) {
			// Both failures take the same path: report, reset to NULL and return whatever the
			// setting holds after the reset.
			retVal = notifyWarningAndRetryFetchingValue(edEx, moduleSetting, aliasName);
		} catch (AgentException aEx) {
			retVal = notifyWarningAndRetryFetchingValue(aEx, moduleSetting, aliasName);
		}
		return retVal;
	}

	/**
	 * Null is rejected with IllegalArgumentException; "NULL" clears the cache and stores "NULL".
	 */
	public static void setDefaultFilterEntityStringified(String filterStringified) {
		ModuleSetting moduleSetting = ModuleSetting.getDefault();
		String type =  ModuleSetting.getType("com.nokia.oss.monfmt.fmtevl.filterEntity#java.lang.String");
		if (filterStringified == null) {
			throw new IllegalArgumentException("Null value");
		}
		DomainEntity filterEntity = null;
		String value = NULL_FILTER_VALUE;
		if (!NULL_FILTER_VALUE.equals(filterStringified)) {
			// The stored text comes from ModuleSetting.toValue with the key's declared type, not
			// from the argument itself.
			filterEntity = DomainEntity.instance(filterStringified);
			value = (String)ModuleSetting.toValue(filterStringified, type);
		}

		// Also covers the case where DomainEntity.instance returns null for a non-NULL string: the
		// cache is cleared but the converted string is still stored.
		if (filterEntity == null) {
			defaultFilterEntity = null;
		} else {
			try {
				setDefaultAlarmFilterEntity(filterEntity);
			} catch (EntityDeletedException edEx) {
				// If the display name cannot be read, "NULL" is stored instead and the cache keeps
				// its previous value.
				value = NULL_FILTER_VALUE;
			} catch (AgentException aEx) {
				value = NULL_FILTER_VALUE;
			}
		}

		moduleSetting.setToolProperty("com.nokia.oss.monfmt.fmtevl.filterEntity#java.lang.String", value);
		// Written after the value and marked not resettable and not visible, so the setting is
		// kept out of user resets and views.
		moduleSetting.setResetable("com.nokia.oss.monfmt.fmtevl.filterEntity#java.lang.String", false);
		moduleSetting.setVisible("com.nokia.oss.monfmt.fmtevl.filterEntity#java.lang.String", false);
	}

	/**
	 * Returns the cache as it is; this call does not fill it, so it is null until
	 * getDefaultFilterEntityStringified or the setter has run.
	 */
	public static FilterEntry getDefault() {
		return defaultFilterEntity;
	}

	/**
	 * Yields the shape getAlarmFilterEntity reads: an outer list whose single inner list holds the
	 * one entity.
	 */
	public static List<FilterableEntitiesList> createFilterableEntitiesList(DomainEntity alarmFilterEntity) {
		FilterableEntitiesList filterableEntitiesList = new FilterableEntitiesListImpl();
		filterableEntitiesList.add(alarmFilterEntity);
		List<FilterableEntitiesList> defaultFilterableEntitiesList = new LinkedList<FilterableEntitiesList>();
		defaultFilterableEntitiesList.add(filterableEntitiesList);
		return defaultFilterableEntitiesList;
	}

	public static void resetDefaultFilterEntityStringified() {
		setDefaultFilterEntityStringified(NULL_FILTER_VALUE);
	}

	private static String notifyWarningAndRetryFetchingValue(
			Exception exception, ModuleSetting moduleSetting,
			String aliasName) {
		// The error is reported before the reset, so the notice is given even if the reset itself
		// fails.
		ToolLogger.notifyError(exception,16);
		resetDefaultFilterEntityStringified();
		return moduleSetting.getStringProperty( "com.nokia.oss.monfmt.fmtevl.filterEntity#java.lang.String", NULL_FILTER_VALUE, aliasName );
	}

	/**
	 * The display name is read before assignment; if it throws, defaultFilterEntity is left
	 * unchanged.
	 */
	private static void setDefaultAlarmFilterEntity(DomainEntity alarmFilterEntity) throws EntityDeletedException, AgentException {
		List<FilterableEntitiesList> defaultFilter = FilterEntry.createFilterableEntitiesList(alarmFilterEntity);
		defaultFilterEntity = new FilterEntry(alarmFilterEntity.getDisplayName(), defaultFilter);
	}

	private String filterName;
	private List<FilterableEntitiesList> filterableEntitiesList;

	public FilterEntry(String filterName, List<FilterableEntitiesList> filterableEntitiesList) {
		this.filterName = filterName;
		// Keeps the caller's list reference; only the getter copies.
		this.filterableEntitiesList = filterableEntitiesList;
	}

	public String getFilterName() {
		return filterName;
	}

	/**
	 * Returns a distinct list of filterableEntitiesList. So modifying this list will not modify the filter
	 * entries actual contained filterable entities list.
	 * @return filterableEntitiesList
	 */
	public List<FilterableEntitiesList> getFilterableEntitiesList() {
		// Only the outer list is copied; the inner FilterableEntitiesList objects are the same
		// ones this entry holds.
		return new LinkedList<FilterableEntitiesList>(filterableEntitiesList);
	}

	/**
	 * False when no default is cached; otherwise true only when this entry's first "DESFIL_Filter"
	 * entity equals the default's, so two entries built from the same entity match even if their
	 * names differ.
	 */
	public boolean isDefault() {
		if (defaultFilterEntity == null) {
			return false;
		}
		DomainEntity defaultAlarmFilterEntity = getAlarmFilterEntity(defaultFilterEntity.getFilterableEntitiesList());
		DomainEntity alarmFilterEntity = getAlarmFilterEntity(filterableEntitiesList);
		return defaultAlarmFilterEntity.equals(alarmFilterEntity);
	}

	/**
	 * Reads only the first inner list and its first entity; null for a null or empty outer list, a
	 * first list of another type or an empty first list, and later lists are ignored.
	 */
	public DomainEntity getAlarmFilterEntity(List<FilterableEntitiesList> allFilterableEntitiesList) {
		DomainEntity alarmFilterEntity = null;
		if (allFilterableEntitiesList != null && allFilterableEntitiesList.size() > 0) {
			FilterableEntitiesList localFilterableEntitiesList = allFilterableEntitiesList.get(0);
			if ("DESFIL_Filter".equals(localFilterableEntitiesList.getEntityTypeId())
					&& localFilterableEntitiesList.size() > 0) {
				alarmFilterEntity = localFilterableEntitiesList.get(0);
			}
		}
		return alarmFilterEntity;
	}


	/**
	 * Swing's default combo box renderer shows toString, so the dropdown displays the filter name.
	 */
	@Override
	public String toString() {
		return filterName;
	}
}
