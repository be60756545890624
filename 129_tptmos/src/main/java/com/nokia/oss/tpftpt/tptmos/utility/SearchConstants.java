/*
 * Shared string constants for the search UI: a fold-state key, classpath image paths, a help
 * identifier and component names, all implicitly public static final because they are declared in
 * an interface.
 */
package com.nokia.oss.tpftpt.tptmos.utility;

public interface SearchConstants {
     
    static final String FOLDED = "folded";
    
    /**
     * Resource paths are relative to the classpath root and have no leading slash.
     */
    static final String ICON_PATH_16 = "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/working_set_manager_normal_16.png";
    static final String EDIT_ICON_PATH = "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/Workingset-edit_20.png";

    static final String HELP_ID = "mofdesktop,Searching for managed objects";
    static final String ICON_PATH = "com/nokia/oss/interfaces/uimodule/imagelibrary/dialogs/dialog_information.gif";
    
    static final String NAME_OF_FOOTER_PANE = "footerPanel";
    static final String NAME_OF_SEARCH_BUTTON = "MoSearchListActionButton";
    static final String NAME_OF_TABBED_PANE = "TabbedPane";
    static final String NAME_OF_SAVE_BUTTON = "SaveButton";
    static final String WARNING_LABEL = "Warning Label";
}
