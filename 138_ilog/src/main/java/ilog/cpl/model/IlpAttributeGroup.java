package ilog.cpl.model;

import java.util.Collection;

/**
 * An attribute group is a collection of attributes. The classes are always
 * groups, but in may be useful to inquire an <code>IlpObject</code> about its
 * getAttributeGroup environment to enable bindings for new attributes and edit
 * those (see integration).
 */
public interface IlpAttributeGroup {

  String getName();

  /**
   * Returns all attributes for the group, including inherited attributes if
   * hierarchical property are supported. Attributes are ordered using their
   * declaration order and and using the subclassing order.
   */
  Collection<IlpAttribute> getAttributes();

  /**
   * Returns the declare attributes for the group. Inherited attributes are
   * excluded.
   */
  Collection<IlpAttribute> getDeclaredAttributes();

  /**
   * Callers in IlpAttributeValueHolderSupport treat a null result as an unknown attribute name.
   */
  IlpAttribute getAttribute(String name);

  /**
   * Used by the holder support to decide whether a value-providing attribute counts as set for a
   * holder of this group.
   */
  boolean hasAttribute(IlpAttribute attribute);

  void addAttributeGroupListener(AttributeGroupListener l);

  void removeAttributeGroupListener(AttributeGroupListener l);

  void fireEvent(AttributeGroupEvent event);

}
