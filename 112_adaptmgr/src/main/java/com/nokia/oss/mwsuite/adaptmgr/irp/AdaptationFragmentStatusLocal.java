/*
 * Local component interface of the fragment status entity bean. It exposes each persistent field,
 * bulk transfer through AdaptationFragmentStatus and the relationship to an AdaptationStatusLocal.
 */
package com.nokia.oss.mwsuite.adaptmgr.irp;

import javax.ejb.EJBLocalObject;

public interface AdaptationFragmentStatusLocal extends EJBLocalObject {
    
    // getters/setters
    public Long getUuid();
    public void setUuid(Long value);
    
    public void setFragmentType(String value);
    public String getFragmentType();
    
    /**
     * The state is held here as an Integer, not as the AdaptationFragmentState object that the
     * transfer type uses.
     */
    public void setFragmentState(Integer value);
    public Integer getFragmentState();

    // setters/getter for transfer values
    public void setValues(AdaptationFragmentStatus values);
    public AdaptationFragmentStatus getValues();
    
    // relationship setter/getter
    public void setAdaptationStatus(AdaptationStatusLocal adaptationStatus);
    public AdaptationStatusLocal getAdaptationStatus();
}
