package ilog.cpl.model;

import ilog.cpl.model.internal.IlpAttributeValueNotSet;

/**
 * The interface of an object that holds the values for a set of attributes.
 * Attribute values can be accessed using the methods
 * <code>getAttributeValue()</code> and <code>setAttributeValue()</code> using
 * IlpAttribute or its name. In addition the
 * <code>IlpAttributeValueHolder</code> object helps managing the attribute
 * group this object belongs to.
 * 
 */
public interface IlpAttributeValueHolder {

  /** Used as a filler object for unknown values. */
  final static Object VALUE_NOT_SET = new IlpAttributeValueNotSet();

  /**
   * Returns the attribute group this attribute value holder belongs to.
   * 
   * @return The attribute group.
   * @see IlpObject#getAttributeGroup()
   */
  IlpAttributeGroup getAttributeGroup();

  /**
   * Retrieves the value for the given attribute.
   * <p>
   * Return <code>VALUE_NOT_SET</code> if there is not value associated with
   * this attribute.
   * 
   * @param attr
   *          The attribute whose value needs to be retrieved.
   * @return The value for the attribute or VALUE_NOT_SET.
   * 
   */
  Object getAttributeValue(IlpAttribute attr);

  /**
   * 
   * Returns whether a value has been set for the attribute
   * 
   * @param attr
   *          The attribute to check
   * @return true if a value exists for attr
   */
  boolean hasAttributeValue(IlpAttribute attr);

  /**
   * Sets the value for the given attribute if valid.
   * <p>
   * If the given attribute isn't valid then it is added to the attribute group
   * of this object and its value is set.
   * 
   * @param attr
   *          The attribute to change
   * @param value
   *          The attribute's new value.
   * @see IlpObject#getAttributeGroup()
   */
  void setAttributeValue(IlpAttribute attr,
                         Object value);

  /**
   * Retrieves the value for the given attribute id.
   * <p>
   * Return <code>VALUE_NOT_SET</code> if there is not value associated with
   * this attribute.
   * 
   * @param attrName
   *          The identifier of the attribute whose value needs to be retrieved.
   * @return The value for the attribute identified by attrName in this object or
   *         VALUE_NOT_SET.
   */
  Object getAttributeValue(String attrName);

  /**
   * Sets the value for the given attribute id.
   * <p>
   * If the given attribute id isn't valid then it is added to the attribute
   * group of this object and its value is set.
   * 
   * @param attrName
   *          The attribute id.
   * @param value
   *          The attribute's new value.
   * @see IlpObject#getAttributeGroup()
   */
  void setAttributeValue(String attrName,
                         Object value);

  /**
   * Add a property value change listener that listens to all properties. When
   * any property changes, the listener is notified.
   * 
   * @param listener
   *          The new listener to add.
   */
  void addAttributeValueListener(AttributeValueListener listener);

  /**
   * Remove an attribute value change listener that listens to all attributes.
   * 
   * @param listener
   *          The listener to remove.
   */
  void removeAttributeValueListener(AttributeValueListener listener);

  /**
   * Fires the attribute value change event.
   * 
   * @param evt
   *          The event to fire.
   */
  void fireEvent(AttributeValueEvent evt);

}
