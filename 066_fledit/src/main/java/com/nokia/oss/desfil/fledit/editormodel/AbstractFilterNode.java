package com.nokia.oss.desfil.fledit.editormodel;

import com.nokia.oss.desfil.flclie.filter.Filter;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNode;
import com.nokia.oss.desfil.fledit.gui.PopupProvider;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;

import javax.swing.JPopupMenu;

/**
 * Abstract implementation for the model for nodes in the table. This
 * model represents any of the nested composits.<p>
 * 
 * All filter models have a CompositeFilterNode parent, except the root.
 *
 */
public abstract class AbstractFilterNode implements EditorTreeNode, PopupProvider {

  /**
   * One shared zero-length array serves every node that has no children; being empty, it cannot be
   * changed.
   */
  public static final AbstractFilterNode[] EMPTY_CHILDREN = new AbstractFilterNode[0];
  /** Parent of the node. */  
  private CompositeFilterNode myParent;
  /** Domain of the Filter. */
  private DomainEntityType myType;

  /**
   * Constructor for the AbstractFilterNode and all children.
   * @param type
   * @param parent
   */
  public AbstractFilterNode(DomainEntityType type, CompositeFilterNode parent) {
    super();
    // The parent is null only for the root node.
    myParent = parent;
    myType = type;
  }

  /**
   * @return The Filter Base class used by this GUI node.
   */
  public abstract Filter getFilter();

  /**
   * @return The CompositeFilterNode of the gui for nesting.
   */
  public CompositeFilterNode getCompositeFilterNodeParent() {
    return myParent;
  }

  /* (non-Javadoc)
   * @see com.nokia.oss.desfil.fledit.gui.EditorTreeNode#getParent()
   */
  public EditorTreeNode getParent() {
    return myParent;
  }

  /**
   * Removes the given filter from its composite parent.
   */
  public void removeFromParent() {
    // Removing the root does nothing because it has no parent. The parent removes the filter by
    // equals, not by identity.
    if(getCompositeFilterNodeParent() != null) 
      getCompositeFilterNodeParent().remove(getFilter());
  }

  /* (non-Javadoc)
   * @see com.nokia.oss.desfil.fledit.gui.PopupProvider#addItemsToPopup(javax.swing.JPopupMenu)
   */
  public void addItemsToPopup(JPopupMenu menu) {
    // no items by default
  }
  /**
   * Returns the type of the node.
   * @return the type of the node.
   */
  public DomainEntityType getType() {
    return myType;
  }
  public String toString() {
    // Delegates to the filter, so getFilter must never return null.
    return getFilter().toString();

  }

  /**
   * Overrides the default implementation to consider two filter model nodes equal if
   * the Filters and types they contain are equal.
   * @param obj The object to compare this to.
   * @return true if equal false otherwise.
   */
  public boolean equals(Object obj) {

    boolean same = this == obj;

    if(!same && obj instanceof AbstractFilterNode) {
      AbstractFilterNode other = (AbstractFilterNode)obj;
      // Equality uses the type and the filter but not the parent, so equal filters under different
      // composites compare equal. myType must not be null.
      same = myType.equals(other.myType) && getFilter().equals(other.getFilter());
    }

    return same;
  }

  /**
   * Returns the hash code of the contained Filter.
   * @return the hash code.
   */
  public int hashCode() {
    // The hash uses only the filter, which stays consistent with equals because equal nodes always
    // have equal filters.
    return getFilter().hashCode();
  }
}
