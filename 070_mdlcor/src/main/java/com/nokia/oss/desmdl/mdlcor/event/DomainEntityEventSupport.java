package com.nokia.oss.desmdl.mdlcor.event;

import com.nokia.oss.desmdl.mdlcor.model.ModelException;

/**
 * A convenience interface that adapter classes may implement to generate
 * domain entity events.
 */

public interface DomainEntityEventSupport {

  /**
   * Notifies all listeners that have registered interest for
   * notification on this event channel.
   *
   * @param entityKey the primary key of the entity that has changed
   * @param domainEntityKey the domain entity of the entity that has changed
   *
   * @throws ModelException if an error occurs while retrieving the
   * underlying domain entity instance
   */
  public void fireAspectChanged(String entityKey, String domainEntityKey) throws ModelException;

  /**
   * Notifies all listeners that have registered interest for
   * notification on this event channel.
   *
   * @param entityKey the primary key of the entity that has changed
   * @param domainEntityKey the domain entity of the entity that has changed
   *
   * @throws ModelException if an error occurs while retrieving the
   * underlying domain entity instance
   */
  public void fireAspectAdded(String entityKey, String domainEntityKey) throws ModelException;

  /**
   * Notifies all listeners that have registered interest for
   * notification on this event channel.
   *
   * @param entityKey the primary key of the entity that has changed
   * @param domainEntityKey the domain entity of the entity that has changed
   *
   * @throws ModelException if an error occurs while retrieving the
   * underlying domain entity instance
   */
  public void fireAspectRemoved(String entityKey, String domainEntityKey) throws ModelException;

  /**
   * Notifies all listeners that have registered interest for
   * notification on this event channel.
   *
   * @param keyString the key of the entity that has been created
   *
   * @throws ModelException if an error occurs while retrieving the
   * underlying domain entity instance
   */
  public void fireCreated(String keyString) throws ModelException;

  /**
   * Notifies all listeners that have registered interest for
   * notification on this event channel.
   *
   * @param keyString the key of the entity that has been deleted
   *
   * @throws ModelException if an error occurs while retrieving the
   * underlying domain entity instance
   */
  public void fireDeleted(String keyString) throws ModelException;

}
