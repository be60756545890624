package com.jalrorio.oss.nasda.access.model.metadata;

import java.util.Collection;
import java.util.Set;

/**
 *
 * Tree model of class hierarchy.
 *
 * {@link #getNode(MOClassKey)}
 *
 */
public interface MOClassTree {

  /**
   * Obtains a tree node for a given class key.
   * @param classKey managed object class key or
   *         {@link MOClassKey#ROOT} for tree root.
   * @return tree node for the class key.
   */
  public MOClassTree.Node getNode(MOClassKey classKey);

  /**
   * Obtains class keys of all MO classes that are direct children of a given one.
   * @param classKey managed object class key.
   * @return class keys of the child classes.
   */
  public Set<MOClassKey> getChildClassKeys(MOClassKey classKey);

  /**
   * Obtains class keys of all MO classes that are direct parents of a given one.
   * @param classKey managed object class key.
   * @return class keys of the parent classes.
   */
  public Set<MOClassKey> getParentClassKeys(MOClassKey classKey);

  /**
   * Obtains class keys of all MO classes transitively
   * related through {@link #getChildClassKeys child relation}.
   * @param classKey managed object class key.
   * @return class keys of classes at all levels beneath the given one.
   */
  public Set<MOClassKey> getDescendantClassKeys(MOClassKey classKey);

  /**
   * Determines whether the given managed object class is a root class.
   * @param classKey managed object class key.
   * @return <code>true</code> if there is no parent class for the given class.
   */
  public boolean isRoot(MOClassKey classKey);

  /**
   * Determines whether the given managed object class is a leaf class.
   * @param classKey managed object class key.
   * @return <code>true</code> if there is no child class for the given class.
   */
  public boolean isLeaf(MOClassKey classKey);

  public MOClassTree getSubTree(Collection<MOClassKey> classKeys);

  /**
   * Single tree node.
   */
  public interface Node {

    /**
     * @return managed object class key.
     */
    public MOClassKey getClassKey();

    /*
     * Primary inheritance-related collections.
     */

    public Collection<Node> getParentNodes();
    /**
     * A class can have several parents, since parent keys come back as a set.
     */
    public Collection<Node> getChildNodes();

    /*
     * Secondary inheritance-related collections.
     */

    public Collection<Node> getDescendantNodes();
    /**
     * These are the transitive counterparts of the parent and child collections, as
     * getDescendantClassKeys is of getChildClassKeys.
     */
    public Collection<Node> getAncestorNodes();

    /*
     * Convenience one-step queries.
     */

    public boolean isRoot();
    /**
     * These are one-step node forms of the tree-level isRoot and isLeaf queries.
     */
    public boolean isLeaf();
  }

}
