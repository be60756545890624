package com.nokia.oss.mofcli.clints.view;

/**
 * This interface contains the static values used in the Notes Module,
 * such as the locations of the button images.
 *
 */
public interface NotesConstants {
    
    /**
     * Location of the"Show Notes" button icon
     */
    public static final String NOTES_ON_URL = "nbres:/com/nokia/oss/interfaces/uimodule/imagelibrary/tools/show_notes_normal_16.png"; // indicator button "ON" Image full color
    /**
     * Location of the"DOn't Show Notes" button icon
     */
    public static final String NOTES_OFF_URL = "nbres:/com/nokia/oss/interfaces/uimodule/imagelibrary/tools/dont_show_notes_normal_16.png"; // indicator button "OFF" Image full color
    /**
     * Location of the disabled Notes Button icon
     */
    public static final String NOTES_DISABLED_URL = "nbres:/com/nokia/oss/interfaces/uimodule/imagelibrary/tools/dont_show_notes_disabled_16.png"; // greyed image
    /**
     * Location of the Add button icon
     */
    public static final String NOTES_ENTER_URL = "nbres:/com/nokia/oss/interfaces/uimodule/imagelibrary/tools/enter_notes_normal_16.png"; // enter button image

    /**
     * Location of the selected shadow Image
     */
    public static final String NOTES_SELECTED_SHADOW_URL = "nbres:/com/nokia/oss/interfaces/uimodule/imagelibrary/tools/show_notes_shadow_16.png"; // selected button image
    /**
     * Location of the deselectd shadow Image
     */
    public static final String NOTES_DESELECTED_SHADOW_URL = "nbres:/com/nokia/oss/interfaces/uimodule/imagelibrary/tools/dont_show_notes_shadow_16.png"; // deselected button image
    
    /**
     * Location of the pressed shadow Image
     */
    public static final String NOTES_PRESSED_URL = "nbres:/com/nokia/oss/interfaces/uimodule/imagelibrary/tools/show_notes_pressed_16.png"; // indicator button "ON" Image pressed state
    
     
}
