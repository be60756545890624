package com.nokia.oss.desmdl.mdlcor.event;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;

/**
 * A channel addressed by an EventChannelURL. Its fire methods deliver one kind of event to the
 * listeners subscribed to it.
 */
public interface EventChannel {

  public int getFreeBuffer();

  /**
   * Identifies this channel; see EventChannelURL for the accepted forms.
   */
  public EventChannelURL getURL();

  public boolean isRootChannel();

  /**
   * Declared to throw InterruptedException, so callers must allow for it being interrupted.
   */
  public boolean hasSubscribedListeners() throws InterruptedException;

  /**
   * Like hasSubscribedListeners, callers must handle InterruptedException.
   */
  public int getListenerCount() throws InterruptedException;

  /**
   * Notifies all listeners that have registered interest for
   * notification on this event channel.
   *
   * @param entity the entity that has changed
   * @param details the details of the change
   *
   * @throws IllegalStateException if the entity is not of the same type as
   * the channel (that is, if the entity is not located under one of the
   * type trees defined for the channel) or the entity does not have the
   * aspect specified in the channel URL
   * @throws IllegalArgumentException if the channel and/or the entity are not
   * properly configured (this is a runtime error)
   * @throws ModelException if an error occurs while retrieving the
   * underlying domain entity instance
   */
  public void fireEntityCreated( DomainEntity entity, String details ) throws IllegalStateException, IllegalArgumentException, ModelException;

  /**
   * Notifies all listeners that have registered interest for
   * notification on this event channel.
   *
   * @param entity the entity that has changed
   * @param details the details of the change
   *
   * @throws IllegalStateException if the entity is not of the same type as
   * the channel (that is, if the entity is not located under one of the
   * type trees defined for the channel) or the entity does not have the
   * aspect specified in the channel URL
   * @throws IllegalArgumentException if the channel and/or the entity are not
   * properly configured (this is a runtime error)
   * @throws ModelException if an error occurs while retrieving the
   * underlying domain entity instance
   */
  public void fireEntityDeleted( DomainEntity entity, String details ) throws IllegalStateException, IllegalArgumentException, ModelException;

  /**
   * Notifies all listeners that have registered interest for
   * notification on this event channel.
   *
   * @param entity the entity that has changed
   * @param details the details of the change
   *
   * @throws IllegalStateException if the entity is not of the same type as
   * the channel (that is, if the entity is not located under one of the
   * type trees defined for the channel) or the entity does not have the
   * aspect specified in the channel URL
   * @throws IllegalArgumentException if the channel and/or the entity are not
   * properly configured (this is a runtime error)
   * @throws ModelException if an error occurs while retrieving the
   * underlying domain entity instance
   */
  public void fireAspectChanged( DomainEntity entity, String details ) throws IllegalStateException, IllegalArgumentException, ModelException;

  /**
   * Notifies all listeners that have registered interest for
   * notification on this event channel.
   *
   * @param entity the entity that has changed
   * @param details the details of the change
   *
   * @throws IllegalStateException if the entity is not of the same type as
   * the channel (that is, if the entity is not located under one of the
   * type trees defined for the channel) or the entity does not have the
   * aspect specified in the channel URL
   * @throws IllegalArgumentException if the channel and/or the entity are not
   * properly configured (this is a runtime error)
   * @throws ModelException if an error occurs while retrieving the
   * underlying domain entity instance
   */
  public void fireAspectAdded( DomainEntity entity, String details ) throws IllegalStateException, IllegalArgumentException, ModelException;

  /**
   * Notifies all listeners that have registered interest for
   * notification on this event channel.
   *
   * @param entity the entity that has changed
   * @param details the details of the change
   *
   * @throws IllegalStateException if the entity is not of the same type as
   * the channel (that is, if the entity is not located under one of the
   * type trees defined for the channel) or the entity does not have the
   * aspect specified in the channel URL
   * @throws IllegalArgumentException if the channel and/or the entity are not
   * properly configured (this is a runtime error)
   * @throws ModelException if an error occurs while retrieving the
   * underlying domain entity instance
   */
  public void fireAspectRemoved( DomainEntity entity, String details ) throws IllegalStateException, IllegalArgumentException, ModelException;

}
