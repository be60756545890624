/*
 * Shared icon resource paths, Swing component names and localized titles for the column selector
 * package. Icon paths come in enabled and disabled pairs for each move button. Component names are
 * set on widgets and also serve as lookup keys, as in ColumnSelectionDialogListener's action map
 * and the available columns scroll pane name set in AbstractComponents.
 */
package com.nokia.oss.desuic.uiclib.tablecolumnselector;

import org.openide.util.NbBundle;

/**
 * This class declares all the constants used throughout the TableColumnselector package
 *
 */

public class ComponentConstants {
    /**
     * Classpath resource paths for the enabled single-step arrow icons; they point into another
     * package's resources folder, so that folder must be on the classpath.
     */
    static final String ADD_BUTTON_ICON = "com/nokia/oss/interfaces/uimodule/uicomponents/resources/Move_Right_normal_20.png";
    static final String REMOVE_BUTTON_ICON = "com/nokia/oss/interfaces/uimodule/uicomponents/resources/Move_Left_normal_20.png"; 
    static final String UP_BUTTON_ICON = "com/nokia/oss/interfaces/uimodule/uicomponents/resources/Move_Up_normal_20.png";
    static final String DOWN_BUTTON_ICON = "com/nokia/oss/interfaces/uimodule/uicomponents/resources/Move_Down_normal_20.png";

    /**
     * Disabled counterparts, one for each icon above.
     */
    static final String ADD_BUTTON_ICON_DISABLE = "com/nokia/oss/interfaces/uimodule/uicomponents/resources/Move_Right_disabled_20.png";
    static final String REMOVE_BUTTON_ICON_DISABLE = "com/nokia/oss/interfaces/uimodule/uicomponents/resources/Move_Left_disabled_20.png"; 
    static final String UP_BUTTON_ICON_DISABLE = "com/nokia/oss/interfaces/uimodule/uicomponents/resources/Move_Up_disabled_20.png";
    static final String DOWN_BUTTON_ICON_DISABLE = "com/nokia/oss/interfaces/uimodule/uicomponents/resources/Move_Down_disabled_20.png";

    /**
     * The move-all icons are GIF files, unlike the PNG single-step icons, and their enabled and
     * disabled file names follow different naming styles.
     */
    static final String ADD_ALL_BUTTON_ICON = "com/nokia/oss/interfaces/uimodule/uicomponents/resources/move-all-right_enabled20.gif";
    static final String REMOVE_ALL_BUTTON_ICON = "com/nokia/oss/interfaces/uimodule/uicomponents/resources/move-all-left_enabled20.gif";
    static final String ADD_ALL_BUTTON_ICON_DISABLE = "com/nokia/oss/interfaces/uimodule/uicomponents/resources/move_all_right_disabled20.gif";
    static final String REMOVE_ALL_BUTTON_ICON_DISABLE = "com/nokia/oss/interfaces/uimodule/uicomponents/resources/move_all_left_disabled20.gif";

	
	//Component Names
	static final String RIGHT_ARROW_BUTTON = "RightArrowButton";
	static final String LEFT_ARROW_BUTTON = "LeftArrowButton";
	static final String RIGHT_ALL_ARROW_BUTTON = "RightAllArrowButton";
	static final String LEFT_ALL_ARROW_BUTTON = "LeftAllArrowButton";
	static final String SORT_UP_BUTTON = "SortUpButton";
	static final String SORT_DOWN_BUTTON = "SortDownButton";
	static final String ADD_REMOVE_BUTTON_PANEL = "AddRemoveButtonPanel";
	static final String SORT_BUTTON_PANEL = "SortButtonPanel";
	/**
	 * Localized titles read by NbBundle from the bundle in DefaultColumnSelectorDialog's package
	 * when this class is initialized; a missing key fails that initialization.
	 */
	static final String SELECTED_COLUMNS = NbBundle.getMessage(DefaultColumnSelectorDialog.class,"SelectVisibleColumn.SeletedColumnsTitle");
	static final String AVAILABLE_COLUMNS = NbBundle.getMessage(DefaultColumnSelectorDialog.class,"SelectVisibleColumn.AvailableColumnsTitle");
	static final String AVAILABLE_COLUMNS_PANE = "AvailableColumnsPane";
	static final String SELECTED_COLUMNS_PANE = "SelectedColumnsPane";
	static final String SELECTED_COLUMNS_LIST = "SelectedColumnsList";
	static final String AVAILABLE_COLUMNS_LIST = "AvailableColumnsList";



}
