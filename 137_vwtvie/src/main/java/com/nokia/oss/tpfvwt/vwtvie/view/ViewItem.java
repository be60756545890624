package com.nokia.oss.tpfvwt.vwtvie.view;

import com.nokia.oss.desilg.ilgtgo.serreg.IlogPopupMenuCallback;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.tpfvwt.vwtvie.NetworkViewController;

import ilog.cpl.graphic.IlpPosition;
import ilog.cpl.model.IlpObject;
import ilog.tgo.model.IltStateHolder;

import java.util.Map;

import org.openide.nodes.Node;

/**
 * Interface for all objects that can be used as an item of the view.
 *
 *
 */
public interface ViewItem
      extends IlpObject, IltStateHolder, IlogPopupMenuCallback {
  /**
   * Pseudo class names and attribute names of view items.
   */
  public static final String PINNED_PSEUDO_CLASS = "pinned";
  /**
   * Pseudo class names are plain strings with no check against any style sheet. Any spelling
   * change must be matched wherever the same text is used.
   */
  public static final String VISITED_PSEUDO_CLASS = "visited";
  /**
   * These three names equal the names AbstractSymbol registers for SUBVIEW, DOMAIN_ENTITY and
   * FACTORY. Its read and write methods key view item properties by those names. Renaming a
   * constant here without renaming the matching attribute breaks that link, so stored properties
   * and attribute lookups would no longer agree.
   */
  public static final String SUBVIEW_ATTRIBUTE = "subview";
  /**
   * An item without an entity stores the attribute default, not null. hasNode and hasDomainEntity
   * report false in that case.
   */
  public static final String ENTITY_ATTRIBUTE = "entity";
  /**
   * AbstractSymbol.getFactory throws IllegalStateException when this attribute still holds its
   * default, so every item needs a factory name set before it is written.
   */
  public static final String FACTORY_ATTRIBUTE = "factory";

  /**
   * Get the factory that created this view item.
   *
   * @return the name of the factory used to create this view item.
   */
  public String getFactory();

  /**
   * Return inventory identifier for this view item.
   */
  public long getInventoryId();

  /**
   * Return inventory type for this view item.
   */
  public String getInventoryType();

  /**
   * Set the position of this item.
   *
   * @param position - the position to be given to this item.
   */
  public void setPosition(IlpPosition position);

  /**
   * Get the position of this item.
   *
   * @return position of this item
   */
  public IlpPosition getPosition();

  /**
   * Get the item traits to be added to the popup menu.
   *
   * @param controller - the map view controller.
   * @return Map - a map of traits.
   */
  public Map getTraits(NetworkViewController controller);

  /**
   * Return whether this item contains a non-<code>null</code> subview.
   *
   * @return <code>true</code> if this item has a subview.
   */
  public boolean hasSubview();

  /**
   * Get the subview set in this item, or <code>null</code> if none.
   *
   * @return the subview, or <code>null</code> if not set.
   */
  public DomainEntity getSubview();

  /**
   * Set the subview to the specified value,
   * or remove it if the value is <code>null</code>.
   *
   * @param subview - the subview, or <code>null</code> if none.
   */
  public void setSubview(DomainEntity subview);

  /**
   * Return whether this item contains a non-<code>null</code> entity.
   *
   * @return <code>true</code> if this item has a domain entity.
   */
  public boolean hasDomainEntity();

  /**
   * Get the domain entity contained by this view item, or
   * <code>null</code> if not set.
   *
   * @return  the domain entity, or <code>null</code> if not set.
   */
  public DomainEntity getDomainEntity();

  /**
   * Set the Domain entity to the specified value,
   * or remove the domainEntity if the value is <code>null</code>.
   * 
   * @param entity  - the domain entity, or <code>null</code> if none.
   */
  public void setDomainEntity(DomainEntity entity);

  /**
   * Return whether this view item holds a domain entity that has a node.
   *
   * @return <code>true</code> if this item holds a non-<code>null</code> entity.
   */
  public boolean hasNode();

  /**
   * Get the node corresponding to this view item.
   *
   * @param controller - the map view controller.
   * @return Node - the node or <code>null</code> if none
   */
  public Node getNode(NetworkViewController controller);

  /**
   * Reset this Graph View Item properties to the values of the specified
   * view item properties.
   *
   * @param properties - the view item properties.
   */
  public void read(ViewItemProperties properties);

  /**
   * Set the specified view item properties to the values of this Graph View Item.
   *
   * @param properties - the view item properties.
   */
  public void write(ViewItemProperties properties);

  /**
   * Add this item to the specified view.
   *
   * @param controller - view to add this item into, never <code>null</code>.
   * @throws AgentException - if unable to retrieve domain entity.
   */
  public void addNotify(NetworkViewController controller)
      throws AgentException;

  /**
   * Remove this item from the specified view.
   *
   * @param controller - view to remove this item from, never <code>null</code>.
   * @throws AgentException - if unable to retrieve domain entity.
   */
  public void removeNotify(NetworkViewController controller)
      throws AgentException;

  /**
   * Update the 'unknown' state of this view item.
   * @param isUnknown - <code>true</code> if the state of this view item is unknown.
   * @throws EntityDeletedException if this view item is already deleted.
   * @throws AgentException if the update can not be performed.
   */
  public void updateUnknownState(boolean isUnknown)
      throws EntityDeletedException, AgentException;
}
