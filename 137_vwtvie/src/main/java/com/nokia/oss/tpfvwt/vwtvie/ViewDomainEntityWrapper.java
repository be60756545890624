package com.nokia.oss.tpfvwt.vwtvie;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;

/**
 * Wraps a DomainEntity of type com.nokia.models:ViewDomainEntity
 * with a boolean member editMode.
 * 
 *
 */
public class ViewDomainEntityWrapper {
    
    private boolean editMode;
    private DomainEntity view;
    
    /**
     * Accessor for the editMode field.
     * @return boolean: true, if we edit the view, false for creating
     * a new one.
     */
    public boolean isEditMode() {
        return editMode;
    }
    
    /**
     * Accessor for the view field.
     * @return DomainEntity: an instance of ViewDomainEntity
     */
    public DomainEntity getView() {
        return view;
    }
    
    /**
     * Constructor.
     * @param editMode Are we editing (true) or creating (false)
     * @param view The view being displayed or created.
     */
    public ViewDomainEntityWrapper(boolean editMode, DomainEntity view) {
        this.editMode = editMode;
        this.view = view;
    }
    
    /** 
     * Override of java.lang.Object.equals().
     */
    public boolean equals(Object object) {
        boolean equal = false;
        
        if (object instanceof ViewDomainEntityWrapper) {
            ViewDomainEntityWrapper that = (ViewDomainEntityWrapper) object;
            // Equal only when both mode and view match, so editing a view and creating it are
            // different wrappers. The view must be non-null, because equals is called on it.
            equal = (isEditMode() == that.isEditMode()) && getView().equals(that.getView());
        }
        
        return equal;
    }
    
    /**
     * Override of java.lang.Object.hashCode().
     */
    public int hashCode() {
        // The hash uses only the view. Wrappers that differ only in mode share a hash, which is
        // consistent with equals.
        return getView().hashCode();
    }
}
