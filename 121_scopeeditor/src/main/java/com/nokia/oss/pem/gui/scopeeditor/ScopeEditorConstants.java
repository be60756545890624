/*
 * Holds shared constants for the scope editor: classpath paths of tool and object icons,
 * scope-type and access keywords, identifiers for the editor's buttons, table, tree and combo
 * boxes, and a few markers. As interface fields they are implicitly public, static and final, and
 * the concatenated values are compile-time constants.
 */
package com.nokia.oss.pem.gui.scopeeditor;

public interface ScopeEditorConstants {

    /**
     * Tool icon paths are built on this prefix, e.g. MOVE_RIGHT_BUTTON_DEFAULT_ICON resolves to
     * this folder plus "move_right_icon.gif", with a default, disabled and pressed image for each
     * arrow.
     */
    String RESOURCE_BASE_TOOLS = "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/"; // NOI18N
    String MOVE_RIGHT_BUTTON_DEFAULT_ICON = RESOURCE_BASE_TOOLS + "move_right_icon.gif"; // NOI18N
    String MOVE_RIGHT_BUTTON_DISABLED_ICON = RESOURCE_BASE_TOOLS + "move_right_icon_disabled.gif"; // NOI18N
    String MOVE_RIGHT_BUTTON_PRESSED_ICON = RESOURCE_BASE_TOOLS + "move_right_icon_pressed.gif"; // NOI18N
    String MOVE_LEFT_BUTTON_DEFAULT_ICON = RESOURCE_BASE_TOOLS + "move_left_icon.gif"; // NOI18N
    String MOVE_LEFT_BUTTON_DISABLED_ICON = RESOURCE_BASE_TOOLS + "move_left_icon_disabled.gif"; // NOI18N
    String MOVE_LEFT_BUTTON_PRESSED_ICON = RESOURCE_BASE_TOOLS + "move_left_icon_pressed.gif"; // NOI18N

    String RESOURCE_BASE_OBJECTS = "com/nokia/oss/interfaces/uimodule/imagelibrary/objects/";
    String GROUP_COMBO_ICON      = RESOURCE_BASE_OBJECTS + "oes_default_group.png";
    String ROLE_COMBO_ICON       = RESOURCE_BASE_OBJECTS + "oes_default_role.png";
    String MENU_ITEM_ICON        = RESOURCE_BASE_OBJECTS + "group_normal_16.gif";

    String ROOT_SCOPE_ID    = "GLOBAL"; //NOI18N
    /**
     * GLOBAL_STR and MAINTENANCE_REGION_STR hold the same text, so comparing a value against
     * either gives the same result.
     */
    String GLOBAL_STR       = "maintenanceRegion";//NOI18N
    String MAINTENANCE_REGION_STR = "maintenanceRegion"; // NOI18N
    String NETWORK_ELEMENT_STR = "networkElement";//NOI18N
    String PARENT_ELEMENT   = "parentElement";//NOI18N
    /**
     * Resolves to "networkElement-maintenanceRegion"; ALL_NETWORK_ELEMENTS below resolves to
     * "networkElement-parentElement".
     */
    String NETWORK_ELEMENT_TYPE = NETWORK_ELEMENT_STR + "-" + MAINTENANCE_REGION_STR; // NOI18N
    String ALL_NETWORK_ELEMENTS = NETWORK_ELEMENT_STR + "-" + PARENT_ELEMENT; // NOI18N
    String ROOT_NAME        = "All";

    String ROOT_VIEW_NAME   = "All";
    String RUI_GLOBAL_ACCESS_STR = "ruiRegionAccess"; // NOI18N
    /**
     * Same value as RUI_GLOBAL_ACCESS_STR above, so the two cannot be told apart by value.
     */
    String RUI_REGION_ACCESS_STR = "ruiRegionAccess"; // NOI18N
    String RUI_NE_ACCESS_STR = "ruiNEAccess"; // NOI18N

    String SCOPE_SEL_MOVE_RIGHT_BUTTON = "SelectedScopeAddButton"; // NOI18N
    String SCOPE_SEL_MOVE_LEFT_BUTTON = "SelectedScopeRemoveButton"; // NOI18N
    String SCOPE_SEL_SCOPE_TABLE = "SelectedScopeTable"; // NOI18N
    String AVAILABLE_SCOPE_TREE = "AvailableScopeTree"; // NOI18N
    
    String GROUP_COMBO_BOX = "GroupComboBox"; // NOI18N
    String ROLE_COMBO_BOX = "RoleComboBox"; // NOI18N
    String REFRESH_GROUP_ROLE_BUTTON = "RefreshGroupRoleButton"; // NOI18N
    String APPLY_GROUP_ROLE_BUTTON = "ApplyGroupRoleButton"; // NOI18N
    
    String REFRESH_SCOPE_BUTTON     = "RefreshScopeButton"; // NOI18N
    String SAVE_SCOPE_BUTTON        = "SaveScopeButton"; // NOI18N
    String SAVE_CLOSE_SCOPE_BUTTON  = "SaveCloseScopeButton"; // NOI18N
    String CANCEL_SCOPE_BUTTON      = "CancelScopeButton"; // NOI18N

    /**
     * The value -1 held as a String, so comparisons need equals rather than ==.
     */
    String UNSELECTED_ID = "-1";// NOI18N
    
    int SORT_LIMIT = 300;
    
    String TESTING_MODE_STR = "isScopeEditorInTestingMode"; // NOI18N
    String SCOPE_TYPE_NETWORK_VIEW = "networkView";//NOI18N
    
    String RUI_INSTANCE_ACCESS_STR = "ruiInstanceAccess"; // NOI18N
}
