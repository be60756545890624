package com.nokia.oss.desfil.fledit.editormodel;

import com.nokia.oss.desfil.flclie.filter.CompositeFilter;
import com.nokia.oss.desfil.flclie.filter.Filter;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNode;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;

import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Model for composite filters for Alarm Filter Editor
 * @see com.nokia.oss.desfil.fledit.editormodel.AbstractFilterNode
 *
 */
public abstract class CompositeFilterNode extends AbstractFilterNode {

  /** Node factory for this model. */
  private FilterEditorTreeNodeFactory myFactory;
  /** Model for the Filter. */
  private CompositeFilter myFilter;
  /** Set of children for this node. */
  private IdentityHashMap myChildren;

  /**
   * Constructor with option for enable check box
   * @param type
   * @param filter
   * @param parent
   * @param displayFlag True if display the enable check box, false otherwise 
   */
  public CompositeFilterNode(
    DomainEntityType type, 
    CompositeFilter filter, 
    CompositeFilterNode parent,
    boolean displayFlag) {
    super(type, parent);
    myFilter = filter;
    // Keyed on the filter instance, so two equal but distinct child filters keep separate nodes.
    myChildren = new IdentityHashMap();
    // Child nodes are built with this composite's type and display flag unless setFactory replaces
    // the factory.
    myFactory = new FilterEditorTreeNodeFactory(type, displayFlag);
  }

  /**
   * Constructs a CompositeFilterNode
   * @param filter   The correct type of filter model for this node
   * @param parent    The parent of this node.
   */
  public CompositeFilterNode(
    DomainEntityType type, 
    CompositeFilter filter, 
    CompositeFilterNode parent) {
    super(type, parent);
    myFilter = filter;
    myChildren = new IdentityHashMap();
    myFactory = new FilterEditorTreeNodeFactory(type);
  }

  /**
   * Allows to set a factory not of this class, this will modify the default.
   * @param factory The factory used to build nodes of this composite type.
   */
  protected void setFactory(FilterEditorTreeNodeFactory factory) {
    myFactory = factory;
  }

  /* (non-Javadoc)
   * @see com.nokia.oss.desfil.fledit.gui.EditorTreeNode#addPropertyChangeListener(
   *                    java.beans.PropertyChangeListener)
   */
  public void addPropertyChangeListener(PropertyChangeListener listener) {
    // Only changes to the "filters" property reach the listener; these are changes to the child
    // list.
    myFilter.addPropertyChangeListener("filters", listener);
  }

  /* (non-Javadoc)
   * @see com.nokia.oss.desfil.fledit.gui.EditorTreeNode#
   *             removePropertyChangeListener(java.beans.PropertyChangeListener)
   */
  public void removePropertyChangeListener(PropertyChangeListener listener) {
    myFilter.removePropertyChangeListener("filters", listener);
  }

  /* (non-Javadoc)
   * @see com.nokia.oss.desfil.fledit.editormodel.AbstractFilterNode#getFilter()
   */
  public com.nokia.oss.desfil.flclie.filter.Filter getFilter() {
    return myFilter;
  }

  public CompositeFilter getCompositeFilter() {
    return myFilter;
  }

  /* (non-Javadoc)
   * @see com.nokia.oss.desfil.fledit.gui.EditorTreeNode#isLeaf()
   */
  public boolean isLeaf() {
    return false;
  }

  /*
   *  (non-Javadoc)
   * @see com.nokia.oss.desfil.fledit.gui.EditorTreeNode#getChildren()
   */
  public EditorTreeNode[] getChildren() {
    Filter [] filter = getCompositeFilter().getFilters();
    // keep new list, so orphans do not stay around and clear everytime called
    IdentityHashMap children = new IdentityHashMap();
    // create array of children
    EditorTreeNode [] childrenArray = new EditorTreeNode[filter.length];
    for(int i = 0; i < filter.length; i++) {
      //see if the node object already exists for this filter
      EditorTreeNode node = (EditorTreeNode)myChildren.get(filter[i]);
      if(node == null)
        // create the node object for this filter
        node = myFactory.createNode(myFilter.getFilters(i), this);

      // The new map holds only current children, so nodes of removed filters are dropped on the
      // next call.
      children.put(filter[i], node);
      childrenArray[i] = node;
    }
    // make a new list
    myChildren = children;
    // return the array
    return childrenArray;
  } 

  /**
   * Removes the child filter from this parent filter. This also modifies the 
   * internal collection so that the getChildren() call returns a valid list 
   * after the remove.
   * @param child The Filter to remove from the composite filter 
   */
  public void remove(com.nokia.oss.desfil.flclie.filter.Filter child) {
    CompositeFilter parent = (CompositeFilter)getFilter();
    // The array is copied into a LinkedList because the list from Arrays.asList is fixed-size and
    // rejects add and remove.
    List children = new LinkedList(Arrays.asList(parent.getFilters()));
    
    // This removes the first child that equals the given one, not an identical instance. If none
    // matches, the same filters are set again.
    children.remove(child);
    
    // The composite is changed only through setFilters with a fresh array, never by changing the
    // array that getFilters returned.
    parent.setFilters((Filter [])children.toArray(
                              new Filter[children.size()]));
  }

  /**
   * Adds a Filter to a composite filter. This let's the composite handle the
   * add of the children. This only adds the filter model, not a new Gui
   * @param index   The location in the array to add the filter to.
   * @param filter  The filter to add.
   * @throws AgentException If the filter cannot be added to the composite
   */
  public void add(int index, Filter filter) throws AgentException {
    List children = 
      new LinkedList(Arrays.asList(getCompositeFilter().getFilters()));
    
    // The index must be from 0 to the child count. With 3 children, index 3 appends; index 4
    // throws before the composite changes.
    children.add(index, filter);

    getCompositeFilter().setFilters((Filter [])children.toArray(
                     new Filter[children.size()]));
  }

  /**
   * Adds a Filter to a composite filter. This let's the composite handle the
   * add of the children. This only adds the filter model, not a new Gui
   * @param filter  The filter to add.
   * @throws AgentException If the filter cannot be added to the composite
   */
  public void add(Filter filter) throws AgentException {
    List children = 
      new LinkedList(Arrays.asList(getCompositeFilter().getFilters()));
    
    // Appends after the last existing child.
    children.add(filter);

    getCompositeFilter().setFilters((Filter [])children.toArray(
                             new Filter[children.size()]));    
  }

  /**
   * Finds the index of a child filter in the index's array of filters.
   * @param filter the child filter to find the index of.
   * @return the index of the child filter or -1 if it is not in the index'
   * array of filters.
   */
  public int getIndexOfChild(Filter filter) {
    Filter [] children = getCompositeFilter().getFilters();
    int index;

    // The comparison is by identity, so an equal but distinct filter is not found.
    for(index = 0; 
         index < children.length && filter != children[index]; 
           index++) {
    }
    // With 3 children and no match, the loop ends at 3, which is turned into -1.
    if(index == children.length) index = -1;
      
    return index;
  }

}
