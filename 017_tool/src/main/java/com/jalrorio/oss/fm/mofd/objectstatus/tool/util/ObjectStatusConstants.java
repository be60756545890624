/*
 * Constant keys, labels and limits shared across the object status tool, declared on an interface
 * so callers refer to them by name. Several string values are keys for attributes stored on
 * objects or read from XML. The int values size the child-loading batches and the filter history
 * of the search combo box.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.tool.util;

/**
 *Storage for unique constants which are used to store values in the objects.
 */

public interface ObjectStatusConstants {
	public static final String TC_ID = "topComponentId";
	public static final String LOCALIZING_BUNDLE = "SystemFileSystem.localizingBundle";
	/**
	 * ICON_PATH below has this same value, so both constants name one key.
	 */
	public static final String ICON_URL = "SystemFileSystem.icon";
	public static final String ROOT_NODE_PATH = "rootNodePath";
	public static final String FILE_SYSTEM_PATH = "SystemFileSystem.path";
	/**
	 * Single-element array whose entry matches the SITE_VIEW_TYPE text.
	 */
	public static final Object FILTERITEMS[] = new Object[] { "Site" };
	public static final String OBJECT_STATUS_TYPE = "ObjectStatusType";
	public static final String SEARCH_CRITERIA_NAME = "searchCriterianame"; // the
																			// xml
																			// attribute
																			// name
	public static final String USER_TEXT = "userText";
	public static final String HELP_ID = "help_ID";
	public static final String TOOL_NAME = "tool_name";
	public static final String ICON_PATH = "SystemFileSystem.icon";
	/**
	 * ObjectStatusHelper.fetchBatchSize scales this value: 500 for the second and third iteration,
	 * 1000 for the fourth and fifth, and 2000 afterwards.
	 */
	public static final int BATCH_SIZE = 500;
	public static final int ASSOCIATE_OBJECT_BATCH_SIZE = 100;
	public static final String INTERNAL_ID_DELIMETER = "//";
	/**
	 * Caps the filter history. When the model holds 10 or more items and a new value arrives,
	 * FilterComboBoxActionListener evicts the entry at index 8 before inserting, so the list stays
	 * at 10.
	 */
	public static final int COMBO_BOX_MAX_LIMIT = 10;
	public static final String VISIBLE_COLUMNS = "visibleColumns";
	public static final String COLUMN_NAMES_DELIMETER = "#@#";
	public static final String COLUMN_WIDTH_PREFIX = "Column_Width_";
	public static final String SITE_VIEW_TYPE = "Site";
	public static final String SRAN_VIEW_TYPE = "MRSite";
	public static final String FM_TOPOLOGY = "fmTopology";
	public static final String LINKED_MRSITE_ATTRIBUTE_NAME = "linkedMrsiteDN";
	public static final String SBTS_ATTRIBUTE_NAME = "SBTSId";
	public static final String SRAN_VIEW_HELP_ID = "mofdesktop,SingleRAN Site View Help";
	public final static String COMBO_BOX_CHANGED = "comboBoxChanged";
	public final static String ACTION_DISPLAY_NAME = "actionDisplayName";
	public final static String ROOT_OBJECTS_LOADED = "rootObjectsLoaded";
	public final static String TOP_ASSOCIATED_OBJECTS_LOADED = "topAssociatedObjectsLoaded";
	public final static String FIND_IN_ACTION_COMPLETED = "findInActionCompleted";
	public final static String OBJECTS_COLUMN = "Objects";
	public final static String CHILDLOADER_AGENT_EXCEPTION = "Failed to retrieve data from client";
	public final static String CHILDREN_NOT_FOUND = "No children found"; // For
																			// child
																			// unavailable
																			// scenario
	public final static String NO_CRITERIA = "<none>";

	public final static String SEVERITY_CRITICAL = "Critical";
	public final static String SEVERITY_MAJOR = "Major";
	public final static String SEVERITY_MINOR = "Minor";
	public final static String SEVERITY_CLEARED = "Cleared";
}
