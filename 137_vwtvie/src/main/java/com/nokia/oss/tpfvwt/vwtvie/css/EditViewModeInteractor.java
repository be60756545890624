package com.nokia.oss.tpfvwt.vwtvie.css;

/**
 * Interactor interface for views that support edit and view mode
 */
public interface EditViewModeInteractor {
    
    /**
     * True switches the view to edit mode, false to view-only mode.
     */
    public void setEditMode(final boolean allowEdit);

}
