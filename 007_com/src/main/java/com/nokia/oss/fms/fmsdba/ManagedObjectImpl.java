package com.nokia.oss.fms.fmsdba;

import com.nokia.oss.fms.alairp.ManagedObject;
import com.nokia.oss.fms.alairp.Named;
import com.nokia.oss.fms.alairp.NamedLocation;

import java.util.Collection;

/**
 * Generic class implementing the ManagedObject interface This class is a
 * wrapped for class NamedImpl, which add extra parameters to the Alarm
 * 
 * 
 */
public class ManagedObjectImpl extends NamedImpl implements ManagedObject {

  private NamedLocation site;

  private Named maintenanceRegion;

  private Named controllingObject;

  private Collection<Named> workingSets;

  private static final long serialVersionUID = 1L;

  /**
   * Constructor
   */
  public ManagedObjectImpl() {
    super();
  }

  /**
   * @return the maintenanceRegion of the ManagedObject
   */
  public Named getMaintenanceRegion() {
    return maintenanceRegion;
  }

  /**
   * @param maintenanceRegion
   *          the maintenanceRegion to be set
   */
  public void setMaintenanceRegion(Named maintenanceRegion) {
    this.maintenanceRegion = maintenanceRegion;
  }

  /**
   * 
   * @return site
   */
  public NamedLocation getSite() {
    return site;
  }

  /**
   * 
   * @param site
   */
  public void setSite(NamedLocation site) {
    this.site = site;
  }

  /**
   * Get the related WorkingSets for this ManagedObject.
   * 
   * @return the working sets
   */
  public Collection<Named> getWorkingSets() {
    return workingSets;
  }

  /**
   * Sets the workingset.
   * 
   * @param workingSets
   *          the working sets to be set
   */
  public void setWorkingSets(Collection<Named> workingSets) {
    this.workingSets = workingSets;
  }

  /**
   * @return a Named object
   */
  public Named makeNamed() {

    return new NamedImpl();
  }

  /**
   * @return a NamedLocation object
   */
  public NamedLocation makeNamedLocation() {

    return new NamedLocationImpl();

  }

  public Named getControllingObject() {
    return controllingObject;
  }

  public void setControllingObject(Named controllingObject) {
    this.controllingObject = controllingObject;
  }

  /**
   * Lists this class's fields first, then id, name and DN from the superclass.
   */
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("ManagedObjectImpl [site=");
    builder.append(site);
    builder.append(", maintenanceRegion=");
    builder.append(maintenanceRegion);
    builder.append(", controllingObject=");
    builder.append(controllingObject);
    builder.append(", workingSets=");
    builder.append(workingSets);
    builder.append(", getId()=");
    builder.append(getId());
    builder.append(", getName()=");
    builder.append(getName());
    builder.append(", getDN()=");
    builder.append(getDN());
    builder.append("]");
    return builder.toString();
  }

}
