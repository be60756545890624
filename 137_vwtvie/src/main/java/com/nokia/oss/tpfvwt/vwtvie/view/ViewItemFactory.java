package com.nokia.oss.tpfvwt.vwtvie.view;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.tpfvwc.vwclie.view.ViewEntityObject;

import ilog.cpl.graphic.IlpPosition;

import java.awt.datatransfer.DataFlavor;

/**
 * Interface for item factory.
 *
 *
 */
public interface ViewItemFactory {
  /**
   * Get the name of the factory.
   * @return the name of the factory.
   */
  public String getName();

  /**
   * Checks whether the drop target is willing to accept the specified
   * types of DataFlavor. The call must not have side-effects on the DataFlavor.
   * @param pFlavor Declared flavor
   * @return <code>true</code> if the specified flavor can be dropped on this
   * factory, <code>false</code> otherwise
   */
  boolean acceptDataFlavor( DataFlavor pFlavor );

  /**
   * Create a map view item for the specified domain entity
   * at the specified point.
   *
   * @param index  a unique index of the item in the model.
   * @param point  position of the item in the view.
   * @param pinnedEntity the entity to create the item for or <code>null</code> if none.
   * @return the view item created by the factory.
   */
  public ViewItem create(Long index, IlpPosition point,
                         DomainEntity pinnedEntity);

  /**
   * Returns whether this factory can create a view link.
   * @param source source node
   * @param target target node
   * @return <code>true</code> if this factory can create a view link,
   * <code>false</code> otherwise
   */
  public boolean acceptLink( ViewItem source, ViewItem target );

  /**
   * Create a view link for the specified source and target.
   * @param index  a unique index of the item in the model.
   * @param source source node
   * @param target target node
   * @return a view link or <code>null</code> if unsupported
   */
  public ViewLink createLink(Long index, ViewItem source, ViewItem target);

  /**
   * Create an item for the specified view entity object.
   *
   * @param viewEntityObject view item
   * @return the view item created by the factory.
   * @throws AgentException when functionality is not available.
   * @throws ModelException indicates that something wrong occurred when
   * a request on model is performed. Should contain a description of
   * the error.
   */
  public ViewItem create(ViewEntityObject viewEntityObject) throws
          AgentException, ModelException;

  /**
   * Create a group of items for the specified view entity objects.
   * @param viewEntityObjects view items
   * @return an iterator of view items
   * @throws AgentException when functionality is not available.
   * @throws ModelException indicates that something wrong occurred when
   * a request on model is performed. Should contain a description of
   * the error.
   */
  public ViewItemIterator create(ViewEntityObject[] viewEntityObjects)
          throws AgentException, ModelException;

}
