package ilog.tgo.model.internal;

import ilog.tgo.model.IltContainer;
import ilog.tgo.model.IltDetailExpansionRenderer;

/**
 * A generic interface that exposes the expand method for containers whose
 * elements can be shown outside of them.
 */
public interface IltOutsideExpandableContainer extends IltContainer {
  
  /**
   * Temporarily expands or shrinks the graphic representing a container
   * whose elements can be shown outside thereof.
   * @see #getDetailRenderer()
   * @see IltDetailExpansionRenderer
   * @param value Whether or not to temporarily expand the container.
   */
  void setOutsideExpanded (boolean value);
  
  /**
   * Returns the detail expansion renderer of this container.
   * @return The detail expansion renderer.
   * @see #setOutsideExpanded(boolean) 
   */
  IltDetailExpansionRenderer getDetailRenderer();
}
