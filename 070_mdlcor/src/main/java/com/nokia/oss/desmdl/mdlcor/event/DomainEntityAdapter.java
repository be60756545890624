/*
 * Gives every DomainEntityListener callback an empty body, so a subclass overrides only the events
 * it needs.
 */
package com.nokia.oss.desmdl.mdlcor.event;

public abstract class DomainEntityAdapter implements DomainEntityListener {
  
  public DomainEntityAdapter() {
  }

  public void entityCreated( DomainEntityEvent event ) {
  }
  
  public void entityDeleted( DomainEntityEvent event ) {
  }

  public void aspectChanged( DomainEntityEvent event ) {
  }

  public void aspectAdded( DomainEntityEvent event ) {
  }
  
  public void aspectRemoved( DomainEntityEvent event ) {
  }
  
}
