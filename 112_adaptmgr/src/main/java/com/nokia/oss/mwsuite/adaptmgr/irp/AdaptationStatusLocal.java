/*
 * EJB local component interface for the persisted adaptation status entity, exposing its
 * attributes one by one and, through setValues and getValues, in bulk as the serializable
 * AdaptationStatus value object.
 */
package com.nokia.oss.mwsuite.adaptmgr.irp;

import java.util.Collection;
import java.util.Date;

import javax.ejb.EJBLocalObject;

public interface AdaptationStatusLocal extends EJBLocalObject {
  public void setAdaptationID(String theAdaptationId);
  
  public String getAdaptationID();

  public void setAdaptationRelease(String theAdaptationRelease);
  
  public String getAdaptationRelease();
  
  public void setAdaptationUuid(Long adaptationUuid);
  
  public Long getAdaptationUuid();
  
  /**
   * The error state travels here as an Integer, while AdaptationStatus holds it as an
   * AdaptationErrorState object.
   */
  public void setErrorState(Integer theErrorState);

  public Integer getErrorState();

  public void setExceptionDescription(String theExceptionDescription);

  public String getExceptionDescription();

  /**
   * The manager state is also an Integer here, unlike the AdaptationManagerState held by
   * AdaptationStatus.
   */
  public void setManagerState(Integer theAdaptationManagerState);

  public Integer getManagerState();

  public void setSourceURL(String theSourceUrl);

  public String getSourceURL();

  public void setTimeStamp(Date theTimeStamp);

  public Date getTimeStamp();

  public Collection getAdaptationFragmentStatuses();

  public void setAdaptationFragmentStatuses(Collection aAdaptationFragmentStatusLocal);
  
  public void setValues(AdaptationStatus adaptationStatus);
  
  public AdaptationStatus getValues();
  
  public Long getUuid();
  
  public void setUuid(Long uuid);
}
