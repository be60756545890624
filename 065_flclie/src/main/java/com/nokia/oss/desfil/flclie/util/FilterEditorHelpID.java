package com.nokia.oss.desfil.flclie.util;

/**
 * 
 * Enum listing for help IDs.
 */
public enum FilterEditorHelpID {
    
    /** Help for Filter Patterns. */
    FILTER_PATTERNS_HELPID ("mondtools,Adding Filter Pattern Help");

    
    /** Help ID for FilterPattern Editor. */
    private String filterEditorHelpID;
    
    
    /** 
     * Sets the help ID for Filter Editor.
     * 
     * @param ruleEditorHelpID
     *            help ID for filter editor
     */
    private FilterEditorHelpID(final String ruleEditorHelpID) {
        
        // Each constant's ID is fixed when the enum loads. getValue() returns the whole string
        // unchanged, without splitting it.
        this.filterEditorHelpID = ruleEditorHelpID;
    }
    
    /**
     * Method to get value of the Help ID.
     * 
     * @return the helpID
     */
    public String getValue() {
        
        return filterEditorHelpID;
    }
}
