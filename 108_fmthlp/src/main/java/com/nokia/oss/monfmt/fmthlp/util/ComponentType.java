package com.nokia.oss.monfmt.fmthlp.util;

/**
 * Each component type which is supposed to support specified focus traversing behaviour needs to implement this interface
 * 
 */
public interface ComponentType {
    /**
     * A component is focusable
     * 
     * @return true if the component is focusable
     */ 
    boolean isFocusable();
    
    /**
     * Some components contain itself other components (for example Tables); 
     * The reason for distinguishing between them, is that: 
     * In some cases, selected component does neither need to be focusable nor to be remembered as focused but its children
     * components shall be taken into account for focus traversing.
     * 
     * @return true if the component contains itself other components
     */
    boolean isInnerComponent();
}
