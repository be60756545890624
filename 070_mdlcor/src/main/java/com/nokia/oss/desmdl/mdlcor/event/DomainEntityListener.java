package com.nokia.oss.desmdl.mdlcor.event;

import java.util.EventListener;

/**
 * Callbacks for the five kinds of domain entity change, registered with EventDispatcher per entity
 * or per event channel.
 */
public interface DomainEntityListener extends EventListener {

  public void entityCreated( DomainEntityEvent event );

  public void entityDeleted( DomainEntityEvent event );

  public void aspectChanged( DomainEntityEvent event );

  public void aspectAdded( DomainEntityEvent event );

  public void aspectRemoved( DomainEntityEvent event );

}
